/*
 * Checks how the mod handles mob spawns. A natural enderman spawn outside the End is refused and
 * leaves nothing in the world. An enderman spawned in the End, or checked with the spawner reason,
 * is kept. A wither skeleton spawn adds a fortresser when its 1-in-5 roll hits. The roll comes
 * from the mob's own random, so mob() seeds it to make the outcome fixed.
 */
package com.raldalix.endermenplus.events;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import com.raldalix.endermenplus.entities.FortresserEntity;
import java.util.List;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import org.junit.jupiter.api.Test;

class ReplaceEntitiesEventTest
{
    /**
     * Builds an unspawned mob, positioned with x, TestGame.FLOOR and 2.5 and zero angles, and
     * seeds its random so the event's rolls on it repeat the same way every run.
     */
    private static <T extends MobEntity> T mob(ServerWorld world, EntityType<T> type, double x, long seed)
    {
        T mob = type.func_200721_a(world);
        mob.func_70012_b(x, TestGame.FLOOR, 2.5D, 0.0F, 0.0F);
        mob.func_70681_au().setSeed(seed);
        return mob;
    }

    // a natural enderman spawn outside the End is removed
    @Test
    void naturalEndermanOutsideTheEndIsRemoved()
    {
        ServerWorld world = TestGame.world();
        // spawnNaturally gives false because the spawn is refused, and the next line checks that
        // nothing of it stayed.
        assertFalse(world.spawnNaturally(mob(world, EntityType.field_200803_q, 0.5D, 0L)));
        assertTrue(TestGame.all(world, EndermanEntity.class).isEmpty());
    }

    // an enderman in the End, or checked for another reason (a spawner), is kept
    @Test
    void endermanKeptInTheEndOrForAnotherReason()
    {
        ServerWorld end = TestGame.world("the_end", Biome.Category.THEEND);
        assertTrue(end.spawnNaturally(mob(end, EntityType.field_200803_q, 0.5D, 0L)));
        ServerWorld world = TestGame.world();
        EndermanEntity enderman = mob(world, EntityType.field_200803_q, 0.5D, 0L);
        // Goes straight to Forge's spawn check with the spawner reason instead of spawnNaturally;
        // the returned result is ignored, and only the field_70128_L flag, which must stay false,
        // is checked.
        ForgeEventFactory.canEntitySpawn(enderman, world, 0.5D, TestGame.FLOOR, 2.5D, null, SpawnReason.SPAWNER);
        assertFalse(enderman.field_70128_L);
    }

    // a wither skeleton spawn whose 1-in-5 roll hits adds a fortresser at its block; a miss adds none
    @Test
    void witherSkeletonSometimesBringsAFortresser()
    {
        ServerWorld world = TestGame.world();
        // Seed 2 gives roll 3, a miss, so no fortresser; this skeleton sits at a different x from
        // the next one.
        assertTrue(world.spawnNaturally(mob(world, EntityType.field_200722_aA, -6.5D, 2L))); // roll 3
        assertTrue(TestGame.all(world, FortresserEntity.class).isEmpty());
        // Seed 0 gives roll 0, the one hit out of five.
        WitherSkeletonEntity skeleton = mob(world, EntityType.field_200722_aA, 5.5D, 0L); // roll 0
        assertTrue(world.spawnNaturally(skeleton));
        List<FortresserEntity> fortressers = TestGame.all(world, FortresserEntity.class);
        assertEquals(1, fortressers.size());
        assertEquals(skeleton.func_233580_cy_(), fortressers.get(0).func_233580_cy_());
        // Both skeletons remain, so the hit adds a fortresser beside its skeleton rather than
        // replacing it.
        assertEquals(2, TestGame.all(world, WitherSkeletonEntity.class).size());
    }
}
