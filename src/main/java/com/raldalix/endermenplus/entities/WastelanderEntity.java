/*
 * Defines an enderman-variant mob with two kinds, chosen at spawn and stored in the synced DELTAS
 * flag, that trades items with players and can circle its target. Using an accepted item on it
 * stores that item in currencyStack and sets a throw timer to 20. Each update counts the timer
 * down, and at 10 it throws a reward toward the nearest player; the reward depends on
 * currencyStack's item and the kind. While it has a target it may switch into circling, which
 * moves it around the target every 20 ticks and pauses the random-walk and melee goals. The
 * animation predicate reads the same synced values, so clients play the matching animation.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.init.SoundEventInit;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.brain.BrainUtil;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biomes;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class WastelanderEntity extends AbstractEndermanVariant implements IAnimatable
{
	/**
	 * GeckoLib animation state for this entity; getFactory hands it back.
	 */
	AnimationFactory factory = new AnimationFactory(this);

	/**
	 * Synced kind flag. It selects the trade table, and it is the value returned by
	 * shouldAttackOnStare and shouldTeleportInDay. It is set at spawn and saved to and loaded from
	 * NBT as "Deltas".
	 */
	public static final DataParameter<Boolean> DELTAS = EntityDataManager.func_187226_a(WastelanderEntity.class, DataSerializers.field_187198_h);
	/**
	 * Synced countdown: 20 after a trade, lowered by one each update, and the reward is thrown
	 * when it reaches 10. Any value above 0 plays the throw animation.
	 */
	public static final DataParameter<Integer> ITEM_THROW_TIME = EntityDataManager.func_187226_a(WastelanderEntity.class, DataSerializers.field_187192_b);
	
	/**
	 * Pool for the random reward a non-deltas wastelander gives for Items.field_151043_k. The item
	 * types in this pool are also the ones a deltas wastelander accepts, besides
	 * Items.field_151043_k and Items.field_234797_rz_.
	 */
	public ItemStack[] wastelanderItems = 
		{
			new ItemStack(Items.field_221693_cI, 7),  
			new ItemStack(Items.field_221691_cH, 14),
			new ItemStack(Items.field_234708_K_, 5),
			new ItemStack(Items.field_234798_v_, 9),
			new ItemStack(Items.field_151065_br, 3),
			new ItemStack(Items.field_221655_bP, 4)
		};
	
	/**
	 * Pool for the random reward a deltas wastelander gives for Items.field_151043_k. Its item
	 * types are the ones a non-deltas wastelander accepts, so each kind takes what the other hands
	 * out.
	 */
	public ItemStack[] wastelanderDeltasItems = 
		{
			new ItemStack(Items.field_234777_rA_, 7),  
			new ItemStack(Items.field_234735_dn_, 14),
			new ItemStack(Items.field_151128_bU, 6),
			new ItemStack(Items.field_234799_w_, 9),
			new ItemStack(Items.field_221690_bg, 2),
			new ItemStack(Items.field_151129_at, 1)
	};
	
	// Empty until a trade sets it, so a client that only sees the synced timer pays nothing.
	public ItemStack currencyStack = ItemStack.field_190927_a;
	
	/**
	 * Synced flag for circling mode. The update method flips it at random or clears it, and the
	 * walk and attack goals stand down while it is true.
	 */
	public static final DataParameter<Boolean> CIRCLING = EntityDataManager.func_187226_a(WastelanderEntity.class, DataSerializers.field_187198_h);
	/**
	 * Step counter for circling. Each step moves the angle by 0.4π, so five steps make one lap. It
	 * only grows and is never reset here.
	 */
	public static final DataParameter<Integer> CIRCLE_PROGRESS = EntityDataManager.func_187226_a(WastelanderEntity.class, DataSerializers.field_187192_b);
	
	public WastelanderEntity(EntityType<? extends WastelanderEntity> type, World world)
	{
		super(type, world);
	}
	
	@Override
	public void registerControllers(AnimationData data)
	{
		// One controller named "controller", with a 5-tick blend between animations. It asks
		// predicate each frame which animation to loop.
		data.addAnimationController(new AnimationController<WastelanderEntity>(this, "controller", 5f, this::predicate));
	}

	/**
	 * Picks the animation in priority order: throw, then attack, then idle, then run or walk.
	 * Example: with the throw timer at 0, no attack, and a limb swing of 0.1, the result is idle
	 * because 0.1 lies inside (-0.15, 0.15).
	 */
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
	{
		if(getItemThrowTime() > 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("seasider_throw_shell", true));
		}
		else
		{
			if(isAttacking() > 0)
			{
				event.getController().setAnimation(new AnimationBuilder().addAnimation("wastelander_attack", true));
			}
			else if(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
			{
				event.getController().setAnimation(new AnimationBuilder().addAnimation("wastelander_idle", true));
			}
			else
			{
				if(isCreepy())
				{
					event.getController().setAnimation(new AnimationBuilder().addAnimation("wastelander_run", true));
				}
				else
				{
					event.getController().setAnimation(new AnimationBuilder().addAnimation("wastelander_walk", true));
				}
			}
		}
		return PlayState.CONTINUE;
	}

	@Override
	protected void func_184651_r() 
	{
		// Lower numbers run first. Stare and melee outrank random walking, and the two look goals
		// share priority 8.
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(1, new StareGoal(this));
		this.field_70714_bg.func_75776_a(2, new WastelanderEntity.AttackGoal());
		// Registered with chance 0.0F, so its position roll always takes the land-position branch.
		this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
		this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(10, new PlaceBlockGoal(this));
		this.field_70714_bg.func_75776_a(11, new TakeBlockGoal(this));
		// These goals choose targets; the goals above choose actions.
		this.field_70715_bh.func_75776_a(1, new FindPlayerGoal(this, this::func_233680_b_));
		this.field_70715_bh.func_75776_a(2, (new HurtByTargetGoal(this, new Class[0])).func_220794_a(new Class[0]));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
		this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
	}
	
	@Override
	public void func_70030_z() 
	{
		super.func_70030_z();
		
		// Only non-deltas start or stop circling on their own, with a 1 in 150 chance per tick
		// while they have a target. Each roll flips the flag, so circling starts and stops at
		// random. Without a target it stops.
		if(!getDeltas() && this.func_70638_az() != null && this.field_70146_Z.nextInt(150) == 0)
		{
			setCircling(!getCircling());
		}
		else if(this.func_70638_az() == null)
		{
			setCircling(false);
		}
		
		if(this.func_70638_az() != null && getCircling())
		{
			// Paths are recomputed only once every 20 ticks. That gives the navigator time to walk
			// each 7-block-radius leg before the next point is set.
			if(this.field_70173_aa % 20 == 0)
			{
				int progress = this.getCircleProgress();
				LivingEntity target = this.func_70638_az();
				// Example: progress 0 gives angle 0, so the point is 7 blocks along +x from the
				// target. Progress 1 gives 0.4π (72°), and progress 5 gives 2π, back to the start.
				float angle = 3.1415927F * progress * 0.4F;
				// The lower of the two feet heights is used, so the path goal never sits above
				// both entities.
				double y = Math.min(target.func_226278_cu_(), this.func_226278_cu_());
				
				// The x and z offsets are the cosine and sine of the angle scaled by 7, centred on
				// the target's position, at speed 1.0.
				this.field_70699_by.func_75492_a((this.func_70638_az().func_226277_ct_()) + (MathHelper.func_76134_b(angle) * 7.0D), y, (this.func_70638_az().func_226281_cx_()) + (MathHelper.func_76126_a(angle) * 7.0D), 1.0D);
				this.setCircleProgress(this.getCircleProgress() + 1);
				// Re-applies the same target and then aims the look controller at the target's eye
				// height, so it faces inward while orbiting.
				this.func_70624_b(this.func_70638_az());
				this.func_70671_ap().func_220679_a(this.func_70638_az().func_226277_ct_(), this.func_70638_az().func_226280_cw_(), this.func_70638_az().func_226281_cx_());
			}
		}
		
		// Stops at 0, so an idle timer never goes negative.
		if(this.getItemThrowTime() > 0)
		{
			this.setItemThrowTime(this.getItemThrowTime() - 1);
		}
		
		// Checked after the decrement: a trade sets 20, and ten updates later the value is exactly
		// 10. The throw happens once per trade, while the animation keeps running until 0.
		if(this.getItemThrowTime() == 10)
		{
			// Deltas table: the six accepted types give fixed stacks of the deltas items,
			// Items.field_234797_rz_ gives 5 of Items.field_151043_k, and Items.field_151043_k
			// gives a random deltas-pool stack. Other items give nothing.
			if(this.getDeltas())
			{
				if(currencyStack.func_77973_b() == Items.field_234797_rz_)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_151043_k, 5));
				}
				else if(currencyStack.func_77973_b() == Items.field_221693_cI)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_234777_rA_, 2));
				}
				else if(currencyStack.func_77973_b() == Items.field_221691_cH)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_234735_dn_, 1));
				}
				else if(currencyStack.func_77973_b() == Items.field_234708_K_)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_151128_bU, 2));
				}
				else if(currencyStack.func_77973_b() == Items.field_234798_v_)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_234799_w_, 1));
				}
				else if(currencyStack.func_77973_b() == Items.field_151065_br)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_221690_bg, 2));
				}
				else if(currencyStack.func_77973_b() == Items.field_221655_bP)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_151129_at, 1));
				}
				else if(currencyStack.func_77973_b() == Items.field_151043_k)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);
					// Uniform pick among the pool's six entries; nextInt(6) yields 0 to 5.
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), wastelanderDeltasItems[this.field_70146_Z.nextInt(wastelanderDeltasItems.length)].func_77946_l());
				}
			}
			else
			{
				// Non-deltas table mirrors the one above. Deltas-pool types give fixed stacks of
				// wastelander items, and Items.field_151043_k gives a random entry from
				// wastelanderItems.
				if(currencyStack.func_77973_b() == Items.field_234797_rz_)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_151043_k, 5));
				}
				else if(currencyStack.func_77973_b() == Items.field_234777_rA_)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_221693_cI, 3));
				}
				else if(currencyStack.func_77973_b() == Items.field_234735_dn_)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_221691_cH, 2));
				}
				else if(currencyStack.func_77973_b() == Items.field_151128_bU)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_234708_K_, 2));
				}
				else if(currencyStack.func_77973_b() == Items.field_234799_w_)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_234798_v_, 1));
				}
				else if(currencyStack.func_77973_b() == Items.field_221690_bg)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_151065_br, 2));
				}
				else if(currencyStack.func_77973_b() == Items.field_151129_at)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);		
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), new ItemStack(Items.field_221655_bP, 2));
				}
				else if(currencyStack.func_77973_b() == Items.field_151043_k)
				{
					this.func_184185_a(SoundEvents.field_187756_df, 1.0F, 1.0F);
					throwItemsTowardPlayer(this, this.field_70170_p.func_217362_a(this, 100.0D), wastelanderItems[this.field_70146_Z.nextInt(wastelanderItems.length)].func_77946_l());
				}
			}
		}
	}
	
	@Override
	protected void func_70088_a() 
	{
		super.func_70088_a();
		// Each parameter needs its default registered here before its getter or setter is used.
		// Entities start with no throw pending, as non-deltas, not circling, at step 0.
		this.field_70180_af.func_187214_a(ITEM_THROW_TIME, Integer.valueOf(0));
		this.field_70180_af.func_187214_a(DELTAS, Boolean.valueOf(false));
		this.field_70180_af.func_187214_a(CIRCLING, Boolean.valueOf(false));
		this.field_70180_af.func_187214_a(CIRCLE_PROGRESS, Integer.valueOf(0));
	}
	
	public int getCircleProgress()
	{
		return this.field_70180_af.func_187225_a(CIRCLE_PROGRESS).intValue();
	}
	
	public void setCircleProgress(int progress)
	{
		this.field_70180_af.func_187227_b(CIRCLE_PROGRESS, Integer.valueOf(progress));
	}
	
	public boolean getDeltas()
	{
		return this.field_70180_af.func_187225_a(DELTAS).booleanValue();
	}
	
	public void setDeltas(boolean delta) 
	{
		this.field_70180_af.func_187227_b(DELTAS, Boolean.valueOf(delta));
	}
	
	public boolean getCircling()
	{
		return this.field_70180_af.func_187225_a(CIRCLING).booleanValue();
	}
	
	public void setCircling(boolean circling)
	{
		this.field_70180_af.func_187227_b(CIRCLING, Boolean.valueOf(circling));
	}
	
	@Override
	public void func_213281_b(CompoundNBT tag) 
	{
		super.func_213281_b(tag);
		// Only the kind is written here. Circling, progress, the throw timer and currencyStack are
		// not.
		tag.func_74757_a("Deltas", this.getDeltas());
	}
	
	@Override
	public void func_70037_a(CompoundNBT tag) 
	{
		super.func_70037_a(tag);
		// A tag without "Deltas" reads as false, so such an entity loads as the non-deltas kind.
		this.setDeltas(tag.func_74767_n("Deltas"));
	}
	
	public int getItemThrowTime()
	{
		return this.field_70180_af.func_187225_a(ITEM_THROW_TIME).intValue();
	}
	
	public void setItemThrowTime(int time)
	{
		this.field_70180_af.func_187227_b(ITEM_THROW_TIME, Integer.valueOf(time));
	}
	
	/**
	 * Accepts a trade only when no throw is pending past its midpoint (timer at most 10). The held
	 * item must be in the table for this kind: Items.field_151043_k and Items.field_234797_rz_
	 * work for both, plus the other kind's pool types.
	 */
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
	{
		ItemStack itemstack = player.func_184586_b(hand);
		Item item = itemstack.func_77973_b();

		if(this.getItemThrowTime() <= 10 && this.getDeltas() && (item == Items.field_151043_k || item == Items.field_234797_rz_ || item == Items.field_221693_cI || item == Items.field_221691_cH
			|| item == Items.field_234708_K_ || item == Items.field_234798_v_ || item == Items.field_151065_br || item == Items.field_221655_bP))
		{
			// Recorded before the held stack shrinks; later only its item type is compared.
			this.currencyStack = itemstack.func_77946_l();
			this.setItemThrowTime(20);
			// Only players without the creative-mode ability lose one item; creative players trade
			// for free.
			if(!player.field_71075_bZ.field_75098_d)
			{
				itemstack.func_190918_g(1);
			}
			// The success type depends on whether this world is the client side.
			return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
		}
		else if (this.getItemThrowTime() <= 10 && !this.getDeltas() && (item == Items.field_151043_k || item == Items.field_234797_rz_ || item == Items.field_234777_rA_ || item == Items.field_234735_dn_
			|| item == Items.field_151128_bU || item == Items.field_234799_w_ || item == Items.field_221690_bg || item == Items.field_151129_at))
		{
			this.currencyStack = itemstack.func_77946_l();
			this.setItemThrowTime(20);
			if(!player.field_71075_bZ.field_75098_d)
			{
				itemstack.func_190918_g(1);
			}
			return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
		}
		// Holding an item neither table accepts, or any item while a throw is pending, returns FAIL.
		return ActionResultType.FAIL;
	}
	
	/**
	 * The player comes from a nearest-player search within 100 distance, which can be null.
	 */
	private void throwItemsTowardPlayer(WastelanderEntity wastelander, PlayerEntity player, ItemStack stack)
	{
		// Nothing is thrown when no player is near.
		if (player != null)
		{
			throwItemsTowardPos(wastelander, stack, player.func_213303_ch());
		}
	}

	private void throwItemsTowardPos(WastelanderEntity wastelander, ItemStack stack, Vector3d pos)
	{
		// An empty stack returns without swinging or throwing.
		if (stack.func_190926_b()) {}
		else
		{
			// Swings the off hand as the throw gesture, then launches the stack at a point 1 block
			// above the player's position vector.
			wastelander.func_184609_a(Hand.OFF_HAND);
			BrainUtil.func_233865_a_(wastelander, stack, pos.func_72441_c(0.0D, 1.0D, 0.0D));
		}
	}
	
	protected SoundEvent func_184639_G() 
	{
		// The ambient sound switches to the scream while isCreepy() holds.
		return isCreepy() ? SoundEventInit.ENTITY_ENDERMAN_SCREAM_ORIGINAL.get() : SoundEventInit.ENTITY_ENDERMAN_AMBIENT_ORIGINAL.get();
	}

	protected SoundEvent func_184601_bQ(DamageSource damage) 
	{
		return SoundEventInit.ENTITY_ENDERMAN_HURT_ORIGINAL.get();
	}

	protected SoundEvent func_184615_bR()
	{
		return SoundEventInit.ENTITY_ENDERMAN_DEATH_ORIGINAL.get();	
	}

	
	/**
	 * Random wandering that stays idle while circling. probability controls how often a plain
	 * RandomWalkingGoal position is used instead of a land position.
	 */
	public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal
	{
		protected final float probability;
		
		public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed)
		{
			// Defaults the chance to 0.001.
			this(creature, speed, 0.001F);
		}

		public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed, float chance)
		{
			super(creature, speed);
			this.probability = chance;
		}
		
		public boolean func_75250_a() 
		{
			// Both start and continue checks require circling to be off, so toggling it on stops
			// the wander mid-walk.
			return super.func_75250_a() && !getCircling();
		}
		
		@Override
		public boolean func_75253_b() 
		{
			return super.func_75253_b() && !getCircling();
		}
		
		@Nullable
		protected Vector3d func_190864_f()
		{
			// When this check holds, the goal tries a land position within 15 horizontally and 7
			// vertically. If none is found it falls back to the parent's position.
			if(this.field_75457_a.func_203005_aq())
			{
				Vector3d pos = RandomPositionGenerator.func_191377_b(this.field_75457_a, 15, 7);
				return pos == null ? super.func_190864_f() : pos;
			}
			else
			{
				// Otherwise a roll of at least probability asks for a land position within 10 and
				// 7, which may be null. With chance 0.0F every roll qualifies; with 0.001, about 1
				// in 1000 rolls uses the parent's choice.
				return this.field_75457_a.func_70681_au().nextFloat() >= this.probability ? RandomPositionGenerator.func_191377_b(this.field_75457_a, 10, 7) : super.func_190864_f();
			}
		}
	}
	
	/**
	 * Melee chase at speed 1.05, keeping the path even without sight. Like the walk goal, it
	 * yields while circling is on.
	 */
	class AttackGoal extends MeleeAttackGoal
	{
		public final EntityPredicate slimePredicate = (new EntityPredicate()).func_221013_a(20.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();

		public AttackGoal()
		{
			super(WastelanderEntity.this, 1.05D, true);
		}
		
		public boolean func_75250_a() 
		{
			return super.func_75250_a() && !getCircling();
		}
		
		@Override
		public boolean func_75253_b() 
		{
			return super.func_75253_b() && !getCircling();
		}
		
		protected double func_179512_a(LivingEntity attackTarget)
		{
			// Squared reach: (own width × 3)² plus the target's width. Example: with both widths
			// at 0.6, (1.8)² + 0.6 = 3.84.
			return (double)(this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + attackTarget.func_213311_cf());
		}

		public void func_75246_d()
		{
			super.func_75246_d();
		}

		/**
		 * Three bands of squared distance. Within reach, when the ready check holds, it resets the
		 * cooldown and hits. Up to 1.5× reach, it may start the attack animation without hitting.
		 * Farther out, it only resets the cooldown.
		 */
		protected void func_190102_a(LivingEntity attackTarget, double distToSqr)
		{
			double d0 = this.func_179512_a(attackTarget);
			if (distToSqr <= d0 && this.func_234040_h_())
			{
				this.func_234039_g_();
				this.field_75441_b.func_70652_k(attackTarget);
			}
			else if (distToSqr <= d0 * 1.5D)
			{
				if (this.func_234040_h_())
				{
					this.func_234039_g_();
				}

				// Sets the attacking counter to 30 once the cooldown value is at most 30. Example:
				// reach 3.84 and a squared distance of 5.0 lies within 5.76, so the attack
				// animation starts before contact.
				if (this.func_234041_j_() <= 30)
				{
					WastelanderEntity.this.setAttacking(30);
				}

			}
			else
			{
				this.func_234039_g_();
			}
		}
	}
	
	/**
	 * Creates the attribute set for the wastelander.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() 
	{
		// Four attribute values layered on the standard monster base set.
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 40.0D).func_233815_a_(Attributes.field_233821_d_, 0.20000000298023224D).func_233815_a_(Attributes.field_233823_f_, 7.0D).func_233815_a_(Attributes.field_233819_b_, 64.0D);
	}
	
	@Nullable
	public ILivingEntityData func_213386_a(IServerWorld level, DifficultyInstance difficulty, SpawnReason spawnReason, @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag) 
	{
		ILivingEntityData ilivingentitydata = super.func_213386_a(level, difficulty, spawnReason, spawnData, dataTag);
		((GroundPathNavigator)this.func_70661_as()).func_179688_b(true);
		
		// Biome lookup at the spawn block; one of these two biomes selects the first branch.
		if(this.field_70170_p.func_242406_i(this.func_233580_cy_()).get() == Biomes.field_235251_aB_ || this.field_70170_p.func_242406_i(this.func_233580_cy_()).get() == Biomes.field_235250_aA_)
		{
			// in these biomes, mostly spawn as deltas
			if(this.field_70146_Z.nextInt(5) == 0)
			{
				this.setDeltas(false);
				// Each kind gets its own main-hand item: non-deltas get Items.field_151010_B, and
				// deltas get Items.field_151040_l.
				this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151010_B));
			}
			else
			{
				this.setDeltas(true);
				this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151040_l));
			}
		}
		else
		{
			// elsewhere, mostly spawn as non-deltas
			if(this.field_70146_Z.nextInt(5) == 0)
			{
				this.setDeltas(true);
				this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151040_l));
			}
			else
			{
				this.setDeltas(false);
				this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151010_B));
			}
		}
		
		
		// Runs after the main-hand item is set, so the difficulty step applies to that item.
		this.func_180483_b(difficulty);
		return ilivingentitydata;

	}
	
	@Override
	public boolean shouldAttackOnStare()
	{
		return getDeltas();
	}

	@Override
	public boolean shouldTeleportInDay()
	{
		return getDeltas();
	}

	@Override
	public void playStareSound()
	{
		// Plays at most once per 400 ticks. The timestamp advances even while silent, so a silent
		// entity still waits out the interval.
		if (this.field_70173_aa >= this.lastStareSound + 400)
		{
			this.lastStareSound = this.field_70173_aa;
			if (!this.func_174814_R())
			{
				// Played at eye height with volume 2.5 and pitch 1.0, using the entity's sound
				// category.
				this.field_70170_p.func_184134_a(this.func_226277_ct_(), this.func_226280_cw_(), this.func_226281_cx_(), SoundEventInit.ENTITY_ENDERMAN_STARE_ORIGINAL.get(), this.func_184176_by(), 2.5F, 1.0F, false);
			}
		}
	}

	public AnimationFactory getFactory() 
	{
		return this.factory;
	}		
}
