// Stand-in for Minecraft 1.20.1's SoundEvents, used to build and run the mod here; the sound is named by its runtime field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_144243_ = new SoundEvent(new ResourceLocation("minecraft", "f_144243_"));

    private SoundEvents() {
    }
}
