package net.albevia.turtlelootchests;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod once for every test, through the stand-in's entry point. */
public final class TestGame {
    public static final Path CONFIG_DIR = Path.of("target", "test-config");

    private TestGame() {
    }

    public static MinecraftServer server() {
        return ModLoader.load(TurtleLootChests.class, CONFIG_DIR);
    }
}
