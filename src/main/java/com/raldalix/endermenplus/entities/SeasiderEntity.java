/*
 * Defines an enderman-like sea mob that swaps between a swimmer and a ground navigator, steers
 * with its own movement controller, and is animated through GeckoLib. Three synced values tie it
 * together: a variant id saved to NBT, a shell-throw countdown started by player interaction and
 * ticked down in func_70030_z, and a trident-mode flag that flips at random while there is a
 * target. The trident flag decides which attack path runs: TridentMoveGoal and the timed throws
 * only while it is set, AttackGoal only while it is clear. The searchingForLand flag, set by
 * SwimUpGoal and cleared by GoToBeachGoal, feeds wantsToSwim, which picks the navigator, the
 * travel mode and the controller's behaviour.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.init.SoundEventInit;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.brain.BrainUtil;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class SeasiderEntity extends AbstractEndermanVariant implements IAnimatable, IRangedAttackMob {
	/**
	 * True while SwimUpGoal runs; it makes wantsToSwim true whether or not there is a target.
	 */
	private boolean searchingForLand;
	/**
	 * Both navigators are built once in the constructor; func_205343_av assigns one of them to
	 * field_70699_by, and GoToBeachGoal forces the ground one when it starts.
	 */
	protected final SwimmerPathNavigator waterNavigation;
	protected final GroundPathNavigator groundNavigation;
	AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Registered with default 0 in func_70088_a; setVariant stores any int, but getVariant clamps
	 * reads to 0..4, so a stored 9 reads as 4.
	 */
	private static final DataParameter<Integer> DATA_VARIANT_ID = EntityDataManager.func_187226_a(SeasiderEntity.class, DataSerializers.field_187192_b);
	/**
	 * Countdown in ticks: interaction sets it to 20, func_70030_z lowers it by one per call and
	 * fires the shell throw when it reaches 10, and predicate plays the throw animation while it
	 * is above 0.
	 */
	public static final DataParameter<Integer> SHELL_THROW_TIME = EntityDataManager.func_187226_a(SeasiderEntity.class, DataSerializers.field_187192_b);
	/**
	 * Trident mode: forced off when there is no target, toggled at random when there is one, and
	 * read by AttackGoal, TridentMoveGoal and func_70030_z.
	 */
	public static final DataParameter<Boolean> TRIDENT_USING = EntityDataManager.func_187226_a(SeasiderEntity.class, DataSerializers.field_187198_h);

	/**
	 * Puts the custom MoveHelperController in place of the default one; which of the two
	 * navigators is used is decided later by func_205343_av.
	 */
	public SeasiderEntity(EntityType<? extends SeasiderEntity> entityType, World world) {
		super(entityType, world);
		func_184644_a(PathNodeType.WATER, 1.0F);
		field_70138_W = 1.0F;
		this.field_70765_h = new SeasiderEntity.MoveHelperController(this);
		func_184644_a(PathNodeType.WATER, 0.0F);
		this.waterNavigation = new SwimmerPathNavigator(this, world);
		this.groundNavigation = new GroundPathNavigator(this, world);
	}

	/**
	 * One controller named "controller" with a 5-tick transition, driven by predicate each time
	 * GeckoLib evaluates it.
	 */
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController<SeasiderEntity>(this, "controller", 5, this::predicate));
	}

	/**
	 * Checks in priority order: a running shell throw beats everything, then the func_70090_H()
	 * branch uses seasider animations, and otherwise the tundraman set is used. A limb swing
	 * strictly between -0.15 and 0.15 counts as standing, so 0.1 gives idle and 0.2 gives swim,
	 * walk or run. It always returns CONTINUE, so the controller never stops.
	 */
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		if (this.getShellThrowTime() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("seasider_throw_shell", true));
		} else if (func_70090_H()) {
			if (this.isAttacking() > 0) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("seasider_throw_trident", true));
			} else {
				if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
					event.getController().setAnimation(new AnimationBuilder().addAnimation("seasider_idle", true));
				} else {
					event.getController().setAnimation(new AnimationBuilder().addAnimation("seasider_swim", true));

				}
			}
		} else {
			if (this.isAttacking() > 0) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("tundraman_attack", true));
			} else {
				if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
					event.getController().setAnimation(new AnimationBuilder().addAnimation("tundraman_idle", true));
				} else {
					if (this.isCreepy()) {
						event.getController().setAnimation(new AnimationBuilder().addAnimation("tundraman_run", true));
					} else {
						event.getController().setAnimation(new AnimationBuilder().addAnimation("tundraman_walk", true));
					}
				}
			}
		}
		return PlayState.CONTINUE;
	}

	@Override
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		ItemStack itemstack = player.func_184586_b(hand);
		Item item = itemstack.func_77973_b();

		// Only Items.field_221739_dF is accepted, and only while the countdown is 10 or less: at
		// 15 it passes, at 8 it restarts the throw at 20.
		if (!(item == Items.field_221739_dF) || this.getShellThrowTime() > 10) {
			return ActionResultType.PASS;
		}
		this.setShellThrowTime(20);
		// One item is consumed unless player.field_71075_bZ.field_75098_d is set.
		if (!player.field_71075_bZ.field_75098_d) {
			itemstack.func_190918_g(1);
		}
		return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
	}

	private void throwItemsTowardPlayer(SeasiderEntity entity, PlayerEntity player, ItemStack stack) {
		// A null player, as when no one is found nearby, means nothing is thrown.
		if (player != null) {
			throwItemsTowardPos(entity, stack, player.func_213303_ch());
		}
	}

	/**
	 * Empty stacks are skipped; the off-hand swings, then BrainUtil throws the stack at a point
	 * one block above pos.
	 */
	private void throwItemsTowardPos(SeasiderEntity entity, ItemStack stack, Vector3d pos) {
		if (!stack.func_190926_b()) {
			entity.func_184609_a(Hand.OFF_HAND);
			BrainUtil.func_233865_a_(entity, stack, pos.func_72441_c(0.0D, 1.0D, 0.0D));
		}
	}

	/**
	 * Lower numbers run first; TridentMoveGoal and StareGoal share priority 1, and TridentMoveGoal
	 * claims MOVE, JUMP and LOOK, so movement goals holding the same flags cannot run beside it
	 * while trident mode is on. SwimUpGoal takes the world's func_181545_F() as its sea level. The
	 * second selector, field_70715_bh, gets the goals that choose whom to fight.
	 */
	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(1, new SeasiderEntity.TridentMoveGoal());
		this.field_70714_bg.func_75776_a(5, new SeasiderEntity.GoToBeachGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new SeasiderEntity.SwimUpGoal(this, 1.0D, this.field_70170_p.func_181545_F()));
		this.field_70714_bg.func_75776_a(1, new AbstractEndermanVariant.StareGoal(this));
		this.field_70714_bg.func_75776_a(2, new SeasiderEntity.AttackGoal());
		this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
		this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(10, new AbstractEndermanVariant.PlaceBlockGoal(this));
		this.field_70714_bg.func_75776_a(11, new AbstractEndermanVariant.TakeBlockGoal(this));
		this.field_70715_bh.func_75776_a(1, new AbstractEndermanVariant.FindPlayerGoal(this, this::func_233680_b_));
		this.field_70715_bh.func_75776_a(2, (new HurtByTargetGoal(this)).func_220794_a(new Class[0]));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
		this.field_70715_bh.func_75776_a(4, new ResetAngerGoal(this, false));
	}

	public boolean func_205019_a(IWorldReader p_205019_1_) {
		return p_205019_1_.func_226668_i_(this);
	}

	@Override
	public boolean func_213380_a(IWorld p_213380_1_, SpawnReason p_213380_2_) {
		if (field_70170_p.func_180495_p(this.func_233580_cy_()).func_177230_c() != Blocks.field_150355_j && this.field_70146_Z.nextInt(5) == 0) {
			return super.func_213380_a(p_213380_1_, p_213380_2_);
		}
		return super.func_213380_a(p_213380_1_, p_213380_2_);
	}

	/**
	 * Melee attack used only while trident mode is off; both the start and the continue checks
	 * test the flag, so switching trident mode on ends it mid-fight.
	 */
	class AttackGoal extends MeleeAttackGoal {
		public final EntityPredicate slimePredicate = (new EntityPredicate()).func_221013_a(20.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();

		public AttackGoal() {
			super(SeasiderEntity.this, 1.0D, true);
		}

		public boolean func_75250_a() {
			return super.func_75250_a() && !SeasiderEntity.this.getTridentUsing();
		}

		public boolean func_75253_b() {
			return super.func_75253_b() && !SeasiderEntity.this.getTridentUsing();
		}

		/**
		 * Reach is (own func_213311_cf() × 3)² plus the target's func_213311_cf(); with both at
		 * 0.6 that is 1.8² + 0.6 = 3.84.
		 */
		protected double func_179512_a(LivingEntity attackTarget) {
			return (double) (this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + attackTarget.func_213311_cf());
		}

		public void func_75246_d() {
			super.func_75246_d();
		}

		/**
		 * Three bands around the reach d0: within d0 and ready it calls func_234039_g_ and hits;
		 * within 1.5 × d0 it only sets isAttacking to 30 when func_234041_j_() is 30 or less,
		 * which starts the attack animation early; farther away it just calls func_234039_g_. With
		 * d0 = 3.84, 3.0 hits, 5.0 winds up (limit 5.76) and 6.0 does neither.
		 */
		protected void func_190102_a(LivingEntity p_190102_1_, double p_190102_2_) {
			double d0 = this.func_179512_a(p_190102_1_);
			if (p_190102_2_ <= d0 && this.func_234040_h_()) {
				this.func_234039_g_();
				this.field_75441_b.func_70652_k(p_190102_1_);
			} else if (p_190102_2_ <= d0 * 1.5D) {
				if (this.func_234040_h_()) {
					this.func_234039_g_();
				}
				if (this.func_234041_j_() <= 30) {
					SeasiderEntity.this.setAttacking(30);
				}
			} else {
				this.func_234039_g_();
			}
		}
	}

	/**
	 * The scream sound is used in place of the ambient one while isCreepy() is true.
	 */
	protected @Nullable SoundEvent func_184639_G() {
		return this.isCreepy() ? SoundEventInit.ENTITY_ENDERMAN_SCREAM_ORIGINAL.get() : SoundEventInit.ENTITY_ENDERMAN_AMBIENT_ORIGINAL.get();
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundEventInit.ENTITY_ENDERMAN_HURT_ORIGINAL.get();
	}

	protected SoundEvent func_184615_bR() {
		return SoundEventInit.ENTITY_ENDERMAN_DEATH_ORIGINAL.get();
	}

	/**
	 * nextInt(5) gives 0..4, the same range getVariant clamps to; the main-hand item is the one
	 * throwTrident spawns as a projectile.
	 */
	@Nullable
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData pLivingdata, @Nullable CompoundNBT pCompound) {
		this.setVariant(this.field_70146_Z.nextInt(5));
		this.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_203184_eO));

		return super.func_213386_a(world, difficulty, reason, pLivingdata, pCompound);
	}

	/**
	 * All three synced values must be registered here before any getter or setter touches them.
	 */
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(SHELL_THROW_TIME, 0);
		this.field_70180_af.func_187214_a(DATA_VARIANT_ID, 0);
		this.field_70180_af.func_187214_a(TRIDENT_USING, false);
	}

	public int getVariant() {
		return MathHelper.func_76125_a(this.field_70180_af.func_187225_a(DATA_VARIANT_ID), 0, 4);
	}

	public void setVariant(int variant) {
		this.field_70180_af.func_187227_b(DATA_VARIANT_ID, variant);
	}

	public boolean getTridentUsing() {
		return this.field_70180_af.func_187225_a(TRIDENT_USING);
	}

	public void setTridentUsing(boolean tridentUsing) {
		this.field_70180_af.func_187227_b(TRIDENT_USING, tridentUsing);
	}

	/**
	 * Writes the clamped variant under "Variant"; loading stores the value unclamped, and the
	 * clamp is applied again on every read.
	 */
	public void func_213281_b(CompoundNBT pCompound) {
		super.func_213281_b(pCompound);
		pCompound.func_74768_a("Variant", this.getVariant());
	}

	public void func_70037_a(CompoundNBT pCompound) {
		super.func_70037_a(pCompound);
		this.setVariant(pCompound.func_74762_e("Variant"));
	}

	public int getShellThrowTime() {
		return this.field_70180_af.func_187225_a(SHELL_THROW_TIME);
	}

	public void setShellThrowTime(int shellThrowTime) {
		this.field_70180_af.func_187227_b(SHELL_THROW_TIME, shellThrowTime);
	}

	/**
	 * Returns 2.1 for every pose and size it is given.
	 */
	@Override
	protected float func_213348_b(Pose p_213348_1_, EntitySize p_213348_2_) {
		return 2.1F;
	}

	/**
	 * Order matters within each call: the trident throw is checked before trident mode may flip,
	 * and the shell countdown is lowered before it is compared with 10, so a countdown set to 20
	 * throws on the tenth call. A trident is spawned on the call where isAttacking() reads exactly
	 * 5, a value the counter can reach after func_82196_d sets it to 20.
	 */
	@Override
	public void func_70030_z() {
		super.func_70030_z();

		if (this.getTridentUsing() && this.isAttacking() == 5) {
			if (this.func_70638_az() != null) {
				this.throwTrident(this.func_70638_az(), 0);
			}
		}

		if (this.getShellThrowTime() > 0) {
			this.setShellThrowTime(this.getShellThrowTime() - 1);
		}
		if (this.getShellThrowTime() == 10) {
			this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);
			// Throws at the nearest player within 100 blocks. If none is found, nothing is thrown.
			this.throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_205157_eZ));
		}

		// No target forces trident mode off; with a target there is a 1-in-100 chance per call of
		// flipping it either way.
		if (this.func_70638_az() == null) {
			this.setTridentUsing(false);
		} else if (this.func_70638_az() != null && this.field_70146_Z.nextInt(100) == 0) {
			this.setTridentUsing(!this.getTridentUsing());
		}

		// Every time field_70173_aa is a multiple of 80 in trident mode, func_82196_d starts a new
		// attack count, which leads to the next trident throw above.
		if (this.func_70638_az() != null && this.getTridentUsing() && this.field_70173_aa % 80 == 0) {
			this.func_82196_d(this.func_70638_az(), 0);
		}
	}

	/**
	 * Starts from MonsterEntity's base set and overrides four attributes with 40, 0.2, 7 and 64.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 40.0D).func_233815_a_(Attributes.field_233821_d_, (double) 0.2F).func_233815_a_(Attributes.field_233823_f_, 7.0D).func_233815_a_(Attributes.field_233819_b_, 64.0D);
	}

	@Override
	public boolean shouldAttackOnStare() {
		return false;
	}

	@Override
	public boolean shouldTeleportInDay() {
		return false;
	}

	@Override
	public boolean func_230270_dK_() {
		return false;
	}

	protected int func_70682_h(int p_70682_1_) {
		return p_70682_1_;
	}

	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public boolean func_96092_aw() {
		return !this.func_203007_ba();
	}

	/**
	 * Also read by func_213352_e, func_205343_av and MoveHelperController, so all three switch to
	 * swimming behaviour together.
	 */
	private boolean wantsToSwim() {
		if (this.searchingForLand) {
			return true;
		} else {
			LivingEntity target = this.func_70638_az();
			return target != null && target.func_70090_H();
		}
	}

	/**
	 * In swim mode the input is applied with factor 0.01, the entity moves by its motion, and the
	 * motion is then scaled by 0.925, so it decays each call: 0.4 becomes 0.37, then about 0.342.
	 */
	public void func_213352_e(Vector3d travelVector) {
		if (this.func_70613_aW() && this.func_70090_H() && this.wantsToSwim()) {
			this.func_213309_a(0.01F, travelVector);
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.925D));
		} else {
			super.func_213352_e(travelVector);
		}

	}

	/**
	 * Runs only when field_72995_K is false, and uses the same test as func_213352_e so the chosen
	 * navigator matches the travel mode.
	 */
	public void func_205343_av() {
		if (!this.field_70170_p.field_72995_K) {
			if (this.func_70613_aW() && this.func_70090_H() && this.wantsToSwim()) {
				this.field_70699_by = this.waterNavigation;
				this.func_204711_a(true);
			} else {
				this.field_70699_by = this.groundNavigation;
				this.func_204711_a(false);
			}
		}

	}

	/**
	 * True when the path's func_224770_k block is closer than 4.0 by func_70092_e; no path or no
	 * block gives false. SwimUpGoal uses it to pick a new point before the current one is reached.
	 */
	protected boolean closeToNextPos() {
		Path path = this.func_70661_as().func_75505_d();
		if (path != null) {
			BlockPos blockpos = path.func_224770_k();
			if (blockpos != null) {
				double d0 = this.func_70092_e((double) blockpos.func_177958_n(), (double) blockpos.func_177956_o(), (double) blockpos.func_177952_p());
				if (d0 < 4.0D) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Ignores the target and distance factor and only sets the attack counter to 20; the trident
	 * itself is spawned later by func_70030_z.
	 */
	public void func_82196_d(LivingEntity target, float pDistanceFactor) {
		this.setAttacking(20);
	}

	/**
	 * Aims at a point one third of the way up the target, lifted by 0.2 × the horizontal distance
	 * for an arc: 10 blocks away adds 2. Speed is 1.6 and the spread is 14 − 4 × func_151525_a(),
	 * so 6 when that returns 2. The pitch is 1 divided by a value in 0.8..1.2, about 0.83 to 1.25.
	 */
	public void throwTrident(LivingEntity target, float pVelocity) {
		TridentEntity tridententity = new TridentEntity(this.field_70170_p, this, new ItemStack(Items.field_203184_eO));
		double d0 = target.func_226277_ct_() - this.func_226277_ct_();
		double d1 = target.func_226283_e_(0.3333333333333333D) - tridententity.func_226278_cu_();
		double d2 = target.func_226281_cx_() - this.func_226281_cx_();
		double d3 = (double) MathHelper.func_76133_a(d0 * d0 + d2 * d2);
		tridententity.func_70186_c(d0, d1 + d3 * (double) 0.2F, d2, 1.6F, (float) (14 - this.field_70170_p.func_175659_aa().func_151525_a() * 4));
		this.func_184185_a(SoundEvents.field_204780_be, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		this.field_70170_p.func_217376_c(tridententity);
	}

	public void setSearchingForLand(boolean searchingForLand) {
		this.searchingForLand = searchingForLand;
	}

	/**
	 * Walks to a suitable block found within a horizontal search range of 8 and a vertical one of
	 * 2.
	 */
	static class GoToBeachGoal extends MoveToBlockGoal {
		private final SeasiderEntity seasider;

		public GoToBeachGoal(SeasiderEntity seasiderEntity, double movementSpeed) {
			super(seasiderEntity, movementSpeed, 8, 2);
			this.seasider = seasiderEntity;
		}

		/**
		 * Starts only in water and no more than 3 below sea level; with sea level 63 the entity
		 * must be at y 60 or above.
		 */
		public boolean func_75250_a() {
			return super.func_75250_a() && this.seasider.func_70090_H() && this.seasider.func_226278_cu_() >= (double) (this.seasider.field_70170_p.func_181545_F() - 3);
		}

		public boolean func_75253_b() {
			return super.func_75253_b();
		}

		/**
		 * A block qualifies when both blocks above it pass func_175623_d and its own state passes
		 * func_235719_a_ for this entity.
		 */
		protected boolean func_179488_a(IWorldReader world, BlockPos pos) {
			BlockPos blockpos = pos.func_177984_a();
			return world.func_175623_d(blockpos) && world.func_175623_d(blockpos.func_177984_a()) ? world.func_180495_p(pos).func_235719_a_(world, pos, this.seasider) : false;
		}

		/**
		 * Clears searchingForLand and switches to the ground navigator before the parent start, so
		 * the path to the block is built with ground navigation.
		 */
		public void func_75249_e() {
			this.seasider.setSearchingForLand(false);
			this.seasider.field_70699_by = this.seasider.groundNavigation;
			super.func_75249_e();
		}

		public void func_75251_c() {
			super.func_75251_c();
		}
	}

	/**
	 * While wanting to swim in water it steers by hand; otherwise it adds a small extra fall when
	 * func_70122_E is false and defers to the default controller.
	 */
	static class MoveHelperController extends MovementController {
		private final SeasiderEntity seasider;

		public MoveHelperController(SeasiderEntity seasiderEntity) {
			super(seasiderEntity);
			this.seasider = seasiderEntity;
		}

		public void func_75641_c() {
			LivingEntity target = this.seasider.func_70638_az();
			if (this.seasider.wantsToSwim() && this.seasider.func_70090_H()) {
				// Drifts up by 0.002 per call while the target is higher or land is being sought.
				if (target != null && target.func_226278_cu_() > this.seasider.func_226278_cu_() || this.seasider.searchingForLand) {
					this.seasider.func_213317_d(this.seasider.func_213322_ci().func_72441_c(0.0D, 0.002D, 0.0D));
				}

				// Without an active MOVE_TO or with navigation done, the speed is set to 0 and
				// nothing else is applied.
				if (this.field_188491_h != MovementController.Action.MOVE_TO || this.seasider.func_70661_as().func_75500_f()) {
					this.seasider.func_70659_e(0.0F);
					return;
				}

				double d0 = this.field_75646_b - this.seasider.func_226277_ct_();
				double d1 = this.field_75647_c - this.seasider.func_226278_cu_();
				double d2 = this.field_75644_d - this.seasider.func_226281_cx_();
				// Only the vertical delta is divided by the distance; the horizontal deltas stay
				// raw.
				double d3 = (double) MathHelper.func_76133_a(d0 * d0 + d1 * d1 + d2 * d2);
				d1 = d1 / d3;
				float f = (float) (MathHelper.func_181159_b(d2, d0) * (double) (180F / (float) Math.PI)) - 90.0F;
				// Turns toward the target point by at most 90 degrees per call.
				this.seasider.field_70177_z = this.func_75639_a(this.seasider.field_70177_z, f, 90.0F);
				this.seasider.field_70761_aq = this.seasider.field_70177_z;
				float f1 = (float) (this.field_75645_e * this.seasider.func_233637_b_(Attributes.field_233821_d_));
				// Moves the speed 12.5% of the way toward the wanted speed: from 0.1 toward 0.2
				// gives 0.1125.
				float f2 = MathHelper.func_219799_g(0.125F, this.seasider.func_70689_ay(), f1);
				this.seasider.func_70659_e(f2);
				this.seasider.func_213317_d(this.seasider.func_213322_ci().func_72441_c((double) f2 * d0 * 0.005D, (double) f2 * d1 * 0.1D, (double) f2 * d2 * 0.005D));
			} else {
				if (!this.seasider.field_70122_E) {
					this.seasider.func_213317_d(this.seasider.func_213322_ci().func_72441_c(0.0D, -0.008D, 0.0D));
				}
				super.func_75641_c();
			}
		}
	}

	/**
	 * Brings a deeply submerged entity back up near sea level, setting searchingForLand so the
	 * swim path stays active meanwhile.
	 */
	static class SwimUpGoal extends Goal {
		private final SeasiderEntity seasider;
		private final double speedModifier;
		private final int seaLevel;
		private boolean stuck;

		public SwimUpGoal(SeasiderEntity seasiderEntity, double movementSpeed, int seaLevel) {
			this.seasider = seasiderEntity;
			this.speedModifier = movementSpeed;
			this.seaLevel = seaLevel;
		}

		/**
		 * With sea level 63, this holds only in water below y 61.
		 */
		public boolean func_75250_a() {
			return this.seasider.func_70090_H() && this.seasider.func_226278_cu_() < (double) ((float) this.seaLevel - 2.0F);
		}

		/**
		 * A failed random search sets stuck, which ends the goal.
		 */
		public boolean func_75253_b() {
			return this.func_75250_a() && !this.stuck;
		}

		public void func_75246_d() {
			// Below sea level − 1, a new target is chosen only when navigation is idle or close to
			// its next point, within 4 horizontally and 8 vertically, aimed at (x, sea level − 1,
			// z).
			if (this.seasider.func_226278_cu_() < (double) (this.seaLevel - 1) && (this.seasider.func_70661_as().func_75500_f() || this.seasider.closeToNextPos())) {
				Vector3d vector3d = RandomPositionGenerator.func_75464_a(this.seasider, 4, 8, new Vector3d(this.seasider.func_226277_ct_(), (double) (this.seaLevel - 1), this.seasider.func_226281_cx_()));
				if (vector3d == null) {
					this.stuck = true;
					return;
				}

				this.seasider.func_70661_as().func_75492_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c, this.speedModifier);
			}

		}

		/**
		 * Clears stuck so a goal that ended stuck can run again.
		 */
		public void func_75249_e() {
			this.seasider.setSearchingForLand(true);
			this.stuck = false;
		}

		public void func_75251_c() {
			this.seasider.setSearchingForLand(false);
		}
	}

	/**
	 * Active only in trident mode with a target; it holds MOVE, JUMP and LOOK and each tick points
	 * func_70671_ap() at the target.
	 */
	class TridentMoveGoal extends Goal {
		public TridentMoveGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		public void func_75246_d() {
			super.func_75246_d();
			SeasiderEntity.this.func_70671_ap().func_220679_a(SeasiderEntity.this.func_70638_az().func_226277_ct_(), SeasiderEntity.this.func_70638_az().func_226280_cw_(), SeasiderEntity.this.func_70638_az().func_226281_cx_());
		}

		/**
		 * With no override of the continue check, the parent's default applies, so the goal stops
		 * once trident mode ends or the target is lost.
		 */
		public boolean func_75250_a() {
			return SeasiderEntity.this.getTridentUsing() && SeasiderEntity.this.func_70638_az() != null;
		}
	}
}
