// Stand-in for Minecraft 1.16.4's net.minecraft.util.registry.SimpleRegistry: entries kept in insertion order.
package net.minecraft.util.registry;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Lifecycle;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public class SimpleRegistry<T> extends MutableRegistry<T> {
    private final BiMap<ResourceLocation, T> entries = HashBiMap.create();
    private final List<T> order = new ArrayList<>();
    @Nullable
    private final Function<ResourceLocation, T> loader;

    public SimpleRegistry(RegistryKey<? extends Registry<T>> key, Lifecycle lifecycle) {
        this(key, lifecycle, null);
    }

    // stand-in only: a registry filled from data on first lookup of a name, as the game's data packs do
    public SimpleRegistry(RegistryKey<? extends Registry<T>> key, Lifecycle lifecycle, @Nullable Function<ResourceLocation, T> loader) {
        super(key, lifecycle);
        this.loader = loader;
    }

    @Override
    public <V extends T> V func_218381_a(RegistryKey<T> key, V value, Lifecycle lifecycle) {
        // The lifecycle argument is ignored here, while the game's registry records one for each
        // entry.
        entries.put(key.func_240901_a_(), value);
        order.add(value);
        return value;
    }

    @Nullable
    @Override
    public ResourceLocation func_177774_c(T value) {
        return entries.inverse().get(value);
    }

    @Nullable
    @Override
    public T func_82594_a(@Nullable ResourceLocation name) {
        if (name == null) return null;
        T value = entries.get(name);
        // Unlike the game's lookup, which only reads, a name that is not yet present is loaded and
        // registered here.
        if (value == null && loader != null) func_218381_a(RegistryKey.func_240903_a_(func_243578_f(), name), value = loader.apply(name), Lifecycle.stable());
        return value;
    }

    @Override
    public Iterator<T> iterator() {
        return order.iterator();
    }
}
