/*
 * Registers three jigsaw structures, then setupStructures adds each one to the game's structure
 * name map and its default spacing table. setupStructures reads the RegistryObjects with get(), so
 * it can only run once structure registration has filled them. It must also run before worlds
 * generate for the spacing to apply.
 */
package com.raldalix.endermenplus.init;

import com.raldalix.endermenplus.EndermenPlus;
import com.raldalix.endermenplus.structures.MarshMoundStructure;
import com.raldalix.endermenplus.structures.TundramanBulbStructure;
import com.raldalix.endermenplus.structures.WastelanderVillageStructure;

import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureInit
{
    /**
     * The register must come before the three fields, since their initializers call it in text
     * order.
     */
    public static final DeferredRegister<Structure<?>> DEFERRED_REGISTRY_STRUCTURE = DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, EndermenPlus.MOD_ID);

    public static final RegistryObject<Structure<NoFeatureConfig>> TUNDRAMAN_BULB = DEFERRED_REGISTRY_STRUCTURE.register("tundraman_bulb", TundramanBulbStructure::new);
    public static final RegistryObject<Structure<NoFeatureConfig>> MARSH_MOUND = DEFERRED_REGISTRY_STRUCTURE.register("marsh_mound", MarshMoundStructure::new);
    public static final RegistryObject<Structure<NoFeatureConfig>> WASTELANDER_VILLAGE = DEFERRED_REGISTRY_STRUCTURE.register("wastelander_village", WastelanderVillageStructure::new);

    /**
     * Spacing and separation are in chunks; the salt keeps each structure's grid apart from the
     * others'.
     */
    public static void setupStructures()
    {
        // Each structure gets one candidate per spacing-by-spacing cell of chunks, offset at
        // random by less than spacing minus separation. For the bulb that is a 24-chunk cell with
        // an offset of 0 to 15 chunks on each axis.
        setup(TUNDRAMAN_BULB.get(), new StructureSeparationSettings(24, 8, 1647283915));
        setup(MARSH_MOUND.get(), new StructureSeparationSettings(28, 10, 1385720466));
        setup(WASTELANDER_VILLAGE.get(), new StructureSeparationSettings(32, 12, 2061938557));
    }

    /**
     * The name map is keyed by the full registry name, for example "endermenplus:marsh_mound",
     * which is the key LoadTest looks up.
     */
    private static void setup(Structure<?> structure, StructureSeparationSettings settings)
    {
        Structure.field_236365_a_.put(structure.getRegistryName().toString(), structure);
        DimensionStructuresSettings.field_236191_b_.put(structure, settings);
    }
}
