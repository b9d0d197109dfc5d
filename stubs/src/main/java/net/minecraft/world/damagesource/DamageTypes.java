// Stand-in for Minecraft 1.20.1's DamageTypes, used to build and run the mod here.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

public final class DamageTypes {
    public static final ResourceLocation f_268565_ = new ResourceLocation("minecraft", "explosion");
    public static final ResourceLocation PLAYER_ATTACK = new ResourceLocation("minecraft", "player_attack");
    public static final ResourceLocation GENERIC = new ResourceLocation("minecraft", "generic");

    private DamageTypes() {
    }
}
