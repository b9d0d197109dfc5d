// Stand-in for Forge 47's Event, used to build and run the mod here.
package net.minecraftforge.eventbus.api;

public class Event {
}
