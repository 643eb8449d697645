/*
 * Defines an enderman variant that fights near its target, summons slimes and sometimes circles
 * the target instead of closing in. Three synced values drive it: a summon countdown, a circling
 * flag and a circle step counter. The per-tick override advances all three, and the goals and the
 * animation predicate read them. While circling is on, the custom attack and wander goals refuse
 * to run, so the tick code's circle movement steers the entity. A positive summon countdown
 * freezes movement and selects the summon animation.
 */
package com.raldalix.endermenplus.entities;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.item.minecart.AbstractMinecartEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MarshlanderEntity extends AbstractEndermanVariant implements IAnimatable {

    /**
     * Filter for counting nearby slimes in the summon check, paired there with the bounding box
     * grown by 20 blocks.
     */
    public final EntityPredicate slimePredicate = (new EntityPredicate()).func_221013_a(20.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();

    /**
     * Summon countdown: set to 70 when a summon starts, lowered by one per tick until it rests at
     * -40. Slimes appear at 20; values above 0 freeze movement.
     */
    public static final DataParameter<Integer> SUMMON_TIME = EntityDataManager.func_187226_a(MarshlanderEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Boolean> CIRCLING = EntityDataManager.func_187226_a(MarshlanderEntity.class, DataSerializers.field_187198_h);
    /**
     * Step index on the circle around the target, raised by one per circle move and never reset;
     * only its product with 0.4π matters.
     */
    public static final DataParameter<Integer> CIRCLE_PROGRESS = EntityDataManager.func_187226_a(MarshlanderEntity.class, DataSerializers.field_187192_b);

    AnimationFactory factory = new AnimationFactory(this);

    public MarshlanderEntity(EntityType<? extends MarshlanderEntity> type, World world){
        super(type, world);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The third argument is the blend time in ticks when the predicate switches animations.
        data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
    }

    /**
     * Picks one looping animation by priority: summon beats attack, attack beats idle, idle beats
     * run and walk. Idle needs limb swing strictly between -0.15 and 0.15. Run needs isCreepy()
     * and no circling, so a circling entity shows the walk animation.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        if(this.getSummonTime() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("marshlander_summon_slimes", true));
        }else if(this.isAttacking() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("marshlander_attack", true));
        }else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("marshlander_idle", true));
        }else if (this.isCreepy() && !this.getCircling()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("tundraman_run", true));
        }else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("marshlander_walk", true));
        }


        return PlayState.CONTINUE;
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new AbstractEndermanVariant.StareGoal(this));
        // Custom goals at 2 and 7 give way while circling is on, leaving the tick code to steer
        // movement.
        this.field_70714_bg.func_75776_a(2, new MarshlanderEntity.AttackGoal());
        // A chance of 0.0F makes the out-of-water branch of the wander goal always choose a land
        // position, since nextFloat() is never below zero.
        this.field_70714_bg.func_75776_a(7, new MarshlanderEntity.WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
        this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(10, new AbstractEndermanVariant.PlaceBlockGoal(this));
        this.field_70714_bg.func_75776_a(11, new AbstractEndermanVariant.TakeBlockGoal(this));
        this.field_70715_bh.func_75776_a(1, new AbstractEndermanVariant.FindPlayerGoal(this, this::func_233680_b_));
        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
        this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));

    }

    @Override
    protected void func_70088_a() {
        // The parent registers its synced values first; these three add the defaults of no summon,
        // no circling and step 0.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SUMMON_TIME, 0);
        this.field_70180_af.func_187214_a(CIRCLING, false);
        this.field_70180_af.func_187214_a(CIRCLE_PROGRESS, 0);
    }

    public int getCircleProgress() {
        return this.field_70180_af.func_187225_a(CIRCLE_PROGRESS);
    }

    public void setCircleProgress(int circleProgress) {
        this.field_70180_af.func_187227_b(CIRCLE_PROGRESS, circleProgress);
    }

    public boolean getCircling() {
        return this.field_70180_af.func_187225_a(CIRCLING);
    }

    public void setCircling(boolean circling) {
        this.field_70180_af.func_187227_b(CIRCLING, circling);
    }

    public int getSummonTime() {
        return this.field_70180_af.func_187225_a(SUMMON_TIME);
    }

    public void setSummonTime(int summonTime) {
        this.field_70180_af.func_187227_b(SUMMON_TIME, summonTime);
    }

    public void func_70030_z() {
        super.func_70030_z();
        // While riding a minecart, the cart's passengers are removed each tick.
        if (this.func_184187_bx() != null && this.func_184187_bx() instanceof AbstractMinecartEntity) {
            ((AbstractMinecartEntity)this.func_184187_bx()).func_184226_ay();
        }

        // A summon starts only with a target, fewer than 5 matching slimes within the grown box
        // and the countdown resting at -40. Even then it has a 1-in-100 chance per tick. After a
        // summon, the countdown needs 110 ticks to fall from 70 back to -40.
        if(this.func_70638_az() != null && this.field_70170_p.func_217374_a(SlimeEntity.class, this.slimePredicate, this, this.func_174813_aQ().func_186662_g(20.0D)).size() < 5 && this.getSummonTime() <= -40 && this.field_70146_Z.nextInt(100) == 0) {
            this.setSummonTime(70);
            this.func_184185_a(SoundEvents.field_187810_eg, 3.0F, 0.5F);
        }

        // While targeted, circling flips on or off with a 1-in-125 chance each tick. The attack
        // and wander goals stand down while it is on, so it goes off when the target is gone.
        if(this.func_70638_az() != null && this.field_70146_Z.nextInt(125) == 0) {
            this.setCircling(!this.getCircling());
        } else if(this.func_70638_az() == null) {
            this.setCircling(false);
        }

        // Every 40 ticks, walk to the next point on a 7-block circle around the target
        if(this.func_70638_az() != null && this.getCircling() && this.field_70173_aa % 40 == 0) {
            int circleProgress = this.getCircleProgress();

            LivingEntity target = this.func_70638_az();

            // Each step turns 0.4π (72 degrees), so five moves go once round. Step 0 aims 7 blocks
            // along +x from the target; step 1 aims at cos 72° × 7 ≈ 2.16 on x and sin 72° × 7 ≈
            // 6.66 on z.
            float angle = (float) circleProgress * (float)Math.PI * 0.4F;
            // The lower of the two heights is used so the path does not aim above the ground
            // either stands on.
            double y = Math.min(target.func_226278_cu_(), this.func_226278_cu_());

            this.field_70699_by.func_75492_a(this.func_70638_az().func_226277_ct_() + MathHelper.func_76134_b(angle) * 7.0D, y, this.func_70638_az().func_226281_cx_() + MathHelper.func_76126_a(angle) * 7.0D, 0.75D);
            this.setCircleProgress(this.getCircleProgress() + 1);
            // Target and look direction are set again after the path request, so circling still
            // faces the target it orbits.
            this.func_70624_b(this.func_70638_az());
            this.func_70671_ap().func_220679_a(this.func_70638_az().func_226277_ct_(), this.func_70638_az().func_226280_cw_(), this.func_70638_az().func_226281_cx_());
        }

        // The check runs before this tick's decrement, so slimes spawn 50 ticks after the
        // countdown is set to 70. Spawning runs on the server only, since the world is cast to
        // ServerWorld.
        if(this.getSummonTime() == 20 && !this.field_70170_p.field_72995_K) {
            ServerWorld serverworld = (ServerWorld)this.field_70170_p;
            SlimeEntity slime = EntityType.field_200743_ai.func_200721_a(this.field_70170_p);
            // The four slimes take the four diagonal corners 2 blocks out on both horizontal axes
            // from this entity's block.
            slime.func_174828_a(this.func_233580_cy_().func_177985_f(2).func_177970_e(2), 0.0F, 0.0F);
            slime.func_213386_a(serverworld, this.field_70170_p.func_175649_E(this.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
            serverworld.func_242417_l(slime);

            SlimeEntity slime2 = EntityType.field_200743_ai.func_200721_a(this.field_70170_p);
            slime2.func_174828_a(this.func_233580_cy_().func_177985_f(2).func_177964_d(2), 0.0F, 0.0F);
            slime2.func_213386_a(serverworld, this.field_70170_p.func_175649_E(this.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
            serverworld.func_242417_l(slime2);

            SlimeEntity slime3 = EntityType.field_200743_ai.func_200721_a(this.field_70170_p);
            slime3.func_174828_a(this.func_233580_cy_().func_177965_g(2).func_177970_e(2), 0.0F, 0.0F);
            slime3.func_213386_a(serverworld, this.field_70170_p.func_175649_E(this.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
            serverworld.func_242417_l(slime3);

            SlimeEntity slime4 = EntityType.field_200743_ai.func_200721_a(this.field_70170_p);
            slime4.func_174828_a(this.func_233580_cy_().func_177965_g(2).func_177964_d(2), 0.0F, 0.0F);
            slime4.func_213386_a(serverworld, this.field_70170_p.func_175649_E(this.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
            serverworld.func_242417_l(slime4);
        }

        // The -40 floor is where the countdown parks; the summon check waits for exactly this
        // resting value.
        if(this.getSummonTime() > -40) {
            this.setSummonTime(this.getSummonTime() - 1);
        }

        // A positive countdown means a summon is under way, so speed drops to 0. Otherwise it goes
        // back to the 0.2 set in createAttributes.
        if(this.getSummonTime() > 0) {
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.0D);
        }else {
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.2F);
        }
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Base values: 40 health, 0.2 movement speed, 7 attack damage and 64 follow range.
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 40.0D).func_233815_a_(Attributes.field_233821_d_, 0.2F).func_233815_a_(Attributes.field_233823_f_, 7.0D).func_233815_a_(Attributes.field_233819_b_, 64.0D);
    }

    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187529_aS;
    }

    /**
     * Returns false, so this variant reports that a stare does not trigger an attack.
     */
    public boolean shouldAttackOnStare() {
        return false;
    }



    public boolean func_230270_dK_() {
        return false;
    }

    /**
     * Returns false, so this variant reports no teleport during daytime.
     */
    public boolean shouldTeleportInDay() {
        return false;
    }


    /**
     * Melee goal at speed 1.05 that yields while circling and sets the synced attacking timer that
     * selects the attack animation.
     */
    class AttackGoal extends MeleeAttackGoal {
        public AttackGoal() {
            super(MarshlanderEntity.this, 1.05D, true);
        }

        public boolean func_75250_a() {
            return super.func_75250_a() && !MarshlanderEntity.this.getCircling();
        }

        public boolean func_75253_b() {
            return super.func_75253_b() && !MarshlanderEntity.this.getCircling();
        }

        protected double func_179512_a(LivingEntity attackTarget) {
            // Squared reach is (own width × 3)² plus the target's width. With both widths 0.6 that
            // is 1.8² + 0.6 = 3.84, about 1.96 blocks.
            return (double)(this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + attackTarget.func_213311_cf());
        }

        public void func_75246_d() {
            super.func_75246_d();

        }

        /**
         * Inside the reach with the cooldown ready, it resets the cooldown and hits. Up to 1.5×
         * the squared reach it only resets a ready cooldown. There, with 30 or fewer ticks left
         * before the next attack, it sets the attacking timer to 30 so the attack animation plays
         * before contact. Farther out it keeps resetting the cooldown, so a hit can come only
         * after a full cooldown spent in range.
         */
        protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
            double d0 = this.func_179512_a(enemy);
            if (distToEnemySqr <= d0 && this.func_234040_h_()) {
                this.func_234039_g_();
                this.field_75441_b.func_70652_k(enemy);
            } else if (distToEnemySqr <= d0 * 1.5D) {
                if (this.func_234040_h_()) {
                    this.func_234039_g_();
                }

                if (this.func_234041_j_() <= 30) {
                    MarshlanderEntity.this.setAttacking(30);
                }
            } else {
                this.func_234039_g_();
            }

        }
    }

    public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal {
        /**
         * Chance below which the out-of-water branch falls back to the parent's position choice;
         * the one-argument constructor uses 0.001.
         */
        protected final float probability;

        public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed) {
            this(creature, speed, 0.001F);
        }

        public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed, float chanceIn) {
            super(creature, speed);
            this.probability = chanceIn;
        }

        public boolean func_75250_a() {
            return super.func_75250_a() && !MarshlanderEntity.this.getCircling();
        }

        public boolean func_75253_b() {
            return super.func_75253_b() && !MarshlanderEntity.this.getCircling();
        }

        @Nullable
        protected Vector3d func_190864_f() {
            // In water it first looks for a land position within 15 blocks horizontally and 7
            // vertically, falling back to the parent's choice when none is found.
            if (this.field_75457_a.func_203005_aq()) {
                Vector3d vector3d = RandomPositionGenerator.func_191377_b(this.field_75457_a, 15, 7);
                return vector3d == null ? super.func_190864_f() : vector3d;
            } else {
                // Out of water, a roll at or above probability picks a land position within 10 and
                // 7. That call may return null, which the @Nullable return passes on.
                return this.field_75457_a.func_70681_au().nextFloat() >= this.probability ? RandomPositionGenerator.func_191377_b(this.field_75457_a, 10, 7) : super.func_190864_f();
            }
        }
    }

    @Override
    public AnimationFactory getFactory() {
        // Returns the single factory created with this entity, so animation state persists across
        // calls.
        return this.factory;
    }
}
