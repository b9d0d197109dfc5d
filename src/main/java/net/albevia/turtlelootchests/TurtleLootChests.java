/*
 * Forge constructs this mod entry point once at load. The constructor hands the mod event bus to
 * the tab, item and loot-modifier registration helpers and registers the common config spec under
 * a subfolder file name. It also adds a listener that fills the mod's own creative tab with the
 * five chest items.
 */
package net.albevia.turtlelootchests;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.albevia.turtlelootchests.config.LootChestConfig;
import net.albevia.turtlelootchests.item.ModCreativeModeTab;
import net.albevia.turtlelootchests.item.ModItems;
import net.albevia.turtlelootchests.loot.ModLootModifiers;

@Mod(TurtleLootChests.MOD_ID)
public class TurtleLootChests {
    public static final String MOD_ID = "turtlelootchests";
    public TurtleLootChests() {
        // The mod bus carries registration and lifecycle events for this mod only, while
        // MinecraftForge.EVENT_BUS below is the game-wide bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModCreativeModeTab.register(modEventBus);
        ModItems.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        ModLootModifiers.register(modEventBus);

        // Forge resolves this path under the config folder, so the file sits in a turtlelootchests
        // subfolder.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, LootChestConfig.SPEC, "turtlelootchests/turtlelootchests-common.toml");
        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The build event fires for every creative tab, so this identity check keeps the chests
        // out of all tabs but the mod's own, and the accept order sets their order in it.
        if (event.getTab() == ModCreativeModeTab.TAB_TURTLELOOT.get()) {
            event.accept(ModItems.COMMON_CHEST);
            event.accept(ModItems.UNCOMMON_CHEST);
            event.accept(ModItems.RARE_CHEST);
            event.accept(ModItems.EPIC_CHEST);
            event.accept(ModItems.LEGENDARY_CHEST);
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class GeneralEvents {}

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventSubscriber {
        /**
         * Rarity.create is Forge's runtime enum extension, so this gold-text constant exists once
         * the nested class is initialised.
         */
        public static final Rarity LEGENDARY = Rarity.create("LEGENDARY", ChatFormatting.GOLD);

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
        }
    }
}
