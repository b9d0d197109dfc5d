// Stand-in for Forge 47's IEventBus, used to build and run the mod here.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The listener gets the events of the type it takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** A Class: its static @SubscribeEvent methods; any other object: its instance ones. */
    void register(Object target);

    void post(Event event);
}
