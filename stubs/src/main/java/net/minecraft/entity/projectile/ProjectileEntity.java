// Stand-in for Minecraft 1.16.4's net.minecraft.entity.projectile.ProjectileEntity: shooter, shoot, and the plain hit test.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    /**
     * Minecraft stores the shooter's UUID and looks it up again, but this stub keeps the
     * reference.
     */
    @Nullable
    private Entity shooter;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
        super(type, world);
    }

    public void func_212361_a(@Nullable Entity shooter) {
        this.shooter = shooter;
    }

    @Nullable
    public Entity func_234616_v_() {
        return shooter;
    }

    // shoot: motion of length velocity toward (x, y, z), spread by inaccuracy.
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        Vector3d v = new Vector3d(x, y, z).func_72432_b().func_72441_c(field_70146_Z.nextGaussian() * 0.0075D * inaccuracy,
                field_70146_Z.nextGaussian() * 0.0075D * inaccuracy, field_70146_Z.nextGaussian() * 0.0075D * inaccuracy).func_186678_a(velocity);
        func_213317_d(v);
        // Minecraft also copies yaw and pitch into the previous-rotation fields, but this stub
        // does not.
        field_70177_z = (float) (MathHelper.func_181159_b(v.field_72450_a, v.field_72449_c) * (180D / Math.PI));
        field_70125_A = (float) (MathHelper.func_181159_b(v.field_72448_b, Math.sqrt(v.field_72450_a * v.field_72450_a + v.field_72449_c * v.field_72449_c)) * (180D / Math.PI));
    }

    // onImpact: hand the hit to the entity or block handler.
    protected void func_70227_a(RayTraceResult result) {
        if (result instanceof EntityRayTraceResult) {
            func_213868_a((EntityRayTraceResult) result);
        } else if (result instanceof BlockRayTraceResult) {
            func_230299_a_((BlockRayTraceResult) result);
        }
    }

    protected void func_213868_a(EntityRayTraceResult result) {
    }

    /**
     * Empty here, while Minecraft's lets the struck block react to the projectile.
     */
    protected void func_230299_a_(BlockRayTraceResult result) {
    }

    // canHitEntity: a living, collidable entity other than the shooter.
    protected boolean func_230298_a_(Entity entity) {
        // Minecraft also skips spectators and may hit the shooter once the projectile has left it,
        // but here the shooter is never hit.
        return entity != shooter && entity.func_70089_S() && entity.func_70067_L();
    }

    // stand-in only: what this tick's motion path crosses first, a block it enters or the nearest
    // entity box before that; null when nothing.
    @Nullable
    protected RayTraceResult findHit() {
        Vector3d from = func_213303_ch();
        Vector3d m = func_213322_ci();
        Vector3d to = from.func_178787_e(m);
        RayTraceResult hit = null;
        int steps = (int) Math.ceil(Math.sqrt(m.field_72450_a * m.field_72450_a + m.field_72448_b * m.field_72448_b + m.field_72449_c * m.field_72449_c) * 8);
        BlockPos prev = new BlockPos(from.field_72450_a, from.field_72448_b, from.field_72449_c);
        for (int i = 1; i <= steps && hit == null; i++) {
            Vector3d p = from.func_178787_e(m.func_186678_a((double) i / steps));
            BlockPos pos = new BlockPos(p.field_72450_a, p.field_72448_b, p.field_72449_c);
            // Any non-air block counts as full and is sampled at ceil(speed times 8) points, 12
            // for speed 1.5, unlike Minecraft's exact shape ray trace.
            if (!pos.equals(prev) && !field_70170_p.func_175623_d(pos)) {
                Direction face = pos.func_177956_o() != prev.func_177956_o() ? (m.field_72448_b < 0 ? Direction.UP : Direction.DOWN)
                        : pos.func_177958_n() != prev.func_177958_n() ? (m.field_72450_a < 0 ? Direction.EAST : Direction.WEST)
                        : (m.field_72449_c < 0 ? Direction.SOUTH : Direction.NORTH);
                hit = new BlockRayTraceResult(p, face, pos, false);
                to = p;
            }
            prev = pos;
        }
        AxisAlignedBB area = new AxisAlignedBB(from.field_72450_a, from.field_72448_b, from.field_72449_c, to.field_72450_a, to.field_72448_b, to.field_72449_c).func_186662_g(1.0D);
        double best = 2;
        for (Entity e : field_70170_p.func_175674_a(this, area, this::func_230298_a_)) {
            double t = clip(e.func_174813_aQ().func_186662_g(0.3D), from, to);
            if (t >= 0 && t < best) {
                best = t;
                hit = new EntityRayTraceResult(e, from.func_178787_e(to.func_178787_e(from.func_186678_a(-1)).func_186678_a(t)));
            }
        }
        return hit;
    }

    // Fraction of the way from a to b where the segment enters box, or -1.
    private static double clip(AxisAlignedBB box, Vector3d a, Vector3d b) {
        double[] s = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
        double[] d = {b.field_72450_a - s[0], b.field_72448_b - s[1], b.field_72449_c - s[2]};
        double[] lo = {box.field_72340_a, box.field_72338_b, box.field_72339_c};
        double[] hi = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
        double t0 = 0, t1 = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (s[i] < lo[i] || s[i] > hi[i]) return -1;
            } else {
                double u = (lo[i] - s[i]) / d[i], v = (hi[i] - s[i]) / d[i];
                t0 = Math.max(t0, Math.min(u, v));
                t1 = Math.min(t1, Math.max(u, v));
            }
        }
        return t0 <= t1 ? t0 : -1;
    }
}
