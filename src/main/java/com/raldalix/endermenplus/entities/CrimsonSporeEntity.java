/*
 * Drives a spore mob through stages 0 to 3 using two synced integers, STAGE and the GROW_TIME
 * countdown. Each func_70030_z call lowers GROW_TIME by one; once it is 0, a stage below 3
 * advances and the countdown restarts at 100, while stage 3 removes the entity with func_70106_y.
 * During stage 3, the server spawns a CrimsonerEntity when GROW_TIME is exactly 30, and
 * func_213315_a holds the spore still for the rest of that countdown. The GeckoLib predicate reads
 * the same two values to choose an idle or transform animation, and both values persist in NBT as
 * "Stage" and "GrowTime".
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.init.EntityTypeInit;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class CrimsonSporeEntity extends MobEntity implements IAnimatable
{
	/**
	 * Animation state for this instance, returned to GeckoLib by getFactory.
	 */
	AnimationFactory factory = new AnimationFactory(this);
	
	/**
	 * Only 0 to 3 are used: func_70030_z stops advancing at 3, and the predicate matches no other
	 * value.
	 */
	public static final DataParameter<Integer> STAGE = EntityDataManager.func_187226_a(CrimsonSporeEntity.class, DataSerializers.field_187192_b);
	/**
	 * Counts down by one per func_70030_z call. Its 1200 default from func_70088_a is replaced
	 * with 100 when func_213386_a runs.
	 */
	public static final DataParameter<Integer> GROW_TIME = EntityDataManager.func_187226_a(CrimsonSporeEntity.class, DataSerializers.field_187192_b);
	
	public CrimsonSporeEntity(EntityType<? extends CrimsonSporeEntity> type, World world) 
    {
        super(type, world);
    }
	
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 5.0D).func_233815_a_(Attributes.field_233821_d_, 0.0D).func_233815_a_(Attributes.field_233823_f_, 0.0D).func_233815_a_(Attributes.field_233819_b_, 5.0D);
	}
	
	@Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag)
    {
        // Sets the countdown before super runs, so stage 0 lasts 100 decrements plus the one call
        // that advances the stage.
        this.setGrowTime(100);
        return super.func_213386_a(world, diff, reason, spawnData, dataTag);
    }
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Defaults registered here are what an entity holds before func_213386_a or func_70037_a
		// overwrites them.
		this.field_70180_af.func_187214_a(STAGE, 0);
		this.field_70180_af.func_187214_a(GROW_TIME, 1200);
	}
	
    public int getStage()
    {
        return this.field_70180_af.func_187225_a(STAGE);
    }
    
    public void setStage(int stage)
    {
        this.field_70180_af.func_187227_b(STAGE, stage);
    }
    
    public int getGrowTime()
    {
        return this.field_70180_af.func_187225_a(GROW_TIME);
    }
    
    public void setGrowTime(int growTime)
    {
        this.field_70180_af.func_187227_b(GROW_TIME, growTime);
    }
    
    @Override
    public void func_213281_b(CompoundNBT nbt)
    {
        super.func_213281_b(nbt);
        // These keys must match the ones read back in func_70037_a.
        nbt.func_74768_a("Stage", this.getStage());
        nbt.func_74768_a("GrowTime", this.getGrowTime());
    }
    
    @Override
    public void func_70037_a(CompoundNBT nbt)
    {
        super.func_70037_a(nbt);
        this.setStage(nbt.func_74762_e("Stage"));
        this.setGrowTime(nbt.func_74762_e("GrowTime"));
    }
    
    @Override
    public void func_213315_a(MoverType type, Vector3d movement)
    {
    	// At stage 3 with under 30 left, the movement is passed through func_216372_d(0, 0, 0)
    	// before reaching super. This keeps the spore in place from the spawn point to its
    	// removal.
    	if(this.getStage() == 3)
    	{
    		if(this.getGrowTime() < 30)
    			movement = movement.func_216372_d(0.0D, 0.0D, 0.0D);
    	}
    	
    	super.func_213315_a(type, movement);
    }

	@Override
    public void func_70030_z()
    {
	    super.func_70030_z();
	    // Writes the countdown to standard output on every call.
	    System.out.print("\r\ngrowTime " + this.getGrowTime());
	    
	    if(this.getStage() == 3)
	    {
		    // The check comes before the decrement and needs equality. As stage 3 counts 100 down
		    // to 0, the value 30 comes up on exactly one call, so only one crimsoner spawns.
		    if(this.getGrowTime() == 30)
		    {
		    	// The spawn runs only on the server side, where the world can be cast to
		    	// ServerWorld.
		    	if(!this.field_70170_p.field_72995_K)
		    	{
		    		ServerWorld serverWorld = (ServerWorld) this.field_70170_p;
		    		CrimsonerEntity crimsoner = EntityTypeInit.CRIMSONER.get().func_200721_a(this.field_70170_p);
		    		// The crimsoner takes the spore's block position with both rotations set to 0.
		    		crimsoner.func_174828_a(this.func_233580_cy_(), 0.0F, 0.0F);
		    		crimsoner.func_213386_a(serverWorld, this.field_70170_p.func_175649_E(this.func_233580_cy_()), SpawnReason.CONVERSION, null, null);
		    		// This must come after func_213386_a, which sets the crimsoner's age to its
		    		// maximum. Lowering it afterwards to 0.25 makes the new mob start small and
		    		// grow.
		    		crimsoner.setAge(0.25F);
		    		serverWorld.func_242417_l(crimsoner);
		    	}
		    }
	    }
	    
	    // Example: a stage starts at 100 and reaches 0 after 100 calls. The next call either moves
	    // to the next stage or, at stage 3, removes the spore.
	    if(this.getGrowTime() > 0)
	    	this.setGrowTime(this.getGrowTime() - 1); 
	    else
	    {
	    	if(this.getStage() == 3)
	    	{
	    		this.func_70106_y();
	    	}
	    	else
	    	{
	    		// The countdown is reset along with the stage bump, so every new stage begins at
	    		// 100.
	    		this.setGrowTime(100);
	    		this.setStage(this.getStage() + 1);
	    	}
	    }
    }
    
	@Override
	public void registerControllers(AnimationData data) 
    {
		// One controller named "controller" with a 5f transition length; predicate picks its
		// animation.
		data.addAnimationController(new AnimationController<>(this, "controller", 5f, this::predicate));
    }
	
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) 
    {
		// Stages 0 and 1 switch to their transform animation for the last 20 counts. Stages 2 and
		// 3 switch for the last 30, which for stage 3 is the same window as the spawn and the
		// movement freeze.
		if(this.getStage() == 0)
		{
			if(this.getGrowTime() < 20)
				event.getController().setAnimation(new AnimationBuilder().addAnimation("crimson_spore_stage1_transform", true));
			else
				event.getController().setAnimation(new AnimationBuilder().addAnimation("crimson_spore_idle", true));
		}
		else if(this.getStage() == 1)
		{
			if(this.getGrowTime() < 20)
				event.getController().setAnimation(new AnimationBuilder().addAnimation("crimson_spore_stage2_transform", true));
			else
				event.getController().setAnimation(new AnimationBuilder().addAnimation("crimson_spore_stage2_idle", true));
		}
		else if(this.getStage() == 2)
		{
			if(this.getGrowTime() < 30)
				event.getController().setAnimation(new AnimationBuilder().addAnimation("crimson_spore_stage3_transform", true));
			else
				event.getController().setAnimation(new AnimationBuilder().addAnimation("crimson_spore_stage3_idle", true));
		}
		else if(this.getStage() == 3)
		{
			if(this.getGrowTime() < 30)
				event.getController().setAnimation(new AnimationBuilder().addAnimation("crimson_spore_stage4_hatch", true));
			else
				event.getController().setAnimation(new AnimationBuilder().addAnimation("crimson_spore_stage4_idle", true));
		}
		
        // If STAGE is outside 0 to 3, the controller keeps whatever animation it already had.
        return PlayState.CONTINUE;
    }

	@Override
	public AnimationFactory getFactory() 
    {
		return this.factory;
    }
}
