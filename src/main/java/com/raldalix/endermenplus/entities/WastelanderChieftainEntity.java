/*
 * Defines an enderman-variant leader whose movement attribute starts at 0 and whose per-tick
 * update drives three synced countdown timers. The timers cover a fireball attack, a buff cast on
 * nearby AbstractEndermanVariant entities, and an item throw started when a player right-clicks it
 * with one specific item. The timers live in the entity data manager, so the animation predicate
 * reads the same values and picks one looping animation by timer priority. The update also passes
 * the current target to nearby variants and sometimes teleports back to anchorPos. anchorPos is
 * set on spawn, saved and restored through NBT, and filled in on the next update if absent.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.init.SoundEventInit;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.brain.BrainUtil;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class WastelanderChieftainEntity extends AbstractEndermanVariant implements IAnimatable {

   /**
    * Searches with this predicate also grow the bounding box by 30, matching the 30.0 here. The
    * same predicate serves target sharing, the buff trigger and the buff itself.
    */
   private final EntityPredicate nearbyVariantTargeting = (new EntityPredicate()).func_221013_a(30.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();
   AnimationFactory factory = new AnimationFactory(this);
   /**
    * Three integer countdowns in ticks, where 0 means idle; their defaults are registered in
    * func_70088_a.
    */
   public static final DataParameter<Integer> ITEM_THROW_TIME = EntityDataManager.func_187226_a(WastelanderChieftainEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Integer> SUMMON_FIREBALL_TIME = EntityDataManager.func_187226_a(WastelanderChieftainEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Integer> BUFF_ENDERMEN_TIME = EntityDataManager.func_187226_a(WastelanderChieftainEntity.class, DataSerializers.field_187192_b);
   /**
    * Six stacks with fixed counts; a throw picks one with equal odds via nextInt(itemPool.length).
    */
   public ItemStack[] itemPool = new ItemStack[]{new ItemStack(Items.field_221693_cI, 7), new ItemStack(Items.field_221691_cH, 14), new ItemStack(Items.field_234708_K_, 5), new ItemStack(Items.field_234798_v_, 9), new ItemStack(Items.field_151065_br, 3), new ItemStack(Items.field_221655_bP, 4)};
   /**
    * Null until spawn, load or the update sets it; the update fills it whenever it is null.
    */
   public BlockPos anchorPos;

   public WastelanderChieftainEntity(EntityType<? extends WastelanderChieftainEntity> entityType, World world) {
      super(entityType, world);
   }

   //ANIMATIONS
   @Override
   public void registerControllers(AnimationData data) {
      data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
   }

   private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
      // Checked in priority order, throw before fireball before buff. A throw started during a
      // fireball windup therefore shows the throw animation until its timer ends.
      if (this.getItemThrowTime() > 0) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("wastelander_chieftain_throw_item", true));
      } else if (this.getSummonFireballTime() > 0) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("wastelander_chieftain_summon_fireball", true));
      } else if (this.getBuffEndermenTime() > 0) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("wastelander_chieftain_buff_endermen", true));
      } else {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("wastelander_chieftain_idle", true));
      }
      return PlayState.CONTINUE;
   }

   //AI TARGETS
   @Override
   protected void func_184651_r() {
      this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
      this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
      this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
      // No movement goals are added, matching the zero field_233821_d_ in createAttributes.
      this.field_70715_bh.func_75776_a(2, (new HurtByTargetGoal(this, WastelanderEntity.class)).func_220794_a(WastelanderEntity.class));
      this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
      this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
   }

   //SET ANCHOR POINT ON SPAWN
   @Override
   public ILivingEntityData func_213386_a(IServerWorld p_213386_1_, DifficultyInstance p_213386_2_, SpawnReason p_213386_3_, ILivingEntityData p_213386_4_, CompoundNBT p_213386_5_) {
      // The anchor is the position at spawn time, taken before the inherited spawn setup runs.
      this.anchorPos = this.func_233580_cy_();
      return super.func_213386_a(p_213386_1_, p_213386_2_, p_213386_3_, p_213386_4_, p_213386_5_);
   }

   @Override
   protected float func_213348_b(Pose pose, EntitySize size) {
      return 1.4F;
   }

   @Override
   public void func_70623_bb() {
      // Replaces the inherited method without calling super. The entity is removed only on
      // peaceful difficulty when func_225511_J_() is true, and nothing happens otherwise.
      if (this.field_70170_p.func_175659_aa() == Difficulty.PEACEFUL && this.func_225511_J_()) {
         this.func_70106_y();
      }
   }

   //SAVE ANCHOR POINT
   @Override
   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      // Skipped when anchorPos is null. Such a save has no AnchorPos key, so load leaves the
      // anchor null until the next update refills it with the current position.
      if (this.hasAnchorPos()) {
         compound.func_218657_a("AnchorPos", NBTUtil.func_186859_a(this.getAnchorPos()));
      }
   }

   @Override
   public void func_70037_a(CompoundNBT compound) {
      super.func_70037_a(compound);
      // Reset first so a compound without the key does not keep an earlier anchor.
      this.anchorPos = null;
      if (compound.func_74764_b("AnchorPos")) {
         this.anchorPos = NBTUtil.func_186861_c(compound.func_74775_l("AnchorPos"));
      }
   }

   public boolean hasAnchorPos() {
      return this.anchorPos != null;
   }

   @Nullable
   public BlockPos getAnchorPos() {
      return this.anchorPos;
   }

   //SHARE TARGET WITH NEARBY ENDERMEN AND RETURN TO ANCHOR POINT
   @Override
   public void func_70030_z() {
      super.func_70030_z();
      if (!this.hasAnchorPos()) {
         this.anchorPos = this.func_233580_cy_();
      }
      // The search runs twice, once for the size check and once for the loop. Each variant found
      // within 30 gets this entity's func_70638_az() through func_70624_b.
      if (this.func_70638_az() != null && this.field_70170_p.func_217374_a(AbstractEndermanVariant.class, this.nearbyVariantTargeting, this, this.func_174813_aQ().func_186662_g(30.0D)).size() > 0) {
         for(AbstractEndermanVariant entity : this.field_70170_p.func_217374_a(AbstractEndermanVariant.class, this.nearbyVariantTargeting, this, this.func_174813_aQ().func_186662_g(30.0D))) {
            entity.func_70624_b(this.func_70638_az());
         }
      }
      // A 1 in 200 roll on each update while away from the anchor; func_70634_a gets the anchor's
      // integer coordinates.
      if (this.hasAnchorPos() && !this.func_233580_cy_().equals(this.anchorPos) && this.field_70146_Z.nextInt(200) == 0) {
         this.func_70634_a(this.anchorPos.func_177958_n(), this.anchorPos.func_177956_o(), this.anchorPos.func_177952_p());
      }

      //COUNT DOWN ABILITY TIMERS
      if (this.getItemThrowTime() > 0) {
         this.setItemThrowTime(this.getItemThrowTime() - 1);
      }
      if (this.getSummonFireballTime() > 0) {
         this.setSummonFireballTime(this.getSummonFireballTime() - 1);
      }
      if (this.getBuffEndermenTime() > 0) {
         this.setBuffEndermenTime(this.getBuffEndermenTime() - 1);
      }

      //TRIGGER ABILITIES
      if (this.func_70638_az() != null && this.getSummonFireballTime() == 0 && this.getBuffEndermenTime() == 0 && this.field_70146_Z.nextInt(50) == 0) {
         this.setSummonFireballTime(100);
         this.func_184185_a(SoundEventInit.ENTITY_ENDERMAN_SCREAM_ORIGINAL.get(), this.func_70599_aP(), this.func_70647_i());
      }
      // The buff needs a target, at least one nearby variant, no buff running and a 1 in 250 roll.
      // It can start during a fireball windup and then zeroes that timer, cancelling the pending
      // shot. Set to 70, the buff applies at 30, 40 updates later.
      if (this.func_70638_az() != null && this.field_70170_p.func_217374_a(AbstractEndermanVariant.class, this.nearbyVariantTargeting, this, this.func_174813_aQ().func_186662_g(30.0D)).size() > 0 && this.getBuffEndermenTime() == 0 && this.field_70146_Z.nextInt(250) == 0) {
         this.setBuffEndermenTime(70);
         this.func_184185_a(SoundEventInit.ENTITY_ENDERMAN_SCREAM_ORIGINAL.get(), this.func_70599_aP(), this.func_70647_i());
         this.setSummonFireballTime(0);
      }

      //ABILITY EXECUTION
      if (this.getBuffEndermenTime() == 30) {
         for(AbstractEndermanVariant entity : this.field_70170_p.func_217374_a(AbstractEndermanVariant.class, this.nearbyVariantTargeting, this, this.func_174813_aQ().func_186662_g(30.0D))) {
            if (this.field_70146_Z.nextBoolean()) {
               entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 1));
            } else {
               entity.func_195064_c(new EffectInstance(Effects.field_76420_g, 200, 1));
            }
         }
      }
      // The target is checked again at the firing moment, so losing it during the windup drops the
      // shot with no effect.
      if (this.func_70638_az() != null && this.getSummonFireballTime() == 27) {
         this.performRangedAttack(this.func_70638_az());
      }
      // The throw happens at 10, which is 10 ticks after a right-click sets the timer to 20. It
      // aims at the nearest player within 100 blocks, and is skipped if there is none.
      if (this.getItemThrowTime() == 10) {
         this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);
         this.throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), this.itemPool[this.field_70146_Z.nextInt(this.itemPool.length)].func_77946_l());
      }
   }

   //ATTACK ABILITIES
   private void performRangedAttack(LivingEntity target) {
      // Aims at the target's func_226278_cu_ plus half its func_70047_e().
      this.performRangedAttack(target.func_226277_ct_(), target.func_226278_cu_() + (double)target.func_70047_e() * 0.5D, target.func_226281_cx_());
   }

   /**
    * The fireball starts at this entity's func_226277_ct_, func_226280_cw_ and func_226281_cx_ and
    * takes the raw difference to the aim point as its direction. For example, from (0, 66, 0)
    * toward (3, 65, 4) the arguments are 3, -1 and 4.
    */
   private void performRangedAttack(double targetX, double targetY, double targetZ) {
      this.func_184185_a(SoundEvents.field_187557_bK, this.func_70599_aP(), this.func_70647_i());
      double d0 = this.func_226277_ct_();
      double d1 = this.func_226280_cw_();
      double d2 = this.func_226281_cx_();
      double d3 = targetX - d0;
      double d4 = targetY - d1;
      double d5 = targetZ - d2;
      FireballEntity fireballentity = new FireballEntity(this.field_70170_p, this, d3, d4, d5);
      fireballentity.field_92057_e = 3;
      fireballentity.func_212361_a(this);
      fireballentity.func_226288_n_(d0, d1, d2);
      this.field_70170_p.func_217376_c(fireballentity);
   }

   //SYNCED DATA FOR ABILITIES
   @Override
   protected void func_70088_a() {
      super.func_70088_a();
      // Each timer starts at 0, so every getter reports idle until a trigger or right-click sets
      // it.
      this.field_70180_af.func_187214_a(ITEM_THROW_TIME, 0);
      this.field_70180_af.func_187214_a(SUMMON_FIREBALL_TIME, 0);
      this.field_70180_af.func_187214_a(BUFF_ENDERMEN_TIME, 0);
   }

   public int getItemThrowTime() {
      return this.field_70180_af.func_187225_a(ITEM_THROW_TIME);
   }

   public void setItemThrowTime(int time) {
      this.field_70180_af.func_187227_b(ITEM_THROW_TIME, time);
   }

   public int getSummonFireballTime() {
      return this.field_70180_af.func_187225_a(SUMMON_FIREBALL_TIME);
   }

   public void setSummonFireballTime(int time) {
      this.field_70180_af.func_187227_b(SUMMON_FIREBALL_TIME, time);
   }

   public int getBuffEndermenTime() {
      return this.field_70180_af.func_187225_a(BUFF_ENDERMEN_TIME);
   }

   public void setBuffEndermenTime(int time) {
      this.field_70180_af.func_187227_b(BUFF_ENDERMEN_TIME, time);
   }

   //GIVE ITEMS WHEN RIGHT CLICKING
   @Override
   protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
      ItemStack itemstack = player.func_184586_b(hand);
      Item item = itemstack.func_77973_b();
      // Only this one item starts a throw, and not while one is pending. One is used up unless the
      // player is in creative mode.
      if (item == Items.field_221696_bj && this.getItemThrowTime() <= 10) {
         this.setItemThrowTime(20);
         if (!player.field_71075_bZ.field_75098_d) {
            itemstack.func_190918_g(1);
         }
         return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
      } else {
         // Any other item, including an empty hand, or a pending throw gives FAIL.
         return ActionResultType.FAIL;
      }
   }

   //THROW ITEM
   private void throwItemsTowardPlayer(WastelanderChieftainEntity chieftain, PlayerEntity player, ItemStack stack) {
      if (player != null) {
         this.throwItemsTowardPos(chieftain, stack, player.func_213303_ch());
      }
   }

   private void throwItemsTowardPos(WastelanderChieftainEntity chieftain, ItemStack stack, Vector3d pos) {
      // Empty stacks are skipped. Otherwise func_184609_a runs with OFF_HAND, and
      // BrainUtil.func_233865_a_ receives the stack and a point 1 above the player's position.
      if (!stack.func_190926_b()) {
         chieftain.func_184609_a(Hand.OFF_HAND);
         BrainUtil.func_233865_a_(chieftain, stack, pos.func_72441_c(0.0D, 1.0D, 0.0D));
      }
   }

   //SOUNDS
   @Override
   protected SoundEvent func_184639_G() {
      // The ambient sound switches to the scream while isCreepy() is true.
      return !this.isCreepy() ? SoundEventInit.ENTITY_ENDERMAN_AMBIENT_ORIGINAL.get() : SoundEventInit.ENTITY_ENDERMAN_SCREAM_ORIGINAL.get();
   }

   @Override
   protected SoundEvent func_184601_bQ(DamageSource source) {
      return SoundEventInit.ENTITY_ENDERMAN_HURT_ORIGINAL.get();
   }

   @Override
   protected SoundEvent func_184615_bR() {
      return SoundEventInit.ENTITY_ENDERMAN_DEATH_ORIGINAL.get();
   }

   //ATTRIBUTES
   public static AttributeModifierMap.MutableAttribute createAttributes() {
      // field_233821_d_ is 0.0 here, the same attribute WarplanderEntity switches between 0 and
      // 0.3.
      return MonsterEntity.func_234295_eP_()
              .func_233815_a_(Attributes.field_233818_a_, 100.0D)
              .func_233815_a_(Attributes.field_233820_c_, 1.0D)
              .func_233815_a_(Attributes.field_233821_d_, 0.0D)
              .func_233815_a_(Attributes.field_233823_f_, 7.0D)
              .func_233815_a_(Attributes.field_233819_b_, 64.0D);
   }

   //ENDERMAN BEHAVIOR
   @Override
   public boolean shouldAttackOnStare() {
      return false;
   }

   @Override
   public boolean shouldTeleportInDay() {
      return false;
   }

   @Override
   public void playStareSound() {
      // Limited to once per 400 ticks of field_70173_aa, so a sound at 1000 blocks further ones
      // until 1400. The timestamp updates even when func_174814_R() suppresses playback.
      if (this.field_70173_aa >= this.lastStareSound + 400) {
         this.lastStareSound = this.field_70173_aa;
         if (!this.func_174814_R()) {
            this.field_70170_p.func_184134_a(this.func_226277_ct_(), this.func_226280_cw_(), this.func_226281_cx_(), SoundEventInit.ENTITY_ENDERMAN_STARE_ORIGINAL.get(), this.func_184176_by(), 2.5F, 1.0F, false);
         }
      }
   }

   @Override
   public AnimationFactory getFactory() {
      return this.factory;
   }

}
