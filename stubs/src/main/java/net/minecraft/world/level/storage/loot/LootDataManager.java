// Stand-in for Minecraft 1.20.1's LootDataManager, used to build and run the mod here: the loot tables and Forge's
// global loot modifiers, read from the data/ folders of the packs on the class path.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables;
    private final List<IGlobalLootModifier> lootModifiers;

    private LootDataManager(Map<ResourceLocation, LootTable> tables, List<IGlobalLootModifier> lootModifiers) {
        this.tables = tables;
        this.lootModifiers = lootModifiers;
    }

    /** The element, or null when there is none of that id. */
    @SuppressWarnings("unchecked")
    public <T> @Nullable T m_278789_(LootDataType<T> type, ResourceLocation id) {
        // This stub ignores the type argument and only looks in the loot tables, while the game
        // keys its elements by type and id together.
        return (T) tables.get(id);
    }

    /** Host side: the global loot modifiers, in the order global_loot_modifiers.json lists them. */
    public List<IGlobalLootModifier> getLootModifiers() {
        return lootModifiers;
    }

    /** Host side: reads data/<namespace>/loot_tables/ and Forge's global loot modifiers from every pack. */
    public static LootDataManager load() {
        try {
            List<Path> dataFolders = new ArrayList<>();
            for (URL pack : Collections.list(LootDataManager.class.getClassLoader().getResources("pack.mcmeta"))) {
                URI uri = pack.toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException alreadyOpen) {
                        // the pack's jar is open already
                    }
                }
                Path data = Path.of(uri).resolveSibling("data");
                if (Files.isDirectory(data)) {
                    dataFolders.add(data);
                }
            }
            Map<ResourceLocation, LootTable> tables = new HashMap<>();
            List<IGlobalLootModifier> modifiers = new ArrayList<>();
            for (Path data : dataFolders) {
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path namespace : namespaces.toList()) {
                        readLootTables(namespace, tables);
                    }
                }
                Path list = data.resolve("forge/loot_modifiers/global_loot_modifiers.json");
                if (Files.exists(list)) {
                    // This stub appends the entries of every pack's list, duplicates included, and
                    // ignores the list's replace flag; Forge's loader lets a list with replace set
                    // to true drop the entries of lists loaded before it.
                    for (JsonElement entry : read(list).getAsJsonArray("entries")) {
                        modifiers.add(readLootModifier(new ResourceLocation(entry.getAsString()), dataFolders));
                    }
                }
            }
            return new LootDataManager(tables, modifiers);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readLootTables(Path namespace, Map<ResourceLocation, LootTable> tables) throws IOException {
        Path folder = namespace.resolve("loot_tables");
        if (!Files.isDirectory(folder)) {
            return;
        }
        try (Stream<Path> files = Files.walk(folder)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                String path = folder.relativize(file).toString().replace('\\', '/');
                ResourceLocation id = new ResourceLocation(namespace.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5));
                tables.put(id, LootTable.fromJson(read(file)));
            }
        }
    }

    /** Decodes a modifier file by the codec registered under its type. */
    private static IGlobalLootModifier readLootModifier(ResourceLocation id, List<Path> dataFolders) throws IOException {
        for (Path data : dataFolders) {
            Path file = data.resolve(id.namespace() + "/loot_modifiers/" + id.path() + ".json");
            if (Files.exists(file)) {
                JsonObject json = read(file);
                Registry<Codec<? extends IGlobalLootModifier>> codecs = Registry.byKey(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
                Codec<? extends IGlobalLootModifier> codec = codecs.getValue(new ResourceLocation(json.get("type").getAsString()));
                if (codec == null) {
                    throw new JsonParseException("Unknown loot modifier type " + json.get("type") + " in " + id);
                }
                return codec.decodeJson(json);
            }
        }
        throw new JsonParseException("No loot modifier file for " + id);
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
