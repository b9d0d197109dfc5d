// Stand-in for Minecraft 1.20.1's InteractionHand, used to build and run the mod here.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
