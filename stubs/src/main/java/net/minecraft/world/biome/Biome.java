// Stand-in for Minecraft 1.16.4's net.minecraft.world.biome.Biome: plain, a category with its spawns and generation
// settings; the name is its registry name.
package net.minecraft.world.biome;

import net.minecraftforge.registries.ForgeRegistryEntry;

public final class Biome extends ForgeRegistryEntry<Biome> {
    private final Biome.Category category;
    private final BiomeGenerationSettings generationSettings;
    private final MobSpawnInfo mobSpawnInfo;

    private Biome(Biome.Category category, BiomeGenerationSettings generationSettings, MobSpawnInfo mobSpawnInfo) {
        this.category = category;
        this.generationSettings = generationSettings;
        this.mobSpawnInfo = mobSpawnInfo;
    }

    public Biome.Category func_201856_r() {
        return category;
    }

    public MobSpawnInfo func_242433_b() {
        return mobSpawnInfo;
    }

    public BiomeGenerationSettings func_242440_e() {
        return generationSettings;
    }

    @Override
    public String toString() {
        return "Biome{" + getRegistryName() + ", " + category + "}";
    }

    public static class Builder {
        private Biome.Category category = Category.NONE;
        private BiomeGenerationSettings generationSettings = BiomeGenerationSettings.field_242480_b;
        private MobSpawnInfo mobSpawnInfo = MobSpawnInfo.field_242551_b;

        public Biome.Builder func_205419_a(Biome.Category category) {
            this.category = category;
            return this;
        }

        public Biome.Builder func_242458_a(MobSpawnInfo mobSpawnInfo) {
            this.mobSpawnInfo = mobSpawnInfo;
            return this;
        }

        public Biome.Builder func_242457_a(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        /**
         * Unset parts fall back to defaults here, while the game's builder throws when a required
         * setting is missing.
         */
        public Biome func_242455_a() {
            return new Biome(category, generationSettings, mobSpawnInfo);
        }
    }

    public enum Category {
        NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER
    }
}
