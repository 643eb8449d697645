/*
 * Reacts to the spawn checks of vanilla mobs: naturally spawning Endermen outside End-category
 * biomes are removed, and some Wither Skeletons are joined by a Fortresser at the same spot. Both
 * branches act only on the server side.
 */
package com.raldalix.endermenplus.events;

import com.raldalix.endermenplus.entities.FortresserEntity;
import com.raldalix.endermenplus.init.EntityTypeInit;

import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "endermenplus")
public class ReplaceEntitiesEvent {

    @SubscribeEvent
    public static void onCheckSpawn(final LivingSpawnEvent.CheckSpawn event) {
        if (event.getEntityLiving() instanceof EndermanEntity) {
            // Only NATURAL spawns are removed, so Endermen that appear for any other spawn reason
            // are left alone; the event's result itself is not changed.
            if (!event.getEntityLiving().field_70170_p.field_72995_K && event.getSpawnReason() == SpawnReason.NATURAL && event.getWorld().func_226691_t_(event.getEntityLiving().func_233580_cy_()).func_201856_r() != Biome.Category.THEEND) {
                event.getEntityLiving().func_70106_y();
            }
        }

        if (event.getEntityLiving() instanceof WitherSkeletonEntity) {
            // One roll in five adds a Fortresser, and the Wither Skeleton is left in place.
            if (!event.getEntityLiving().field_70170_p.field_72995_K && event.getEntityLiving().func_70681_au().nextInt(5) == 0) {
                ServerWorld serverworld = (ServerWorld) event.getEntityLiving().field_70170_p;
                FortresserEntity fortresser = EntityTypeInit.FORTRESSER.get().func_200721_a(event.getEntityLiving().field_70170_p);
                fortresser.func_174828_a(event.getEntityLiving().func_233580_cy_(), 0, 0);
                // The Fortresser is placed at the skeleton's block position with yaw and pitch 0,
                // and its difficulty is read there, with STRUCTURE given as the spawn reason.
                fortresser.func_213386_a(serverworld, event.getEntityLiving().field_70170_p.func_175649_E(event.getEntityLiving().func_233580_cy_()), SpawnReason.STRUCTURE, null, null);
                serverworld.func_242417_l(fortresser);
            }
        }
    }
}
