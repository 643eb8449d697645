// Stand-in for Forge 35's net.minecraftforge.registries.ForgeRegistry: a plain name -> entry map in registration order.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

import javax.annotation.Nullable;
import java.util.*;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    // stand-in only
    public ForgeRegistry(ResourceLocation name, Class<V> superType) {
        this.name = name;
        this.superType = superType;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    @Override
    public void register(V value) {
        ResourceLocation key = Objects.requireNonNull(value.getRegistryName(), () -> "Can't register an entry without a name: " + value);
        // A name already present is overwritten without a check, unlike Forge's registry, which
        // rejects registering a name twice unless overrides are allowed.
        entries.put(key, value);
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    @Override
    public boolean containsValue(V value) {
        return entries.containsValue(value);
    }

    @Nullable
    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Nullable
    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation key = value.getRegistryName();
        return key != null && entries.get(key) == value ? key : null;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Set<Map.Entry<ResourceLocation, V>> getEntries() {
        return Collections.unmodifiableMap(entries).entrySet();
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
