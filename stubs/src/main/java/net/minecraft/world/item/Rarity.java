// Stand-in for Minecraft 1.20.1's Rarity with Forge's create, used to build and run the mod here.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public final class Rarity {
    private static final Map<String, Rarity> VALUES = new LinkedHashMap<>();
    public static final Rarity COMMON = create("COMMON", ChatFormatting.WHITE);
    public static final Rarity UNCOMMON = create("UNCOMMON", ChatFormatting.YELLOW);
    public static final Rarity RARE = create("RARE", ChatFormatting.AQUA);
    public static final Rarity EPIC = create("EPIC", ChatFormatting.LIGHT_PURPLE);
    private final String name;
    private final ChatFormatting color;

    private Rarity(String name, ChatFormatting color) {
        this.name = name;
        this.color = color;
    }

    /** Adds a rarity; a name that is already there gives the rarity that has it. */
    public static Rarity create(String name, ChatFormatting color) {
        return VALUES.computeIfAbsent(name, n -> new Rarity(n, color));
    }

    public String name() {
        return name;
    }

    public ChatFormatting color() {
        return color;
    }
}
