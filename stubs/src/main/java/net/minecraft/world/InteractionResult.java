// Stand-in for Minecraft 1.20.1's InteractionResult, used to build and run the mod here.
package net.minecraft.world;

public enum InteractionResult {
    PASS
}
