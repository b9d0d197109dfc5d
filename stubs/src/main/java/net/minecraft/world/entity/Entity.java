// Stand-in for Minecraft 1.20.1's Entity, used to build and run the mod here.
package net.minecraft.world.entity;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType type;
    private final Level level;
    private boolean shiftKeyDown;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20182_() {
        return new Vec3(0, 64, 0);
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** Host side: sneaking, SHIFT held. */
    public void setShiftKeyDown(boolean down) {
        shiftKeyDown = down;
    }

    /**
     * Host side: the entity dies on a server level. Its own loot table, which is empty, is rolled
     * with the global loot modifiers, and the drops are returned.
     */
    public ObjectArrayList<ItemStack> kill(DamageSource source, int lootingLevel) {
        LootParams params = new LootParams.Builder((ServerLevel) level)
                .m_287286_(LootContextParams.f_81455_, this)
                .m_287286_(LootContextParams.f_81460_, m_20182_())
                .m_287286_(LootContextParams.f_81457_, source)
                .setLootingLevel(lootingLevel)
                .m_287235_(LootTable.EMPTY.m_79122_());
        return LootTable.EMPTY.m_287195_(params);
    }
}
