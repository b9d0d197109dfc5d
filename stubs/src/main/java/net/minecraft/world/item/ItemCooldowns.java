// Stand-in for Minecraft 1.20.1's ItemCooldowns, used to build and run the mod here.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticks = new HashMap<>();

    public void m_41524_(Item item, int ticks) {
        this.ticks.put(item, ticks);
    }

    /** Host side: ticks left before the item can be used again. */
    public int getCooldown(Item item) {
        return ticks.getOrDefault(item, 0);
    }
}
