/*
 * A consumable loot item for the legendary tier. Its stacks always glow and report the shared
 * rarity held on TurtleLootChests.ModEventSubscriber. On main-hand use, m_7203_ picks one roll, or
 * the whole held count when m_6144_ is true. It calls m_41774_ with that count unless m_7500_ is
 * true. outputLootContents rolls turtlelootchests:legendary_chest_loottable that many times.
 * getLootMessage places each resulting stack with the player and builds the chat summary that is
 * sent back.
 */
package net.albevia.turtlelootchests.item.lootchests;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.albevia.turtlelootchests.TurtleLootChests;

import org.jetbrains.annotations.Nullable;

public class legendary_chestItem extends Item {

    public legendary_chestItem(Properties properties) {
        super(properties);
    }

    /**
     * The glow is true for every stack, with no dependence on enchantments or stack data.
     */
    @Override
    public boolean m_5812_(ItemStack itemStack) { //enchant glow
        return true;
    }

    Rarity LEGENDARY = Rarity.create("LEGENDARY", ChatFormatting.GOLD);

    /**
     * The result comes from the static TurtleLootChests.ModEventSubscriber.LEGENDARY, so every
     * stack of this item reports that single shared rarity.
     */
    @Override
    public Rarity m_41460_(ItemStack stack) {
        // This will make the item appear colored.
        return TurtleLootChests.ModEventSubscriber.LEGENDARY;
    }

    @Override //overrides use method
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        //code here executed on right click
        if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND) {
            // The count is read first, so a whole-stack use of 10 chests still rolls 10 times even
            // after m_41774_ has run on the held stack.
            int stackSize = player.m_21120_(hand).m_41613_();

            if (player.m_6144_()) {

                // When m_7500_ is true, the m_41774_ call is skipped but outputLootContents still
                // runs, so loot appears without the held stack changing.
                if (!player.m_7500_()) {
                    player.m_21120_(hand).m_41774_(stackSize);
                }

                outputLootContents(player, stackSize);
            } else {

                if (!player.m_7500_()) {
                    player.m_21120_(hand).m_41774_(1);
                }

                outputLootContents(player, 1);
            }

            // This sits outside both branches, so the sound and the m_41524_ call with this item
            // and 5 occur on every main-hand use that passed the check.
            player.m_216990_(SoundEvents.f_144243_);
            player.m_36335_().m_41524_(this, 5);
        }

        // The superclass result is returned unconditionally, both for off-hand use and after loot
        // generation.
        return super.m_7203_(level, player, hand);
    }

    @Override //tooltip override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // The two usage lines appear only when Screen.m_96638_() is true; otherwise a single SHIFT
        // prompt appears. Superclass lines are added last.
        if (Screen.m_96638_()) {
            components.add(Component.m_237113_("Right click to use and generate loot").m_130940_(ChatFormatting.DARK_GRAY));
            components.add(Component.m_237113_("Right click while holding SHIFT to use whole stack").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            components.add(Component.m_237113_("Hold SHIFT for more info").m_130940_(ChatFormatting.DARK_GRAY));
        }

        super.m_7373_(stack, level, components, flag);
    }

    /**
     * Totals are grouped by display name, so items sharing a name merge into one line, and HashMap
     * leaves the line order undefined. For example, stacks of 2 and 6 named Emerald produce "8x
     * Emerald".
     */
    private String getLootMessage(List<ItemStack> totalGeneratedLoot, Player player) {
        Map<String, Integer> itemCounts = new HashMap<>();

        for (ItemStack stack : totalGeneratedLoot) {
            if (!stack.m_41619_() && stack.m_41720_() != Items.f_41852_) {
                String itemName = stack.m_41786_().getString();

                // The count is added before the stack goes to m_36054_ or m_36176_, so later
                // changes to the stack cannot alter the summary.
                itemCounts.put(itemName, itemCounts.getOrDefault(itemName, 0) + stack.m_41613_());

                // With m_7500_ true, m_36054_ is never called and the stack is passed straight to
                // m_36176_. Otherwise m_36176_ is used only when m_36054_ returns false.
                if (player.m_7500_() || !player.m_150109_().m_36054_(stack)) {
                    // Creative mode or full inventory, drop items at player's feet
                    player.m_36176_(stack, false);
                }
            }
        }

        StringBuilder lootMessage = new StringBuilder();

        for (Map.Entry<String, Integer> entry : itemCounts.entrySet()) {
            if (entry.getValue() > 0) {
                lootMessage.append(entry.getValue()).append("x ").append(entry.getKey()).append("\n");
            }
        }

        // An empty loot list yields an empty string, which outputLootContents still sends.
        if (lootMessage.length() > 0) { //remove final \n trailing
            lootMessage.setLength(lootMessage.length() - 1);
        }

        return lootMessage.toString();
    }

    private void outputLootContents(Player player, int stackSize) { //stackSize is how many loot tables will be generated
        // This id is the only link between this class and its loot table.
        ResourceLocation lootTableLoc = new ResourceLocation("turtlelootchests", "legendary_chest_loottable");
        ServerLevel serverLevel = (ServerLevel) player.m_9236_();

        // A single lookup happens before the loop, and the same table is reused for every roll.
        LootTable lootTable = serverLevel.m_7654_().m_278653_().m_278789_(LootDataType.f_278413_, lootTableLoc);
        List<ItemStack> totalGeneratedLoot = new ArrayList<>();

        // The params are rebuilt per roll with the player and player.m_20182_(). For example,
        // stackSize 4 produces four result lists appended one after another.
        for (int i = 0; i < stackSize; i++) { //generate stacksize stacks of loot
            LootParams.Builder lootParamsBuilder = new LootParams.Builder(serverLevel)
                    .m_287286_(LootContextParams.f_81455_, player)
                    .m_287286_(LootContextParams.f_81460_, player.m_20182_());

            assert lootTable != null;

            LootParams lootParams = lootParamsBuilder.m_287235_(lootTable.m_79122_());
            ObjectArrayList<ItemStack> generatedLoot = lootTable.m_287195_(lootParams);
            totalGeneratedLoot.addAll(generatedLoot);
        }

        // This call both hands the loot to the player and returns the text, so the loot is placed
        // before the message is sent.
        String lootMessage = getLootMessage(totalGeneratedLoot, player);

        player.m_213846_(Component.m_237113_(lootMessage));
    }
}
