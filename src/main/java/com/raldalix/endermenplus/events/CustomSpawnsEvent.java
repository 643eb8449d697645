/*
 * Adds the mod's mobs to biome spawn lists as each biome loads, and registers where those mobs may
 * be placed when they spawn. onBiomeLoad walks an if/else chain, first on the biome category and
 * then on the biome's registry key, so the first matching branch gives each biome at most one new
 * spawner entry. initSpawnPlacements is not subscribed to any event, so it takes effect only when
 * something calls it.
 */
package com.raldalix.endermenplus.events;

import com.raldalix.endermenplus.entities.UndermanEntity;
import com.raldalix.endermenplus.init.EntityTypeInit;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "endermenplus")
public class CustomSpawnsEvent {

    @SubscribeEvent
    public static void onBiomeLoad(final BiomeLoadingEvent event) {
        // A nameless biome is skipped because the later branches turn the name into a registry key
        // to compare against fixed biome keys.
        if (event.getName() == null) {
            return;
        }
        final MobSpawnInfoBuilder spawns = event.getSpawns();

        if (event.getCategory().equals(Biome.Category.PLAINS) || event.getCategory().equals(Biome.Category.FOREST) || event.getCategory().equals(Biome.Category.SAVANNA)) {
            // Each Spawners entry is (type, weight, min group, max group); a weight of 200 makes
            // Grasslanders far likelier to be drawn than the other entries added here, and they
            // come in groups of 1 to 3.
            spawns.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityTypeInit.GRASSLANDER.get(), 200, 1, 3));
        } else if (event.getCategory().equals(Biome.Category.OCEAN)) {
            // Seasiders go into the water-creature list rather than the monster list, so they are
            // drawn alongside aquatic mobs; oceans give groups of 3 to 10 at weight 1.
            spawns.func_242575_a(EntityClassification.WATER_CREATURE, new MobSpawnInfo.Spawners(EntityTypeInit.SEASIDER.get(), 1, 3, 10));
        } else if (event.getCategory().equals(Biome.Category.BEACH)) {
            // Beaches keep weight 1 but use a group size of 0 to 2.
            spawns.func_242575_a(EntityClassification.WATER_CREATURE, new MobSpawnInfo.Spawners(EntityTypeInit.SEASIDER.get(), 1, 0, 2));
        } else if (event.getCategory().equals(Biome.Category.ICY) || event.getCategory().equals(Biome.Category.EXTREME_HILLS)) {
            spawns.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityTypeInit.TUNDRAMAN.get(), 5, 1, 6));
        } else if (event.getCategory().equals(Biome.Category.DESERT) || event.getCategory().equals(Biome.Category.MESA) || event.getCategory().equals(Biome.Category.SAVANNA)) {
            // Barreners use a minimum and maximum group of 1, so they always spawn alone.
            spawns.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityTypeInit.BARRENER.get(), 12, 1, 1));
        } else {
            // Biomes not caught by the category tests above are matched by exact registry key,
            // rebuilt from the event name for each comparison; this key test runs before the
            // jungle category test.
            if (RegistryKey.func_240903_a_(Registry.field_239720_u_, event.getName()) == Biomes.field_235253_az_) {
                spawns.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityTypeInit.CRIMSONER.get(), 3, 1, 1));
            } else if (event.getCategory().equals(Biome.Category.JUNGLE)) {
                spawns.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityTypeInit.JUNGLEER.get(), 25, 3, 10));
            } else if (RegistryKey.func_240903_a_(Registry.field_239720_u_, event.getName()) == Biomes.field_235250_aA_) {
                spawns.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityTypeInit.WARPLANDER.get(), 30, 1, 3));
            } else if (RegistryKey.func_240903_a_(Registry.field_239720_u_, event.getName()) == Biomes.field_235254_j_ || RegistryKey.func_240903_a_(Registry.field_239720_u_, event.getName()) == Biomes.field_235251_aB_) {
                // Either of two biome keys leads to Wastelanders in groups of 2 to 10.
                spawns.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityTypeInit.WASTELANDER.get(), 30, 2, 10));
            } else if (!event.getCategory().equals(Biome.Category.NETHER) && !event.getCategory().equals(Biome.Category.THEEND)) {
                // Any remaining biome outside the Nether and End categories gets Undermen at
                // weight 90, always singly; Nether or End biomes that match none of the keys above
                // get nothing.
                spawns.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityTypeInit.UNDERMAN.get(), 90, 1, 1));
            }
        }
    }

    /**
     * Registers a ground placement rule for each listed type: the heightmap picks the surface
     * height in a column and the predicate decides whether that spot is allowed. Grasslanders and
     * Barreners share one MonsterEntity predicate, the other MonsterEntity types share the second
     * one, and Undermen use their own rule.
     */
    public static void initSpawnPlacements() {
        EntitySpawnPlacementRegistry.func_209343_a(EntityTypeInit.TUNDRAMAN.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);

        EntitySpawnPlacementRegistry.func_209343_a(EntityTypeInit.BARRENER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);

        EntitySpawnPlacementRegistry.func_209343_a(EntityTypeInit.CRIMSONER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);

        EntitySpawnPlacementRegistry.func_209343_a(EntityTypeInit.FORTRESSER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);

        // Jungleers use MOTION_BLOCKING, which counts leaves as surface, so they can be placed on
        // top of the canopy instead of on the ground below it.
        EntitySpawnPlacementRegistry.func_209343_a(EntityTypeInit.JUNGLEER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING, MonsterEntity::func_223324_d);

        EntitySpawnPlacementRegistry.func_209343_a(EntityTypeInit.WARPLANDER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);

        EntitySpawnPlacementRegistry.func_209343_a(EntityTypeInit.WASTELANDER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);

        EntitySpawnPlacementRegistry.func_209343_a(EntityTypeInit.UNDERMAN.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, UndermanEntity::checkUndermanSpawnRules);

        EntitySpawnPlacementRegistry.func_209343_a(EntityTypeInit.GRASSLANDER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
    }
}
