// Stand-in for Minecraft 1.16.4's net.minecraft.pathfinding.GroundPathNavigator: door and sun options.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GroundPathNavigator extends PathNavigator {
    private boolean breakDoors, enterDoors = true, field_179694_f;

    public GroundPathNavigator(MobEntity entity, World world) {
        super(entity, world);
    }

    public void func_179688_b(boolean breakDoors) {
        this.breakDoors = breakDoors;
    }

    public boolean func_179686_g() {
        return enterDoors;
    }

    public void func_179685_e(boolean avoidSun) {
        this.field_179694_f = avoidSun;
    }

    // avoiding the sun by day: a mob in shade does not step out under open sky.
    @Override
    protected boolean canStep(double x, double y, double z) {
        if (!field_179694_f || !field_75513_b.func_72935_r() || field_75513_b.func_226660_f_(field_75515_a.func_233580_cy_())) return true;
        double dx = x - field_75515_a.func_226277_ct_(), dz = z - field_75515_a.func_226281_cx_(), d = Math.sqrt(dx * dx + dz * dz);
        return !field_75513_b.func_226660_f_(new BlockPos(field_75515_a.func_226277_ct_() + dx / d, field_75515_a.func_226278_cu_(), field_75515_a.func_226281_cx_() + dz / d));
    }
}
