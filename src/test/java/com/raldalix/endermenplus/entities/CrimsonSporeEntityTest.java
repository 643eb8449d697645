/*
 * Tests the crimson spore's staged growth into a crimsoner, and the crimsoner's ageing up to a
 * random maximum. It also checks the age-scaled size values and that both ages survive save and
 * load. Timing is pinned by checking state on each side of every boundary tick.
 */
package com.raldalix.endermenplus.entities;

import static com.raldalix.endermenplus.init.EntityTypeInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import java.util.List;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

public class CrimsonSporeEntityTest
{
    // four stages of 100 ticks (plus the turning tick); a crimsoner at age 0.25 at 30 in stage 3; spore gone at the end
    @Test
    public void sporeGrowsAndHatchesCrimsoner()
    {
        ServerWorld world = TestGame.world();
        CrimsonSporeEntity spore = TestGame.spawn(world, CRIMSON_SPORE.get(), 0.5, 64, 0.5);
        // Each stage holds for 100 ticks and turns on the 101st, so stage 3 starts after 303
        // ticks.
        for (int stage = 0; stage < 3; stage++)
        {
            TestGame.tick(world, 100);
            assertEquals(stage, spore.getStage());
            TestGame.tick(world, 1);
            assertEquals(stage + 1, spore.getStage());
        }
        TestGame.tick(world, 70);
        assertTrue(TestGame.all(world, CrimsonerEntity.class).isEmpty());
        // The crimsoner appears on the 71st tick of stage 3, 374 ticks after spawning. The spore
        // stays for 29 more ticks and is removed on the 30th, 404 ticks in total.
        TestGame.tick(world, 1);
        List<CrimsonerEntity> hatched = TestGame.all(world, CrimsonerEntity.class);
        assertEquals(1, hatched.size());
        CrimsonerEntity crimsoner = hatched.get(0);
        assertEquals(0.25F, crimsoner.getAge());
        // The func_213311_cf value is 0.7 times the age: 0.7 × 0.25 = 0.175.
        assertEquals(0.7F * 0.25F, crimsoner.func_213311_cf(), 1.0E-6);
        TestGame.tick(world, 29);
        assertTrue(spore.func_70089_S());
        TestGame.tick(world, 1);
        assertFalse(spore.func_70089_S());
        TestGame.tick(world, 270);
        // 300 ticks after hatching the age has gone from 0.25 to 0.35, about 0.1 per 300 ticks.
        // The size values follow it: 3.7 × 0.35 = 1.295 and 4.2 × 0.35 = 1.47.
        assertEquals(0.35F, crimsoner.getAge(), 1.0E-4);
        assertEquals(3.7F * crimsoner.getAge(), crimsoner.func_70047_e(), 1.0E-5);
        assertEquals(4.2F * crimsoner.getAge(), crimsoner.func_213302_cg(), 1.0E-5);
    }

    // max age 0.75..1.49; growth stops at max age; both ages survive save and load
    @Test
    public void crimsonerStopsAtMaxAgeAndSavesAges()
    {
        ServerWorld world = TestGame.world();
        float min = 2, max = 0;
        for (int i = 0; i < 200; i++)
        {
            float m = TestGame.spawn(world, CRIMSONER.get(), 0.5, 64, 0.5).getMaxAge();
            min = Math.min(min, m);
            max = Math.max(max, m);
        }
        assertTrue(min >= 0.75F && min < 0.8F && max > 1.44F && max <= 1.49F, min + ".." + max);
        for (CrimsonerEntity c : TestGame.all(world, CrimsonerEntity.class))
            c.func_70106_y();
        CrimsonerEntity crimsoner = TestGame.spawn(world, CRIMSONER.get(), 0.5, 64, 0.5);
        float maxAge = crimsoner.getMaxAge();
        // Starts 0.001 below the maximum. Within 10 ticks the age may pass the maximum, but by
        // less than 0.0004, which is more than one step of about 0.00033. It then stays fixed.
        crimsoner.setAge(maxAge - 0.001F);
        TestGame.tick(world, 10);
        float grown = crimsoner.getAge();
        assertTrue(grown >= maxAge && grown < maxAge + 0.0004F);
        TestGame.tick(world, 10);
        assertEquals(grown, crimsoner.getAge());
        crimsoner.setAge(0.5F);
        CompoundNBT nbt = crimsoner.func_189511_e(new CompoundNBT());
        CrimsonerEntity loaded = CRIMSONER.get().func_200721_a(world);
        loaded.func_70020_e(nbt);
        assertEquals(0.5F, loaded.getAge());
        assertEquals(maxAge, loaded.getMaxAge());
        // 3.7 × 0.5 = 1.85, so the loaded entity's func_70047_e is recomputed from the loaded age,
        // not kept at its spawn value.
        assertEquals(1.85F, loaded.func_70047_e(), 1.0E-5);
    }
}
