/*
 * Adds epic loot chests to loot from monster kills as a Forge global loot modifier, driven by the
 * epic settings in LootChestConfig. doApply passes the loot through untouched unless the context
 * carries both an entity and a damage source, the entity is a MONSTER, and the damage type is not
 * the excluded one. It then rolls one stack of the configured size and, at enough looting, a chain
 * of single extra chests with diminishing odds. CODEC decodes the conditions and the chest item,
 * and ModLootModifiers registers it as add_epic_lootchest.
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

public class EpicLootChestModifier extends LootModifier {
   /**
    * Created once when first requested. It reads the inherited conditions plus an "item" field
    * resolved through the item registry, which sets the chest to add.
    */
   public static final Supplier<Codec<EpicLootChestModifier>> CODEC = Suppliers.memoize(() ->
           RecordCodecBuilder.create(inst -> codecStart(inst).and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").
                   forGetter(m -> m.item)).apply(inst, EpicLootChestModifier::new)));
   /**
    * The chest item to drop, fixed when the modifier is decoded.
    */
   private final Item item;


   protected EpicLootChestModifier(LootItemCondition[] conditionsIn, Item item) {
      super(conditionsIn);
      this.item = item;
   }

   @NotNull
   @Override
   protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
      int lootingLevel = context.getLootingModifier();
      Entity entity = context.m_78953_(LootContextParams.f_81455_);
      DamageSource damageSource = context.m_78953_(LootContextParams.f_81457_);
      // Without both a killed entity and a damage source, such as loot not produced by a kill,
      // nothing is added.
      if (entity == null || damageSource == null) {
         return generatedLoot;
      }
      MobCategory category = entity.m_6095_().m_20674_();
      boolean isMonster = category == MobCategory.MONSTER;

      // Passive or other non-MONSTER mobs are skipped, as is any kill by the damage type named in
      // this check.
      if (!damageSource.m_276093_(DamageTypes.f_268565_) && isMonster) {
         int baseDropAmount = LootChestConfig.epicChestDropAmount.get();
         // Each percentage setting is divided by 100, so a chance of 1 becomes 0.01 and a
         // multiplier of 100 leaves the chance unchanged.
         float baseDropChance = LootChestConfig.epicChestDropChance.get() / 100f;
         float PlayerKillMultiplier = LootChestConfig.epicPlayerKillMultiplier.get() / 100f;
         float EnvironmentKillMultiplier = LootChestConfig.epicEnvironmentKillMultiplier.get() / 100f;
         float lootingDropChanceMultiplier = LootChestConfig.epiclootingDropChanceMultiplier.get() / 100f;
         float baseMultiDropChance = LootChestConfig.epicbaseMultiDropChance.get() / 100f;
         float additionalMultiDropChanceMultiplier = LootChestConfig.epicadditionalMultiDropChanceMultiplier.get() / 100f;
         float diminishingMultiDropFactor = LootChestConfig.epicdiminishingMultiDropFactor.get() / 100f;
         int minLootingLevel = LootChestConfig.epicminLootingLevel.get();
         int StartingLootingLevel = LootChestConfig.epicStartingLootingLevel.get();
         int additionalDropsMax = LootChestConfig.epicMaxLootDrops.get();

         // Only a player credited by the damage source earns the player multiplier; all other
         // kills take the environment multiplier.
         if (damageSource.m_7639_() instanceof Player) {
            baseDropChance *= PlayerKillMultiplier;
         } else {
            baseDropChance *= EnvironmentKillMultiplier;
         }

         // Example: 0.01 × 1.0 = 0.01, plus 0.005 × looting 2 gives 0.02, a 2% chance. The random
         // float below is in [0, 1), so a chance of 1 or more is certain.
         float dropChance = baseDropChance + (lootingDropChanceMultiplier * lootingLevel);

         if (context.m_230907_().m_188501_() < dropChance) {
            generatedLoot.add(new ItemStack(item, baseDropAmount));
            // The guaranteed stack does not count toward the cap: up to additionalDropsMax extra
            // chests may follow it.
            int totalDrops = baseDropAmount;

            // Below minLootingLevel only the first stack can drop.
            if (lootingLevel >= minLootingLevel) {
               // Example: 0.05 + 0.02 × (looting 3 − starting 0) = 0.11. StartingLootingLevel sets
               // the looting level at which the base multi-drop chance applies unchanged.
               float additionalDropChance = baseMultiDropChance + (additionalMultiDropChanceMultiplier * (lootingLevel - StartingLootingLevel));

               // The loop stops at the first failed roll or at the cap. With a factor of 25, the
               // odds fall from 0.11 to 0.0275 after one extra chest.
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
