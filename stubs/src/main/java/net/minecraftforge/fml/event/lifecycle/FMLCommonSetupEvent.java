// Stand-in for Forge 35's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: fired on the mod bus after
// the registry events.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ModLifecycleEvent {
}
