/*
 * Checks the config file the mod writes and how it is read back. After a reset, the TOML file
 * holds 55 entries spread over the tables under Loot_chest, each with its default and comment. An
 * edited file is then picked up through ModLoader.reloadConfigs, and the @AfterEach reset restores
 * the defaults for later tests.
 */
package net.albevia.turtlelootchests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Files;

import net.albevia.turtlelootchests.config.LootChestConfig;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @AfterEach
    void resetConfig() {
        TestGame.resetConfig();
    }

    @Test
    void theFileHoldsEveryEntryAtItsDefaultAndAnEditedValueIsRead() throws Exception {
        // Resetting here as well makes sure the file is written fresh at its defaults before it is
        // read, whatever an earlier test left.
        TestGame.resetConfig();
        CommentedFileConfig written = CommentedFileConfig.of(TestGame.CONFIG_FILE);
        written.load();
        CommentedConfig tables = written.get("Loot_chest");
        int entries = 0;
        // Every value under Loot_chest is cast to a sub-table, and the 55 is the sum of their
        // sizes.
        for (CommentedConfig.Entry table : tables.entrySet()) {
            entries += ((CommentedConfig) table.getValue()).size();
        }
        assertEquals(55, entries);
        assertEquals(30, written.<Integer>get("Loot_chest.Drop_Chance.commonChestDropChance"));
        assertEquals(50, written.<Integer>get("Loot_chest.Diminished_Drops.commondiminishingMultiDropFactor"));
        assertEquals("Drop Chance Configurations", written.getComment("Loot_chest.Drop_Chance"));
        assertTrue(written.getComment("Loot_chest.Drop_Chance.commonChestDropChance").startsWith("Base drop chance for loot chest."));
        assertTrue(written.getComment("Loot_chest.Diminished_Drops.commondiminishingMultiDropFactor").endsWith("to 100 (100% chance)"));

        String text = Files.readString(TestGame.CONFIG_FILE);
        // Alongside the edit, the rareMaxLootDrops line is removed; after the reload that entry
        // reads its default of 2 and its line is written back.
        Files.writeString(TestGame.CONFIG_FILE, text.replace("commonChestDropChance = 30", "commonChestDropChance = 42")
                .replace("rareMaxLootDrops = 2", ""));
        ModLoader.reloadConfigs();

        assertEquals(42, LootChestConfig.commonChestDropChance.get());
        assertEquals(2, LootChestConfig.rareMaxLootDrops.get());
        assertTrue(Files.readString(TestGame.CONFIG_FILE).contains("rareMaxLootDrops = 2"));
    }
}
