// Stand-in for Minecraft 1.20.1's Item, used to build and run the mod here: the defaults the chests override.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Item {
    public Item(Properties properties) {
    }

    public Rarity m_41460_(ItemStack stack) {
        return Rarity.COMMON;
    }

    /** Use: by default nothing happens and the stack stays in hand. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
    }

    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    public static class Properties {
    }
}
