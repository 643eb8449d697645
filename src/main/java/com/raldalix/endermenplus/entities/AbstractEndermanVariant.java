/*
 * Holds everything the enderman-like variants share. This covers three synced slots (carried
 * block, creepy flag, attack countdown), anger state that is saved with the entity, three kinds of
 * teleport and a set of goals for subclasses to register. The target setter drives the rest.
 * FindPlayerGoal picks a staring player, and setting that target turns on CREEPY and the speed
 * boost. CREEPY then switches the ambient sound to the scream. AttackGoal writes the countdown
 * that func_70636_d lowers by one on each server tick. TakeBlockGoal and PlaceBlockGoal pass a
 * block back and forth through CARRIED_BLOCK, where null means empty hands.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.init.SoundEventInit;

import java.util.EnumSet;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IAngerable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * The enderman's behaviour shared by every variant: staring, screaming, block carrying,
 * teleporting and anger. Subclasses tune it through the should* hooks.
 */
public abstract class AbstractEndermanVariant extends MonsterEntity implements IAngerable, IAnimatable {

   /**
    * The three slots are registered against this class, so every subclass shares them;
    * func_70088_a gives them their defaults.
    */
   private static final DataParameter<Optional<BlockState>> CARRIED_BLOCK = EntityDataManager.func_187226_a(AbstractEndermanVariant.class, DataSerializers.field_187197_g);
   private static final DataParameter<Boolean> CREEPY = EntityDataManager.func_187226_a(AbstractEndermanVariant.class, DataSerializers.field_187198_h);
   private static final DataParameter<Integer> ATTACKING = EntityDataManager.func_187226_a(AbstractEndermanVariant.class, DataSerializers.field_187192_b);
   // +50% of base: 0.3 becomes the enderman's 0.45, and a base of 0 (a throw, a pull) stays 0.
   private static final AttributeModifier SPEED_BOOST = new AttributeModifier(UUID.fromString("6b1f3a52-4d0e-4c8a-9a4e-2f57c1d0e8b3"), "Attacking speed boost", 0.5D, AttributeModifier.Operation.MULTIPLY_BASE);
   /**
    * Subclasses pass this as the filter on their endermite target goal.
    */
   public static final Predicate<LivingEntity> ENDERMITE_SELECTOR = (entity) -> entity instanceof EndermiteEntity && ((EndermiteEntity)entity).func_175495_n();
   /**
    * Starting at MIN_VALUE means the first playStareSound call always plays. MIN_VALUE + 400 does
    * not overflow, so any tick count clears it.
    */
   protected int lastStareSound = Integer.MIN_VALUE;
   /**
    * This field and angerTarget are touched only through the anger accessors below.
    */
   private int angerTime;
   @Nullable
   private UUID angerTarget;

   protected AbstractEndermanVariant(EntityType<? extends AbstractEndermanVariant> type, World world) {
      super(type, world);
   }

   public static AttributeModifierMap.MutableAttribute createAttributes() {
      // Starts from the monster defaults and sets four attributes to 40, 0.3, 7 and 64. The 0.3 on
      // field_233821_d_ is the base that SPEED_BOOST scales.
      return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 40.0D).func_233815_a_(Attributes.field_233821_d_, (double)0.3F).func_233815_a_(Attributes.field_233823_f_, 7.0D).func_233815_a_(Attributes.field_233819_b_, 64.0D);
   }

   @Override
   protected void func_70088_a() {
      super.func_70088_a();
      // Defaults: no block carried, not creepy, no attack ticks.
      this.field_70180_af.func_187214_a(CARRIED_BLOCK, Optional.empty());
      this.field_70180_af.func_187214_a(CREEPY, false);
      this.field_70180_af.func_187214_a(ATTACKING, 0);
   }

   //HOOKS
   public boolean shouldAttackOnStare() {
      // FindPlayerGoal reads this before it searches, so returning false turns off stare targeting
      // entirely.
      return true;
   }

   public boolean shouldTeleportInDay() {
      // Checked first in the daylight teleport test of func_70619_bc.
      return true;
   }

   public boolean shouldChangeSpeed() {
      // Read only when a target is set; clearing the target always removes the boost.
      return true;
   }

   public void playStareSound() {
      // At most once every 400 ticks; the timestamp moves even when silent.
      if (this.field_70173_aa >= this.lastStareSound + 400) {
         // Example: after a sound at tick 1000, calls at ticks 1001 to 1399 do nothing, and the
         // next one can come at tick 1400.
         this.lastStareSound = this.field_70173_aa;
         if (!this.func_174814_R()) {
            this.field_70170_p.func_184134_a(this.func_226277_ct_(), this.func_226280_cw_(), this.func_226281_cx_(), SoundEventInit.ENTITY_ENDERMAN_STARE_ORIGINAL.get(), this.func_184176_by(), 2.5F, 1.0F, false);
         }
      }
   }

   //SYNCED STATE
   @Nullable
   public BlockState getCarriedBlock() {
      // An empty Optional comes back as null, so callers treat null as empty hands.
      return this.field_70180_af.func_187225_a(CARRIED_BLOCK).orElse(null);
   }

   public void setCarriedBlock(@Nullable BlockState state) {
      // Null is stored as an empty Optional, never as a null value.
      this.field_70180_af.func_187227_b(CARRIED_BLOCK, Optional.ofNullable(state));
   }

   public boolean isCreepy() {
      return this.field_70180_af.func_187225_a(CREEPY);
   }

   /** Ticks left of the attack animation; counted down once per tick. */
   public int isAttacking() {
      // Zero means no attack animation; the subclasses' animation predicates test for a value
      // above 0.
      return this.field_70180_af.func_187225_a(ATTACKING);
   }

   public void setAttacking(int ticks) {
      // AttackGoal writes 30 here, and func_70636_d writes one less on each server tick.
      this.field_70180_af.func_187227_b(ATTACKING, ticks);
   }

   //TARGET: SCREAM AND SPEED UP WHILE IT HAS ONE
   @Override
   public void func_70624_b(@Nullable LivingEntity target) {
      ModifiableAttributeInstance speed = this.func_110148_a(Attributes.field_233821_d_);
      // CREEPY follows whether there is a target; func_184639_G and the animation predicates read
      // it.
      this.field_70180_af.func_187227_b(CREEPY, target != null);
      if (target == null) {
         speed.func_111124_b(SPEED_BOOST);
      } else if (this.shouldChangeSpeed() && !speed.func_180374_a(SPEED_BOOST)) {
         speed.func_233767_b_(SPEED_BOOST);
      }
      super.func_70624_b(target);
   }

   /** True when the player looks at this mob's eyes and can see it. */
   public boolean isLookedAt(PlayerEntity player) {
      // Compares the unit look vector with the unit vector from the player's eye point to this
      // mob's. The bar is 1 - 0.025 / dist, so it widens up close: at 10 blocks it is 0.9975,
      // about 4 degrees, and at 1 block it is 0.975, about 13 degrees.
      Vector3d look = player.func_70676_i(1.0F).func_72432_b();
      Vector3d toEyes = new Vector3d(this.func_226277_ct_() - player.func_226277_ct_(), this.func_226280_cw_() - player.func_226280_cw_(), this.func_226281_cx_() - player.func_226281_cx_());
      double dist = toEyes.func_72433_c();
      // The sight check runs only after the angle test passes.
      return look.func_72430_b(toEyes.func_72432_b()) > 1.0D - 0.025D / dist && player.func_70685_l(this);
   }

   //TICK: ATTACK TIMER AND ANGER
   @Override
   public void func_70636_d() {
      // Skipped when the world's field_72995_K flag is set, so only the other side lowers the
      // countdown and updates anger.
      if (!this.field_70170_p.field_72995_K) {
         if (this.isAttacking() > 0) {
            // Example: AttackGoal sets 30, and it reaches 0 thirty ticks later unless it is set
            // again.
            this.setAttacking(this.isAttacking() - 1);
         }
         // Anger follows the target; it runs out only while the target is not a player.
         this.func_241359_a_((ServerWorld)this.field_70170_p, true);
      }
      super.func_70636_d();
   }

   //TELEPORT BY DAY UNDER OPEN SKY
   @Override
   protected void func_70619_bc() {
      // Brightness under open sky counts as 1, so the chance is (1 - 0.4) * 2 in 30 per tick.
      if (this.shouldTeleportInDay() && this.field_70170_p.func_72935_r() && !this.func_70090_H() && this.field_70170_p.func_226660_f_(this.func_233580_cy_()) && this.field_70146_Z.nextFloat() * 30.0F < (1.0F - 0.4F) * 2.0F) {
         // The roll passes when nextFloat() * 30 is below 1.2, which is 4% of rolls. Clearing the
         // target first drops CREEPY and the speed boost before the jump.
         this.func_70624_b(null);
         this.teleportRandomly();
      }
      super.func_70619_bc();
   }

   //TELEPORT WHEN HURT
   @Override
   public boolean func_70097_a(DamageSource source, float amount) {
      // A source that func_180431_b accepts ends the call: no damage and no teleport.
      if (this.func_180431_b(source)) {
         return false;
      } else if (source instanceof IndirectEntityDamageSource) {
         // Projectiles never land: it teleports away instead.
         for (int i = 0; i < 64; ++i) {
            if (this.teleportRandomly()) {
               return true;
            }
         }
         return false;
      }
      // Other sources deal damage first; the teleport below comes after.
      boolean hurt = super.func_70097_a(source, amount);
      // When the cause is not a LivingEntity, or is null, the mob teleports 9 times in 10. Hits
      // from living attackers never trigger this.
      if (!this.field_70170_p.field_72995_K && !(source.func_76346_g() instanceof LivingEntity) && this.field_70146_Z.nextInt(10) != 0) {
         this.teleportRandomly();
      }
      return hurt;
   }

   /** Up to 32 blocks away, onto solid ground with room to stand. */
   protected boolean teleportRandomly() {
      // Refuses on the field_72995_K side and when func_70089_S is false.
      if (this.field_70170_p.field_72995_K || !this.func_70089_S()) {
         return false;
      }
      // x and z move within [-32, 32) and y by a whole number from -32 to 31. For example,
      // nextDouble 0.75 moves x by +16.
      double x = this.func_226277_ct_() + (this.field_70146_Z.nextDouble() - 0.5D) * 64.0D;
      double y = this.func_226278_cu_() + (double)(this.field_70146_Z.nextInt(64) - 32);
      double z = this.func_226281_cx_() + (this.field_70146_Z.nextDouble() - 0.5D) * 64.0D;
      return this.func_213373_a(x, y, z, true);
   }

   @Override
   public boolean func_230270_dK_() {
      // Water hurts it, and that hurt makes it teleport.
      return true;
   }

   //SOUNDS
   @Override
   protected SoundEvent func_184639_G() {
      // With a target, CREEPY is set, so the ambient sound becomes the scream.
      return this.isCreepy() ? SoundEventInit.ENTITY_ENDERMAN_SCREAM_ORIGINAL.get() : SoundEventInit.ENTITY_ENDERMAN_AMBIENT_ORIGINAL.get();
   }

   @Override
   protected SoundEvent func_184601_bQ(DamageSource source) {
      return SoundEventInit.ENTITY_ENDERMAN_HURT_ORIGINAL.get();
   }

   @Override
   protected SoundEvent func_184615_bR() {
      return SoundEventInit.ENTITY_ENDERMAN_DEATH_ORIGINAL.get();
   }

   //SAVE AND LOAD
   @Override
   public void func_213281_b(CompoundNBT nbt) {
      super.func_213281_b(nbt);
      BlockState state = this.getCarriedBlock();
      if (state != null) {
         // Written only while carrying; a missing key on load means empty hands.
         nbt.func_218657_a("carriedBlockState", NBTUtil.func_190009_a(state));
      }
      // Anger is saved in the same compound, after the carried block.
      this.func_233682_c_(nbt);
   }

   @Override
   public void func_70037_a(CompoundNBT nbt) {
      super.func_70037_a(nbt);
      // A missing key sets null, which clears any block carried before loading.
      this.setCarriedBlock(nbt.func_74764_b("carriedBlockState") ? NBTUtil.func_190008_d(nbt.func_74775_l("carriedBlockState")) : null);
      // Anger is read back only in a ServerWorld, since func_241358_a_ needs one.
      if (this.field_70170_p instanceof ServerWorld) {
         this.func_241358_a_((ServerWorld)this.field_70170_p, nbt);
      }
   }

   //ANGER
   @Override
   public int func_230256_F__() {
      return this.angerTime;
   }

   @Override
   public void func_230260_a__(int time) {
      this.angerTime = time;
   }

   @Nullable
   @Override
   public UUID func_230257_G__() {
      return this.angerTarget;
   }

   @Override
   public void func_230259_a_(@Nullable UUID target) {
      this.angerTarget = target;
   }

   /**
    * Picks 400 to 779 ticks: nextInt(380) adds 0 to 379 to 400.
    */
   @Override
   public void func_230258_H__() {
      // 20 to 39 seconds.
      this.func_230260_a__(400 + this.field_70146_Z.nextInt(380));
   }

   //GOALS
   /** Melee with the variant's reach, showing the attack animation for 30 ticks before a hit. */
   class AttackGoal extends MeleeAttackGoal {
      /**
       * AttackGoal is an inner class, not static, because it writes the enclosing mob's countdown;
       * subclasses build it inside func_184651_r.
       */
      public AttackGoal() {
         super(AbstractEndermanVariant.this, 1.0D, true);
      }

      /**
       * Example: two mobs 0.6 wide give 9 × 0.36 + 0.6 = 3.84, a reach of about 1.96 blocks.
       */
      @Override
      protected double func_179512_a(LivingEntity enemy) {
         // (width * 3)^2 plus the target's width, against the squared distance.
         return (double)(this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + enemy.func_213311_cf());
      }

      @Override
      protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
         // d0 is the squared reach; all three branches compare it with the squared distance.
         double d0 = this.func_179512_a(enemy);
         // Inside the reach, and only when func_234040_h_ agrees, the mob calls func_234039_g_ and
         // hits. With d0 at 3.84, the middle band runs to 5.76, about 2.4 blocks.
         if (distToEnemySqr <= d0 && this.func_234040_h_()) {
            this.func_234039_g_();
            this.field_75441_b.func_70652_k(enemy);
         } else if (distToEnemySqr <= d0 * 1.5D) {
            if (this.func_234040_h_()) {
               this.func_234039_g_();
            }
            // Rewritten to 30 on each tick the condition holds, so the animation stays on until
            // the mob leaves this band. After that, func_70636_d counts it down.
            if (this.func_234041_j_() <= 30) {
               AbstractEndermanVariant.this.setAttacking(30);
            }
         } else {
            // Beyond 1.5 times the squared reach, func_234039_g_ runs and there is no hit and no
            // animation.
            this.func_234039_g_();
         }
      }
   }

   /** Stands still facing its target player while that player is within 16 blocks and staring. */
   public static class StareGoal extends Goal {
      private final AbstractEndermanVariant variant;
      private LivingEntity target;

      public StareGoal(AbstractEndermanVariant variant) {
         this.variant = variant;
         // Claims JUMP and MOVE, so goals needing those flags cannot run alongside it.
         this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
      }

      @Override
      public boolean func_75250_a() {
         // Stored for func_75246_d, which runs only after this returned true, when the target is a
         // player.
         this.target = this.variant.func_70638_az();
         // The cheap type and 16-block distance checks come before the look test.
         return this.target instanceof PlayerEntity && this.target.func_70032_d(this.variant) <= 16.0F && this.variant.isLookedAt((PlayerEntity)this.target);
      }

      @Override
      public void func_75249_e() {
         this.variant.func_70661_as().func_75499_g();
      }

      @Override
      public void func_75246_d() {
         // Aims at the target's func_226280_cw_ height rather than its feet.
         this.variant.func_70671_ap().func_220679_a(this.target.func_226277_ct_(), this.target.func_226280_cw_(), this.target.func_226281_cx_());
      }
   }

   /** Targets the nearest player, unless creative, when that player stares at its head; it screams and plays the stare sound. */
   public static class FindPlayerGoal extends NearestAttackableTargetGoal<PlayerEntity> {
      private final AbstractEndermanVariant variant;

      public FindPlayerGoal(AbstractEndermanVariant variant, @Nullable Predicate<LivingEntity> predicate) {
         // The predicate from the subclasses, func_233680_b_, filters candidates through the base
         // goal.
         super(variant, PlayerEntity.class, 10, false, false, predicate);
         this.variant = variant;
      }

      @Override
      public boolean func_75250_a() {
         // The hook is checked before any search.
         if (!this.variant.shouldAttackOnStare()) {
            return false;
         }
         // Finds one player near the variant using the base goal's func_111175_f.
         PlayerEntity player = this.variant.field_70170_p.func_217362_a(this.variant, this.func_111175_f());
         // Skips players whose field_75098_d flag is set, as well as players not staring at this
         // mob.
         if (player != null && !player.field_71075_bZ.field_75098_d && this.variant.isLookedAt(player)) {
            // Stores the player so that super.func_75249_e sets it as the target.
            this.field_75309_a = player;
            return true;
         }
         return false;
      }

      @Override
      public void func_75249_e() {
         // Setting the target makes it creepy (see func_70624_b).
         super.func_75249_e();
         // The sound comes after the target is set; playStareSound limits it to once per 400
         // ticks.
         this.variant.playStareSound();
      }
   }

   /**
    * Only these four blocks can be taken; any other block leaves a TakeBlockGoal attempt with no
    * effect.
    */
   private static boolean isHoldable(Block block) {
      return block == Blocks.field_196658_i || block == Blocks.field_150346_d || block == Blocks.field_150354_m || block == Blocks.field_150351_n;
   }

   /** 1 in 20 per tick with empty hands: picks up a holdable block within 2 blocks. */
   public static class TakeBlockGoal extends Goal {
      private final AbstractEndermanVariant variant;

      public TakeBlockGoal(AbstractEndermanVariant variant) {
         this.variant = variant;
      }

      @Override
      public boolean func_75250_a() {
         // Runs about 1 check in 20, and only with empty hands (null).
         return this.variant.getCarriedBlock() == null && this.variant.func_70681_au().nextInt(20) == 0;
      }

      @Override
      public void func_75249_e() {
         Random random = this.variant.func_70681_au();
         World world = this.variant.field_70170_p;
         // x and z land within [-2, 2) of the mob and y within [0, 3) above its feet, then are
         // floored. For example, x 10.3 with nextDouble 0.1 gives 8.7, which is block 8.
         BlockPos pos = new BlockPos(MathHelper.func_76128_c(this.variant.func_226277_ct_() - 2.0D + random.nextDouble() * 4.0D), MathHelper.func_76128_c(this.variant.func_226278_cu_() + random.nextDouble() * 3.0D), MathHelper.func_76128_c(this.variant.func_226281_cx_() - 2.0D + random.nextDouble() * 4.0D));
         Block block = world.func_180495_p(pos).func_177230_c();
         if (isHoldable(block)) {
            // The world block is replaced first. Only the block's default state is carried, so the
            // picked-up state's properties are lost.
            world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
            this.variant.setCarriedBlock(block.func_176223_P());
         }
      }
   }

   /** 1 in 2000 per tick while carrying: sets the block down on a nearby air block over solid ground. */
   public static class PlaceBlockGoal extends Goal {
      private final AbstractEndermanVariant variant;

      public PlaceBlockGoal(AbstractEndermanVariant variant) {
         this.variant = variant;
      }

      @Override
      public boolean func_75250_a() {
         // Runs about 1 check in 2000, and only while carrying.
         return this.variant.getCarriedBlock() != null && this.variant.func_70681_au().nextInt(2000) == 0;
      }

      @Override
      public void func_75249_e() {
         Random random = this.variant.func_70681_au();
         World world = this.variant.field_70170_p;
         // A smaller box than TakeBlockGoal's: x and z within [-1, 1) of the mob and y within [0,
         // 2) above its feet.
         BlockPos pos = new BlockPos(MathHelper.func_76128_c(this.variant.func_226277_ct_() - 1.0D + random.nextDouble() * 2.0D), MathHelper.func_76128_c(this.variant.func_226278_cu_() + random.nextDouble() * 2.0D), MathHelper.func_76128_c(this.variant.func_226281_cx_() - 1.0D + random.nextDouble() * 2.0D));
         BlockPos below = pos.func_177977_b();
         // pos must pass func_175623_d and the block below must fail it, and the block below must
         // not be Blocks.field_150357_h. Any failure keeps the block in hand for a later try.
         if (world.func_175623_d(pos) && !world.func_175623_d(below) && world.func_180495_p(below).func_177230_c() != Blocks.field_150357_h) {
            world.func_175656_a(pos, this.variant.getCarriedBlock());
            // Cleared only after placing, which lets TakeBlockGoal run again.
            this.variant.setCarriedBlock(null);
         }
      }
   }
}
