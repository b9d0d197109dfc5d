// The example: does the host's part and no more. It loads the mod through the stand-in's entry point with the
// config folder run/config, then reads commands from standard input, one a line, and prints what the game would show.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.albevia.turtlelootchests.TurtleLootChests;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static methods driven by main; each command prints its result, or a usage or error
 * line, to standard output.
 */
public final class LootChestsExample {
    private LootChestsExample() {
    }

    /**
     * Loads the mod before reading input, so the registry lookups in every command find its items,
     * then handles one command per line until end of input, when readLine gives null and the loop
     * stops.
     */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = ModLoader.load(TurtleLootChests.class, Path.of("run", "config"));
        // One level serves every command of the run. Its second argument decides the random rolls
        // (LootChestItemTest builds two levels with 7 to get the same loot twice), so seeding with
        // System.nanoTime gives different loot from run to run.
        ServerLevel level = new ServerLevel(server, System.nanoTime());
        System.out.println("Turtle Loot Chests loaded.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // Trimming before splitting on runs of whitespace keeps a leading space from making an
            // empty first word: "  use rare_chest 4 " becomes [use, rare_chest, 4]. A blank line
            // still splits to one empty word, which the next check skips.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            // Command names must match exactly, so "Tab" or "USE" falls to the default branch.
            switch (words[0]) {
                case "tab" -> tab();
                case "use" -> use(level, words);
                case "tooltip" -> tooltip(words);
                case "kill" -> kill(level, words);
                default -> System.out.println("Unknown command: " + words[0]);
            }
        }
    }

    /** Each creative tab: its title, its icon and its items in order. */
    private static void tab() {
        // Lists every registered creative tab, not only this mod's, each by its registry key.
        Registry<CreativeModeTab> tabs = Registry.byKey(Registries.f_279569_);
        for (CreativeModeTab tab : tabs.getValues()) {
            System.out.println(tabs.getKey(tab) + ": \"" + tab.getTitle().getString() + "\", icon " + id(tab.getIconItem()));
            for (ItemStack stack : tab.getDisplayItems()) {
                System.out.println("  " + id(stack));
            }
        }
    }

    /** use <chest> <count> [sneak] [creative]: a player right-clicks the chests held in the main hand. */
    private static void use(ServerLevel level, String[] words) {
        Item chest = chest(words);
        if (chest == null) {
            return;
        }
        // The count is the third word and is 1 when that word is missing; "use rare_chest x"
        // prints "Not a count: x" and stops here.
        Integer count = number(words, 2, 1, "count");
        if (count == null) {
            return;
        }
        // Flags are all words after the count, in any order. Math.min keeps subList in range when
        // the line has fewer than three words, giving an empty list. Because the count comes
        // first, "use rare_chest sneak" is read as a bad count, not as a flag.
        List<String> flags = List.of(words).subList(Math.min(3, words.length), words.length);
        Player player = new Player(level);
        player.setShiftKeyDown(flags.contains("sneak"));
        player.setCreative(flags.contains("creative"));
        ItemStack held = new ItemStack(chest, count);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);

        // The effects of the use are read back from the player afterwards: its messages,
        // inventory, items dropped at its feet, sounds and this chest's cooldown.
        chest.m_7203_(level, player, InteractionHand.MAIN_HAND);

        // A message may span several lines; every line break gets two spaces after it, so the
        // whole message stays indented under "Chat:".
        for (Component message : player.getMessages()) {
            System.out.println("Chat:\n  " + message.getString().replace("\n", "\n  "));
        }
        System.out.println("In hand: " + (held.m_41619_() ? "nothing" : held));
        System.out.println("Inventory: " + player.m_150109_().getItems());
        System.out.println("Dropped at the feet: " + player.getDropped());
        System.out.println("Sounds: " + player.getSounds().stream().map(sound -> sound.location().toString()).toList());
        System.out.println("Cooldown: " + player.m_36335_().getCooldown(chest) + " ticks");
    }

    /** tooltip <chest> [shift]: what hovering over the chest shows. */
    private static void tooltip(String[] words) {
        Item chest = chest(words);
        if (chest == null) {
            return;
        }
        ItemStack stack = new ItemStack(chest);
        // Shift state is static and outlives the command, so it is set on every tooltip call, to
        // false whenever the third word is not exactly "shift".
        Screen.setShiftDown(words.length > 2 && words[2].equals("shift"));
        List<Component> lines = new ArrayList<>();
        // The list starts empty and the chest appends its tooltip lines to it; each line is then
        // printed with its style.
        chest.m_7373_(stack, null, lines, TooltipFlag.NORMAL);
        // The rarity is asked for twice, once for its name and once for its colour.
        System.out.println(stack.m_41786_().getString() + " (rarity " + chest.m_41460_(stack).name() + ", "
                + chest.m_41460_(stack).color() + ", " + (chest.m_5812_(stack) ? "glint" : "no glint") + ")");
        for (Component line : lines) {
            System.out.println("  " + line.getString() + " [" + line.getStyle() + "]");
        }
    }

    /** kill <monster|creature> <player|environment|explosion> [looting]: an entity dies so and drops its loot. */
    private static void kill(ServerLevel level, String[] words) {
        // A missing word is switched on as "" and reaches default, so "kill" alone or "kill
        // monster" prints the usage line.
        MobCategory category = switch (words.length > 1 ? words[1] : "") {
            case "monster" -> MobCategory.MONSTER;
            case "creature" -> MobCategory.CREATURE;
            default -> null;
        };
        DamageSource source = switch (words.length > 2 ? words[2] : "") {
            // Only a player kill carries an attacker, a new Player in the same level; the
            // environment and explosion sources carry none.
            case "player" -> new DamageSource(DamageTypes.PLAYER_ATTACK, new Player(level));
            case "environment" -> new DamageSource(DamageTypes.GENERIC, null);
            case "explosion" -> new DamageSource(DamageTypes.f_268565_, null);
            default -> null;
        };
        // Both words are checked before looting is parsed, so a wrong category shows the usage
        // even when the looting word is bad as well.
        if (category == null || source == null) {
            System.out.println("Usage: kill <monster|creature> <player|environment|explosion> [looting]");
            return;
        }
        // Looting is the fourth word and defaults to 0; "kill monster player 3" kills with looting
        // 3.
        Integer looting = number(words, 3, 0, "looting level");
        if (looting == null) {
            return;
        }
        // A fresh entity of the chosen category is built for every kill, so nothing carries over
        // between commands.
        System.out.println("Drops: " + new Entity(new EntityType(category), level).kill(source, looting));
    }

    /** The chest named by the command's second word, or null after saying it is unknown. */
    private static Item chest(String[] words) {
        // A missing second word becomes an empty name rather than an index error.
        String name = words.length > 1 ? words[1] : "";
        // Names are looked up only in the mod's own namespace, so "common_chest" means
        // turtlelootchests:common_chest.
        Item chest = ForgeRegistries.ITEMS.getValue(new ResourceLocation(TurtleLootChests.MOD_ID, name));
        if (chest == null) {
            System.out.println("Unknown chest: " + name);
        }
        return chest;
    }

    /** The whole number in words[index], the fallback when there is none, or null after saying it is not one. */
    private static Integer number(String[] words, int index, int fallback, String what) {
        // An absent word gives the fallback; a present one must parse, so "use rare_chest" uses 1
        // but "use rare_chest two" prints an error.
        if (words.length <= index) {
            return fallback;
        }
        try {
            // parseInt accepts a sign, so -2 and +2 both pass; a value beyond int range throws
            // like any other non-number and gives null.
            return Integer.parseInt(words[index]);
        } catch (NumberFormatException e) {
            System.out.println("Not a " + what + ": " + words[index]);
            return null;
        }
    }

    /**
     * The registry name of the stack's item as namespace:path text, used for tab icons and tab
     * entries.
     */
    private static String id(ItemStack stack) {
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
    }
}
