/*
 * Appends uncommon chest items to a monster's loot, reading every drop setting from the uncommon
 * entries of LootChestConfig. CODEC rebuilds the modifier from its loot conditions plus an "item"
 * registry field, and doApply receives the existing drop list. It returns early unless an entity
 * and a damage source are present, the damage does not match DamageTypes.f_268565_ and the
 * entity's category is MONSTER. It then runs one chance check for a stack of
 * uncommonChestDropAmount items and, at a high enough looting level, a chain of further
 * single-item checks.
 */
package net.albevia.turtlelootchests.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;
import net.albevia.turtlelootchests.config.LootChestConfig;

import org.jetbrains.annotations.NotNull;

public class UncommonLootChestModifier extends LootModifier {
    public static final Supplier<Codec<UncommonLootChestModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(inst -> codecStart(inst)
            .and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item))
            .apply(inst, UncommonLootChestModifier::new)));
    /**
     * The item is final, and it is the only item this modifier ever adds to the loot list.
     */
    private final Item item;

    protected UncommonLootChestModifier(LootItemCondition[] conditionsIn, Item item) {
        super(conditionsIn);
        this.item = item;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        int lootingLevel = context.getLootingModifier();
        Entity entity = context.m_78953_(LootContextParams.f_81455_);
        DamageSource damageSource = context.m_78953_(LootContextParams.f_81457_);

        if (entity == null || damageSource == null) {
            return generatedLoot;
        }

        MobCategory category = entity.m_6095_().m_20674_();
        if (damageSource.m_276093_(DamageTypes.f_268565_) || category != MobCategory.MONSTER) {
            return generatedLoot;
        }

        int baseDropAmount = LootChestConfig.uncommonChestDropAmount.get();
        // Percentages become fractions, so for example uncommonChestDropChance 25 with an
        // environment multiplier of 50 yields a base chance of 0.25 × 0.5 = 0.125.
        float BaseDropChance = LootChestConfig.uncommonChestDropChance.get() / 100f;
        float PlayerKillMultiplier = LootChestConfig.uncommonPlayerKillMultiplier.get() / 100f;
        float EnvironmentKillMultiplier = LootChestConfig.uncommonEnvironmentKillMultiplier.get() / 100f;

        float lootingDropChanceMultiplier = LootChestConfig.uncommonlootingDropChanceMultiplier.get() / 100f;
        float baseMultiDropChance = LootChestConfig.uncommonbaseMultiDropChance.get() / 100f;
        float additionalMultiDropChanceMultiplier = LootChestConfig.uncommonadditionalMultiDropChanceMultiplier.get() / 100f;
        float diminishingMultiDropFactor = LootChestConfig.uncommondiminishingMultiDropFactor.get() / 100f;
        int minLootingLevel = LootChestConfig.uncommonminLootingLevel.get();
        int StartingLootingLevel = LootChestConfig.uncommonStartingLootingLevel.get();
        int additionalDropsMax = LootChestConfig.uncommonMaxLootDrops.get();

        float baseChance;
        // The player multiplier applies only when m_7639_() on the damage source yields a Player.
        // Any other result, null included, takes the environment multiplier.
        if (damageSource.m_7639_() instanceof Player) {
            baseChance = BaseDropChance * PlayerKillMultiplier;
        } else {
            baseChance = BaseDropChance * EnvironmentKillMultiplier;
        }

        // The looting bonus is added on top of the killer-based chance rather than multiplied, so
        // it counts equally for player and environment kills.
        float dropChance = baseChance + (lootingDropChanceMultiplier * lootingLevel);

        // Extra chests are tried only inside this branch, so when this check fails nothing at all
        // is added.
        if (context.m_230907_().m_188501_() < dropChance) {
            // The first ItemStack carries uncommonChestDropAmount items, while the loop below adds
            // stacks of one item each.
            generatedLoot.add(new ItemStack(item, baseDropAmount));
            // The guaranteed stack does not count toward the cap: up to additionalDropsMax extra
            // chests may follow it.
            int totalDrops = baseDropAmount;
            // Below uncommonminLootingLevel the extra-drop chain is skipped entirely, even though
            // the chance formula measures looting from uncommonStartingLootingLevel, which is a
            // separate setting.
            if (lootingLevel >= minLootingLevel) {
                float additionalDropChance = baseMultiDropChance + (additionalMultiDropChanceMultiplier * (lootingLevel - StartingLootingLevel));
                // With uncommonMaxLootDrops at 0 or less, the cap test fails on entry, so no extra
                // check is ever made.
                while (totalDrops < baseDropAmount + additionalDropsMax && context.m_230907_().m_188501_() < additionalDropChance) {
                    generatedLoot.add(new ItemStack(item));
                    totalDrops++;
                    additionalDropChance *= diminishingMultiDropFactor;
                }
            }
        }

        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        // Returns the memoized codec, the same instance on every call.
        return CODEC.get();
    }
}
