/*
 * Exercises behaviour shared by the enderman variants, mostly through the fortresser, in worlds
 * built by TestGame. It covers targeting after a stare, the stare sound limit, teleporting by day,
 * when hit or in water, and taking and placing blocks. Static helpers aim a player at a mob, count
 * stare sounds in world.playedSounds, make a night world and detect a teleport from a large
 * horizontal shift. DreamlanderEntityTest and GrasslanderEntityTest reuse stare and night. Each
 * test ticks an exact number of times or until a condition holds, so the tick counts are part of
 * what is asserted.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.TestGame;
import com.raldalix.endermenplus.init.EntityTypeInit;
import com.raldalix.endermenplus.init.SoundEventInit;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AbstractEndermanVariantTest
{
    /**
     * Aims the player at the mob by writing two angles in degrees. The first comes from atan2 of
     * the x and z offsets. The second comes from the height difference over the horizontal
     * distance. Example: mob at z 0.5, player at z -5.5 gives dx 0 and dz 6, so atan2(0, 6) is 0
     * degrees.
     */
    static void stare(PlayerEntity player, Entity mob)
    {
        double dx = mob.func_226277_ct_() - player.func_226277_ct_(), dz = mob.func_226281_cx_() - player.func_226281_cx_();
        player.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
        player.field_70125_A = (float) -Math.toDegrees(Math.atan2(mob.func_226280_cw_() - player.func_226280_cw_(), Math.sqrt(dx * dx + dz * dz)));
    }

    static long stareSounds(ServerWorld world)
    {
        // Counts only the mod's stare sound among everything the world recorded as played, so
        // other sounds never affect the count.
        return world.playedSounds.stream().filter(s -> s == SoundEventInit.ENTITY_ENDERMAN_STARE_ORIGINAL.get()).count();
    }

    static ServerWorld night()
    {
        ServerWorld world = TestGame.world();
        // Replaces the day time 1000 that TestGame.world sets, so each test using night() starts
        // after dark.
        world.func_241114_a_(18000L);
        return world;
    }

    // a staring player becomes the target (creepy, stare sound), is hit in reach, anger is saved; the attack timer runs down
    @Test
    void staringPlayerIsTargetedAndHit()
    {
        ServerWorld world = night();
        ServerPlayerEntity player = TestGame.player(world, 0.5, 64, -5.5);
        FortresserEntity mob = TestGame.spawn(world, EntityTypeInit.FORTRESSER.get(), 0.5, 64, 0.5);
        stare(player, mob);
        TestGame.tick(world, 20);
        assertSame(player, mob.func_70638_az());
        assertTrue(mob.isCreepy());
        assertEquals(1, stareSounds(world));
        assertEquals(20.0F, player.func_110143_aJ());
        // Setting this angle to 90 undoes the aim stare gave. The hit that follows comes from the
        // mob already holding the target, not from a new stare.
        player.field_70125_A = 90.0F;
        // Ticks one at a time until the value first drops below 20, capped at 100 ticks, so the
        // next assertion sees exactly one blow: 20 down to 13 is 7.
        for (int t = 0; t < 100 && player.func_110143_aJ() == 20.0F; t++)
            TestGame.tick(world, 1);
        assertEquals(13.0F, player.func_110143_aJ());
        TestGame.tick(world, 1);
        // One tick after the hit the timer reads 30. After 10 more it reads 20, so it drops by one
        // per tick. After 30 more it reads 0 rather than -10, so it stops at zero.
        assertEquals(30, mob.isAttacking());

        // Writes the mob to NBT and reads it into a new, unspawned fortresser. The two checks
        // below can then only pass on values that went through the save.
        FortresserEntity loaded = EntityTypeInit.FORTRESSER.get().func_200721_a(world);
        loaded.func_70020_e(mob.func_189511_e(new CompoundNBT()));
        assertEquals(player.func_110124_au(), loaded.func_230257_G__());
        assertTrue(loaded.func_230256_F__() > 0);

        // With this flag set on the player, the mob drops its target within the next 10 ticks.
        player.field_71075_bZ.field_75098_d = true;
        TestGame.tick(world, 10);
        assertNull(mob.func_70638_az());
        assertEquals(20, mob.isAttacking());
        TestGame.tick(world, 30);
        assertEquals(0, mob.isAttacking());
    }

    // however often the target is taken again, the stare sound plays at most once in 400 ticks
    @Test
    void stareSoundAtMostEvery400Ticks()
    {
        ServerWorld world = night();
        ServerPlayerEntity player = TestGame.player(world, 0.5, 64, -5.5);
        FortresserEntity mob = TestGame.spawn(world, EntityTypeInit.FORTRESSER.get(), 0.5, 64, 0.5);
        // Each round is 45 ticks of staring plus 5 with the flag set and the aim moved away, so 10
        // rounds are 500 ticks. Two sounds fit: one in the first round and one at least 400 ticks
        // later.
        for (int i = 0; i < 10; i++)
        {
            player.field_71075_bZ.field_75098_d = false;
            stare(player, mob);
            TestGame.tick(world, 45);
            assertSame(player, mob.func_70638_az());
            player.field_71075_bZ.field_75098_d = true;
            player.field_70125_A = 90.0F;
            TestGame.tick(world, 5);
            assertNull(mob.func_70638_az());
        }
        assertEquals(2, stareSounds(world));
    }

    // by day under open sky a variant teleports; the tundraman stays and ignores a stare (both hooks false)
    @Test
    void tundramanIgnoresStareAndDaylight()
    {
        // The fortresser gets its own day-time world, so its teleports cannot disturb the
        // tundraman's world. Only that world is ticked when teleports runs on it.
        ServerWorld world = TestGame.world(), other = TestGame.world();
        ServerPlayerEntity player = TestGame.player(world, 0.5, 64, -5.5);
        TundramanEntity tundraman = TestGame.spawn(world, EntityTypeInit.TUNDRAMAN.get(), 0.5, 64, 0.5);
        FortresserEntity fortresser = TestGame.spawn(other, EntityTypeInit.FORTRESSER.get(), 0.5, 64, 0.5);
        boolean jumped = false;
        for (int t = 0; t < 400; t++)
        {
            stare(player, tundraman);
            TestGame.tick(world, 1);
            // The OR keeps a jump seen on any of the 400 ticks, not just the last one.
            jumped |= jumped(tundraman);
        }
        assertNull(tundraman.func_70638_az());
        assertFalse(tundraman.isCreepy());
        assertEquals(0, stareSounds(world));
        assertFalse(jumped);
        assertTrue(teleports(other, fortresser, 4000));
    }

    static boolean jumped(Entity e)
    {
        double dx = e.func_226277_ct_() - e.field_70169_q, dz = e.func_226281_cx_() - e.field_70166_s;
        // 0.36 is 0.6 squared. A shift of more than 0.6 blocks in x and z between the current
        // coordinates and field_70169_q / field_70166_s counts as a jump, and comparing squares
        // avoids a square root.
        return dx * dx + dz * dz > 0.36D;
    }

    // a projectile hit (no harm done) or water makes it teleport; a living attacker's blow does not
    @Test
    void teleportsWhenHurt()
    {
        ServerWorld world = night();
        ServerPlayerEntity player = TestGame.player(world, 0.5, 64, -1.5);
        FortresserEntity mob = TestGame.spawn(world, EntityTypeInit.FORTRESSER.get(), 0.5, 64, 0.5);
        // The player stands 2 blocks short of the mob on z, and the snowball is shot along +z at
        // speed 1.5, so it reaches the mob within the 10 ticks allowed.
        TundramanSnowballEntity ball = new TundramanSnowballEntity(world, player);
        ball.func_70186_c(0.0D, 0.0D, 1.0D, 1.5F, 0.0F);
        world.func_217376_c(ball);
        assertTrue(teleports(world, mob, 10));
        assertEquals(40.0F, mob.func_110143_aJ());

        // Built around wherever the mob stands after the first teleport. Water fills its own
        // 3-high column, and stone on the eight sides keeps the water from spreading.
        BlockPos pool = mob.func_233580_cy_();
        for (int x = -1; x <= 1; x++)
            for (int y = 0; y <= 2; y++)
                for (int z = -1; z <= 1; z++)
                    world.func_175656_a(pool.func_177982_a(x, y, z), (x == 0 && z == 0 ? Blocks.field_150355_j : Blocks.field_150348_b).func_176223_P());
        assertTrue(teleports(world, mob, 300));
        float health = mob.func_110143_aJ();
        // Unlike the snowball hit, standing in water costs it health before or while it teleports
        // away.
        assertTrue(health < 40.0F);

        BlockPos at = mob.func_233580_cy_();
        assertTrue(mob.func_70097_a(DamageSource.func_76358_a(player), 4.0F));
        assertTrue(mob.func_110143_aJ() < health);
        // An unchanged block position shows the blow from a living player caused no teleport.
        assertEquals(at, mob.func_233580_cy_());
    }

    static boolean teleports(ServerWorld world, Entity mob, int ticks)
    {
        for (int t = 0; t < ticks; t++)
        {
            TestGame.tick(world, 1);
            if (jumped(mob))
                return true;
        }
        return false;
    }

    // in a pit walled with grass it takes a block, keeps it through save and load, and sets it down again
    @Test
    void takesKeepsAndPlacesBlocks()
    {
        ServerWorld world = night();
        FortresserEntity mob = TestGame.spawn(world, EntityTypeInit.FORTRESSER.get(), 0.5, 64, 0.5);
        // The ring is every cell whose larger of |x|, |z| is 2: 25 minus 9 inner cells is 16 per
        // layer. Three layers make the 48 grass blocks counted by grass.
        for (int x = -2; x <= 2; x++)
            for (int y = 64; y <= 66; y++)
                for (int z = -2; z <= 2; z++)
                    if (Math.max(Math.abs(x), Math.abs(z)) == 2)
                        world.func_175656_a(new BlockPos(x, y, z), Blocks.field_196658_i.func_176223_P());
        // Capped at 2000 ticks. If no block is taken, getCarriedBlock stays null and the next line
        // fails on it.
        for (int t = 0; t < 2000 && mob.getCarriedBlock() == null; t++)
            TestGame.tick(world, 1);
        assertSame(Blocks.field_196658_i, mob.getCarriedBlock().func_177230_c());
        assertEquals(47, grass(world));

        FortresserEntity loaded = EntityTypeInit.FORTRESSER.get().func_200721_a(world);
        loaded.func_70020_e(mob.func_189511_e(new CompoundNBT()));
        // assertSame requires the loaded block state to be the very instance the original mob
        // carries.
        assertSame(mob.getCarriedBlock(), loaded.getCarriedBlock());

        // Kept at night, so it does not teleport out of the pit by day.
        for (int t = 0; t < 100000 && mob.getCarriedBlock() != null; t++)
        {
            world.func_241114_a_(18000L);
            TestGame.tick(world, 1);
        }
        assertNull(mob.getCarriedBlock());
        // grass scans y 63 to 67 over the whole 5 by 5 area. A block set back anywhere in the pit,
        // or on its floor or rim, brings the count back to 48.
        assertEquals(48, grass(world));
    }

    static int grass(ServerWorld world)
    {
        int n = 0;
        for (int x = -2; x <= 2; x++)
            for (int y = 63; y <= 67; y++)
                for (int z = -2; z <= 2; z++)
                    n += world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_196658_i ? 1 : 0;
        return n;
    }
}
