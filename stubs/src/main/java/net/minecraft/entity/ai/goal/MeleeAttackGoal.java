// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.MeleeAttackGoal: chase the target and hit it in reach.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity field_75441_b;
    private final double field_75440_e;
    private final boolean field_75437_f;
    private int field_75445_i;
    private int field_234037_i_;

    public MeleeAttackGoal(CreatureEntity creature, double speed, boolean useLongMemory) {
        this.field_75441_b = creature;
        this.field_75440_e = speed;
        this.field_75437_f = useLongMemory;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    private boolean valid(LivingEntity target) {
        // The game also treats spectator players as invalid; this stub does not.
        return target != null && target.func_70089_S() && !(target instanceof PlayerEntity && ((PlayerEntity) target).field_71075_bZ.field_75098_d);
    }

    /**
     * The game also waits 20 ticks between checks and needs a path to the target or the target in
     * reach.
     */
    public boolean func_75250_a() {
        return valid(field_75441_b.func_70638_az());
    }

    public boolean func_75253_b() {
        LivingEntity target = field_75441_b.func_70638_az();
        return valid(target) && (field_75437_f || !field_75441_b.func_70661_as().func_75500_f());
    }

    public void func_75249_e() {
        field_75441_b.func_70661_as().func_75497_a(field_75441_b.func_70638_az(), field_75440_e);
        field_75441_b.func_213395_q(true);
        this.field_75445_i = 0;
        this.field_234037_i_ = 0;
    }

    public void func_75251_c() {
        if (!valid(field_75441_b.func_70638_az())) field_75441_b.func_70624_b(null);
        field_75441_b.func_213395_q(false);
        field_75441_b.func_70661_as().func_75499_g();
    }

    // tick: look at the target, re-path every few ticks, count the swing cooldown, try to hit.
    public void func_75246_d() {
        LivingEntity target = field_75441_b.func_70638_az();
        if (target == null) return;
        field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        double d = field_75441_b.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
        this.field_75445_i = Math.max(this.field_75445_i - 1, 0);
        // The game re-paths only when the target moved a block or on a 5% chance, and adds delay
        // for far or unreachable targets.
        if ((field_75437_f || field_75441_b.func_70685_l(target)) && this.field_75445_i <= 0) {
            this.field_75445_i = 4 + field_75441_b.func_70681_au().nextInt(7);
            field_75441_b.func_70661_as().func_75497_a(target, field_75440_e);
        }
        this.field_234037_i_ = Math.max(this.field_234037_i_ - 1, 0);
        this.func_190102_a(target, d);
    }

    protected void func_190102_a(LivingEntity enemy, double distSq) {
        if (distSq <= this.func_179512_a(enemy) && this.func_234040_h_()) {
            this.func_234039_g_();
            field_75441_b.func_184609_a(Hand.MAIN_HAND);
            field_75441_b.func_70652_k(enemy);
        }
    }

    protected void func_234039_g_() {
        this.field_234037_i_ = 20;
    }

    protected boolean func_234040_h_() {
        return this.field_234037_i_ <= 0;
    }

    protected int func_234041_j_() {
        return this.field_234037_i_;
    }

    protected double func_179512_a(LivingEntity target) {
        return field_75441_b.func_213311_cf() * 2.0F * field_75441_b.func_213311_cf() * 2.0F + target.func_213311_cf();
    }
}
