// Stand-in for Forge 47's FMLClientSetupEvent, used to build and run the mod here.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
