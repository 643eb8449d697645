// Stand-in for Minecraft 1.16.4's net.minecraft.world.biome.MobSpawnInfo: plain, a biome's spawn entries per classification.
package net.minecraft.world.biome;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.WeightedRandom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MobSpawnInfo {
    public static final MobSpawnInfo field_242551_b = new MobSpawnInfo.Builder().func_242577_b();
    private final Map<EntityClassification, List<MobSpawnInfo.Spawners>> spawners;

    private MobSpawnInfo(Map<EntityClassification, List<MobSpawnInfo.Spawners>> spawners) {
        this.spawners = spawners;
    }

    public List<MobSpawnInfo.Spawners> func_242559_a(EntityClassification classification) {
        return spawners.getOrDefault(classification, Collections.emptyList());
    }

    // Forge's addition
    public Set<EntityClassification> getSpawnerTypes() {
        return spawners.keySet();
    }

    public static class Spawners extends WeightedRandom.Item {
        public final EntityType<?> field_242588_c;
        public final int field_242589_d;
        public final int field_242590_e;

        public Spawners(EntityType<?> type, int weight, int minCount, int maxCount) {
            super(weight);
            // The type is kept as given here, while the game's constructor swaps a MISC-class type
            // for the pig.
            this.field_242588_c = type;
            this.field_242589_d = minCount;
            this.field_242590_e = maxCount;
        }

        @Override
        public String toString() {
            return field_242588_c + "*(" + field_242589_d + "-" + field_242590_e + "):" + field_76292_a;
        }
    }

    public static class Builder {
        protected final Map<EntityClassification, List<MobSpawnInfo.Spawners>> field_242567_a = new EnumMap<>(EntityClassification.class);

        public Builder() {
            for (EntityClassification c : EntityClassification.values()) field_242567_a.put(c, new ArrayList<>());
        }

        public MobSpawnInfo.Builder func_242575_a(EntityClassification classification, MobSpawnInfo.Spawners spawner) {
            field_242567_a.get(classification).add(spawner);
            return this;
        }

        public MobSpawnInfo func_242577_b() {
            Map<EntityClassification, List<MobSpawnInfo.Spawners>> copy = new EnumMap<>(EntityClassification.class);
            field_242567_a.forEach((k, v) -> copy.put(k, Collections.unmodifiableList(new ArrayList<>(v))));
            return new MobSpawnInfo(copy);
        }
    }
}
