// Stand-in for Minecraft 1.20.1's LootContextParam, used to build and run the mod here.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {
}
