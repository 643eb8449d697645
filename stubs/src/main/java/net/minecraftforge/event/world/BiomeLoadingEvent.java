// Stand-in for Forge 35's net.minecraftforge.event.world.BiomeLoadingEvent: fired on MinecraftForge.EVENT_BUS while
// a biome is built (see ForgeHooks.enhanceBiome); plain, only what the mod uses.
package net.minecraftforge.event.world;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.eventbus.api.Event;

import javax.annotation.Nullable;

public class BiomeLoadingEvent extends Event {
    private final ResourceLocation name;
    private final Biome.Category category;
    private final BiomeGenerationSettingsBuilder gen;
    private final MobSpawnInfoBuilder spawns;

    public BiomeLoadingEvent(@Nullable ResourceLocation name, Biome.Category category, BiomeGenerationSettingsBuilder gen, MobSpawnInfoBuilder spawns) {
        this.name = name;
        this.category = category;
        this.gen = gen;
        this.spawns = spawns;
    }

    @Nullable
    public ResourceLocation getName() {
        return name;
    }

    public Biome.Category getCategory() {
        return category;
    }

    public BiomeGenerationSettingsBuilder getGeneration() {
        return gen;
    }

    public MobSpawnInfoBuilder getSpawns() {
        return spawns;
    }
}
