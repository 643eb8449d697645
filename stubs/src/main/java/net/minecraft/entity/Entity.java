// Stand-in for Minecraft 1.16.4's net.minecraft.entity.Entity: plain, only what the mod uses.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final EntityType<?> type;
    private final int entityId = NEXT_ID.incrementAndGet();
    protected UUID field_96093_i = UUID.randomUUID();
    public World field_70170_p;
    protected final Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af;
    public int field_70173_aa;
    public boolean field_70128_L;
    protected boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70133_I;
    public float field_70138_W;
    public float field_70143_R;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    private double x, y, z;
    private Vector3d motion = Vector3d.field_186680_a;
    private AxisAlignedBB bb;
    private EntitySize size;
    private float eyeHeight;
    private Pose pose = Pose.STANDING;
    private boolean silent, swimming;
    private Entity ridingEntity;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.size = type.func_220334_j();
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
        this.func_70107_b(0, 0, 0);
        this.eyeHeight = this.func_213316_a(Pose.STANDING, this.size);
    }

    /**
     * The game declares this method, the two NBT hooks and the spawn packet method below abstract;
     * here they are empty or return null.
     */
    protected void func_70088_a() {
    }

    protected void func_70037_a(CompoundNBT nbt) {
    }

    protected void func_213281_b(CompoundNBT nbt) {
    }

    public IPacket<?> func_213297_N() {
        return null;
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    public int func_145782_y() {
        return entityId;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    /**
     * The game recalculates size when the pose key changes; this stub ignores every key.
     */
    public void func_184206_a(DataParameter<?> key) {
    }

    // tick: counts the tick, then runs the base tick.
    public void func_70071_h_() {
        // In the game the world loop advances this counter before tick; here tick does it itself.
        ++this.field_70173_aa;
        this.func_70030_z();
    }

    public void func_70030_z() {
        // The game's base tick also handles fire, lava, water and portals; this stub only saves
        // the previous position and rotation, drops a dead vehicle and calls the swimming update,
        // which is empty here.
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        this.field_70126_B = field_70177_z;
        this.field_70127_C = field_70125_A;
        if (ridingEntity != null && ridingEntity.field_70128_L) this.func_184210_p();
        this.func_205343_av();
    }

    public void func_70623_bb() {
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    public boolean func_175149_v() {
        return false;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_180431_b(DamageSource source) {
        return false;
    }

    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    public void func_70103_a(byte id) {
    }

    // ---- position, size, motion ----
    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public double func_226280_cw_() {
        return y + eyeHeight;
    }

    public double func_226283_e_(double scale) {
        return y + size.field_220316_b * scale;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(x, y, z);
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(x, y, z);
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        double w = size.field_220315_a / 2.0F;
        this.bb = new AxisAlignedBB(x - w, y, z - w, x + w, y + size.field_220316_b, z + w);
    }

    public void func_226288_n_(double x, double y, double z) {
        this.func_70107_b(x, y, z);
    }

    public void func_70634_a(double x, double y, double z) {
        this.func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
    }

    public void func_174828_a(BlockPos pos, float yaw, float pitch) {
        this.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch);
    }

    public AxisAlignedBB func_174813_aQ() {
        return bb;
    }

    public float func_213311_cf() {
        return size.field_220315_a;
    }

    public float func_213302_cg() {
        return size.field_220316_b;
    }

    public EntitySize func_213305_a(Pose pose) {
        return type.func_220334_j();
    }

    // recalculateSize: size and eye height from the pose, box rebuilt at the same position.
    public void func_213323_x_() {
        this.size = this.func_213305_a(pose);
        this.eyeHeight = this.func_213316_a(pose, size);
        this.func_70107_b(x, y, z);
    }

    public void func_226264_Z_() {
        this.func_70107_b(x, y, z);
    }

    protected float func_213316_a(Pose pose, EntitySize size) {
        return size.field_220316_b * 0.85F;
    }

    public float func_213307_e(Pose pose) {
        return this.func_213316_a(pose, this.func_213305_a(pose));
    }

    public final float func_70047_e() {
        return eyeHeight;
    }

    public Vector3d func_70676_i(float partialTicks) {
        // The game interpolates the angles by partialTicks; this stub ignores it.
        double p = Math.toRadians(field_70125_A), yw = Math.toRadians(-field_70177_z);
        return new Vector3d(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public void func_213317_d(Vector3d motion) {
        this.motion = motion;
    }

    public void func_213293_j(double x, double y, double z) {
        this.motion = new Vector3d(x, y, z);
    }

    protected static double func_213296_b(Vector3d v) {
        return v.field_72450_a * v.field_72450_a + v.field_72449_c * v.field_72449_c;
    }

    public void func_213309_a(float speed, Vector3d input) {
        double l = input.func_189985_c();
        if (l < 1.0E-7D) return;
        Vector3d v = (l > 1.0D ? input.func_72432_b() : input).func_186678_a(speed);
        double s = Math.sin(Math.toRadians(field_70177_z)), c = Math.cos(Math.toRadians(field_70177_z));
        this.motion = motion.func_72441_c(v.field_72450_a * c - v.field_72449_c * s, v.field_72448_b, v.field_72449_c * c + v.field_72450_a * s);
    }

    public boolean func_233570_aj_() {
        return field_70122_E;
    }

    // stand-in only: a block that stops movement (its material blocks movement).
    public static boolean isSolid(BlockState state) {
        return state.func_185904_a().func_76230_c();
    }

    private boolean solidAt(double x, double y, double z) {
        return isSolid(field_70170_p.func_180495_p(new BlockPos(x, y, z)));
    }

    private boolean blocked(double x, double y, double z) {
        return solidAt(x, y, z) || size.field_220316_b > 1.0F && solidAt(x, y + 1, z);
    }

    // move: horizontal step (blocked by solid blocks; a step height of 1 steps up), then fall onto the first solid block.
    public void func_213315_a(MoverType type, Vector3d v) {
        // The game sweeps the bounding box against block shapes and entities; this stub tests
        // single block cells in the center column, has no ceiling check and ignores the mover
        // type.
        double nx = x + v.field_72450_a, nz = z + v.field_72449_c, ny = y;
        this.field_70123_F = false;
        if ((v.field_72450_a != 0 || v.field_72449_c != 0) && blocked(nx, ny, nz)) {
            if (field_70122_E && field_70138_W >= 1.0F && !blocked(nx, ny + 1, nz) && !solidAt(x, ny + size.field_220316_b + 0.5D, z)) {
                ny = Math.floor(ny) + 1;
            } else {
                nx = x;
                nz = z;
                this.field_70123_F = true;
            }
        }
        boolean ground = false;
        double ty = ny + v.field_72448_b;
        if (v.field_72448_b <= 0) {
            for (int by = (int) Math.floor(ny); by >= (int) Math.floor(ty - 1.0E-3D); --by) {
                if (by + 1 <= ny + 1.0E-6D && solidAt(nx, by, nz)) {
                    ty = by + 1;
                    ground = true;
                    break;
                }
            }
        }
        this.field_70143_R -= (float) Math.min(0, ty - ny);
        if (ground) {
            if (field_70143_R > 0) this.func_225503_b_(field_70143_R, 1.0F);
            this.field_70143_R = 0;
        }
        this.field_70122_E = ground;
        if (ground && motion.field_72448_b < 0) this.motion = new Vector3d(motion.field_72450_a, 0, motion.field_72449_c);
        this.func_70107_b(nx, ty, nz);
    }

    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    public boolean func_70090_H() {
        return field_70170_p.func_180495_p(this.func_233580_cy_()).func_185904_a() == Material.field_151586_h;
    }

    public boolean func_70026_G() {
        // In the game this method and the next also count rain or bubble columns; here both equal
        // the water check.
        return this.func_70090_H();
    }

    public boolean func_203005_aq() {
        return this.func_70090_H();
    }

    public boolean func_203007_ba() {
        return swimming;
    }

    public void func_204711_a(boolean swimming) {
        this.swimming = swimming;
    }

    // updateSwimming: run by the base tick.
    public void func_205343_av() {
    }

    public boolean func_96092_aw() {
        return true;
    }

    /**
     * The game reports burning from fire ticks and a synced flag; this stub always returns false.
     */
    public boolean func_70027_ad() {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    protected void func_71061_d_() {
    }

    protected void func_180429_a(BlockPos pos, BlockState state) {
    }

    public float func_180428_a(Explosion explosion, IBlockReader world, BlockPos pos, BlockState state, FluidState fluid, float resistance) {
        return resistance;
    }

    // ---- distances ----
    public float func_70032_d(Entity e) {
        return (float) Math.sqrt(this.func_70068_e(e));
    }

    public double func_70068_e(Entity e) {
        return this.func_70092_e(e.x, e.y, e.z);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- sound ----
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!silent) field_70170_p.func_184134_a(x, y, z, sound, this.func_184176_by(), volume, pitch, false);
    }

    public boolean func_174814_R() {
        return silent;
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    // ---- riding ----
    @Nullable
    public Entity func_184187_bx() {
        return ridingEntity;
    }

    public boolean func_184207_aI() {
        return !passengers.isEmpty();
    }

    public boolean func_184220_m(Entity e) {
        return this.func_184205_a(e, false);
    }

    public boolean func_184205_a(Entity e, boolean force) {
        // The game dismounts from any current vehicle first and, unless forced, asks the vehicle
        // to accept the rider; this stub refuses while riding and ignores force.
        if (e == this || ridingEntity != null) return false;
        this.ridingEntity = e;
        e.passengers.add(this);
        return true;
    }

    public void func_184210_p() {
        if (ridingEntity != null) {
            ridingEntity.passengers.remove(this);
            ridingEntity = null;
        }
    }

    public void func_184226_ay() {
        for (Entity e : new ArrayList<>(passengers)) e.func_184210_p();
    }

    // ---- NBT ----
    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        // The game stores position, motion and rotation as lists plus many more tags; these flat
        // keys match only this stub's reader below.
        nbt.func_74780_a("PosX", x);
        nbt.func_74780_a("PosY", y);
        nbt.func_74780_a("PosZ", z);
        nbt.func_74776_a("Yaw", field_70177_z);
        nbt.func_74776_a("Pitch", field_70125_A);
        nbt.func_186854_a("UUID", field_96093_i);
        this.func_213281_b(nbt);
        return nbt;
    }

    public void func_70020_e(CompoundNBT nbt) {
        this.func_70012_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
        if (nbt.func_186855_b("UUID")) this.field_96093_i = nbt.func_186857_a("UUID");
        this.func_70037_a(nbt);
    }
}
