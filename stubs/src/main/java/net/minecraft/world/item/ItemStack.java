// Stand-in for Minecraft 1.20.1's ItemStack, used to build and run the mod here.
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.f_41852_, 0);
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    /** Host side. */
    public void grow(int amount) {
        count += amount;
    }

    public boolean m_41619_() {
        return item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    /** The item's name from its mod's lang file, else made from its id: iron_ingot gives Iron Ingot. */
    public Component m_41786_() {
        // This stub builds the name itself, from the mod's lang file or from the id, and never
        // looks for a custom name; the game's getHoverName gives the stack's custom name when it
        // has one, else a translatable component that the client fills in.
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        JsonObject lang = LANGUAGES.computeIfAbsent(id.namespace(), ItemStack::readLanguage);
        String key = "item." + id.namespace() + "." + id.path();
        if (lang.has(key)) {
            return Component.m_237113_(lang.get(key).getAsString());
        }
        StringBuilder name = new StringBuilder();
        for (String word : id.path().split("_")) {
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return Component.m_237113_(name.toString());
    }

    private static JsonObject readLanguage(String namespace) {
        InputStream in = ItemStack.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return new JsonObject();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return count + "x " + ForgeRegistries.ITEMS.getKey(item);
    }
}
