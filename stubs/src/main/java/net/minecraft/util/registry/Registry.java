// Stand-in for Minecraft 1.16.4's net.minecraft.util.registry.Registry: plain name <-> value registry; only the keys used.
package net.minecraft.util.registry;

import com.mojang.serialization.Codec;
import com.mojang.serialization.Lifecycle;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.FlatChunkGenerator;
import net.minecraft.world.gen.NoiseChunkGenerator;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

import javax.annotation.Nullable;

public abstract class Registry<T> implements Iterable<T> {
    public static final RegistryKey<Registry<World>> field_239699_ae_ = RegistryKey.func_240904_a_(new ResourceLocation("dimension"));
    public static final RegistryKey<Registry<Biome>> field_239720_u_ = RegistryKey.func_240904_a_(new ResourceLocation("worldgen/biome"));
    public static final RegistryKey<Registry<StructureFeature<?, ?>>> field_243553_av = RegistryKey.func_240904_a_(new ResourceLocation("worldgen/configured_structure_feature"));
    public static final RegistryKey<Registry<JigsawPattern>> field_243555_ax = RegistryKey.func_240904_a_(new ResourceLocation("worldgen/template_pool"));
    public static final Registry<Codec<? extends ChunkGenerator>> field_239690_aB_ = new SimpleRegistry<>(RegistryKey.func_240904_a_(new ResourceLocation("worldgen/chunk_generator")), Lifecycle.stable());

    static {
        // Only noise and flat are registered here; the game's chunk generator codec registry also
        // holds debug.
        func_218325_a(field_239690_aB_, "noise", NoiseChunkGenerator.field_236079_d_);
        func_218325_a(field_239690_aB_, "flat", FlatChunkGenerator.field_236069_d_);
    }

    private final RegistryKey<? extends Registry<T>> key;

    /**
     * The lifecycle argument is dropped here, whereas the game's registry stores it.
     */
    protected Registry(RegistryKey<? extends Registry<T>> key, Lifecycle lifecycle) {
        this.key = key;
    }

    public RegistryKey<? extends Registry<T>> func_243578_f() {
        return key;
    }

    @Nullable
    public abstract ResourceLocation func_177774_c(T value);

    @Nullable
    public abstract T func_82594_a(@Nullable ResourceLocation name);

    public static <T> T func_218325_a(Registry<? super T> registry, String name, T value) {
        return func_218322_a(registry, new ResourceLocation(name), value);
    }

    @SuppressWarnings("unchecked")
    public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation name, T value) {
        return ((MutableRegistry<V>) registry).func_218381_a(RegistryKey.func_240903_a_(registry.key, name), value, Lifecycle.stable());
    }
}
