// Stand-in for Minecraft 1.20.1's MobCategory, used to build and run the mod here.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
