/*
 * Defines an enderman variant that is animated through GeckoLib and whose melee and wandering
 * depend on a synced circle-progress value. registerControllers attaches predicate to one
 * controller. Each frame, predicate picks an attack, idle, run or walk loop from isAttacking(),
 * the limb swing amount, isCreepy() and getCircleProgress(). func_184651_r installs shared
 * AbstractEndermanVariant goals next to the inner AttackGoal and WaterAvoidingRandomWalkingGoal,
 * and both refuse to start or continue unless CIRCLE_PROGRESS is 0. func_70088_a must register
 * CIRCLE_PROGRESS before getCircleProgress or setCircleProgress can read or write it.
 */
package com.raldalix.endermenplus.entities;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GrasslanderEntity extends AbstractEndermanVariant implements IAnimatable
{
    /**
     * Synced integer read by the animation predicate and by both inner goals. func_70088_a defines
     * it with a default of 0, so those goals can run until something stores a nonzero value.
     */
    public static final DataParameter<Integer> CIRCLE_PROGRESS = EntityDataManager.func_187226_a(AbstractEndermanVariant.class, DataSerializers.field_187192_b);
    AnimationFactory factory = new AnimationFactory(this);
    double targetsLastPositionX;
    double targetsLastPositionY;
    double targetsLastPositionZ;
    double targetsCurrentPositionX;
    double targetsCurrentPositionY;
    double targetsCurrentPositionZ;

    public GrasslanderEntity(EntityType<? extends AbstractEndermanVariant> type, World worldIn)
    {
        super(type, worldIn);
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        // The controller is named "controller" and gets 5 as its transition length; on each
        // animation tick it calls predicate to choose a looping animation.
        data.addAnimationController(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // An attack outranks everything else. A limb swing strictly between -0.15 and 0.15 counts
        // as standing, so an attack with swing 0.1 plays enderman_attack and one with swing 0.3
        // plays enderman_attack_run.
        if (this.isAttacking() > 0) {
            if(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack_run", true));
            }
        } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_idle", true));
        } else if (this.isCreepy() && this.getCircleProgress() == 0){
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_run", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_walk", true));
        }
        return PlayState.CONTINUE;
    }

    @Override
    protected void func_184651_r()
    {
        // Lower numbers are preferred. The attack goal at 2 and the wander goal at 7 both stand
        // down while circle progress is nonzero, which leaves the stare, look and block goals to
        // act.
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new AbstractEndermanVariant.StareGoal(this));
        this.field_70714_bg.func_75776_a(2, new GrasslanderEntity.AttackGoal());
        // A probability of 0.0F means nextFloat(), always in [0,1), is always >= it. So on land
        // this goal always asks RandomPositionGenerator for a spot up to 10 blocks across and 7 up
        // or down.
        this.field_70714_bg.func_75776_a(7, new GrasslanderEntity.WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
        this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(10, new AbstractEndermanVariant.PlaceBlockGoal(this));
        this.field_70714_bg.func_75776_a(11, new AbstractEndermanVariant.TakeBlockGoal(this));
        this.field_70715_bh.func_75776_a(1, new AbstractEndermanVariant.FindPlayerGoal(this, this::func_233680_b_));
        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
        this.field_70715_bh.func_75776_a(4, new ResetAngerGoal(this, false));
    }

    /**
     * Melee goal for this mob at speed 1.0. It only starts or keeps going while circle progress is
     * 0, and it uses its own reach and an early animation cue.
     */
    class AttackGoal extends MeleeAttackGoal {
        public final net.minecraft.entity.EntityPredicate slimePredicate = new net.minecraft.entity.EntityPredicate().func_221013_a(20.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();

        public AttackGoal() {
            super(GrasslanderEntity.this, 1.0D, true);
        }

        public boolean func_75250_a() {
            return super.func_75250_a() && GrasslanderEntity.this.getCircleProgress() == 0;
        }

        public boolean func_75253_b() {
            return super.func_75253_b() && GrasslanderEntity.this.getCircleProgress() == 0;
        }

        // Reach scales with this mob's width, tripled, plus the target's width
        protected double func_179512_a(LivingEntity attackTarget) {
            // Worked example with a width of 0.6 for both mobs: 0.6*3*0.6*3 = 3.24, plus the
            // target's 0.6, gives 3.84. func_190102_a compares this value against distToEnemySqr.
            return (double)(this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + attackTarget.func_213311_cf());
        }

        public void func_75246_d() {
            super.func_75246_d();
        }

        /**
         * Splits distance into three zones. Within reach, it strikes only when func_234040_h_
         * allows and restarts the cooldown first. Within 1.5 times reach, it only restarts a
         * finished cooldown and cues the animation. Beyond that, it always restarts the cooldown.
         * With reach 3.84, it strikes up to 3.84 and animates up to 5.76.
         */
        protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
            double d0 = this.func_179512_a(enemy);
            if (distToEnemySqr <= d0 && this.func_234040_h_()) {
                this.func_234039_g_();
                // The strike goes through this class's func_70652_k override, so the attribute
                // reset there follows every strike made here.
                this.field_75441_b.func_70652_k(enemy);
            } else if (distToEnemySqr <= d0 * 1.5D) {
                if (this.func_234040_h_()) {
                    this.func_234039_g_();
                }

                // Start the attack animation shortly before the swing lands
                if (this.func_234041_j_() <= 30) {
                    GrasslanderEntity.this.setAttacking(30);
                }
            } else {
                this.func_234039_g_();
            }

        }
    }

    public void func_70030_z() {
        super.func_70030_z();
        System.out.print("\r\n" + this.func_110148_a(Attributes.field_233823_f_).func_111126_e());
    }

    @Override
    public boolean func_70652_k(Entity p_70652_1_)
    {
        boolean flag = super.func_70652_k(p_70652_1_);
            // After every melee hit, the attack damage attribute's base value is reset to 7.0, and
            // the method reports whether the parent call landed the hit.
            this.func_110148_a(Attributes.field_233823_f_).func_111128_a(7.0D);
        return flag;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registering the key with 0 is what makes both goals eligible from the start.
        this.field_70180_af.func_187214_a(CIRCLE_PROGRESS, 0);
    }

    public int getCircleProgress() {
        return this.field_70180_af.func_187225_a(CIRCLE_PROGRESS);
    }

    public void setCircleProgress(int circleProgress) {
        this.field_70180_af.func_187227_b(CIRCLE_PROGRESS, circleProgress);
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    /**
     * Wander goal whose start and continue checks add the same circle-progress-0 requirement as
     * AttackGoal. With the two-argument constructor, probability is 0.001.
     */
    public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal {
        protected final float probability;

        public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speedIn) {
            this(creature, speedIn, 0.001F);
        }

        public WaterAvoidingRandomWalkingGoal(CreatureEntity mob, double speedIn, float probabilityIn) {
            super(mob, speedIn);
            this.probability = probabilityIn;
        }

        @Override
        public boolean func_75250_a() {
            return super.func_75250_a() && GrasslanderEntity.this.getCircleProgress() == 0;
        }

        @Override
        public boolean func_75253_b() {
            return super.func_75253_b() && GrasslanderEntity.this.getCircleProgress() == 0;
        }

        @Nullable
        protected Vector3d func_190864_f() {
            // When func_203005_aq is true, it first tries a generator spot up to 15 across and 7
            // up or down, and falls back to the parent's choice if none is found. Otherwise a roll
            // against probability picks a 10 by 7 generator spot, which may itself be null.
            if (this.field_75457_a.func_203005_aq()) {
                Vector3d vector3d1 = RandomPositionGenerator.func_191377_b(this.field_75457_a, 15, 7);
                return vector3d1 == null ? super.func_190864_f() : vector3d1;
            } else {
                return this.field_75457_a.func_70681_au().nextFloat() >= this.probability ? RandomPositionGenerator.func_191377_b(this.field_75457_a, 10, 7) : super.func_190864_f();
            }
        }
    }
}
