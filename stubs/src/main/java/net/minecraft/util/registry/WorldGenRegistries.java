// Stand-in for Minecraft 1.16.4's net.minecraft.util.registry.WorldGenRegistries: only the configured structures registry.
package net.minecraft.util.registry;

import com.mojang.serialization.Lifecycle;
import net.minecraft.world.gen.feature.StructureFeature;

public class WorldGenRegistries {
    /**
     * Starts empty here; the game fills it with the built-in structures.
     */
    public static final Registry<StructureFeature<?, ?>> field_243654_f = new SimpleRegistry<>(Registry.field_243553_av, Lifecycle.stable());
}
