// Stand-in for Minecraft 1.16.4's net.minecraft.entity.MobEntity: plain, only what the mod uses.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.JumpController;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    protected final GoalSelector field_70714_bg = new GoalSelector();
    protected final GoalSelector field_70715_bh = new GoalSelector();
    protected LookController field_70749_g;
    protected MovementController field_70765_h;
    protected JumpController field_70767_i;
    protected PathNavigator field_70699_by;
    private LivingEntity field_70696_bz;
    private final Map<PathNodeType, Float> field_184658_f = new EnumMap<>(PathNodeType.class);
    protected int field_70708_bq;
    private int field_70757_a;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        this.field_70749_g = new LookController(this);
        this.field_70765_h = new MovementController(this);
        this.field_70767_i = new JumpController(this);
        this.field_70699_by = this.func_175447_b(world);
        if (world != null && !world.field_72995_K) this.func_184651_r();
    }

    protected void func_184651_r() {
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233814_a_(Attributes.field_233824_g_);
    }

    protected PathNavigator func_175447_b(World world) {
        return new GroundPathNavigator(this, world);
    }

    // serverAiStep: targets, goals, navigator, then the controllers (as the game orders them).
    @Override
    protected final void func_70626_be() {
        ++this.field_70708_bq;
        this.field_70715_bh.func_75774_a();
        this.field_70714_bg.func_75774_a();
        this.field_70699_by.func_75501_e();
        this.func_70619_bc();
        this.field_70765_h.func_75641_c();
        this.field_70749_g.func_75649_a();
        this.field_70767_i.func_75661_b();
    }

    protected void func_70619_bc() {
    }

    public PathNavigator func_70661_as() {
        return field_70699_by;
    }

    public LookController func_70671_ap() {
        return field_70749_g;
    }

    public MovementController func_70605_aq() {
        return field_70765_h;
    }

    public JumpController func_70683_ar() {
        return field_70767_i;
    }

    @Nullable
    public LivingEntity func_70638_az() {
        return field_70696_bz;
    }

    public void func_70624_b(@Nullable LivingEntity target) {
        this.field_70696_bz = target;
    }

    /**
     * Empty here; the game sets a synced aggressive flag.
     */
    public void func_213395_q(boolean aggressive) {
    }

    public float func_184643_a(PathNodeType type) {
        return field_184658_f.getOrDefault(type, type.func_186289_a());
    }

    public void func_184644_a(PathNodeType type, float priority) {
        field_184658_f.put(type, priority);
    }

    @Override
    public void func_70659_e(float speed) {
        super.func_70659_e(speed);
        this.field_191988_bg = speed;
    }

    // melee hit: attack damage attribute as mob damage.
    @Override
    public boolean func_70652_k(Entity target) {
        // Plain damage only; the game adds enchantment damage, knockback, fire aspect and shield
        // disabling.
        boolean hit = target.func_70097_a(DamageSource.func_76358_a(this), (float) this.func_233637_b_(Attributes.field_233823_f_));
        if (hit) this.func_130011_c(target);
        return hit;
    }

    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag) {
        // The game also gives a random follow-range bonus and a small left-handed chance here.
        return spawnData;
    }

    protected void func_180483_b(DifficultyInstance difficulty) {
    }

    // right-click: the mob's own interaction.
    @Override
    public final ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        // The game handles leads before the mob's own interaction; this does not.
        return this.func_70089_S() ? this.func_230254_b_(player, hand) : ActionResultType.PASS;
    }

    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    @Override
    public void func_70623_bb() {
        // Only peaceful removal; the game also despawns by player distance and idle time.
        if (this.field_70170_p.func_175659_aa() == Difficulty.PEACEFUL && this.func_225511_J_()) this.func_70106_y();
    }

    protected boolean func_225511_J_() {
        return false;
    }

    public boolean func_213380_a(IWorld world, SpawnReason reason) {
        return true;
    }

    public boolean func_205019_a(IWorldReader world) {
        return true;
    }

    public static boolean func_223315_a(EntityType<? extends MobEntity> type, IWorld world, SpawnReason reason, BlockPos pos, Random random) {
        // A solid block below is required here, where the game asks the block below whether the
        // type may spawn on it.
        return reason == SpawnReason.SPAWNER || Entity.isSolid(world.func_180495_p(pos.func_177977_b()));
    }

    // baseTick: now and then the ambient sound, as the game plays it (rolled here on the world's random,
    // so the mob's own random gives what it gave before).
    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (this.func_70089_S() && this.field_70170_p.field_73012_v.nextInt(1000) < this.field_70757_a++) {
            this.field_70757_a = -this.func_70627_aG();
            this.func_70642_aH();
        }
    }

    public int func_70627_aG() {
        return 80;
    }

    public void func_70642_aH() {
        SoundEvent sound = this.func_184639_G();
        // Pitch is fixed at 1 here; the game uses the random sound pitch.
        if (sound != null) this.func_184185_a(sound, this.func_70599_aP(), 1.0F);
    }

    @Nullable
    protected SoundEvent func_184639_G() {
        return null;
    }
}
