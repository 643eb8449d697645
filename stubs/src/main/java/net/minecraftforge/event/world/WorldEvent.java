// Stand-in for Forge 35's net.minecraftforge.event.world.WorldEvent: plain, only what the mod uses.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event {
    private final IWorld world;

    public WorldEvent(IWorld world) {
        this.world = world;
    }

    public IWorld getWorld() {
        return world;
    }

    /** Fired when a world is created and loaded. */
    public static class Load extends WorldEvent {
        public Load(IWorld world) {
            super(world);
        }
    }
}
