// Stand-in for Forge 47's BuildCreativeModeTabContentsEvent, used to build and run the mod here.
package net.minecraftforge.event;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final CreativeModeTab tab;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) {
        this.tab = tab;
    }

    public CreativeModeTab getTab() {
        return tab;
    }

    /** Lists the item in the tab, after those already there. */
    public void accept(Supplier<? extends Item> item) {
        tab.getDisplayItems().add(new ItemStack(item.get()));
    }
}
