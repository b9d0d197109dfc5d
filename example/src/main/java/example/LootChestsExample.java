// The example: does the host's part and no more. It loads the mod through the stand-in's entry point with the
// config folder run/config, then reads commands from standard input, one a line, and prints what the game would show.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.albevia.turtlelootchests.TurtleLootChests;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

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
            switch (words[0]) {
                case "tab" -> tab();
                default -> System.out.println("Unknown command: " + words[0]);
            }
        }
    }

    /** Each creative tab: its title, its icon and its items in order. */
    private static void tab() {
        Registry<CreativeModeTab> tabs = Registry.byKey(Registries.f_279569_);
        for (CreativeModeTab tab : tabs.getValues()) {
            System.out.println(tabs.getKey(tab) + ": \"" + tab.getTitle().getString() + "\", icon " + id(tab.getIconItem()));
            for (ItemStack stack : tab.getDisplayItems()) {
                System.out.println("  " + id(stack));
            }
        }
    }

    private static String id(ItemStack stack) {
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
    }
}
