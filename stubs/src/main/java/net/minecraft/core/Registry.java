// Stand-in for Minecraft 1.20.1's Registry (and Forge's IForgeRegistry), used to build and run the mod here:
// ids to values, in registration order.
package net.minecraft.core;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = new HashMap<>();
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Function<ResourceLocation, T> builtIn;

    /** builtIn gives the game's own value for an id the registry does not hold yet, or null. */
    public Registry(Function<ResourceLocation, T> builtIn) {
        this.builtIn = builtIn;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) BY_KEY.computeIfAbsent(key, k -> new Registry<>(id -> null));
    }

    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
    }

    public @Nullable T getValue(ResourceLocation id) {
        T value = entries.get(id);
        if (value == null) {
            value = builtIn.apply(id);
            if (value != null) {
                register(id, value);
            }
        }
        return value;
    }

    public @Nullable ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }

    public Collection<T> getValues() {
        return entries.values();
    }

    /** Reads an id and gives its value; an id the registry cannot give is an error. */
    public Codec<T> getCodec() {
        return json -> {
            T value = getValue(new ResourceLocation(json.getAsString()));
            if (value == null) {
                throw new JsonParseException("Unknown registry key: " + json.getAsString());
            }
            return value;
        };
    }
}
