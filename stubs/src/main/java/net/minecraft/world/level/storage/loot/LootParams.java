// Stand-in for Minecraft 1.20.1's LootParams, used to build and run the mod here.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

import org.jetbrains.annotations.Nullable;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;
    private final int lootingLevel;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, int lootingLevel) {
        this.level = level;
        this.params = params;
        this.lootingLevel = lootingLevel;
    }

    /** Host side. */
    public ServerLevel getLevel() {
        return level;
    }

    /** Host side. */
    @SuppressWarnings("unchecked")
    public <T> @Nullable T getParameter(LootContextParam<T> param) {
        return (T) params.get(param);
    }

    /** Host side: the looting level the host gave a kill. */
    public int getLootingLevel() {
        return lootingLevel;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private int lootingLevel;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /** Host side. */
        public Builder setLootingLevel(int lootingLevel) {
            this.lootingLevel = lootingLevel;
            return this;
        }

        public LootParams m_287235_(LootContextParamSet paramSet) {
            // This stub ignores the parameter set, while the game's create throws when a required
            // parameter is missing or one outside the set was given.
            return new LootParams(level, params, lootingLevel);
        }
    }
}
