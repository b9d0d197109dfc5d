package net.albevia.turtlelootchests;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod once for every test, through the stand-in's entry point. */
public final class TestGame {
    public static final Path CONFIG_FILE = Path.of("target", "test-config", "turtlelootchests", "turtlelootchests-common.toml");
    public static final List<String> RARITIES = List.of("common", "uncommon", "rare", "epic", "legendary");

    private TestGame() {
    }

    /** Loads the mod on the first call, with a config file at its defaults. */
    public static MinecraftServer server() {
        return ModLoader.load(TurtleLootChests.class, CONFIG_FILE.getParent().getParent());
    }

    /** The loaded mod's chest of this rarity. */
    public static Item chest(String rarity) {
        server();
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(TurtleLootChests.MOD_ID, rarity + "_chest"));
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
