// Stand-in for Forge 47's RegisterEvent, used to build and run the mod here: posted once, every DeferredRegister
// fills its registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
