// Stand-in for Minecraft 1.20.1's LootContextParamSet, used to build and run the mod here: named by the loot table's type.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}
