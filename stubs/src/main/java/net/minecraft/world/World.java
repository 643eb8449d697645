// Stand-in for Minecraft 1.16.4's net.minecraft.world.World: plain, blocks in a map (air by default), entities in a
// list ticked in insertion order, one biome per column (or one for all), day time, difficulty, recorded sounds.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

public abstract class World implements IWorld {
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("overworld"));
    public static final RegistryKey<World> field_234919_h_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("the_nether"));
    public static final RegistryKey<World> field_234920_i_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("the_end"));

    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    private final RegistryKey<World> dimension;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, Biome> columnBiomes = new HashMap<>();
    private Biome biome = new Biome.Builder().func_205419_a(Biome.Category.PLAINS).func_242455_a().setRegistryName(new ResourceLocation("plains"));
    private Difficulty difficulty = Difficulty.NORMAL;
    private long dayTime;
    // stand-in only: every sound played, in order
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    // stand-in only
    protected World(RegistryKey<World> dimension, boolean isRemote) {
        this.dimension = dimension;
        this.field_72995_K = isRemote;
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    @Override
    public boolean func_201670_d() {
        return field_72995_K;
    }

    // ---- blocks
    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and true is always returned here; the game's setter reports false when
        // nothing changes and uses the flags to notify neighbours and clients.
        if (state.func_196958_f()) blocks.remove(pos);
        else blocks.put(new BlockPos(pos), state);
        return true;
    }

    @Override
    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        // Air is always placed and isMoving is ignored here; the game leaves the block's fluid in
        // place and adds a flag when isMoving is true.
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    @Override
    public int func_201676_a(Heightmap.Type type, int x, int z) {
        // The heightmap type is ignored, so every kind gives one above the highest stored block of
        // the column, for example 5 for a block at y 4, or 0 for an empty column; the game's kinds
        // each skip different blocks.
        int top = 0;
        for (BlockPos p : blocks.keySet())
            if (p.func_177958_n() == x && p.func_177952_p() == z) top = Math.max(top, p.func_177956_o() + 1);
        return top;
    }

    // ---- biomes
    @Override
    public Biome func_226691_t_(BlockPos pos) {
        return columnBiomes.getOrDefault(column(pos), biome);
    }

    // stand-in only: the biome everywhere
    public void setBiome(Biome biome) {
        this.biome = biome;
        columnBiomes.clear();
    }

    // stand-in only: the biome of one column
    public void setBiome(BlockPos pos, Biome biome) {
        columnBiomes.put(column(pos), biome);
    }

    private static long column(BlockPos pos) {
        return ((long) pos.func_177958_n() << 32) ^ (pos.func_177952_p() & 0xFFFFFFFFL);
    }

    // ---- difficulty, time, rules
    @Override
    public Difficulty func_175659_aa() {
        return difficulty;
    }

    // stand-in only
    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public DifficultyInstance func_175649_E(BlockPos pos) {
        // Inhabited time and moon phase are fixed at zero here, while the game takes them from the
        // chunk and the moon.
        return new DifficultyInstance(difficulty, dayTime, 0L, 0.0F);
    }

    public long func_72912_H() {
        return dayTime;
    }

    public void func_241114_a_(long time) {
        dayTime = time;
    }

    public boolean func_72935_r() {
        // Day is judged from the time alone here, so 12999 is day and 13000 is night; the game
        // uses the sky's darkness and has no day in fixed-time dimensions.
        return Math.floorMod(dayTime, 24000L) < 13000L;
    }

    // ---- sounds, particles, events (nothing is drawn or heard)
    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(sound);
    }

    @Override
    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    @Override
    public void func_217378_a(@Nullable PlayerEntity player, int type, BlockPos pos, int data) {
    }

    public void func_175715_c(int breakerId, BlockPos pos, int progress) {
    }

    // the client runs the entity's status handler
    public void func_72960_a(Entity entity, byte state) {
        if (field_72995_K) entity.func_70103_a(state);
    }

    // ---- entities
    @Override
    public boolean func_217376_c(Entity entity) {
        if (entity.field_70128_L || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    // stand-in only: the live entities in insertion order
    public List<Entity> getAllEntities() {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities) if (!e.field_70128_L) list.add(e);
        return list;
    }

    @Override
    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : getAllEntities())
            if (e != except && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(e))) found.add(e);
        return found;
    }

    @Override
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (!clazz.isInstance(e) || !e.func_174813_aQ().func_72326_a(box)) continue;
            T t = clazz.cast(e);
            if (filter == null || filter.test(t)) found.add(t);
        }
        return found;
    }

    @Override
    public List<PlayerEntity> func_217369_A() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof PlayerEntity) players.add((PlayerEntity) e);
        return players;
    }

    @Override
    public boolean func_226668_i_(Entity entity) {
        // Any alive entity touching the box counts here; the game counts only entities that block
        // spawning and skips ones riding with the given entity.
        return func_175674_a(entity, entity.func_174813_aQ(), e -> e.func_70089_S()).isEmpty();
    }

    // day time +1, then each entity present at the start ticks in insertion order; removed ones are dropped
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        dayTime++;
        for (Entity e : new ArrayList<>(entities)) if (!e.field_70128_L) e.func_70071_h_();
        entities.removeIf(e -> e.field_70128_L);
    }
}
