/*
 * Declares the five chest items in one DeferredRegister for the turtlelootchests namespace. Each
 * entry pairs a registry name with its own item class, built with default Item.Properties. The
 * suppliers run only after register has attached ITEMS to an event bus. Until then, calling get on
 * any RegistryObject here fails. That includes the creative tab icon in ModCreativeModeTab, which
 * reads EPIC_CHEST.
 */
package net.albevia.turtlelootchests.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.albevia.turtlelootchests.item.lootchests.common_chestItem;
import net.albevia.turtlelootchests.item.lootchests.epic_chestItem;
import net.albevia.turtlelootchests.item.lootchests.legendary_chestItem;
import net.albevia.turtlelootchests.item.lootchests.rare_chestItem;
import net.albevia.turtlelootchests.item.lootchests.uncommon_chestItem;

public class ModItems {
    /**
     * Collects every item entry below. The entries are created only when the bus event fires after
     * register is called.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "turtlelootchests");

    /**
     * Each supplier builds a fresh instance with empty Properties. Tier behaviour such as rarity,
     * glow and loot table path lives in the item class, not here.
     */
    public static final RegistryObject<Item> COMMON_CHEST = ITEMS.register("common_chest",
            () -> new common_chestItem(new Item.Properties()));
    public static final RegistryObject<Item> UNCOMMON_CHEST = ITEMS.register("uncommon_chest",
            () -> new uncommon_chestItem(new Item.Properties()));
    public static final RegistryObject<Item> RARE_CHEST = ITEMS.register("rare_chest",
            () -> new rare_chestItem(new Item.Properties()));
    public static final RegistryObject<Item> EPIC_CHEST = ITEMS.register("epic_chest",
            () -> new epic_chestItem(new Item.Properties()));
    public static final RegistryObject<Item> LEGENDARY_CHEST = ITEMS.register("legendary_chest",
            () -> new legendary_chestItem(new Item.Properties()));

    /**
     * Must be called once with the mod's event bus before any RegistryObject in this class is
     * read.
     */
    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
