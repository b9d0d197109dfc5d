// Stand-in for Minecraft 1.20.1's Level, used to build and run the mod here; new Level(true) is a client level.
package net.minecraft.world.level;

public class Level {
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }
}
