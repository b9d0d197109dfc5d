// Stand-in for Minecraft 1.20.1's MinecraftServer, used to build and run the mod here: it holds the loot data.
package net.minecraft.server;

import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    private final LootDataManager lootData;

    public MinecraftServer(LootDataManager lootData) {
        this.lootData = lootData;
    }

    public LootDataManager m_278653_() {
        return lootData;
    }
}
