/*
 * Checks what loading the mod registers: one chest item per rarity with its own class, the
 * turtleloot_tab creative tab, and exactly one global loot modifier serializer per rarity named
 * add_<rarity>_lootchest. It also checks that the first mod declared in META-INF/mods.toml on the
 * class path uses the mod's id.
 */
package net.albevia.turtlelootchests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import net.albevia.turtlelootchests.item.lootchests.common_chestItem;
import net.albevia.turtlelootchests.item.lootchests.epic_chestItem;
import net.albevia.turtlelootchests.item.lootchests.legendary_chestItem;
import net.albevia.turtlelootchests.item.lootchests.rare_chestItem;
import net.albevia.turtlelootchests.item.lootchests.uncommon_chestItem;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadModTest {
    @Test
    void loadingRegistersTheChestsTheTabAndTheLootModifiers() throws Exception {
        TestGame.server();

        // Classes are collected in TestGame.RARITIES order, common to legendary, so each rarity
        // must map to its matching class.
        List<Class<?>> chestClasses = TestGame.RARITIES.stream()
                .<Class<?>>map(rarity -> TestGame.chest(rarity).getClass())
                .toList();
        assertEquals(List.of(common_chestItem.class, uncommon_chestItem.class, rare_chestItem.class, epic_chestItem.class, legendary_chestItem.class), chestClasses);
        assertNotNull(Registry.byKey(Registries.f_279569_).getValue(new ResourceLocation(TurtleLootChests.MOD_ID, "turtleloot_tab")));
        // Compared as sets: order does not matter, but any extra or missing key, such as
        // add_rare_lootchest, fails the test.
        assertEquals(Set.copyOf(TestGame.RARITIES.stream().map(rarity -> new ResourceLocation(TurtleLootChests.MOD_ID, "add_" + rarity + "_lootchest")).toList()),
                Registry.byKey(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getKeys());

        // If the resource is missing, getResourceAsStream gives null and the reader's constructor
        // throws, failing the test.
        try (Reader reader = new InputStreamReader(getClass().getResourceAsStream("/META-INF/mods.toml"), StandardCharsets.UTF_8)) {
            List<Config> mods = TomlFormat.instance().createParser().parse(reader).get("mods");
            assertEquals(TurtleLootChests.MOD_ID, mods.get(0).get("modId"));
        }
    }
}
