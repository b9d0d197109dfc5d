// Stand-in for Minecraft 1.20.1's LootTable, used to build and run the mod here: pools of minecraft:item entries with
// weights and minecraft:set_count, then every global loot modifier, as Forge does.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads only minecraft:item entries and minecraft:set_count functions and throws
 * JsonParseException on any other type, and never reads conditions or bonus rolls, unlike the
 * game, which reads all of these; each global loot modifier then gets the rolled loot in turn.
 */
public class LootTable {
    /** The table of an entity with no loot of its own. */
    public static final LootTable EMPTY = new LootTable(new LootContextParamSet("minecraft:entity"), List.of());
    private final LootContextParamSet paramSet;
    private final List<Pool> pools;

    private LootTable(LootContextParamSet paramSet, List<Pool> pools) {
        this.paramSet = paramSet;
        this.pools = pools;
    }

    /** Host side: reads a loot table file. */
    public static LootTable fromJson(JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        for (JsonElement pool : json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray()) {
            List<Entry> entries = new ArrayList<>();
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                entries.add(Entry.fromJson(entry.getAsJsonObject()));
            }
            pools.add(new Pool(pool.getAsJsonObject().get("rolls"), entries));
        }
        String type = json.has("type") ? json.get("type").getAsString() : "minecraft:generic";
        return new LootTable(new LootContextParamSet(type), pools);
    }

    public LootContextParamSet m_79122_() {
        return paramSet;
    }

    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        LootContext context = new LootContext(params);
        RandomSource random = context.m_230907_();
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (Pool pool : pools) {
            int rolls = number(pool.rolls(), random);
            for (int roll = 0; roll < rolls; roll++) {
                Entry entry = pool.pick(random);
                loot.add(new ItemStack(entry.item(), number(entry.count(), random)));
            }
        }
        for (IGlobalLootModifier modifier : params.getLevel().m_7654_().m_278653_().getLootModifiers()) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }

    /** A whole number, or a {"min", "max"} range rolled uniformly. */
    private static int number(JsonElement value, RandomSource random) {
        if (value.isJsonPrimitive()) {
            return value.getAsInt();
        }
        int min = value.getAsJsonObject().get("min").getAsInt();
        int max = value.getAsJsonObject().get("max").getAsInt();
        // Only constants and {min, max} ranges are read, both ends included, so min 1 max 3 gives
        // 1 + nextInt(3), which is 1 to 3; the game also takes other number providers, such as
        // binomial.
        return min + random.nextInt(max - min + 1);
    }

    private record Pool(JsonElement rolls, List<Entry> entries) {
        Entry pick(RandomSource random) {
            int total = entries.stream().mapToInt(Entry::weight).sum();
            int roll = random.nextInt(total);
            for (Entry entry : entries) {
                roll -= entry.weight();
                if (roll < 0) {
                    return entry;
                }
            }
            throw new IllegalStateException("No entry picked");
        }
    }

    private record Entry(Item item, int weight, JsonElement count) {
        static Entry fromJson(JsonObject json) {
            if (!"minecraft:item".equals(json.get("type").getAsString())) {
                throw new JsonParseException("Unsupported loot entry type " + json.get("type"));
            }
            Item item = ForgeRegistries.ITEMS.getCodec().decodeJson(json.get("name"));
            JsonElement count = new JsonPrimitive(1);
            for (JsonElement function : json.has("functions") ? json.getAsJsonArray("functions") : new JsonArray()) {
                if (!"minecraft:set_count".equals(function.getAsJsonObject().get("function").getAsString())) {
                    throw new JsonParseException("Unsupported loot function " + function);
                }
                count = function.getAsJsonObject().get("count");
            }
            return new Entry(item, json.has("weight") ? json.get("weight").getAsInt() : 1, count);
        }
    }
}
