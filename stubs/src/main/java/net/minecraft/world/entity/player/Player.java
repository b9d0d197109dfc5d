// Stand-in for Minecraft 1.20.1's Player, used to build and run the mod here: two hands, 36 slots, and a record of
// what the game would show the player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final List<Component> messages = new ArrayList<>();
    private final List<SoundEvent> sounds = new ArrayList<>();
    private final List<ItemStack> dropped = new ArrayList<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private boolean creative;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public boolean m_7500_() {
        return creative;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /** Drops the stack at the player's feet. */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        dropped.add(stack);
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public void m_216990_(SoundEvent sound) {
        sounds.add(sound);
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    /** Host side. */
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    /** Host side. */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    /** Host side: the chat messages the player got. */
    public List<Component> getMessages() {
        return messages;
    }

    /** Host side: the sounds played to the player. */
    public List<SoundEvent> getSounds() {
        return sounds;
    }

    /** Host side: the stacks dropped at the player's feet. */
    public List<ItemStack> getDropped() {
        return dropped;
    }
}
