// Stand-in for Minecraft 1.20.1's SoundEvent, used to build and run the mod here.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
