// Stand-in for Minecraft 1.16.4's net.minecraft.entity.LivingEntity: plain, only what the mod uses.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class LivingEntity extends Entity {
    private static final DataParameter<Float> field_184632_c = EntityDataManager.func_187226_a(LivingEntity.class, DataSerializers.field_187193_c);
    private final AttributeModifierMap attributeMap;
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
    private final Map<Effect, EffectInstance> field_70713_bf = new HashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    public float field_70759_as, field_70758_at, field_70761_aq, field_70760_ar;
    public float field_70721_aZ, field_184618_aE, field_184619_aG;
    public float field_70702_br, field_70701_bs, field_191988_bg;
    public boolean field_82175_bq;
    public int field_110158_av;
    public Hand field_184622_au = Hand.MAIN_HAND;
    public int field_70737_aN, field_70172_ad;
    protected float field_110153_bc;
    protected boolean field_70703_bu;
    private int jumpTicks;
    private float aiMoveSpeed;
    private LivingEntity field_70755_b;
    private int field_70756_c;
    protected PlayerEntity field_70717_bb;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        this.field_70138_W = 0.6F;
        this.attributeMap = GlobalEntityTypeAttributes.func_233835_a_(type);
        this.func_70606_j(this.func_110138_aP());
    }

    public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
        return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
                .func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_);
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(field_184632_c, 1.0F);
    }

    // ---- attributes: from the type's map, else the attribute's default ----
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        // An attribute the type's map lacks still gets a fresh instance at its default here, where
        // the game's lookup gives null.
        return attributes.computeIfAbsent(attribute, a -> {
            ModifiableAttributeInstance i = new ModifiableAttributeInstance(a, x -> {
            });
            i.func_111128_a(attributeMap != null && attributeMap.func_233809_c_(a) ? attributeMap.func_233807_b_(a) : a.func_111110_b());
            return i;
        });
    }

    public double func_233637_b_(Attribute attribute) {
        return this.func_110148_a(attribute).func_111126_e();
    }

    // ---- health ----
    public float func_110143_aJ() {
        return this.field_70180_af.func_187225_a(field_184632_c);
    }

    public void func_70606_j(float health) {
        this.field_70180_af.func_187227_b(field_184632_c, Math.max(0.0F, Math.min(health, this.func_110138_aP())));
    }

    public final float func_110138_aP() {
        return (float) this.func_233637_b_(Attributes.field_233818_a_);
    }

    @Override
    public boolean func_70089_S() {
        return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
    }

    public boolean func_233643_dh_() {
        return this.func_110143_aJ() <= 0.0F;
    }

    // hurt: lowers health (with the game's 10-tick hurt cooldown), remembers the attacker, death removes.
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Armor, effects, shields, knockback, sounds and Forge events are all skipped here; damage
        // comes straight off health.
        if (this.func_180431_b(source) || this.field_70170_p.field_72995_K || this.func_233643_dh_()) return false;
        if (this.field_70172_ad > 10) {
            if (amount <= this.field_110153_bc) return false;
            this.func_70665_d(source, amount - this.field_110153_bc);
            this.field_110153_bc = amount;
        } else {
            this.field_110153_bc = amount;
            this.field_70172_ad = 20;
            this.field_70737_aN = 10;
            this.func_70665_d(source, amount);
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity) this.func_70604_c((LivingEntity) attacker);
        if (attacker instanceof PlayerEntity) this.func_230246_e_((PlayerEntity) attacker);
        if (this.func_233643_dh_()) this.func_70645_a(source);
        return true;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        this.func_70606_j(this.func_110143_aJ() - amount);
    }

    public void func_70645_a(DamageSource cause) {
        // Removes the entity at once, with no drops or death animation, where the game lets it lie
        // for a death time first.
        this.func_70106_y();
    }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        // Jump Boost does not lower the fall here as it does in the game, and no fall sound plays.
        int d = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        return d > 0 && this.func_70097_a(DamageSource.field_76379_h, d);
    }

    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    // ---- tick ----
    @Override
    public void func_70071_h_() {
        this.func_70623_bb();
        if (this.field_70128_L || ForgeHooks.onLivingUpdate(this)) return;
        super.func_70071_h_();
        if (!this.field_70128_L) this.func_70636_d();
    }

    @Override
    public void func_70030_z() {
        this.field_184618_aE = this.field_70721_aZ;
        this.field_70758_at = this.field_70759_as;
        this.field_70760_ar = this.field_70761_aq;
        super.func_70030_z();
        if (this.func_226278_cu_() < -64.0D) this.func_70097_a(DamageSource.field_76380_i, 4.0F);
        if (this.field_70172_ad > 0) --this.field_70172_ad;
        if (this.field_70737_aN > 0) --this.field_70737_aN;
        if (this.field_82175_bq && ++this.field_110158_av >= 6) {
            this.field_110158_av = 0;
            this.field_82175_bq = false;
        }
        if (field_70755_b != null && (!field_70755_b.func_70089_S() || this.field_70173_aa - field_70756_c > 100)) this.func_70604_c(null);
        Iterator<EffectInstance> it = field_70713_bf.values().iterator();
        while (it.hasNext()) {
            if (!it.next().func_76455_a(this, () -> {
            })) it.remove();
        }
    }

    // aiStep: jump, AI on the server, then travel by motion.
    public void func_70636_d() {
        if (this.jumpTicks > 0) --this.jumpTicks;
        if (!this.field_70170_p.field_72995_K && this.func_230270_dK_() && this.func_70026_G()) this.func_70097_a(DamageSource.field_76369_e, 1.0F);
        if (this.func_233643_dh_()) {
            this.field_70703_bu = false;
            this.field_191988_bg = this.field_70702_br = 0;
        } else if (this.func_70613_aW()) {
            this.func_70626_be();
        }
        if (this.field_70703_bu && this.field_70122_E && this.jumpTicks == 0) {
            this.func_70664_aZ();
            this.jumpTicks = 10;
        }
        this.func_213352_e(new Vector3d(this.field_70702_br, this.field_70701_bs, this.field_191988_bg));
        double dx = this.func_226277_ct_() - this.field_70169_q, dz = this.func_226281_cx_() - this.field_70166_s;
        float f = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
        this.field_70721_aZ += (f - this.field_70721_aZ) * 0.4F;
        this.field_184619_aG += this.field_70721_aZ;
    }

    protected void func_70626_be() {
    }

    public boolean func_70613_aW() {
        return !this.field_70170_p.field_72995_K;
    }

    // travel: move by motion, then plain gravity and friction (water slows and sinks slowly).
    public void func_213352_e(Vector3d travel) {
        // The travel vector is ignored, so strafe and forward input move nothing; the game pushes
        // motion by it.
        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        Vector3d m = this.func_213322_ci();
        double y = m.field_72448_b, f;
        if (this.func_70090_H()) {
            y = y * 0.8D - 0.02D;
            f = 0.8D;
        } else {
            if (!this.field_70122_E) y = (y - 0.08D) * 0.98D;
            // Ground friction is fixed at 0.6 times 0.91; the game takes the slipperiness of the
            // block below.
            f = this.field_70122_E ? 0.546D : 0.91D;
        }
        this.func_213293_j(m.field_72450_a * f, y, m.field_72449_c * f);
    }

    protected void func_70664_aZ() {
        Vector3d m = this.func_213322_ci();
        // A fixed 0.42 lift, without the game's jump factor, Jump Boost or sprint push.
        this.func_213293_j(m.field_72450_a, 0.42D, m.field_72449_c);
    }

    public void func_70637_d(boolean jumping) {
        this.field_70703_bu = jumping;
    }

    public float func_70689_ay() {
        return aiMoveSpeed;
    }

    public void func_70659_e(float speed) {
        this.aiMoveSpeed = speed;
    }

    @Override
    protected float func_213316_a(Pose pose, EntitySize size) {
        return this.func_213348_b(pose, size);
    }

    protected float func_213348_b(Pose pose, EntitySize size) {
        return size.field_220316_b * 0.85F;
    }

    // ---- effects ----
    public boolean func_195064_c(EffectInstance effect) {
        EffectInstance old = field_70713_bf.get(effect.func_188419_a());
        if (old == null) {
            field_70713_bf.put(effect.func_188419_a(), effect);
            return true;
        }
        return old.func_199308_a(effect);
    }

    @Nullable
    public EffectInstance func_70660_b(Effect effect) {
        return field_70713_bf.get(effect);
    }

    public boolean func_70644_a(Effect effect) {
        return field_70713_bf.containsKey(effect);
    }

    // ---- items ----
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack func_184586_b(Hand hand) {
        return this.func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        this.func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public ItemStack func_184614_ca() {
        return this.func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return this.func_184582_a(EquipmentSlotType.OFFHAND);
    }

    public HandSide func_184591_cq() {
        return HandSide.RIGHT;
    }

    public Hand func_184600_cs() {
        return Hand.MAIN_HAND;
    }

    public void func_184609_a(Hand hand) {
        if (!this.field_82175_bq || this.field_110158_av >= 3 || this.field_110158_av < 0) {
            this.field_110158_av = -1;
            this.field_82175_bq = true;
            this.field_184622_au = hand;
        }
    }

    // ---- combat ----
    public boolean func_70652_k(Entity target) {
        this.func_130011_c(target);
        return false;
    }

    /**
     * Empty here; the game records the entity as the last one attacked, with the tick.
     */
    public void func_130011_c(Entity e) {
    }

    @Nullable
    public LivingEntity func_70643_av() {
        return field_70755_b;
    }

    public int func_142015_aE() {
        return field_70756_c;
    }

    public void func_70604_c(@Nullable LivingEntity e) {
        this.field_70755_b = e;
        this.field_70756_c = this.field_70173_aa;
    }

    public void func_230246_e_(@Nullable PlayerEntity player) {
        this.field_70717_bb = player;
    }

    // canSee: no solid block on the line between the eyes.
    public boolean func_70685_l(Entity e) {
        if (e.field_70170_p != this.field_70170_p) return false;
        Vector3d a = new Vector3d(this.func_226277_ct_(), this.func_226280_cw_(), this.func_226281_cx_());
        Vector3d d = new Vector3d(e.func_226277_ct_(), e.func_226280_cw_(), e.func_226281_cx_()).func_178788_d(a);
        // Samples the line every quarter block against solid blocks, where the game traces a ray
        // against block collision shapes.
        int n = (int) Math.ceil(d.func_72433_c() * 4.0D);
        for (int i = 1; i < n; ++i) {
            Vector3d p = a.func_178787_e(d.func_186678_a((double) i / n));
            if (Entity.isSolid(this.field_70170_p.func_180495_p(new BlockPos(p)))) return false;
        }
        return true;
    }

    // attemptTeleport: drop to the first solid block below; fails (and stays) if none or the spot is taken.
    public boolean func_213373_a(double x, double y, double z, boolean particles) {
        double ox = this.func_226277_ct_(), oy = this.func_226278_cu_(), oz = this.func_226281_cx_();
        boolean ground = false;
        while (!ground && y > 0) {
            if (Entity.isSolid(this.field_70170_p.func_180495_p(new BlockPos(x, y - 1, z)))) ground = true;
            else --y;
        }
        BlockPos feet = new BlockPos(x, y, z);
        // The particles flag is ignored, and the spot needs air at feet and head, where the game
        // checks for no collisions and no liquid.
        if (!ground || !this.field_70170_p.func_180495_p(feet).func_196958_f() || !this.field_70170_p.func_180495_p(feet.func_177984_a()).func_196958_f()) {
            return false;
        }
        this.func_70634_a(x, y, z);
        this.field_70169_q = ox;
        this.field_70167_r = oy;
        this.field_70166_s = oz;
        if (this instanceof MobEntity) ((MobEntity) this).func_70661_as().func_75499_g();
        return true;
    }

    public Random func_70681_au() {
        return this.field_70146_Z;
    }

    // ---- sounds ----
    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source) {
        // Null here; the game gives the generic hurt sound, and the generic death sound below.
        return null;
    }

    @Nullable
    protected SoundEvent func_184615_bR() {
        return null;
    }

    protected float func_70599_aP() {
        return 1.0F;
    }

    protected float func_70647_i() {
        return (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F;
    }

    protected int func_70682_h(int air) {
        // Always uses one air here; the game may keep it under Respiration.
        return air - 1;
    }

    public boolean func_230270_dK_() {
        return false;
    }

    // ---- NBT ----
    @Override
    public void func_213281_b(CompoundNBT nbt) {
        // Only health is saved; the game also saves effects, attributes and more.
        nbt.func_74776_a("Health", this.func_110143_aJ());
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        if (nbt.func_74764_b("Health")) this.func_70606_j(nbt.func_74760_g("Health"));
    }
}
