// Stand-in for Minecraft 1.16.4's net.minecraft.pathfinding.Path: a straight way to one target block.
package net.minecraft.pathfinding;

import net.minecraft.util.math.BlockPos;

public class Path {
    private final BlockPos field_224773_g;
    private final boolean field_224774_h;
    private boolean finished;

    // stand-in only: no nodes, just the target (straight walking).
    public Path(BlockPos target, boolean reachesTarget) {
        this.field_224773_g = target;
        this.field_224774_h = reachesTarget;
    }

    public BlockPos func_224770_k() {
        return field_224773_g;
    }

    public boolean func_75879_b() {
        return finished;
    }

    // stand-in only
    void setFinished() {
        this.finished = true;
    }
}
