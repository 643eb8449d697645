// Stand-in for Forge 35's net.minecraftforge.common.world.BiomeGenerationSettingsBuilder: a biome's generation
// settings (only structures), open to change.
package net.minecraftforge.common.world;

import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.gen.feature.StructureFeature;

import java.util.List;
import java.util.function.Supplier;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
    public BiomeGenerationSettingsBuilder(BiomeGenerationSettings orig) {
        field_242507_d.addAll(orig.func_242487_a());
    }

    /** The live list of the biome's structures. */
    public List<Supplier<StructureFeature<?, ?>>> getStructures() {
        return field_242507_d;
    }
}
