/*
 * Loads the mod and looks up the turtlelootchests:turtleloot_tab creative tab, checking its title,
 * that its icon is the epic chest, and that it shows the five chests from common to legendary.
 */
package net.albevia.turtlelootchests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.albevia.turtlelootchests.item.ModItems;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class CreativeTabTest {
    @Test
    void theTabShowsItsTitleTheEpicIconAndTheFiveChestsInOrder() {
        TestGame.server();
        CreativeModeTab tab = Registry.byKey(Registries.f_279569_).getValue(new ResourceLocation(TurtleLootChests.MOD_ID, "turtleloot_tab"));

        assertEquals("AlbeVia's Loot Chests", tab.getTitle().getString());
        assertSame(ModItems.EPIC_CHEST.get(), tab.getIconItem().m_41720_());
        // Items are compared in display order, so the same five chests in another order fail.
        List<Item> items = tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        assertEquals(List.of(ModItems.COMMON_CHEST.get(), ModItems.UNCOMMON_CHEST.get(), ModItems.RARE_CHEST.get(),
                ModItems.EPIC_CHEST.get(), ModItems.LEGENDARY_CHEST.get()), items);
    }
}
