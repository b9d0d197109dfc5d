// Stand-in for Minecraft 1.20.1's ServerLevel, used to build and run the mod here.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final RandomSource random;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false);
        this.server = server;
        this.random = new RandomSource(seed);
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    /** Host side. */
    public RandomSource getRandom() {
        return random;
    }
}
