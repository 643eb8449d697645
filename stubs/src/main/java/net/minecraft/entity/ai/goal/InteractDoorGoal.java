// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.InteractDoorGoal: notices a wooden door in the mob's way.
package net.minecraft.entity.ai.goal;

import net.minecraft.block.DoorBlock;
import net.minecraft.entity.MobEntity;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.math.BlockPos;

public abstract class InteractDoorGoal extends Goal {
    protected MobEntity field_75356_a;
    protected BlockPos field_179507_b = BlockPos.field_177992_a;
    protected boolean field_195923_c;

    public InteractDoorGoal(MobEntity entity) {
        this.field_75356_a = entity;
    }

    // the door is open (stand-in doors are always closed)
    protected boolean func_195922_f() {
        return false;
    }

    // a wooden door at the feet or head level of the block the mob walks into (or stands in).
    public boolean func_75250_a() {
        // the game also needs a sideways collision and checks the path's next points, not the
        // facing.
        if (!(field_75356_a.func_70661_as() instanceof GroundPathNavigator) || field_75356_a.func_70661_as().func_75500_f() || !((GroundPathNavigator) field_75356_a.func_70661_as()).func_179686_g()) return false;
        BlockPos feet = field_75356_a.func_233580_cy_();
        double yaw = Math.toRadians(field_75356_a.field_70177_z);
        BlockPos ahead = new BlockPos(field_75356_a.func_226277_ct_() - Math.sin(yaw), field_75356_a.func_226278_cu_(), field_75356_a.func_226281_cx_() + Math.cos(yaw));
        for (BlockPos p : new BlockPos[]{feet, feet.func_177984_a(), ahead, ahead.func_177984_a()}) {
            if (DoorBlock.func_242687_a(field_75356_a.field_70170_p, p)) {
                this.field_179507_b = p;
                this.field_195923_c = true;
                return true;
            }
        }
        this.field_195923_c = false;
        return false;
    }

    public boolean func_75253_b() {
        return field_195923_c;
    }
}
