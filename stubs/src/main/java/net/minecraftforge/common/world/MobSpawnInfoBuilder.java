// Stand-in for Forge 35's net.minecraftforge.common.world.MobSpawnInfoBuilder: a biome's spawns, open to change.
package net.minecraftforge.common.world;

import net.minecraft.entity.EntityClassification;
import net.minecraft.world.biome.MobSpawnInfo;

import java.util.List;

public class MobSpawnInfoBuilder extends MobSpawnInfo.Builder {
    public MobSpawnInfoBuilder(MobSpawnInfo orig) {
        // Spawn costs and creature probability are not copied, unlike Forge.
        for (EntityClassification c : orig.getSpawnerTypes()) field_242567_a.get(c).addAll(orig.func_242559_a(c));
    }

    /** The live list of spawners for the classification. */
    public List<MobSpawnInfo.Spawners> getSpawner(EntityClassification type) {
        return field_242567_a.get(type);
    }
}
