// Stand-in for Forge 35's net.minecraftforge.common.ForgeHooks: plain, only what the mod and the stand-in use.
package net.minecraftforge.common;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;

import javax.annotation.Nullable;

public class ForgeHooks {
    /** Fires LivingUpdateEvent; true when a listener cancelled it (the entity skips this tick). */
    public static boolean onLivingUpdate(LivingEntity entity) {
        return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
    }

    /** Every block may be destroyed by a mob (the stand-in has no dragon/wither rules or destroy events). */
    public static boolean canEntityDestroy(World world, BlockPos pos, LivingEntity entity) {
        return true;
    }

    // stand-in only: builds a biome of the category, empty but for what BiomeLoadingEvent listeners add;
    // named name (unnamed when null).
    public static Biome enhanceBiome(@Nullable ResourceLocation name, Biome.Category category) {
        BiomeGenerationSettingsBuilder gen = new BiomeGenerationSettingsBuilder(BiomeGenerationSettings.field_242480_b);
        MobSpawnInfoBuilder spawns = new MobSpawnInfoBuilder(MobSpawnInfo.field_242551_b);
        BiomeLoadingEvent event = new BiomeLoadingEvent(name, category, gen, spawns);
        MinecraftForge.EVENT_BUS.post(event);
        Biome biome = new Biome.Builder().func_205419_a(event.getCategory()).func_242458_a(spawns.func_242577_b())
                .func_242457_a(gen.func_242508_a()).func_242455_a();
        if (name != null) biome.setRegistryName(name);
        return biome;
    }
}
