/*
 * Defines an enderman variant that fights in melee, now and then stands still to throw a snowball,
 * and at random circles its target instead of charging. Three synced data values drive it.
 * SUMMON_TIME counts down each tick to time the throw and to lock movement speed, CIRCLING
 * switches between chasing and orbiting, and CIRCLE_PROGRESS picks the next orbit point. The tick
 * override updates all three values, the melee goal and the random-walk goal both stand down while
 * CIRCLING is true, and the GeckoLib predicate checks SUMMON_TIME first when choosing an
 * animation. The projectile is a TundramanSnowballEntity built in performRangedAttack.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.init.SoundEventInit;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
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
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class TundramanEntity extends AbstractEndermanVariant implements IAnimatable
{
    /**
     * Gets a default of 0 in func_70088_a and stays between -40 and 80; positive values mean a
     * throw is under way, and -40 means the entity is ready to throw again.
     */
    public static final DataParameter<Integer> SUMMON_TIME = EntityDataManager.func_187226_a(TundramanEntity.class, DataSerializers.field_187192_b);
    /**
     * Holds this entity's GeckoLib animation state, returned by getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);
    /**
     * While true, AttackGoal and the random-walk goal can neither start nor continue, so the orbit
     * in the tick update has sole control of movement.
     */
    public static final DataParameter<Boolean> CIRCLING = EntityDataManager.func_187226_a(TundramanEntity.class, DataSerializers.field_187198_h);
    /**
     * Counts orbit steps; the tick update only adds to it, and each step moves the orbit angle on
     * by 0.4π.
     */
    public static final DataParameter<Integer> CIRCLE_PROGRESS = EntityDataManager.func_187226_a(TundramanEntity.class, DataSerializers.field_187192_b);

	public TundramanEntity(EntityType<? extends TundramanEntity> type, World world) 
	{
		super(type, world);
	}
	
    @Override
    public void registerControllers(AnimationData data) 
    {
        // Uses one controller with a 5-tick transition between animations, and predicate picks the
        // animation on each update.
        data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
    }

    /**
     * Picks one looping animation by priority: a throw under way beats melee, melee beats idle,
     * and only a moving entity chooses between run (when isCreepy) and walk. A limb swing strictly
     * between -0.15 and 0.15 counts as standing still, so 0.1 gives idle and 0.2 gives walk or
     * run.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) 
    {
        if (this.getSummonTime() > 0) 
        {
        	event.getController().setAnimation(new AnimationBuilder().addAnimation("tundraman_snowball_attack", true));
        }
        else if (this.isAttacking() > 0) 
        {
        	event.getController().setAnimation(new AnimationBuilder().addAnimation("tundraman_attack", true));
        }
        else if((event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F))
        {
        	event.getController().setAnimation(new AnimationBuilder().addAnimation("tundraman_idle", true));
        }
        else if (this.isCreepy())
        {
        	event.getController().setAnimation(new AnimationBuilder().addAnimation("tundraman_run", true));
        }
        else
        {
        	event.getController().setAnimation(new AnimationBuilder().addAnimation("tundraman_walk", true));
        }
        return PlayState.CONTINUE;
   }
    
    @Override
   protected void func_184651_r()
   {
      // Lower numbers take precedence: AttackGoal at 2 outranks wandering at 7, two look goals
      // share 8, and PlaceBlockGoal and TakeBlockGoal at 10 and 11 come last.
      this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
      this.field_70714_bg.func_75776_a(1, new StareGoal(this));
      this.field_70714_bg.func_75776_a(2, new TundramanEntity.AttackGoal());
      // Because of the 0.0F chance, func_190864_f always takes the land-search branch when
      // func_203005_aq is false.
      this.field_70714_bg.func_75776_a(7, new TundramanEntity.WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
      this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
      this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
      this.field_70714_bg.func_75776_a(10, new PlaceBlockGoal(this));
      this.field_70714_bg.func_75776_a(11, new TakeBlockGoal(this));
      // Target selectors in order: the player-finding goal, then retaliation, then endermites
      // matching ENDERMITE_SELECTOR, and ResetAngerGoal last.
      this.field_70715_bh.func_75776_a(1, new FindPlayerGoal(this, this::func_233680_b_));
      this.field_70715_bh.func_75776_a(2, (new HurtByTargetGoal(this)).func_220794_a());
      this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<EndermiteEntity>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
      this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
   }
    
    /**
     * Melee goal whose reach grows with this entity's func_213311_cf. It adds a wind-up band just
     * outside that reach, where the attacking value is set but no hit is made.
     */
    class AttackGoal extends MeleeAttackGoal 
    {
        public final EntityPredicate slimePredicate = (new EntityPredicate()).func_221013_a(20.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();

        public AttackGoal() 
        {
           // Speed modifier 1.05, and true keeps the chase going when the target drops out of
           // sight.
           super(TundramanEntity.this, 1.05D, true);
        }
  
        public boolean func_75250_a() 
        {
           // Refuses to start while circling, so a direct charge can't override the orbit set in
           // the tick update.
           return super.func_75250_a() && !TundramanEntity.this.getCircling();
        }
  
        public boolean func_75253_b() 
        {
           // Also stops a melee attack that is already running as soon as circling turns on.
           return super.func_75253_b() && !TundramanEntity.this.getCircling();
        }

        /**
         * The tundraman's attack reach
        */
        protected double func_179512_a(LivingEntity enemy) 
        {
            // Squared reach, compared with squared distance: (s*3)^2 plus the enemy's
            // func_213311_cf, where s is this entity's func_213311_cf. For s = 0.6 and an enemy
            // value of 0.6, that is 1.8^2 + 0.6 = 3.84, about 1.96 blocks.
            return this.field_75441_b.func_213311_cf() * 3.0F * this.field_75441_b.func_213311_cf() * 3.0F + (double)enemy.func_213311_cf();
        }
  
        public void func_75246_d()
        {
           super.func_75246_d();
        }
  
        protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) 
        {
           // Three bands by squared distance d. If d <= d0, it strikes when func_234040_h_ is
           // true. If d <= 1.5*d0, it only calls func_234039_g_ and sets the attacking value to 30
           // once func_234041_j_ is 30 or less. Farther out, it calls func_234039_g_ on every
           // check. With d0 = 3.84, d = 5.0 falls in the middle band, whose limit is 5.76.
           double d0 = this.func_179512_a(enemy);
           if (distToEnemySqr <= d0 && this.func_234040_h_()) 
           {
              this.func_234039_g_();
              this.field_75441_b.func_70652_k(enemy);
           } 
           else if (distToEnemySqr <= d0 * 1.5D) 
           {
              if (this.func_234040_h_()) 
              {
                 this.func_234039_g_();
              }
  
              if (this.func_234041_j_() <= 30) 
              {
                 TundramanEntity.this.setAttacking(30);
              }
           } 
           else 
           {
              this.func_234039_g_();
           }
        }
     }
	
	@Override
	protected void func_70088_a() 
	{
		super.func_70088_a();
        // Each parameter read by the getters below needs a default registered here; super
        // registers the inherited ones.
        this.field_70180_af.func_187214_a(SUMMON_TIME, 0);
        this.field_70180_af.func_187214_a(CIRCLING, false);
        this.field_70180_af.func_187214_a(CIRCLE_PROGRESS, 0);
	}
	
    public int getCircleProgress()
    {
        return this.field_70180_af.func_187225_a(CIRCLE_PROGRESS).intValue();
    }
  
    public void setCircleProgress(int progress)
    {
       this.field_70180_af.func_187227_b(CIRCLE_PROGRESS, Integer.valueOf(progress));
    }
    
    public boolean getCircling()
    {
        return this.field_70180_af.func_187225_a(CIRCLING).booleanValue();
    }
   
    public void setCircling(boolean circling) 
    {
       this.field_70180_af.func_187227_b(CIRCLING, circling);
    }

    public int getSummonTime() 
    {
        return this.field_70180_af.func_187225_a(SUMMON_TIME).intValue();
    }
  
    public void setSummonTime(int time) 
    {
       this.field_70180_af.func_187227_b(SUMMON_TIME, Integer.valueOf(time));
    }
    
    /**
     * Attack the specified entity using a ranged attack.
    */
    public void performRangedAttack(LivingEntity target, float distanceFactor) 
    {
        // Aims 1.1 below the target's func_226280_cw_ and measures the vertical gap from the
        // snowball's own starting height.
        TundramanSnowballEntity snowballentity = new TundramanSnowballEntity(this.field_70170_p, this);
        double d0 = target.func_226280_cw_() - (double)1.1F;
        double d1 = target.func_226277_ct_() - this.func_226277_ct_();
        double d2 = d0 - snowballentity.func_226278_cu_();
        double d3 = target.func_226281_cx_() - this.func_226281_cx_();
        // Adds 0.2 of the horizontal distance as extra lift so the throw arcs: a target 10 blocks
        // away raises the aim by 2 blocks. The throw then gets speed 1.6 and spread 2.0.
        float f = MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F;
        snowballentity.func_70186_c(d1, d2 + (double)f, d3, 1.6F, 2.0F);
        // The pitch is 0.4 / (r*0.4 + 0.8) with r in [0,1), so it falls between about 0.33 and
        // 0.5.
        this.func_184185_a(SoundEvents.field_187805_fE, 1.0F, 0.4F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        this.field_70170_p.func_217376_c(snowballentity);
    }
	
    @Override
	public float func_213307_e(Pose pose) 
	{
		return 2.3F;
	}
    
	@Override
	public void func_70030_z() 
	{
		super.func_70030_z();
		
        // Starts a throw: with the target in sight and SUMMON_TIME at its -40 floor, a 1-in-75
        // chance each tick sets it to 80. It then drops by one per tick, so the snowball leaves 60
        // ticks later, at 20, and the next throw can start no sooner than 120 ticks after this
        // one. From the default of 0, the first throw needs 40 ticks of countdown.
        if (this.func_70638_az() != null && this.func_70685_l(this.func_70638_az()) && this.getSummonTime() <= -40&& this.field_70146_Z.nextInt(75) == 0)
        {
           this.setSummonTime(80);
           this.func_184185_a(SoundEvents.field_191244_bn, 3.0F, 1.0F);
        }
        
        // Each tick has a 1 in 150 chance to flip circling on or off. Without a target it goes off.
        if (this.func_70638_az() != null && this.func_70685_l(this.func_70638_az()) && this.field_70146_Z.nextInt(150) == 0)
        {
           this.setCircling(!this.getCircling());
        }
        else if (this.func_70638_az() == null)
        {
           this.setCircling(false);
        }
        
        // On every twentieth func_70173_aa while circling, it heads for the next point on a
        // 7-block circle around the target at angle k*0.4π, so five steps make one lap. For
        // example, k = 0 aims 7 blocks along +x, and k = 1 aims about 2.16 along x and 6.66 along
        // z. The destination Y is the lower of the two entities' func_226278_cu_.
        if (this.func_70638_az() != null && this.getCircling() && this.field_70173_aa % 20 == 0)
        {
           int k = this.getCircleProgress();
           LivingEntity livingentity = this.func_70638_az();
           float f2 = ((float)k * (float)Math.PI) * 0.4F;
           double d0 = Math.min(livingentity.func_226278_cu_(), this.func_226278_cu_());
           this.field_70699_by.func_75492_a(this.func_70638_az().func_226277_ct_() + (double)MathHelper.func_76134_b(f2) * 7.0D, d0, this.func_70638_az().func_226281_cx_() + (double)MathHelper.func_76126_a(f2) * 7.0D, 1.0D);
           this.setCircleProgress(this.getCircleProgress() + 1);
           this.func_70624_b(this.func_70638_az());
           this.func_70671_ap().func_220679_a(this.func_70638_az().func_226277_ct_(), this.func_70638_az().func_226280_cw_(), this.func_70638_az().func_226281_cx_());
        }

        // Fires only when SUMMON_TIME reads exactly 20 before this tick's decrement, and only when
        // field_72995_K is false.
        if (!this.field_70170_p.field_72995_K && this.getSummonTime() == 20 && this.func_70638_az() != null)
        {
            this.performRangedAttack(this.func_70638_az(), 2.0F);
        }
        
        // Counts down to a floor of -40, the ready state the throw trigger above waits for.
        if(this.getSummonTime() > -40)
            this.setSummonTime(this.getSummonTime() -1);
      
        // Sets base field_233821_d_ to 0 for the whole throw (SUMMON_TIME 80 down to 1), and
        // afterwards back to 0.2, the value from createAttributes. It is set again every tick.
        if (this.getSummonTime() > 0)
        {
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.0D);
        }
        else 
        {
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a((double)0.2F);
        }
	}
	
	public static AttributeModifierMap.MutableAttribute createAttributes() 
	{
		// Base values: 40 for field_233818_a_, 0.2 for field_233821_d_ (the value the tick update
		// restores), 7 for field_233823_f_ and 64 for field_233819_b_.
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 40.0D).func_233815_a_(Attributes.field_233821_d_, (double)0.2F).func_233815_a_(Attributes.field_233823_f_, 7.0D).func_233815_a_(Attributes.field_233819_b_, 64.0D);
	}

	@Override
	public boolean shouldAttackOnStare() 
	{
		return false;
	}

	@Override
	protected float func_213348_b(Pose poseIn, EntitySize sizeIn) 
	{
		return 2.1F;
	}
	
	@Override
	protected SoundEvent func_184639_G() 
	{
		return this.isCreepy() ? SoundEventInit.ENTITY_ENDERMAN_SCREAM_ORIGINAL.get() : SoundEventInit.ENTITY_ENDERMAN_AMBIENT_ORIGINAL.get();
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource p_184601_1_) 
	{
		return SoundEventInit.ENTITY_ENDERMAN_HURT_ORIGINAL.get();
	}

	@Override
	protected SoundEvent func_184615_bR() 
	{
		return SoundEventInit.ENTITY_ENDERMAN_DEATH_ORIGINAL.get();
	}

	@Override
	public boolean shouldTeleportInDay() 
	{
		return false;
	}
	
	@Override
	public float func_205022_a(BlockPos p_205022_1_, IWorldReader p_205022_2_)
	{
		BlockState blockstate = p_205022_2_.func_180495_p(p_205022_1_.func_177977_b());
		// Gives 0.5 only above snow blocks (field_196604_cC) and 0 everywhere else.
		return blockstate.func_177230_c() == Blocks.field_196604_cC ? 0.5F : 0.0F;
	}
		
    /**
     * Goal for Endermen where they will try to move away from water
    */
    public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal 
    {
    	/**
    	 * Compared with nextFloat() in func_190864_f: a draw at or above it uses the 10-by-7
    	 * search. The two-argument constructor sets it to 0.001.
    	 */
    	protected final float probability;

        public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speedIn) 
        {
           this(creature, speedIn, 0.001F);
        }

        public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speedIn, float chanceIn) 
        {
           super(creature, speedIn);
           this.probability = chanceIn;
        }

        public boolean func_75250_a() 
        {
           // Like AttackGoal, it stands down whenever circling is on, so wandering never competes
           // with the orbit path.
           return super.func_75250_a() && !TundramanEntity.this.getCircling();
        }

        public boolean func_75253_b() 
        {
           return super.func_75253_b() && !TundramanEntity.this.getCircling();
        }
        
        /**
         * Returns the location to attempt to move to 
        */
        @Nullable
        protected Vector3d func_190864_f() 
        {
            // When func_203005_aq is true, it searches a wider 15-by-7 area and falls back to the
            // parent's choice if nothing is found; otherwise it searches 10-by-7. With the
            // registered chance of 0.0F, nextFloat() is always at least 0, so the second branch
            // always takes the 10-by-7 search.
            if (this.field_75457_a.func_203005_aq()) 
            {
               Vector3d vector3d = RandomPositionGenerator.func_191377_b(this.field_75457_a, 15, 7);
               return vector3d == null ? super.func_190864_f() : vector3d;
            } 
            else 
            {
               return this.field_75457_a.func_70681_au().nextFloat() >= this.probability ? RandomPositionGenerator.func_191377_b(this.field_75457_a, 10, 7) : super.func_190864_f();
            }
        }
    }
    
	@Override
    public AnimationFactory getFactory() 
    {
        return this.factory;
    }

}
