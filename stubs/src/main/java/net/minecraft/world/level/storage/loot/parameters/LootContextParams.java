// Stand-in for Minecraft 1.20.1's LootContextParams, used to build and run the mod here.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class LootContextParams {
    public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>("this_entity");
    public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>("origin");
    public static final LootContextParam<DamageSource> f_81457_ = new LootContextParam<>("damage_source");

    private LootContextParams() {
    }
}
