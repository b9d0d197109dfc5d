/*
 * Drives each chest's use with a fresh Player in a seeded ServerLevel, then inspects what the
 * player recorded: the stack in hand, inventory, items dropped at the feet, chat messages, sounds
 * and cooldown. The single chat message is parsed back into name-to-count maps so it can be
 * compared with the items actually handed out. Loot tables are read from the mod's JSON resources
 * to check that loot comes from the chest's own table. Screen's shift state is static, so the
 * tooltip test sets it to false again when it ends.
 */
package net.albevia.turtlelootchests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LootChestItemTest {
    /**
     * Sets sneak and creative, puts count chests in the given hand, and uses them with that same
     * hand; the player is returned so its records can be inspected.
     */
    private static Player use(Item chest, int count, Level level, InteractionHand hand, boolean sneak, boolean creative) {
        Player player = new Player(level);
        player.setShiftKeyDown(sneak);
        player.setCreative(creative);
        player.setItemInHand(hand, new ItemStack(chest, count));
        chest.m_7203_(level, player, hand);
        return player;
    }

    /** The chat message's lines, "8x Diamond" read as Diamond=8. */
    private static Map<String, Integer> messageCounts(Player player) {
        // Exactly one message is required. Each line is split at its first "x ", the text before
        // it read as the count and the rest as the name, so a name that itself contains "x " still
        // parses.
        assertEquals(1, player.getMessages().size());
        Map<String, Integer> counts = new TreeMap<>();
        for (String line : player.getMessages().get(0).getString().split("\n")) {
            counts.put(line.substring(line.indexOf("x ") + 2), Integer.parseInt(line.substring(0, line.indexOf("x "))));
        }
        return counts;
    }

    private static Map<String, Integer> counts(List<ItemStack> stacks) {
        Map<String, Integer> counts = new TreeMap<>();
        // Stacks with the same display name are summed, so loot split over several stacks compares
        // equal to one message line with the total.
        stacks.forEach(stack -> counts.merge(stack.m_41786_().getString(), stack.m_41613_(), Integer::sum));
        return counts;
    }

    private static Set<Item> tableItems(String rarity) throws Exception {
        Set<Item> items = new HashSet<>();
        // Only the first pool's entries are read, and each entry's name is resolved to an item,
        // giving the set that any loot from this chest must stay within.
        String file = "/data/turtlelootchests/loot_tables/" + rarity + "_chest_loottable.json";
        try (Reader reader = new InputStreamReader(LootChestItemTest.class.getResourceAsStream(file), StandardCharsets.UTF_8)) {
            for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries")) {
                items.add(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString())));
            }
        }
        return items;
    }

    @Test
    void usingAChestTakesOneAndGivesLootFromItsOwnTableWithOneMessage() throws Exception {
        for (String rarity : TestGame.RARITIES) {
            Item chest = TestGame.chest(rarity);
            Player player = use(chest, 3, new ServerLevel(TestGame.server(), 1), InteractionHand.MAIN_HAND, false, false);

            // One chest of the three is used up, leaving 2 in the hand.
            assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_(), rarity);
            List<ItemStack> loot = player.m_150109_().getItems();
            assertFalse(loot.isEmpty(), rarity);
            assertTrue(tableItems(rarity).containsAll(loot.stream().map(ItemStack::m_41720_).toList()), rarity);
            assertEquals(counts(loot), messageCounts(player), rarity);
            assertTrue(player.getDropped().isEmpty(), rarity);
            assertEquals(List.of(SoundEvents.f_144243_), player.getSounds(), rarity);
            // The chest item gets a cooldown of 5 ticks after use.
            assertEquals(5, player.m_36335_().getCooldown(chest), rarity);
        }
    }

    @Test
    void sneakingUsesTheWholeStackAndRollsOncePerChest() {
        Item chest = TestGame.chest("rare");
        Player player = use(chest, 4, new ServerLevel(TestGame.server(), 7), InteractionHand.MAIN_HAND, true, false);

        // A second level with the same seed 7 reproduces the rolls: four rolls of
        // rare_chest_loottable, each with the player in its params, must match both the message
        // and the inventory, which shows one roll per chest.
        ServerLevel sameSeed = new ServerLevel(TestGame.server(), 7);
        LootTable table = TestGame.server().m_278653_().m_278789_(LootDataType.f_278413_, new ResourceLocation(TurtleLootChests.MOD_ID, "rare_chest_loottable"));
        List<ItemStack> fourRolls = new ArrayList<>();
        for (int roll = 0; roll < 4; roll++) {
            ObjectArrayList<ItemStack> loot = table.m_287195_(new LootParams.Builder(sameSeed)
                    .m_287286_(LootContextParams.f_81455_, player).m_287235_(table.m_79122_()));
            fourRolls.addAll(loot);
        }

        // Sneaking uses the whole stack of 4, leaving the hand empty.
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertEquals(counts(fourRolls), messageCounts(player));
        assertEquals(counts(fourRolls), counts(player.m_150109_().getItems()));
    }

    @Test
    void inCreativeNoChestIsUsedAndTheLootIsDropped() {
        // Creative and sneaking together: all 2 chests stay in hand, nothing enters the inventory,
        // and the loot named in the message is all dropped at the feet instead.
        Player player = use(TestGame.chest("epic"), 2, new ServerLevel(TestGame.server(), 3), InteractionHand.MAIN_HAND, true, true);

        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertTrue(player.m_150109_().getItems().isEmpty());
        assertEquals(messageCounts(player), counts(player.getDropped()));
    }

    @Test
    void lootThatDoesNotFitAFullInventoryIsDropped() {
        Item chest = TestGame.chest("legendary");
        Player player = new Player(new ServerLevel(TestGame.server(), 5));
        Item stick = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "stick"));
        // Every slot holds a full stack of 64 sticks before the use, so no loot fits and all of it
        // must be dropped; that is why the player is built here rather than through use.
        for (int slot = 0; slot < Inventory.SIZE; slot++) {
            player.m_150109_().setItem(slot, new ItemStack(stick, 64));
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(chest));
        chest.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);

        assertFalse(player.getDropped().isEmpty());
        assertEquals(messageCounts(player), counts(player.getDropped()));
    }

    @Test
    void theOffHandOrAClientLevelUsesAndRollsNothing() {
        Item chest = TestGame.chest("common");
        Player offHand = use(chest, 3, new ServerLevel(TestGame.server(), 1), InteractionHand.OFF_HAND, false, false);
        // The test treats new Level(true) as a client level; sneaking there checks that even a
        // whole-stack use does nothing.
        Player client = use(chest, 3, new Level(true), InteractionHand.MAIN_HAND, true, false);

        for (Player player : List.of(offHand, client)) {
            // Each player is checked in the hand the chests were put in, and all 3 must still be
            // there.
            assertEquals(3, player.m_21120_(player == offHand ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND).m_41613_());
            assertTrue(player.getMessages().isEmpty());
            assertTrue(player.m_150109_().getItems().isEmpty());
            assertTrue(player.getSounds().isEmpty());
            assertEquals(0, player.m_36335_().getCooldown(chest));
        }
    }

    @Test
    void eachChestHasItsRarityGlintNameAndTooltip() {
        List<Rarity> rarities = List.of(Rarity.COMMON, Rarity.UNCOMMON, Rarity.RARE, Rarity.EPIC, TurtleLootChests.ModEventSubscriber.LEGENDARY);
        for (int i = 0; i < TestGame.RARITIES.size(); i++) {
            Item chest = TestGame.chest(TestGame.RARITIES.get(i));
            ItemStack stack = new ItemStack(chest);
            assertSame(rarities.get(i), chest.m_41460_(stack));
            // Only epic and legendary, indexes 3 and 4, have the glint.
            assertEquals(i >= 3, chest.m_5812_(stack), TestGame.RARITIES.get(i));
            assertTrue(stack.m_41786_().getString().endsWith(" Loot Chest"));

            // Without shift the tooltip is a single hint line; with shift it becomes two usage
            // lines instead.
            Screen.setShiftDown(false);
            List<Component> lines = new ArrayList<>();
            chest.m_7373_(stack, null, lines, TooltipFlag.NORMAL);
            assertEquals(List.of("Hold SHIFT for more info"), lines.stream().map(Component::getString).toList());
            Screen.setShiftDown(true);
            lines.clear();
            chest.m_7373_(stack, null, lines, TooltipFlag.NORMAL);
            assertEquals(List.of("Right click to use and generate loot", "Right click while holding SHIFT to use whole stack"),
                    lines.stream().map(Component::getString).toList());
            assertEquals(ChatFormatting.DARK_GRAY, lines.get(0).getStyle());
        }
        assertEquals("LEGENDARY", TurtleLootChests.ModEventSubscriber.LEGENDARY.name());
        assertEquals(ChatFormatting.GOLD, TurtleLootChests.ModEventSubscriber.LEGENDARY.color());
        // The static shift state is cleared so it cannot leak into other tests.
        Screen.setShiftDown(false);
    }
}
