// Stand-in for Minecraft 1.20.1's Inventory, used to build and run the mod here: 36 slots of up to 64 items.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SIZE = 36;
    private static final int MAX_STACK_SIZE = 64;
    private final ItemStack[] items = new ItemStack[SIZE];

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    /** Moves what fits, first onto like items, then into empty slots; true when all of it fitted. */
    public boolean m_36054_(ItemStack stack) {
        for (int slot = 0; slot < SIZE && !stack.m_41619_(); slot++) {
            if (!items[slot].m_41619_() && items[slot].m_41720_() == stack.m_41720_()) {
                moveInto(stack, items[slot]);
            }
        }
        for (int slot = 0; slot < SIZE && !stack.m_41619_(); slot++) {
            if (items[slot].m_41619_()) {
                items[slot] = new ItemStack(stack.m_41720_(), 0);
                moveInto(stack, items[slot]);
            }
        }
        return stack.m_41619_();
    }

    private static void moveInto(ItemStack from, ItemStack to) {
        int moved = Math.min(from.m_41613_(), MAX_STACK_SIZE - to.m_41613_());
        to.grow(moved);
        from.m_41774_(moved);
    }

    /** Host side: the stacks in the slots that are not empty, in slot order. */
    public List<ItemStack> getItems() {
        return Arrays.stream(items).filter(stack -> !stack.m_41619_()).toList();
    }

    /** Host side. */
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }
}
