// Stand-in for Minecraft 1.16.4's net.minecraft.world.biome.BiomeGenerationSettings: plain, only the biome's structures.
package net.minecraft.world.biome;

import net.minecraft.world.gen.feature.StructureFeature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public class BiomeGenerationSettings {
    public static final BiomeGenerationSettings field_242480_b = new BiomeGenerationSettings.Builder().func_242508_a();
    private final List<Supplier<StructureFeature<?, ?>>> structures;

    private BiomeGenerationSettings(List<Supplier<StructureFeature<?, ?>>> structures) {
        this.structures = structures;
    }

    public Collection<Supplier<StructureFeature<?, ?>>> func_242487_a() {
        return structures;
    }

    public static class Builder {
        protected final List<Supplier<StructureFeature<?, ?>>> field_242507_d = new ArrayList<>();

        public BiomeGenerationSettings func_242508_a() {
            // No surface builder is needed here; the game's builder throws without one.
            return new BiomeGenerationSettings(Collections.unmodifiableList(new ArrayList<>(field_242507_d)));
        }
    }
}
