// Stand-in for Minecraft 1.20.1's DamageSource, used to build and run the mod here.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final ResourceLocation type;
    private final Entity causingEntity;

    public DamageSource(ResourceLocation type, @Nullable Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public boolean m_276093_(ResourceLocation type) {
        return this.type.equals(type);
    }

    public @Nullable Entity m_7639_() {
        return causingEntity;
    }
}
