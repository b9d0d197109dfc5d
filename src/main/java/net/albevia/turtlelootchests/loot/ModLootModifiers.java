/*
 * Registers the serializer codecs of the five loot chest modifiers, so that loot modifier data
 * files can name them. register must be called with the mod event bus for the entries to be
 * created.
 */
package net.albevia.turtlelootchests.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {
    /**
     * Entries live in the turtlelootchests namespace, so a data file selects one with a type such
     * as turtlelootchests:add_common_lootchest.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "turtlelootchests");

    /**
     * Each entry is given the modifier's memoized CODEC supplier, so the codec is built when the
     * registry entries are created.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_COMMON_LOOTCHEST =
            LOOT_MODIFIER_SERIALIZERS.register("add_common_lootchest", CommonLootChestModifier.CODEC);
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_UNCOMMON_LOOTCHEST =
            LOOT_MODIFIER_SERIALIZERS.register("add_uncommon_lootchest", UncommonLootChestModifier.CODEC);
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_RARE_LOOTCHEST =
            LOOT_MODIFIER_SERIALIZERS.register("add_rare_lootchest", RareLootChestModifier.CODEC);
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_EPIC_LOOTCHEST =
            LOOT_MODIFIER_SERIALIZERS.register("add_epic_lootchest", EpicLootChestModifier.CODEC);
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_LEGENDARY_LOOTCHEST =
            LOOT_MODIFIER_SERIALIZERS.register("add_legendary_lootchest", LegendaryLootChestModifier.CODEC);

    /**
     * Without this call on the mod event bus, none of the five codecs is registered and data files
     * naming them cannot be resolved.
     */
    public static void register(IEventBus bus) {
        LOOT_MODIFIER_SERIALIZERS.register(bus);
    }
}
