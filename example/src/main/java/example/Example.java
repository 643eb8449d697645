/*
 * Runs the mod inside one process and shows the result on standard output. ModLoader loads
 * EndermenPlus first, so the later passes see what the mod registered. Four biomes are enhanced
 * and the first becomes the world's biome. The floor is built before the player is placed on it.
 * Each SpawnEggItem in ItemInit.ITEMS is then used against a grid of floor blocks. The world ticks
 * 300 times, and then every entity is listed.
 */
package example;

import com.raldalix.endermenplus.EndermenPlus;
import com.raldalix.endermenplus.init.ItemInit;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.NoiseChunkGenerator;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.RegistryObject;

/**
 * The start: does the game's part through the stand-in. Loads the mod on the client dist, loads a few
 * biomes, opens a server world with one player, uses each spawn egg on a block near the player, runs 300
 * ticks and prints what the world holds.
 */
public class Example
{
    public static void main(String[] args)
    {
        // Comes before the biome and spawn egg passes, since both read what loading set up.
        ModLoader.load(Dist.CLIENT, EndermenPlus.class);

        // Holds the first enhanced biome, plains, which is later given to the world.
        Biome plains = null;
        for (String name : new String[] {"plains", "snowy_tundra", "desert", "swamp"})
        {
            // The category is the upper-cased biome name, except snowy_tundra, which maps to ICY;
            // valueOf throws for a name with no matching constant.
            Biome.Category category = Biome.Category.valueOf(name.equals("snowy_tundra") ? "ICY" : name.toUpperCase());
            Biome biome = ForgeHooks.enhanceBiome(new ResourceLocation(name), category);
            System.out.println("biome " + name + ": " + biome.func_242433_b().func_242559_a(net.minecraft.entity.EntityClassification.MONSTER).size() + " monster spawn entries");
            // Only the first pass sets it, so later biomes never replace plains.
            if (plains == null) plains = biome;
        }

        ServerWorld world = new ServerWorld(World.field_234918_g_, new NoiseChunkGenerator());
        world.setBiome(plains);
        world.func_241114_a_(18000L);
        // Writes Blocks.field_150348_b over a 49 by 49 square at y 63, with x and z from -24 to
        // 24; the player and every egg target sit on it.
        for (int x = -24; x <= 24; x++)
            for (int z = -24; z <= 24; z++)
                world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());

        ServerPlayerEntity player = new ServerPlayerEntity(world, "Steve");
        // The centre of column 0,0, one block above the floor.
        player.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        world.func_217376_c(player);

        int i = 0;
        for (RegistryObject<Item> entry : ItemInit.ITEMS.getEntries())
        {
            // Skips items that are not eggs, and i counts only eggs, so the grid has no gaps.
            if (!(entry.get() instanceof SpawnEggItem)) continue;
            // Seven columns 4 apart from x -12 to 12, and rows 6 apart from z 8. For example, i =
            // 9 gives x -4 and z 14; from i = 21 on, z is 26, which is past the floor's edge.
            BlockPos ground = new BlockPos(-12 + (i % 7) * 4, 63, 8 + (i / 7) * 6);
            player.func_184611_a(Hand.MAIN_HAND, new ItemStack(entry.get()));
            // The top centre of the ground block, which matches the UP face in the ray trace
            // result below.
            Vector3d hit = new Vector3d(ground.func_177958_n() + 0.5D, 64.0D, ground.func_177952_p() + 0.5D);
            player.func_184586_b(Hand.MAIN_HAND).func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(hit, Direction.UP, ground, false)));
            i++;
        }

        for (int t = 0; t < 300; t++)
            world.func_72835_b(() -> true);

        for (Entity entity : world.getAllEntities())
        {
            // Only living entities get a health suffix; the rest get an empty string.
            String health = entity instanceof LivingEntity ? String.format(" health %.1f", ((LivingEntity) entity).func_110143_aJ()) : "";
            // Pads the name to 34 characters and prints each coordinate with two decimals, so the
            // rows line up.
            System.out.printf("%-34s at %7.2f %6.2f %7.2f%s%n", entity.func_200600_R().getRegistryName(), entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), health);
        }
        System.out.printf("player health %.1f%n", player.func_110143_aJ());
    }
}
