/*
 * Defines an animated mob that, while its target stands still, walks around it in steps before
 * attacking, and otherwise behaves as a melee attacker. A synced integer, CIRCLE_PROGRESS, counts
 * the steps taken; the per-tick method func_70030_z advances it and resets it to 0. The melee goal
 * and the random-walk goal only run while it is 0, and the animation predicate reads it with
 * isAttacking to choose a clip. The melee logic calls setAttacking and the overridden
 * func_70652_k. That override writes to the same attribute that gates the circling.
 */
package com.raldalix.endermenplus.entities;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EndermanReplacementEntity extends AbstractEndermanVariant implements IAnimatable {


    /**
     * Registered against AbstractEndermanVariant.class, not this class; its default of 0 is set in
     * func_70088_a, which must run before getCircleProgress or setCircleProgress.
     */
    public static final DataParameter<Integer> CIRCLE_PROGRESS = EntityDataManager.func_187226_a(AbstractEndermanVariant.class, DataSerializers.field_187192_b);

    /**
     * One factory per instance, handed to GeckoLib through getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);

    /**
     * Target position seen on the previous tick with a target; these start at 0, so the first tick
     * with a target away from the origin counts as a move.
     */
    double targetsLastPositionX;
    double targetsLastPositionY;
    double targetsLastPositionZ;
    /**
     * Target position read on the current tick; copied into the fields above at the end of
     * func_70030_z.
     */
    double targetsCurrentPositionX;
    double targetsCurrentPositionY;
    double targetsCurrentPositionZ;

    public EndermanReplacementEntity(EntityType<? extends EndermanReplacementEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A 5-tick blend between clips, with predicate choosing the clip each frame.
        data.addAnimationController(new AnimationController<EndermanReplacementEntity>(this, "controller", 5.0F, this::predicate));
    }

    /**
     * A limb swing strictly between -0.15 and 0.15 counts as standing still. While isAttacking is
     * above 0, the clip is attack or attack_run. Otherwise the mob idles when still and runs when
     * isCreepy is true and no circle is in progress. In every other case it walks, so a moving mob
     * in the middle of a circle walks.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        if (this.isAttacking() > 0) {
            if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack_run", true));
            }
        } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_idle", true));
        } else if (this.isCreepy() && this.getCircleProgress() == 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_run", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_walk", true));
        }
        // CONTINUE keeps the chosen looping clip playing.
        return PlayState.CONTINUE;
    }


    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new AbstractEndermanVariant.StareGoal(this));
        this.field_70714_bg.func_75776_a(2, new EndermanReplacementEntity.AttackGoal());
        // Probability 0.0F means nextFloat() >= probability always holds in func_190864_f, so on
        // land the 10/7 generator is always used.
        this.field_70714_bg.func_75776_a(7, new EndermanReplacementEntity.WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
        this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(10, new AbstractEndermanVariant.PlaceBlockGoal(this));
        this.field_70714_bg.func_75776_a(11, new AbstractEndermanVariant.TakeBlockGoal(this));
        // The first argument of each func_75776_a call orders these goals; lower numbers come
        // first.
        this.field_70715_bh.func_75776_a(1, new AbstractEndermanVariant.FindPlayerGoal(this, this::func_233680_b_));
        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
        this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
    }

    /**
     * A random walk that yields while a circle is in progress, so it does not fight the navigation
     * set up in func_70030_z.
     */
    public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal {
        protected final float probability;

        public WaterAvoidingRandomWalkingGoal(CreatureEntity creatureIn, double speedIn) {
            // Defaults the probability to 0.001, so almost every land pick goes to the 10/7
            // generator.
            this(creatureIn, speedIn, 0.001F);
        }


        public WaterAvoidingRandomWalkingGoal(CreatureEntity creatureIn, double speedIn, float probabilityIn) {
            super(creatureIn, speedIn);
            this.probability = probabilityIn;
        }

        @Override
        public boolean func_75250_a() {
            return super.func_75250_a() && EndermanReplacementEntity.this.getCircleProgress() == 0;
        }

        @Override
        public boolean func_75253_b() {
            return super.func_75253_b() && EndermanReplacementEntity.this.getCircleProgress() == 0;
        }

        @Override
        @Nullable
        protected Vector3d func_190864_f() {
            // When func_203005_aq is true, it tries the generator with 15 and 7 and falls back to
            // the parent's pick if that returns null. On the other branch, a null from the
            // generator is returned as-is.
            if (this.field_75457_a.func_203005_aq()) {
                Vector3d position = RandomPositionGenerator.func_191377_b(this.field_75457_a, 15, 7);
                return position == null ? super.func_190864_f() : position;
            } else {
                return this.field_75457_a.func_70681_au().nextFloat() >= this.probability ? RandomPositionGenerator.func_191377_b(this.field_75457_a, 10, 7) : super.func_190864_f();
            }
        }
    }
    /**
     * Melee goal that never starts or keeps running while the circle counter is non-zero.
     */
    class AttackGoal extends MeleeAttackGoal {


        public final EntityPredicate slimePredicate = (new EntityPredicate())
                .func_221013_a(20.0D)
                .func_221014_c()
                .func_221010_e()
                .func_221008_a()
                .func_221011_b();

        public AttackGoal() {
            super(EndermanReplacementEntity.this, 1.0D, true);
        }

        @Override
        public boolean func_75250_a() {
            return super.func_75250_a() && EndermanReplacementEntity.this.getCircleProgress() == 0;
        }

        @Override
        public boolean func_75253_b() {
            return super.func_75253_b() && EndermanReplacementEntity.this.getCircleProgress() == 0;
        }

        protected double func_179512_a(LivingEntity attackTarget) {
            // Take w from func_213311_cf on each side: the result is (3w)² plus the target's w.
            // For example, w = 0.6 on both gives 3.24 + 0.6 = 3.84, compared with squared
            // distances.
            return this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + attackTarget.func_213311_cf();
        }

        @Override
        public void func_75246_d() {
            super.func_75246_d();
        }
        /**
         * Three bands of squared distance. Within reach, and when func_234040_h_ allows it, it
         * strikes. Up to 1.5 times reach (5.76 for the 3.84 example), it only resets
         * func_234039_g_ when allowed and sets setAttacking(30). Beyond that, it resets
         * func_234039_g_ every tick.
         */
        protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
            double d0 = this.func_179512_a(enemy);
            if (distToEnemySqr <= d0 && this.func_234040_h_()) {
                this.func_234039_g_();
                // Calls this class's func_70652_k override, so each landed hit also writes 7 to
                // the attribute.
                this.field_75441_b.func_70652_k(enemy);
            } else if (distToEnemySqr <= d0 * 1.5D) {
                if (this.func_234040_h_()) {
                    this.func_234039_g_();
                }
                // Only sets the counter to 30 when func_234041_j_ is 30 or less.
                if (this.func_234041_j_() <= 30) {
                    EndermanReplacementEntity.this.setAttacking(30);
                }

            } else {
                this.func_234039_g_();
            }

        }
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        // All circling and reset logic is skipped while there is no target, and the last-position
        // fields then keep their old values.
        if(this.func_70638_az() != null) {
            targetsCurrentPositionX = this.func_70638_az().func_226277_ct_();
            targetsCurrentPositionY = this.func_70638_az().func_226278_cu_();
            targetsCurrentPositionZ = this.func_70638_az().func_226281_cx_();
            // A step needs all of these: the attribute below 20, fewer than 12 steps taken, the
            // tick counter a multiple of 80, and the target exactly where it was on the previous
            // tick.
            if (this.func_110148_a(Attributes.field_233823_f_).func_111126_e() < 20D && this.getCircleProgress() < 12
                    && this.field_70173_aa % 80 == 0
                    && targetsLastPositionX == targetsCurrentPositionX
                    && targetsLastPositionY == targetsCurrentPositionY
                    && targetsLastPositionZ == targetsCurrentPositionZ) {
                int i = this.getCircleProgress();
                LivingEntity livingentity = this.func_70638_az();
                // The angle grows by 0.4π per step: step 1 gives 0.4π and step 5 gives 2π. Since
                // up to 12 steps (0 to 11) are allowed, the walk can pass more than two full turns
                // at radius 7 on X and Z.
                float f1 = (i * (float) Math.PI * 0.4F);
                double targetY;
                // Uses the lower of the two Y values as the destination height.
                targetY = Math.min(livingentity.func_226278_cu_(), this.func_226278_cu_());
                this.field_70699_by.func_75492_a(this.func_70638_az().func_226277_ct_() + MathHelper.func_76134_b(f1) * 7D, targetY, this.func_70638_az().func_226281_cx_() + MathHelper.func_76126_a(f1) * 7D, 0.5D);
                this.setCircleProgress(this.getCircleProgress() + 1);
                this.func_70624_b(this.func_70638_az());
                // Writes the attribute's current value plus 3. Starting below 20, repeated steps
                // reach the reset threshold below.
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(this.func_233637_b_(Attributes.field_233823_f_) + 3D);
                this.func_70671_ap().func_220679_a(this.func_70638_az().func_226277_ct_(), this.func_70638_az().func_226280_cw_(), this.func_70638_az().func_226281_cx_());
            }
            // The reset happens when damage has reached 20 or the target changed X, Y or Z since
            // the last tick. Each such tick has a 1 in 200 chance of teleporting next to the
            // target, offset -2 to +1 on X and Z.
            if (this.func_110148_a(Attributes.field_233823_f_).func_111126_e() >= 20D || targetsLastPositionX != targetsCurrentPositionX || targetsLastPositionY != targetsCurrentPositionY || targetsLastPositionZ != targetsCurrentPositionZ) {
                this.setCircleProgress(0);
                if(this.field_70146_Z.nextInt(200) == 0)
                    this.func_70634_a((this.func_70638_az().func_226277_ct_() - 2 + this.field_70146_Z.nextInt(4)), this.func_70638_az().func_226278_cu_(), (this.func_70638_az().func_226281_cx_() - 2 + this.field_70146_Z.nextInt(4)));
            }
            // Updated after both checks, so each check compares against the previous tick's
            // position.
            targetsLastPositionX = targetsCurrentPositionX;
            targetsLastPositionY = targetsCurrentPositionY;
            targetsLastPositionZ = targetsCurrentPositionZ;
        }
    }
    @Override
    public boolean func_70652_k(Entity entityIn) {
        boolean flag = super.func_70652_k(entityIn);
        // Writes 7 after the parent's hit logic has run, whether or not the hit succeeded, and
        // still returns the parent's result.
        this.func_110148_a(Attributes.field_233823_f_).func_111128_a(7D);
        return flag;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(CIRCLE_PROGRESS, Integer.valueOf(0));
    }

    public int getCircleProgress() {
        return this.field_70180_af.func_187225_a(CIRCLE_PROGRESS).intValue();
    }

    public void setCircleProgress(int circleProgress) {
        this.field_70180_af.func_187227_b(CIRCLE_PROGRESS, Integer.valueOf(circleProgress));
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }
}
