/*
 * Adds common loot chests to monster drops as a Forge global loot modifier. doApply reads the
 * killed entity and the damage source from the loot context and ignores non-monster kills and
 * kills by one excluded damage type. It then uses the common settings in LootChestConfig to roll
 * one stack of the configured size, followed by a chain of single extra chests whose odds shrink
 * after each success. CODEC builds the modifier from data, and ModLootModifiers registers it as
 * add_common_lootchest.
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

public class CommonLootChestModifier extends LootModifier {
   /**
    * Built on first get and then reused. Besides the inherited conditions, it decodes an "item"
    * field through the item registry codec, and that field becomes the dropped chest.
    */
   public static final Supplier<Codec<CommonLootChestModifier>> CODEC = Suppliers.memoize(() ->
           RecordCodecBuilder.create(inst -> codecStart(inst).and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").
                   forGetter(m -> m.item)).apply(inst, CommonLootChestModifier::new)));
   /**
    * The item added to the loot, taken only from the decoded data.
    */
   private final Item item;


   protected CommonLootChestModifier(LootItemCondition[] conditionsIn, Item item) {
      super(conditionsIn);
      this.item = item;
   }

   @NotNull
   @Override
   protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
      // Used twice: it raises the main drop chance and the extra-drop chance.
      int lootingLevel = context.getLootingModifier();
      Entity entity = context.m_78953_(LootContextParams.f_81455_);
      DamageSource damageSource = context.m_78953_(LootContextParams.f_81457_);
      // Loot rolled without a killed entity or a damage source passes through unchanged.
      if (entity == null || damageSource == null) {
         return generatedLoot;
      }
      MobCategory category = entity.m_6095_().m_20674_();
      boolean isMonster = category == MobCategory.MONSTER;

      // Only MONSTER-category entities qualify, and a kill by the damage type named here never
      // drops a chest.
      if (!damageSource.m_276093_(DamageTypes.f_268565_) && isMonster) {

         int baseDropAmount = LootChestConfig.commonChestDropAmount.get();
         // Config values are whole percentages divided into fractions, so 5 becomes 0.05 and a
         // multiplier of 200 becomes 2.0.
         float baseDropChance = LootChestConfig.commonChestDropChance.get() / 100f;
         float PlayerKillMultiplier = LootChestConfig.commonPlayerKillMultiplier.get() / 100f;
         float EnvironmentKillMultiplier = LootChestConfig.commonEnvironmentKillMultiplier.get() / 100f;
         float lootingDropChanceMultiplier = LootChestConfig.commonlootingDropChanceMultiplier.get() / 100f;
         float baseMultiDropChance = LootChestConfig.commonbaseMultiDropChance.get() / 100f;
         float additionalMultiDropChanceMultiplier = LootChestConfig.commonadditionalMultiDropChanceMultiplier.get() / 100f;
         float diminishingMultiDropFactor = LootChestConfig.commondiminishingMultiDropFactor.get() / 100f;
         int minLootingLevel = LootChestConfig.commonminLootingLevel.get();
         int StartingLootingLevel = LootChestConfig.commonStartingLootingLevel.get();
         int additionalDropsMax = LootChestConfig.commonMaxLootDrops.get();

         // Kills credited to a player use the player multiplier; any other kill, with no attacker
         // or a non-player one, uses the environment multiplier.
         if (damageSource.m_7639_() instanceof Player) {
            baseDropChance *= PlayerKillMultiplier;
         } else {
            baseDropChance *= EnvironmentKillMultiplier;
         }

         // Example: 0.05 × 2.0 = 0.10, plus 0.01 × looting 3 gives 0.13, about a 13% chance.
         // Because the float drawn below lies in [0, 1), a chance of 1 or more always drops and 0
         // or less never does.
         float dropChance = baseDropChance + (lootingDropChanceMultiplier * lootingLevel);

         if (context.m_230907_().m_188501_() < dropChance) {
            generatedLoot.add(new ItemStack(item, baseDropAmount));
            // The guaranteed stack does not count toward the cap: up to additionalDropsMax extra
            // chests may follow it.
            int totalDrops = baseDropAmount;

            if (lootingLevel >= minLootingLevel) {
               // Example: 0.10 + 0.05 × (looting 3 − starting 1) = 0.20; looting below the
               // starting level lowers this and can push it to zero or below, ending the chain at
               // once.
               float additionalDropChance = baseMultiDropChance + (additionalMultiDropChanceMultiplier * (lootingLevel - StartingLootingLevel));

               // Each extra chest needs its own successful roll. With a factor of 50 the odds run
               // 0.20, 0.10, 0.05 and so on. A factor of 100 or more never lowers them, leaving
               // only the cap to end the chain.
               while (totalDrops < baseDropAmount + additionalDropsMax && context.m_230907_().m_188501_() < additionalDropChance) {
                  generatedLoot.add(new ItemStack(item));
                  additionalDropChance *= diminishingMultiDropFactor;
                  totalDrops++;
               }
            }
         }
      }
      return generatedLoot;
   }

   @Override
   public Codec<? extends IGlobalLootModifier> codec() {
      return CODEC.get();
   }
}
