/*
 * Projectile thrown by TundramanEntity.performRangedAttack; it deals fixed damage when it hits an
 * entity and bursts into particles on any impact. On the server, func_70227_a broadcasts entity
 * event 3 and removes the projectile. Each client gets that byte in func_70103_a and spawns eight
 * particles chosen by getParticle. func_213297_N uses Forge's NetworkHooks so clients receive a
 * spawn packet for this mod's entity type.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.init.EntityTypeInit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.IPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class TundramanSnowballEntity extends ProjectileItemEntity 
{

	public TundramanSnowballEntity(EntityType<? extends TundramanSnowballEntity> p_i50158_1_, World p_i50158_2_)
	{
		super(p_i50158_1_, p_i50158_2_);
	}
	
	/**
	 * Used by TundramanEntity in the same package; the thrower becomes the owner named in the
	 * damage source in func_213868_a.
	 */
	protected TundramanSnowballEntity(World worldIn, LivingEntity throwerIn) 
	{
	      super(EntityTypeInit.TUNDRAMAN_SNOWBALL.get(), throwerIn, worldIn);
	}

	@Override
	protected Item func_213885_i() 
	{
		return Items.field_151126_ay;
	}
	
	@OnlyIn(Dist.CLIENT)
	private IParticleData getParticle() 
	{
		ItemStack itemstack = this.func_213882_k();
		// Uses item particles of the held stack, or the plain field_197593_D particle when the
		// stack is empty.
		return (IParticleData) (itemstack.func_190926_b() ? ParticleTypes.field_197593_D : new ItemParticleData(ParticleTypes.field_197591_B, itemstack));
	}

	@OnlyIn(Dist.CLIENT)
	public void func_70103_a(byte id) 
	{
		if (id == 3) 
		{
			IParticleData iparticledata = this.getParticle();

			for (int i = 0; i < 8; ++i) 
			{
				this.field_70170_p.func_195594_a(iparticledata, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
		}

	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result)
	{
		super.func_213868_a(result);
		Entity entity = result.func_216348_a();
		// Deals 14 damage to blazes and 10 to anything else, credited to this projectile and its
		// owner.
		int i = entity instanceof BlazeEntity ? 14 : 10;
		entity.func_70097_a(DamageSource.func_76356_a(this, this.func_234616_v_()), (float) i);
	}

	@Override
	protected void func_70227_a(RayTraceResult result)
	{
		super.func_70227_a(result);
		if (!this.field_70170_p.field_72995_K) 
		{
			this.field_70170_p.func_72960_a(this, (byte) 3);
			this.func_70106_y();
		}

	}
	
	@Override
	public IPacket<?> func_213297_N() 
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}

}
