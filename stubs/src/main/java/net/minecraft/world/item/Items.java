// Stand-in for Minecraft 1.20.1's Items, used to build and run the mod here.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_41852_ = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "air"));

    private Items() {
    }
}
