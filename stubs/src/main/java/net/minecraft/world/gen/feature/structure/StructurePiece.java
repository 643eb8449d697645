// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.structure.StructurePiece: plain, a placed part with its box.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.math.MutableBoundingBox;

public abstract class StructurePiece
{
    protected MutableBoundingBox field_74887_e;

    protected StructurePiece(MutableBoundingBox box)
    {
        this.field_74887_e = box;
    }

    public MutableBoundingBox func_74874_b()
    {
        return field_74887_e;
    }
}
