// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.structure.AbstractVillagePiece: plain, a jigsaw pool element placed at a position, unrotated.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class AbstractVillagePiece extends StructurePiece
{
    protected final JigsawPiece field_214832_b;
    protected BlockPos field_214833_c;
    private final int field_214834_d;

    /**
     * Takes no Rotation and ignores templates, while the game's piece keeps the template manager
     * and a rotation to place its element.
     */
    public AbstractVillagePiece(TemplateManager templates, JigsawPiece piece, BlockPos pos, int groundLevelDelta, MutableBoundingBox box)
    {
        super(box);
        this.field_214832_b = piece;
        this.field_214833_c = pos;
        this.field_214834_d = groundLevelDelta;
    }

    public JigsawPiece func_214826_b()
    {
        return field_214832_b;
    }

    public BlockPos func_237228_d_()
    {
        return field_214833_c;
    }

    public int func_214830_d()
    {
        return field_214834_d;
    }
}
