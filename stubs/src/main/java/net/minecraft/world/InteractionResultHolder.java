// Stand-in for Minecraft 1.20.1's InteractionResultHolder, used to build and run the mod here.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result, T object) {
}
