package com.raldalix.endermenplus;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.NoiseChunkGenerator;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModLoader;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Test helper: does the game's part through the stand-in. It loads the mod (once per JVM; each test class
 * has its own), opens server worlds on a stone floor and brings mobs and players into them.
 */
public final class TestGame
{
    /**
     * Mobs stand at y FLOOR; the stone floor is laid one block below it.
     */
    public static final int FLOOR = 64;

    public static void load(Dist dist)
    {
        ModLoader.load(dist, EndermenPlus.class);
    }

    /** A loaded client, an overworld of the given biome, day time 1000, a 32-block stone floor at y 63. */
    public static ServerWorld world(String biome, Biome.Category category)
    {
        load(Dist.CLIENT);
        ServerWorld world = new ServerWorld(World.field_234918_g_, new NoiseChunkGenerator());
        world.setBiome(ForgeHooks.enhanceBiome(new ResourceLocation(biome), category));
        // 1000 is daytime; tests that need night move the clock to 18000 through
        // AbstractEndermanVariantTest.night.
        world.func_241114_a_(1000L);
        // The floor covers x and z from -16 to 15, so anything placed farther out needs its own
        // block below it.
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++)
                world.func_175656_a(new BlockPos(x, FLOOR - 1, z), Blocks.field_150348_b.func_176223_P());
        return world;
    }

    public static ServerWorld world()
    {
        return world("plains", Biome.Category.PLAINS);
    }

    /** Makes the entity the way a command or egg does: placed, finalized (mobs) and added. */
    public static <T extends Entity> T spawn(ServerWorld world, EntityType<T> type, double x, double y, double z)
    {
        T entity = type.func_200721_a(world);
        entity.func_70012_b(x, y, z, 0.0F, 0.0F);
        if (entity instanceof MobEntity)
            ((MobEntity) entity).func_213386_a(world, world.func_175649_E(entity.func_233580_cy_()), SpawnReason.COMMAND, null, null);
        world.func_217376_c(entity);
        return entity;
    }

    public static ServerPlayerEntity player(ServerWorld world, double x, double y, double z)
    {
        ServerPlayerEntity player = new ServerPlayerEntity(world, "Steve");
        player.func_70012_b(x, y, z, 0.0F, 0.0F);
        world.func_217376_c(player);
        return player;
    }

    public static void tick(ServerWorld world, int ticks)
    {
        // One pass is one tick, so a count of 0 does nothing.
        for (int i = 0; i < ticks; i++)
            world.func_72835_b(() -> true);
    }

    public static <T extends Entity> List<T> all(ServerWorld world, Class<T> type)
    {
        // Builds a fresh list matched by runtime class, so subclasses count too and callers may
        // remove entities while looping over it.
        return world.getAllEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
