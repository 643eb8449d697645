/*
 * Builds each of the three structures from StructureInit with IFeatureConfig.field_202429_e and
 * registers the result into WorldGenRegistries.field_243654_f. The static fields hold the
 * registered objects and stay null until registerConfiguredStructures runs.
 */
package com.raldalix.endermenplus.init;

import com.raldalix.endermenplus.EndermenPlus;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;

/**
 * The configured forms are what biomes hold; they are made once the structures are registered.
 */
public class ConfiguredStructureInit
{
    public static StructureFeature<?, ?> CONFIGURED_TUNDRAMAN_BULB;
    public static StructureFeature<?, ?> CONFIGURED_MARSH_MOUND;
    public static StructureFeature<?, ?> CONFIGURED_WASTELANDER_VILLAGE;

    /**
     * Each get() call below needs StructureInit's entry to be present already.
     */
    public static void registerConfiguredStructures()
    {
        CONFIGURED_TUNDRAMAN_BULB = register("tundraman_bulb", StructureInit.TUNDRAMAN_BULB.get().func_236391_a_(IFeatureConfig.field_202429_e));
        CONFIGURED_MARSH_MOUND = register("marsh_mound", StructureInit.MARSH_MOUND.get().func_236391_a_(IFeatureConfig.field_202429_e));
        CONFIGURED_WASTELANDER_VILLAGE = register("wastelander_village", StructureInit.WASTELANDER_VILLAGE.get().func_236391_a_(IFeatureConfig.field_202429_e));
    }

    private static StructureFeature<?, ?> register(String name, StructureFeature<?, ?> configured)
    {
        // Registers under EndermenPlus.MOD_ID with a configured_ prefix, so "marsh_mound" becomes
        // configured_marsh_mound.
        return Registry.func_218322_a(WorldGenRegistries.field_243654_f, new ResourceLocation(EndermenPlus.MOD_ID, "configured_" + name), configured);
    }
}
