// Stand-in for Forge 35's net.minecraftforge.registries.IForgeRegistry: plain, entries kept by name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

import javax.annotation.Nullable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
    ResourceLocation getRegistryName();

    Class<V> getRegistrySuperType();

    void register(V value);

    @SuppressWarnings("unchecked")
    void registerAll(V... values);

    boolean containsKey(ResourceLocation key);

    boolean containsValue(V value);

    @Nullable
    V getValue(ResourceLocation key);

    @Nullable
    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();

    // stand-in: keyed by ResourceLocation (the real one keys by RegistryKey)
    Set<Map.Entry<ResourceLocation, V>> getEntries();
}
