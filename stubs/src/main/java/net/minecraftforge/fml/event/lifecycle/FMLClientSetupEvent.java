// Stand-in for Forge 35's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: fired on the mod bus after
// common setup, client dist only.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ModLifecycleEvent {
}
