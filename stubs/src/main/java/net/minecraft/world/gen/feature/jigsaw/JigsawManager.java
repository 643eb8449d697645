// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.jigsaw.JigsawManager: plain, places only the start pool's first element, unrotated, at the given position.
package net.minecraft.world.gen.feature.jigsaw;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

import java.util.List;
import java.util.Random;

public class JigsawManager
{
    // The stand-in has no terrain and no jigsaw blocks: no heightmap, no child pieces.
    public static void func_242837_a(DynamicRegistries registries, VillageConfig config, JigsawManager.IPieceFactory factory, ChunkGenerator generator, TemplateManager templates, BlockPos pos, List<? super AbstractVillagePiece> pieces, Random random, boolean keepJigsaws, boolean useHeightmap)
    {
        JigsawPattern pool = config.func_242810_c().get();
        if (pool == null || pool.getElements().isEmpty()) throw new IllegalStateException("Empty or missing start pool");
        JigsawPiece start = pool.getElements().get(0);
        templates.requireTemplate(start.getLocation());
        // The box covers only the single block at pos, whereas the game takes the box from the
        // placed template's bounds. The config's size is never read here, while the game uses it
        // as the jigsaw depth.
        MutableBoundingBox box = new MutableBoundingBox(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        pieces.add(factory.create(templates, start, pos, 0, box));
    }

    public interface IPieceFactory
    {
        AbstractVillagePiece create(TemplateManager templates, JigsawPiece piece, BlockPos pos, int groundLevelDelta, MutableBoundingBox box);
    }
}
