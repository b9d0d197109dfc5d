// Stand-in for Minecraft 1.20.1's LootContext with Forge's getLootingModifier, used to build and run the mod here.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

import org.jetbrains.annotations.Nullable;

public class LootContext {
    private final LootParams params;

    public LootContext(LootParams params) {
        this.params = params;
    }

    public <T> @Nullable T m_78953_(LootContextParam<T> param) {
        return params.getParameter(param);
    }

    public RandomSource m_230907_() {
        return params.getLevel().getRandom();
    }

    public int getLootingModifier() {
        return params.getLootingLevel();
    }
}
