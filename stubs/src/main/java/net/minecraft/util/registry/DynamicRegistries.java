// Stand-in for Minecraft 1.16.4's net.minecraft.util.registry.DynamicRegistries: the world's data-driven registries;
// template pools are read from data on first use.
package net.minecraft.util.registry;

import com.mojang.serialization.Lifecycle;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

import java.util.HashMap;
import java.util.Map;

public class DynamicRegistries {
    private final Map<RegistryKey<?>, MutableRegistry<?>> registries = new HashMap<>();

    protected DynamicRegistries() {
        registries.put(Registry.field_243555_ax, new SimpleRegistry<>(Registry.field_243555_ax, Lifecycle.stable(), JigsawPattern::load));
    }

    public static DynamicRegistries func_239770_b_() {
        return new DynamicRegistries();
    }

    @SuppressWarnings("unchecked")
    public <E> MutableRegistry<E> func_243612_b(RegistryKey<? extends Registry<E>> key) {
        // An unknown key gets a new empty registry here, while the game's lookup throws for a
        // registry it lacks.
        return (MutableRegistry<E>) registries.computeIfAbsent(key, k -> new SimpleRegistry<>(key, Lifecycle.stable()));
    }
}
