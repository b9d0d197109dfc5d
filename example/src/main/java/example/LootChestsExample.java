// The example: does the host's part and no more. It loads the mod through the stand-in's entry point with the
// config folder run/config, then reads commands from standard input, one a line, and prints what the game would show.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.albevia.turtlelootchests.TurtleLootChests;
import net.minecraftforge.fml.ModLoader;

public final class LootChestsExample {
    private LootChestsExample() {
    }

    public static void main(String[] args) throws IOException {
        ModLoader.load(TurtleLootChests.class, Path.of("run", "config"));
        System.out.println("Turtle Loot Chests loaded.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("Unknown command: " + words[0]);
        }
    }
}
