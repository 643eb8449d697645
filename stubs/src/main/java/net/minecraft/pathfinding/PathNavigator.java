// Stand-in for Minecraft 1.16.4's net.minecraft.pathfinding.PathNavigator: walks straight to its target.
package net.minecraft.pathfinding;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PathNavigator {
    protected final MobEntity field_75515_a;
    protected final World field_75513_b;
    @Nullable
    protected Path field_75514_c;
    protected double field_75511_d;
    private Entity targetEntity;
    private double tx, ty, tz;
    private boolean canSwim;

    public PathNavigator(MobEntity entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    public void func_212239_d(boolean canSwim) {
        this.canSwim = canSwim;
    }

    @Nullable
    public Path func_179680_a(BlockPos pos, int accuracy) {
        // Gives a path straight to the position at once and never null, ignoring the accuracy and
        // the world; Minecraft's navigator searches with its pathfinder and gives null when no
        // path is found.
        return new Path(pos, true);
    }

    @Nullable
    public Path func_225466_a(double x, double y, double z, int accuracy) {
        return this.func_179680_a(new BlockPos(x, y, z), accuracy);
    }

    @Nullable
    public Path func_75494_a(Entity entity, int accuracy) {
        return this.func_179680_a(entity.func_233580_cy_(), accuracy);
    }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        this.field_75514_c = this.func_225466_a(x, y, z, 1);
        this.field_75511_d = speed;
        this.targetEntity = null;
        this.tx = x;
        this.ty = y;
        this.tz = z;
        // Always true in this stub; Minecraft returns false when no path could be made.
        return true;
    }

    public boolean func_75497_a(Entity entity, double speed) {
        this.func_75492_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), speed);
        this.field_75514_c = this.func_75494_a(entity, 1);
        this.targetEntity = entity;
        return true;
    }

    @Nullable
    public Path func_75505_d() {
        return field_75514_c;
    }

    public boolean func_75500_f() {
        return field_75514_c == null || field_75514_c.func_75879_b();
    }

    public void func_75499_g() {
        this.field_75514_c = null;
        this.targetEntity = null;
    }

    // tick: follow a moving target; done within a block (across), else order the move controller on.
    public void func_75501_e() {
        if (this.func_75500_f()) return;
        if (targetEntity != null) {
            tx = targetEntity.func_226277_ct_();
            ty = targetEntity.func_226278_cu_();
            tz = targetEntity.func_226281_cx_();
        }
        double dx = tx - field_75515_a.func_226277_ct_(), dz = tz - field_75515_a.func_226281_cx_();
        if (dx * dx + dz * dz < 1.0D || !this.canStep(tx, ty, tz)) {
            field_75514_c.setFinished();
            return;
        }
        field_75515_a.func_70605_aq().func_75642_a(tx, ty, tz, field_75511_d);
    }

    // stand-in only: whether the next step may be taken (ground navigators may refuse).
    protected boolean canStep(double x, double y, double z) {
        return true;
    }
}
