/*
 * Registers one creative-menu tab under the turtlelootchests namespace through a DeferredRegister.
 * Nothing is created until register hands the register to an event bus.
 */
package net.albevia.turtlelootchests.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTab {

    /**
     * Holds the tab entry until the bus event fires. It is keyed by Registries.f_279569_ and the
     * turtlelootchests namespace.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "turtlelootchests");

    /**
     * The icon is built by a lambda, so ModItems.EPIC_CHEST.get() is called only when the tab asks
     * for its icon, after the item entries exist.
     */
    public static RegistryObject<CreativeModeTab> TAB_TURTLELOOT = CREATIVE_MODE_TABS.register("turtleloot_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.EPIC_CHEST.get()))
                    .m_257941_(Component.m_237113_("AlbeVia's Loot Chests"))
                    .m_257652_());

    /**
     * Must be called with the mod's event bus, or the tab registered above never exists.
     */
    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
