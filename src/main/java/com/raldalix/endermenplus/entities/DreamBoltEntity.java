/*
 * Defines a damaging projectile that hurts the entity it hits. If the hit lands, it adds two
 * effects whose length depends on world difficulty. Any impact removes the bolt on the server.
 * Several overrides return false, among them func_70097_a, so damage to the bolt itself is
 * refused. Spawning reaches clients through Forge's NetworkHooks.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.init.DamageSourceInit;
import com.raldalix.endermenplus.init.EntityTypeInit;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.DamagingProjectileEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.network.IPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class DreamBoltEntity extends DamagingProjectileEntity 
{
	public DreamBoltEntity(EntityType<? extends DreamBoltEntity> p_i50176_1_, World world) 
	{
		super(p_i50176_1_, world);
	}
	
	/**
	 * Shooter constructor: passes the living entity and three doubles to the superclass with the
	 * DREAM_BOLT type.
	 */
	protected DreamBoltEntity(World world, LivingEntity p_i1791_2_, double p_i1791_3_, double p_i1791_5_, double p_i1791_7_)
	{
		super(EntityTypeInit.DREAM_BOLT.get(), p_i1791_2_, p_i1791_3_, p_i1791_5_, p_i1791_7_, world);
	}

	/**
	 * Client-only constructor that takes a position and three speed components.
	 */
	@OnlyIn(Dist.CLIENT)
   	@SuppressWarnings("deprecation")
	protected DreamBoltEntity(World world, double p_i1791_2_, double p_i1791_4_, double p_i1791_6_, double speed1, double speed2, double speed3) 
	{
		super(EntityTypeInit.DREAM_BOLT.get(), p_i1791_2_, p_i1791_4_, p_i1791_6_, speed1, speed2, speed3, world);
	}
	
	/**
	 * Returns the superclass value unchanged.
	 */
	@Override
	protected float func_82341_c()
	{
	    return super.func_82341_c();
	}
	
	public boolean func_70027_ad() 
	{
	    return false;
	}
		
	protected IParticleData func_195057_f() 
	{
		return ParticleTypes.field_197607_R;
	}

	/**
	 * Hands back the incoming power whatever the block or fluid.
	 */
	@Override
	public float func_180428_a(Explosion e, IBlockReader reader, BlockPos pos, BlockState state, FluidState fstate, float power) 
	{
		return power;
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult res) 
	{
		super.func_213868_a(res);
		// Damage and effects are applied only on the server side.
		if (!field_70170_p.field_72995_K) 
		{
	    	Entity entity = res.func_216348_a();
	        Entity entity1 = this.func_234616_v_();
	        boolean hurt;
	        
	        // A living owner makes the hit deal 5 through DamageSourceInit.dreamBolt, credited to
	        // the bolt and the owner. Without one, it deals 3 with DamageSource.field_76376_m.
	        if(entity1 instanceof LivingEntity)
	        {
	            LivingEntity livingentity = (LivingEntity)entity1;
	            hurt = entity.func_70097_a(DamageSourceInit.dreamBolt(this, livingentity), 5.0F);
	        }
	        else
	        	hurt = entity.func_70097_a(DamageSource.field_76376_m, 3.0F);
	          
	          if (hurt)
	          {
	        	// i is a duration in seconds: 10 on NORMAL, 40 on HARD, and 0 otherwise, which
	        	// skips the effects. With 20 × i, NORMAL gives 200 and HARD gives 800.
	        	int i = 0;
	        	
	           	if (this.field_70170_p.func_175659_aa() == Difficulty.NORMAL) 
	           	{
	           		i = 10;
	           	}
	           	else if (this.field_70170_p.func_175659_aa() == Difficulty.HARD)
	           	{
	           		i = 40;
           		}
           		
	           	// Only living targets receive the effects: the first at amplifier 1, the second at
	           	// its default.
	           	if (i > 0 && entity instanceof LivingEntity) 
	           	{
	           		((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 20 * i, 1));
	           		((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 20 * i));
	           	}
	        }
	    }
	}

	@Override
	protected void func_70227_a(RayTraceResult res) 
	{
		// Runs after super's impact handling and removes the bolt on the server for any hit,
		// whether on an entity or a block.
		super.func_70227_a(res);
	
		if (!field_70170_p.field_72995_K) 
		{
			func_70106_y();
		}
	}

	@Override
	public boolean func_70067_L()
	{
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource ds, float p_70097_2_)
	{
		return false; // Cant attack the missile.
	}
	
	@Override
    protected boolean func_184564_k()
	{
		return false;
	}
	
	/**
	 * Builds the spawn packet through Forge's NetworkHooks.getEntitySpawningPacket.
	 */
	@Override
	public IPacket<?> func_213297_N() 
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
