// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.controller.LookController: turns the head toward a spot.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookController {
    protected final MobEntity field_75659_a;
    protected boolean field_75655_d;
    protected double field_75656_e, field_75653_f, field_75654_g;

    public LookController(MobEntity mob) {
        this.field_75659_a = mob;
    }

    public void func_220679_a(double x, double y, double z) {
        this.field_75656_e = x;
        this.field_75653_f = y;
        this.field_75654_g = z;
        this.field_75655_d = true;
    }

    /**
     * The game keeps both limits and turns the head by at most that much each tick; this stub
     * snaps to the spot at once.
     */
    public void func_75651_a(Entity e, float deltaYaw, float deltaPitch) {
        this.func_220679_a(e.func_226277_ct_(), e instanceof LivingEntity ? e.func_226280_cw_() : e.func_226278_cu_(), e.func_226281_cx_());
    }

    // tick: head yaw and pitch straight at the spot.
    public void func_75649_a() {
        if (!field_75655_d) return;
        this.field_75655_d = false;
        double dx = field_75656_e - field_75659_a.func_226277_ct_(), dy = field_75653_f - field_75659_a.func_226280_cw_(), dz = field_75654_g - field_75659_a.func_226281_cx_();
        field_75659_a.field_70759_as = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        field_75659_a.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }
}
