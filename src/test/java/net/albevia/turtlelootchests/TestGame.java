package net.albevia.turtlelootchests;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod once for every test, through the stand-in's entry point. */
public final class TestGame {
    public static final Path CONFIG_FILE = Path.of("target", "test-config", "turtlelootchests", "turtlelootchests-common.toml");

    private TestGame() {
    }

    /** Loads the mod on the first call, with a config file at its defaults. */
    public static MinecraftServer server() {
        return ModLoader.load(TurtleLootChests.class, CONFIG_FILE.getParent().getParent());
    }

    /** Writes the config file with these lines in place of the default ones, and reads it again. */
    public static void setConfig(String... lines) {
        server();
        try {
            String text = Files.readString(CONFIG_FILE);
            for (String line : lines) {
                String key = line.substring(0, line.indexOf(' '));
                text = text.replaceAll("(?m)^(\\s*)" + key + " = .*$", "$1" + line);
            }
            Files.writeString(CONFIG_FILE, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ModLoader.reloadConfigs();
    }

    /** Puts every config entry back at its default. */
    public static void resetConfig() {
        server();
        try {
            Files.deleteIfExists(CONFIG_FILE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ModLoader.reloadConfigs();
    }
}
