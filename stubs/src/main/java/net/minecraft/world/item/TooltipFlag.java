// Stand-in for Minecraft 1.20.1's TooltipFlag, used to build and run the mod here.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL
}
