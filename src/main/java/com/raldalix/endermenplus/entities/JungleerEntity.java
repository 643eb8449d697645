/*
 * Defines a leaping, door-breaking enderman variant animated through GeckoLib. A synced LEAP_TIME
 * counter ties the pieces together: LeapAtTargetGoal sets it to 20 at launch, func_70030_z lowers
 * it by one per call, and predicate plays the leap loop while it is above zero, ahead of attack,
 * idle and walk. BreakDoorGoal runs a timed break of its door on any difficulty except EASY, and
 * the inner wander goal picks far-reaching random spots. func_70030_z also scatters particles from
 * the block underfoot while moving, and further overrides fix the sounds and eye height, cancel
 * fall damage and answer three AbstractEndermanVariant hooks with false.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.init.SoundEventInit;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.InteractDoorGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class JungleerEntity extends AbstractEndermanVariant implements IAnimatable
{
    AnimationFactory factory = new AnimationFactory(this);
    /**
     * Remaining leap-animation time. func_70088_a registers it at 0, LeapAtTargetGoal sets it to
     * 20, and func_70030_z decrements it.
     */
    public static final DataParameter<Integer> LEAP_TIME = EntityDataManager.func_187226_a(JungleerEntity.class, DataSerializers.field_187192_b);
    /**
     * Allows door breaking on every difficulty except EASY. BreakDoorGoal checks it when starting,
     * when continuing and again on the final tick.
     */
    private static final Predicate<Difficulty> DOOR_BREAKING_PREDICATE = (difficulty) -> {
        return difficulty != Difficulty.EASY;
    };


    public JungleerEntity(EntityType<? extends JungleerEntity> type, World worldIn)
    {
        // After the parent constructor, the navigator is cast to GroundPathNavigator and
        // func_179688_b(true) is set on it. A navigator of any other type would throw
        // ClassCastException here.
        super(type, worldIn);
        ((GroundPathNavigator)this.func_70661_as()).func_179688_b(true);
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        data.addAnimationController(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // The leap outranks the attack, so a mob with leap time 5 that is also attacking shows
        // jungleer_leap. The ±0.15 limb swing band only decides between idle and walk when both
        // counters are zero.
        if (this.getLeapTime() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("jungleer_leap", true));
        } else if (this.isAttacking() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("barrener_attack", true));
        } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("jungleer_idle", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("jungleer_walk", true));
        }
        return PlayState.CONTINUE;
    }

    @Override
    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new JungleerEntity.BreakDoorGoal(this, DOOR_BREAKING_PREDICATE));
        // LeapAtTargetGoal claims the JUMP and MOVE flags, so it cannot run alongside another
        // running goal that holds either flag.
        this.field_70714_bg.func_75776_a(1, new LeapAtTargetGoal(this, 0.6F));
        this.field_70714_bg.func_75776_a(1, new AbstractEndermanVariant.StareGoal(this));
        this.field_70714_bg.func_75776_a(2, new AbstractEndermanVariant.AttackGoal());
        // As in the other variant, a probability of 0.0F makes the land branch always use the 30
        // by 10 generator spot.
        this.field_70714_bg.func_75776_a(7, new JungleerEntity.WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
        this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(10, new AbstractEndermanVariant.PlaceBlockGoal(this));
        this.field_70714_bg.func_75776_a(11, new AbstractEndermanVariant.TakeBlockGoal(this));
        this.field_70715_bh.func_75776_a(1, new AbstractEndermanVariant.FindPlayerGoal(this, this::func_233680_b_));
        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this).func_220794_a());
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
        this.field_70715_bh.func_75776_a(4, new ResetAngerGoal(this, false));
    }

    /**
     * Timed door break. func_75249_e resets breakTime to 0, progress is sent in tenths, and the
     * block is removed when breakTime reaches getDoorBreakTime(). The two-argument constructor
     * leaves doorBreakTime at -1, so the time is 240 ticks.
     */
    public class BreakDoorGoal extends InteractDoorGoal {
        private final Predicate<Difficulty> validDifficulties;
        protected int breakTime;
        /**
         * Starts at -1 so that the first computed progress, 0, counts as a change and is sent.
         */
        protected int lastBreakProgress = -1;
        protected int doorBreakTime = -1;

        public BreakDoorGoal(MobEntity entityIn, Predicate<Difficulty> validDifficultiesIn) {
            super(entityIn);
            this.validDifficulties = validDifficultiesIn;
        }

        public BreakDoorGoal(MobEntity entityIn, int doorBreakTimeIn, Predicate<Difficulty> validDifficultiesIn) {
            this(entityIn, validDifficultiesIn);
            this.doorBreakTime = doorBreakTimeIn;
        }

        protected int getDoorBreakTime() {
            // Never below 240: the default -1, or any smaller value, yields 240, while 300 would
            // yield 300.
            return Math.max(240, this.doorBreakTime);
        }

        /**
         * Starts only if the parent check passes, ForgeHooks.canEntityDestroy allows this mob to
         * destroy the door block, the difficulty passes the predicate and func_195922_f is false.
         */
        public boolean func_75250_a() {
            if (!super.func_75250_a()) {
                return false;
            } else if (!ForgeHooks.canEntityDestroy(this.field_75356_a.field_70170_p, this.field_179507_b, this.field_75356_a)) {
                return false;
            } else{
                return this.isValidDifficulty(this.field_75356_a.field_70170_p.func_175659_aa()) && !this.func_195922_f();
            }
        }

        public void func_75249_e() {
            super.func_75249_e();
            this.breakTime = 0;
        }

        public boolean func_75253_b() {
            // The door must also stay within 2.0 of the mob's position. Because the bound is <=,
            // the tick where breakTime reaches 240 still runs, and 241 ends the goal.
            return this.breakTime <= this.getDoorBreakTime() && !this.func_195922_f() && this.field_179507_b.func_218137_a(this.field_75356_a.func_213303_ch(), 2.0D) && this.isValidDifficulty(this.field_75356_a.field_70170_p.func_175659_aa());
        }

        public void func_75251_c() {
            super.func_75251_c();
            // Sends progress -1 for the door position under this mob's id. This clears the shown
            // stage whether the door broke or the goal was cut short.
            this.field_75356_a.field_70170_p.func_175715_c(this.field_75356_a.func_145782_y(), this.field_179507_b, -1);
        }

        public void func_75246_d() {
            super.func_75246_d();
            // One tick in twenty, on average, plays world event 1019 at the door. If
            // field_82175_bq is false, the mob also cues its attack animation and swings its
            // func_184600_cs hand. The cast requires the goal's mob to be an
            // AbstractEndermanVariant, as the JungleerEntity passed in func_184651_r is.
            if (this.field_75356_a.func_70681_au().nextInt(20) == 0) {
                this.field_75356_a.field_70170_p.func_217379_c(1019, this.field_179507_b, 0);
                if (!this.field_75356_a.field_82175_bq) {
                    ((AbstractEndermanVariant)this.field_75356_a).setAttacking(30);
                    this.field_75356_a.func_184609_a(this.field_75356_a.func_184600_cs());
                }
            }

            ++this.breakTime;
            // Worked progress values: breakTime 23 gives 23/240*10 = 0.958, stored as 0; 24 gives
            // 1; 240 gives 10. Only changes are sent, so at most eleven updates are sent per
            // break.
            int i = (int)((float)this.breakTime / (float)this.getDoorBreakTime() * 10.0F);
            if (i != this.lastBreakProgress) {
                this.field_75356_a.field_70170_p.func_175715_c(this.field_75356_a.func_145782_y(), this.field_179507_b, i);
                this.lastBreakProgress = i;
            }

            // The equality check means this fires on exactly one tick. It removes the block with
            // func_217377_a and then plays two world events, the second carrying the state id read
            // at the door position.
            if (this.breakTime == this.getDoorBreakTime() && this.isValidDifficulty(this.field_75356_a.field_70170_p.func_175659_aa())) {
                this.field_75356_a.field_70170_p.func_217377_a(this.field_179507_b, false);
                this.field_75356_a.field_70170_p.func_217379_c(1021, this.field_179507_b, 0);
                this.field_75356_a.field_70170_p.func_217379_c(2001, this.field_179507_b, Block.func_196246_j(this.field_75356_a.field_70170_p.func_180495_p(this.field_179507_b)));
            }

        }

        private boolean isValidDifficulty(Difficulty difficultyIn) {
            return this.validDifficulties.test(difficultyIn);
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(LEAP_TIME, 0);
    }

    public int getLeapTime() {
        return this.field_70180_af.func_187225_a(LEAP_TIME);
    }

    public void setLeapTime(int leapTime) {
        this.field_70180_af.func_187227_b(LEAP_TIME, leapTime);
    }

    /**
     * Wander goal without the circle gate. Both branches use a generator range of 30 blocks across
     * and 10 up or down.
     */
    public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal
    {
        protected final float probability;

        public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speedIn) {
            this(creature, speedIn, 0.001F);
        }

        public WaterAvoidingRandomWalkingGoal(CreatureEntity mob, double speedIn, float probabilityIn) {
            super(mob, speedIn);
            this.probability = probabilityIn;
        }

        @Nullable
        protected Vector3d func_190864_f() {
            // When func_203005_aq is true, it uses the generator spot if one is found and
            // otherwise the parent's choice. On land the probability roll decides, and the
            // generator result there may be null.
            if (this.field_75457_a.func_203005_aq()) {
                Vector3d vector3d1 = RandomPositionGenerator.func_191377_b(this.field_75457_a, 30, 10);
                return vector3d1 == null ? super.func_190864_f() : vector3d1;
            } else {
                return this.field_75457_a.func_70681_au().nextFloat() >= this.probability ? RandomPositionGenerator.func_191377_b(this.field_75457_a, 30, 10) : super.func_190864_f();
            }
        }
    }

    // Takes no fall damage
    @Override
    public boolean func_225503_b_(float fallDistance, float damageMultiplier) {
        return false;
    }

    public void func_70030_z() {
        super.func_70030_z();

        if (this.getLeapTime() > 0) {
            // Counts down once per call and stops at 0, so the 20 set by a leap lasts 20 calls.
            this.setLeapTime(this.getLeapTime() - 1);
        }

        // Kick up particles from the block underfoot while moving
        if (this.func_213296_b(this.func_213322_ci()) > 2.500000277905201E-7D && this.field_70146_Z.nextInt(1) == 0) {
            int i = MathHelper.func_76128_c(this.func_226277_ct_());
            // Subtracting 0.2 before flooring selects the block under the feet: feet at y 64.0
            // give 63.8, which floors to 63.
            int j = MathHelper.func_76128_c(this.func_226278_cu_() - 0.20000000298023224D);
            int k = MathHelper.func_76128_c(this.func_226281_cx_());
            BlockPos blockpos = new BlockPos(i, j, k);
            BlockState blockstate = this.field_70170_p.func_180495_p(blockpos);
            if (!blockstate.isAir(this.field_70170_p, blockpos)) {
                // The particle starts 0.1 above the feet and within half the mob's width of its
                // centre on x and z. It gets a horizontal speed in [-2, 2) on each axis and 0.5
                // upward.
                this.field_70170_p.func_195594_a(new BlockParticleData(ParticleTypes.field_197611_d, blockstate).setPos(blockpos), this.func_226277_ct_() + ((double)this.field_70146_Z.nextFloat() - 0.5D) * (double)this.func_213311_cf(), this.func_226278_cu_() + 0.1D, this.func_226281_cx_() + ((double)this.field_70146_Z.nextFloat() - 0.5D) * (double)this.func_213311_cf(), 4.0D * ((double)this.field_70146_Z.nextFloat() - 0.5D), 0.5D, ((double)this.field_70146_Z.nextFloat() - 0.5D) * 4.0D);
            }
        }
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState state)
    {
        // Ignores the position and block given and always plays the same sound at volume 0.5, with
        // pitch from func_70647_i.
        this.func_184185_a(SoundEvents.field_187571_bR, 0.5F, this.func_70647_i());
    }

    /**
     * Jump goal. func_75250_a stores the target it checks, func_75249_e launches toward that
     * stored target, and the goal lasts while func_233570_aj_ reports false.
     */
    public class LeapAtTargetGoal extends Goal {
        private final MobEntity mob;
        private LivingEntity target;
        private final float yVelocity;

        public LeapAtTargetGoal(MobEntity mob, float yVelocityIn) {
            this.mob = mob;
            this.yVelocity = yVelocityIn;
            this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
        }

        /**
         * Requires, in order: func_184207_aI is false, a non-null target from func_70638_az,
         * func_70685_l for that target, d0 within range, func_233570_aj_ true and finally a
         * one-in-five roll.
         */
        public boolean func_75250_a() {
            if (this.mob.func_184207_aI()) {
                return false;
            } else {
                this.target = this.mob.func_70638_az();
                if (this.target == null) {
                    return false;
                } else if (!this.mob.func_70685_l(this.target)) {
                    return false;
                } else {
                    double d0 = this.mob.func_70068_e(this.target);
                    // Accepts d0 from 4.0 to 20.0 inclusive, so a target at d0 3.9 or 20.5 is
                    // skipped.
                    if (d0 < 4.0D || d0 > 20.0D) {
                        return false;
                    } else if (!this.mob.func_233570_aj_()) {
                        return false;
                    } else {
                        return this.mob.func_70681_au().nextInt(5) == 0;
                    }
                }
            }
        }

        public boolean func_75253_b() {
            return !this.mob.func_233570_aj_();
        }

        public void func_75249_e() {
            Vector3d vector3d = this.mob.func_213322_ci();
            // Worked example: a target 3 blocks east with no current motion gives (3,0,0).
            // Normalising and scaling by 0.4 gives (0.4,0,0), plus 0.2 of the current motion
            // (zero), so the mob leaves with motion (0.4, 0.6, 0).
            Vector3d vector3d1 = new Vector3d(this.target.func_226277_ct_() - this.mob.func_226277_ct_(), 0.0D, this.target.func_226281_cx_() - this.mob.func_226281_cx_());
            // Setting 20 here is what makes predicate show jungleer_leap while func_70030_z counts
            // it down.
            JungleerEntity.this.setLeapTime(20);
            // Skips normalising when the target is straight above or below. Horizontal motion then
            // stays 0 and the leap is purely vertical.
            if (vector3d1.func_189985_c() > 1.0E-7D) {
                vector3d1 = vector3d1.func_72432_b().func_186678_a(0.4D).func_178787_e(vector3d.func_186678_a(0.2D));
            }

            // The vertical part always comes from yVelocity, 0.6 as registered, and discards the
            // current vertical motion.
            this.mob.func_213293_j(vector3d1.field_72450_a, (double)this.yVelocity, vector3d1.field_72449_c);
        }
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Adds four base values to the MonsterEntity builder: 30.0, 0.45 (stored as
        // 0.44999998807907104), 7.0 for field_233823_f_ and 64.0.
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 30.0D).func_233815_a_(Attributes.field_233821_d_, 0.44999998807907104D).func_233815_a_(Attributes.field_233823_f_, 7.0D).func_233815_a_(Attributes.field_233819_b_, 64.0D);
    }



    protected SoundEvent func_184639_G()
    {
        // Returns null unless isCreepy() is true, so no sound is chosen for a calm mob.
        return this.isCreepy() ? SoundEventInit.ENTITY_ENDERMAN_SCREAM_ORIGINAL.get() : null;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource)
    {
        return SoundEventInit.ENTITY_ENDERMAN_HURT_ORIGINAL.get();
    }

    protected SoundEvent func_184615_bR()
    {
        return SoundEventInit.ENTITY_ENDERMAN_DEATH_ORIGINAL.get();
    }

    protected float func_213348_b(Pose pos, EntitySize size)
    {
        // Returns a fixed 1.4 whatever the pose or size.
        return 1.4F;
    }

    @Override
    public boolean shouldChangeSpeed()
    {
        // This variant answers all three AbstractEndermanVariant hooks here with false.
        return false;
    }

    @Override
    public boolean shouldTeleportInDay()
    {
        return false;
    }

    @Override
    public boolean shouldAttackOnStare()
    {
        return false;
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }
}
