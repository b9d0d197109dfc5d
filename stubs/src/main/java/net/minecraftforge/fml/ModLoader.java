// Stand-in for Forge 47's mod loading, used to build and run the mod here: the one entry point that loads a mod as
// Forge does. The mod's registers are static, so it loads once per JVM.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static MinecraftServer server;
    private static Path configDir;

    private ModLoader() {
    }

    /**
     * Constructs the @Mod class, registers its @Mod.EventBusSubscriber nested classes, fills the
     * registries, loads the configs from configDir, posts the setup and creative tab events and
     * reads the loot data; gives the server. A second call gives the same server.
     */
    public static synchronized MinecraftServer load(Class<?> modClass, Path configDir) {
        if (server != null) {
            return server;
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass, e);
        }
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(nested);
            }
        }
        modBus.post(new RegisterEvent());
        ModLoader.configDir = configDir;
        reloadConfigs();
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        for (CreativeModeTab tab : Registry.byKey(Registries.f_279569_).getValues()) {
            modBus.post(new BuildCreativeModeTabContentsEvent(tab));
        }
        server = new MinecraftServer(LootDataManager.load());
        return server;
    }

    /** Reads every registered config file again, as Forge does when one changes. */
    public static void reloadConfigs() {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.load(configDir);
        }
    }
}
