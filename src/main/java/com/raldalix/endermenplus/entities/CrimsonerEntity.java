/*
 * Defines an enderman-variant mob whose size tracks two synced floats, AGE and MAX_AGE.
 * func_213386_a draws a MAX_AGE from 0.75 to 1.49 and sets AGE equal to it, so a mob spawned
 * directly starts at full size. CrimsonSporeEntity lowers AGE to 0.25 after that call, so a
 * hatched mob starts small. Each func_70030_z call adds about 1/3000 to AGE until it reaches
 * MAX_AGE. Every AGE change rescales the hitbox through func_213305_a and the eye height through
 * func_213348_b, while func_213323_x_ keeps the position fixed during the resize.
 */
package com.raldalix.endermenplus.entities;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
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

public class CrimsonerEntity extends AbstractEndermanVariant implements IAnimatable 
{
	/**
	 * Per-instance GeckoLib animation state, handed out by getFactory.
	 */
	AnimationFactory factory = new AnimationFactory(this);
	
	/**
	 * Scale factor for both size and eye height. It defaults to 1.0 in func_70088_a.
	 */
	private static final DataParameter<Float> AGE = EntityDataManager.func_187226_a(CrimsonerEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MAX_AGE = EntityDataManager.func_187226_a(CrimsonerEntity.class, DataSerializers.field_187193_c);
	
	public CrimsonerEntity(EntityType<? extends CrimsonerEntity> type, World world) 
    {
        super(type, world);
    }
	
	@Override
	public void registerControllers(AnimationData data) 
    {
	    data.addAnimationController(new AnimationController<>(this, "controller", 10f, this::predicate));
    }
	
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) 
    {
		// Growth is checked first, so a growing mob shows only the growing animation, even while
		// attacking or moving.
		if(this.getAge() < this.getMaxAge())
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("crimsoner_growing", true));
		}
		else if(this.isAttacking() > 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("crimsoner_attack", true));
		}
		else if(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("crimsoner_idle", true));
		}
		else if(this.isCreepy())
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("crimsoner_run", true));
        }
		else
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("crimsoner_walk", true));
        }
		
        return PlayState.CONTINUE;
    }
	
	@Override
	protected void func_184651_r()
	{
	      // Movement goals go on field_70714_bg and target goals on field_70715_bh, each with a
	      // numeric priority. LookAtGoal and LookRandomlyGoal share priority 8.
	      this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
	      this.field_70714_bg.func_75776_a(1, new AbstractEndermanVariant.StareGoal(this));
	      this.field_70714_bg.func_75776_a(2, new AbstractEndermanVariant.AttackGoal());
	      this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
	      this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
	      this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
	      this.field_70714_bg.func_75776_a(10, new AbstractEndermanVariant.PlaceBlockGoal(this));
	      this.field_70714_bg.func_75776_a(11, new AbstractEndermanVariant.TakeBlockGoal(this));
	      // The player-finding goal receives the method reference func_233680_b_ as its predicate.
	      this.field_70715_bh.func_75776_a(1, new AbstractEndermanVariant.FindPlayerGoal(this, this::func_233680_b_));
	      this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
	      // Endermites are targeted through the base class's ENDERMITE_SELECTOR.
	      this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
	      this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
	}
	
	@Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag)
    {
        // nextInt(75) gives 0 to 74, so MAX_AGE ranges from 0.75 to 1.49. For example, a draw of
        // 40 gives 1.15.
        this.setMaxAge(0.75F + (this.field_70146_Z.nextInt(75) / 100F));
        this.setAge(1.0F * this.getMaxAge());
        // Size is recomputed right after AGE changes, so spawning completes with the matching
        // hitbox.
        this.func_213323_x_();
        this.func_226264_Z_();
        System.out.print("\r\nAge: " + this.getMaxAge());
        System.out.print("\r\nMax Age: " + this.getMaxAge());
        return super.func_213386_a(world, diff, reason, spawnData, dataTag);
    }
	
	@Override
    public void func_70030_z()
    {
		super.func_70030_z();
		// Growth stops once AGE reaches MAX_AGE; the last step can overshoot by up to one
		// increment.
		if(this.getAge() < this.getMaxAge())
		{
			// Going from 0.25 to 1.0 takes 0.75 / 0.00033333333, about 2250 calls.
			this.setAge(this.getAge() + 0.00033333333F);
			this.func_213323_x_();
			this.func_226264_Z_();
		}
    }
	
	@Override
    public EntitySize func_213305_a(Pose p_213305_1_)
    {
        // Base dimensions are scaled through func_220313_a by AGE. At the hatch age of 0.25, that
        // means a quarter of the base size.
        return super.func_213305_a(p_213305_1_).func_220313_a(1.0F * this.getAge());
    }
	
	@Override
    public void func_213323_x_()
    {
        // The coordinates are saved before super and restored after it, so the resized bounding
        // box stays at the same position.
        double d0 = this.func_226277_ct_();
        double d1 = this.func_226278_cu_();
        double d2 = this.func_226281_cx_();
        super.func_213323_x_();
        this.func_70107_b(d0, d1, d2);
    }
	
	@Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(AGE, 1.0F);
        this.field_70180_af.func_187214_a(MAX_AGE, 1.0F);
    }
	
	@Override
    public void func_184206_a(DataParameter<?> p_184206_1_)
    {
        // Runs when AGE's synced value changes. It refreshes the size, copies field_70759_as into
        // field_70177_z and field_70761_aq, and in water calls func_71061_d_ on a 1-in-20 draw.
        if (AGE.equals(p_184206_1_))
        {
            this.func_213323_x_();
            this.field_70177_z = this.field_70759_as;
            this.field_70761_aq = this.field_70759_as;
            if (this.func_70090_H() && this.field_70146_Z.nextInt(20) == 0)
            {
                this.func_71061_d_();
            }
        }

        // Super still runs for every parameter, including AGE.
        super.func_184206_a(p_184206_1_);
    }
	
	public float getAge()
    {
        return this.field_70180_af.func_187225_a(AGE);
    }
    
    public void setAge(float age)
    {
        this.field_70180_af.func_187227_b(AGE, age);
    }
    
    public float getMaxAge()
    {
        return this.field_70180_af.func_187225_a(MAX_AGE);
    }
    
    public void setMaxAge(float maxAge)
    {
        this.field_70180_af.func_187227_b(MAX_AGE, maxAge);
    }
    
    @Override
    public void func_213281_b(CompoundNBT nbt)
    {
        super.func_213281_b(nbt);
        // Saved as floats under keys that func_70037_a reads back.
        nbt.func_74776_a("Age", this.getAge());
        nbt.func_74776_a("MaxAge", this.getMaxAge());
    }
    
    @Override
    public void func_70037_a(CompoundNBT nbt)
    {
        super.func_70037_a(nbt);
        this.setAge(nbt.func_74760_g("Age"));
        this.setMaxAge(nbt.func_74760_g("MaxAge"));
    }
	
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		// Fixes four attributes on top of MonsterEntity's defaults: 60, about 0.2, 7 and 64.
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 60.0D).func_233815_a_(Attributes.field_233821_d_, 0.20000000298023224D).func_233815_a_(Attributes.field_233823_f_, 7.0D).func_233815_a_(Attributes.field_233819_b_, 64.0D);
	}
	
	/**
	 * Both this override and shouldTeleportInDay return false, turning off those base-class
	 * behaviours for this mob.
	 */
	@Override
    public boolean shouldAttackOnStare()
    {
        return false;
    }
	
	@Override
    public boolean shouldTeleportInDay()
    {
        return false;
    }
	
	@Override
    protected float func_213348_b(Pose pose, EntitySize size)
    {
        // Eye height scales with AGE: 3.7 at 1.0, and about 0.93 at the hatch age of 0.25.
        return 3.7F * this.getAge();
    }
	
	@Override
	public AnimationFactory getFactory() 
    {
		return this.factory;
    }
}
