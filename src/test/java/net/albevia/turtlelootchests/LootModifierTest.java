/*
 * Kills entities of a chosen MobCategory with a chosen damage source and checks which chests the
 * mod's loot modifiers add to the drops. Config entries are edited through TestGame.setConfig,
 * with chances of 100 making a drop certain and 0 ruling it out, and @AfterEach puts every entry
 * back at its default.
 */
package net.albevia.turtlelootchests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LootModifierTest {
    /**
     * Sets every rarity's drop chance to 100, so only the other rules decide whether a chest
     * drops.
     */
    private static final String[] ALWAYS_DROP = {"commonChestDropChance = 100", "uncommonChestDropChance = 100",
            "rareChestDropChance = 100", "epicChestDropChance = 100", "legendaryChestDropChance = 100"};
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh level with
     * the same seed 11.
     */
    private final ServerLevel level = new ServerLevel(TestGame.server(), 11);

    @AfterEach
    void resetConfig() {
        TestGame.resetConfig();
    }

    /** What an entity of that category drops when it dies from that damage, as "1x id" strings. */
    private List<String> kill(MobCategory category, String killer, int looting) {
        // Any killer other than "player" or "environment" becomes an explosion.
        DamageSource source = switch (killer) {
            case "player" -> new DamageSource(DamageTypes.PLAYER_ATTACK, new Player(level));
            case "environment" -> new DamageSource(DamageTypes.GENERIC, null);
            default -> new DamageSource(DamageTypes.f_268565_, null);
        };
        return new Entity(new EntityType(category), level).kill(source, looting).stream().map(ItemStack::toString).toList();
    }

    @Test
    void aMonsterKilledByAPlayerDropsEachRaritysOwnChest() {
        TestGame.setConfig(ALWAYS_DROP);

        assertEquals(List.of("1x turtlelootchests:common_chest", "1x turtlelootchests:uncommon_chest", "1x turtlelootchests:rare_chest",
                "1x turtlelootchests:epic_chest", "1x turtlelootchests:legendary_chest"), kill(MobCategory.MONSTER, "player", 0));
    }

    @Test
    void anEnvironmentKillTakesTheEnvironmentMultiplier() {
        TestGame.setConfig(ALWAYS_DROP);
        // Applied after ALWAYS_DROP and changing only the multipliers: an environment kill keeps
        // the rarities at 100 (common and epic) and loses those at 0.
        TestGame.setConfig("commonEnvironmentKillMultiplier = 100", "uncommonEnvironmentKillMultiplier = 0", "rareEnvironmentKillMultiplier = 0",
                "epicEnvironmentKillMultiplier = 100", "legendaryEnvironmentKillMultiplier = 0");

        assertEquals(List.of("1x turtlelootchests:common_chest", "1x turtlelootchests:epic_chest"), kill(MobCategory.MONSTER, "environment", 0));
    }

    @Test
    void creaturesExplosionsAndLootWithNoDamageSourceGetNoChest() {
        TestGame.setConfig(ALWAYS_DROP);
        Entity monster = new Entity(new EntityType(MobCategory.MONSTER), level);

        assertTrue(kill(MobCategory.CREATURE, "player", 3).isEmpty());
        assertTrue(kill(MobCategory.MONSTER, "explosion", 3).isEmpty());
        // The empty table, run with a monster as context but no damage source, must still return
        // no chest.
        assertTrue(LootTable.EMPTY.m_287195_(new LootParams.Builder(level).m_287286_(LootContextParams.f_81455_, monster)
                .m_287235_(LootTable.EMPTY.m_79122_())).isEmpty());
    }

    @Test
    void lootingAtTheMinimumLevelAddsSingleChestsUpToTheCap() {
        // Only common can drop, as a stack of 2, with multi-drop chance and factor at 100, minimum
        // looting level 2 and a cap of 2. So looting 1, below the minimum, gives just the stack of
        // 2, while looting 2 adds two single chests.
        TestGame.setConfig("commonChestDropChance = 100", "uncommonChestDropChance = 0", "rareChestDropChance = 0", "epicChestDropChance = 0",
                "legendaryChestDropChance = 0", "uncommonlootingDropChanceMultiplier = 0", "rarelootingDropChanceMultiplier = 0",
                "epiclootingDropChanceMultiplier = 0", "legendarylootingDropChanceMultiplier = 0", "commonChestDropAmount = 2",
                "commonbaseMultiDropChance = 100", "commondiminishingMultiDropFactor = 100", "commonminLootingLevel = 2",
                "commonMaxLootDrops = 2");

        assertEquals(List.of("2x turtlelootchests:common_chest"), kill(MobCategory.MONSTER, "player", 1));
        assertEquals(List.of("2x turtlelootchests:common_chest", "1x turtlelootchests:common_chest", "1x turtlelootchests:common_chest"),
                kill(MobCategory.MONSTER, "player", 2));
    }
}
