/*
 * Occasionally spawns a Dreamlander near a player who has gone long without sleeping. It runs on
 * every living-entity tick and keeps only players, and it requires a server-side world that is not
 * in daytime and a biome outside the Nether and End categories before it reads the player's rest
 * statistic.
 */
package com.raldalix.endermenplus.events;

import com.raldalix.endermenplus.entities.DreamlanderEntity;
import com.raldalix.endermenplus.init.EntityTypeInit;

import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.stats.ServerStatisticsManager;
import net.minecraft.stats.Stats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "endermenplus", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DreamlanderSpawningEvent {

    @SubscribeEvent
    public static void spawnDreamlander(final LivingEvent.LivingUpdateEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity entity = ((PlayerEntity) event.getEntityLiving());
            if (!entity.field_70170_p.field_72995_K && !entity.field_70170_p.func_72935_r() && entity.field_70170_p.func_226691_t_(entity.func_233580_cy_()).func_201856_r() != Biome.Category.NETHER && entity.field_70170_p.func_226691_t_(entity.func_233580_cy_()).func_201856_r() != Biome.Category.THEEND) {
                // The cast relies on the client-side check above, since only server players carry
                // server statistics.
                ServerStatisticsManager serverstatisticsmanager = ((ServerPlayerEntity) entity).func_147099_x();
                // Only players who have gone a long time without sleeping get a rare spawn near them
                int ticksSinceRest = MathHelper.func_76125_a(serverstatisticsmanager.func_77444_a(Stats.field_199092_j.func_199076_b(Stats.field_203284_n)), 1, Integer.MAX_VALUE);
                // 120000 ticks is 6000 seconds, or 100 minutes at 20 ticks per second; after that,
                // each tick has a 1 in 4000 chance, so an eligible player sees a spawn about every
                // 200 seconds on average.
                if (ticksSinceRest >= 120000 && entity.func_70681_au().nextInt(4000) == 0) {
                    ServerWorld serverworld = (ServerWorld) entity.field_70170_p;
                    // X and Z are offset by -10 plus nextInt(20), giving -10 to +9 blocks; a
                    // player at x 100.5 with a roll of 0 gives 90.5, which floors to block 90. The
                    // Y here is replaced below.
                    BlockPos spawnPos = new BlockPos(entity.func_226277_ct_() - 10.0D + entity.func_70681_au().nextInt(20), entity.func_226278_cu_(), entity.func_226281_cx_() - 10.0D + entity.func_70681_au().nextInt(20));
                    // The Y comes from the column's heightmap, which ignores leaves, so the mob is
                    // placed at the surface rather than at the player's height.
                    int viableY = entity.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, spawnPos).func_177956_o();
                    DreamlanderEntity dreamlander = EntityTypeInit.DREAMLANDER.get().func_200721_a(entity.field_70170_p);
                    dreamlander.func_174828_a(new BlockPos(spawnPos.func_177958_n(), viableY, spawnPos.func_177952_p()), 0, 0);
                    // Initialization uses the local difficulty at the final position and the
                    // TRIGGERED reason, and only then is the entity added to the world.
                    dreamlander.func_213386_a(serverworld, entity.field_70170_p.func_175649_E(new BlockPos(spawnPos.func_177958_n(), viableY, spawnPos.func_177952_p())), SpawnReason.TRIGGERED, null, null);
                    serverworld.func_242417_l(dreamlander);
                }
            }
        }
    }
}
