// Stand-in for Forge 35's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: holds the mod's event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus;

    // stand-in only: made by ModLoader for the mod being loaded
    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
        current = this;
    }

    public static FMLJavaModLoadingContext get() {
        if (current == null) throw new IllegalStateException("No mod is being loaded");
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
