// Stand-in for Minecraft 1.20.1's ChatFormatting, used to build and run the mod here: the colours the mod and the rarities use.
package net.minecraft;

public enum ChatFormatting {
    WHITE, YELLOW, AQUA, LIGHT_PURPLE, GOLD, DARK_GRAY
}
