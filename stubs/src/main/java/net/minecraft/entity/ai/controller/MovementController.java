// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.controller.MovementController: steps the mob toward a wanted spot.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class MovementController {
    protected final MobEntity field_75648_a;
    protected double field_75646_b, field_75647_c, field_75644_d;
    protected double field_75645_e;
    protected Action field_188491_h = Action.WAIT;

    public MovementController(MobEntity mob) {
        this.field_75648_a = mob;
    }

    public void func_75642_a(double x, double y, double z, double speed) {
        this.field_75646_b = x;
        this.field_75647_c = y;
        this.field_75644_d = z;
        this.field_75645_e = speed;
        this.field_188491_h = Action.MOVE_TO;
    }

    // tick: horizontal motion toward the wanted spot at speed attribute x speed, facing it; then wait for a new order.
    public void func_75641_c() {
        // Here STRAFE and JUMPING just stop the mob, while the game strafes or waits for landing
        // in those states.
        if (field_188491_h != Action.MOVE_TO) {
            field_75648_a.func_70659_e(0.0F);
            return;
        }
        this.field_188491_h = Action.WAIT;
        double dx = field_75646_b - field_75648_a.func_226277_ct_(), dz = field_75644_d - field_75648_a.func_226281_cx_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        float speed = (float) (field_75645_e * field_75648_a.func_233637_b_(Attributes.field_233821_d_));
        field_75648_a.func_70659_e(speed);
        if (dist < 1.0E-4D) return;
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        field_75648_a.field_70177_z = this.func_75639_a(field_75648_a.field_70177_z, yaw, 90.0F);
        field_75648_a.field_70761_aq = field_75648_a.field_70177_z;
        if (field_75648_a.field_70123_F && field_75647_c - field_75648_a.func_226278_cu_() > field_75648_a.field_70138_W) field_75648_a.func_70683_ar().func_75660_a();
        double step = Math.min(speed, dist);
        // The game moves the mob only through its move speed and forward input, not by setting its
        // motion.
        field_75648_a.func_213293_j(dx / dist * step, field_75648_a.func_213322_ci().field_72448_b, dz / dist * step);
    }

    protected float func_75639_a(float from, float to, float max) {
        float d = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, d));
    }

    public enum Action {
        WAIT, MOVE_TO, STRAFE, JUMPING
    }
}
