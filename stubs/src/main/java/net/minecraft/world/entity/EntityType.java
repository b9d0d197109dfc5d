// Stand-in for Minecraft 1.20.1's EntityType, used to build and run the mod here.
package net.minecraft.world.entity;

public record EntityType(MobCategory category) {
    public static final EntityType PLAYER = new EntityType(MobCategory.MISC);

    public MobCategory m_20674_() {
        return category;
    }
}
