// Stand-in for Minecraft 1.16.4's net.minecraft.util.RegistryKey: one interned key per (registry, name).
package net.minecraft.util;

import net.minecraft.util.registry.Registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegistryKey<T> {
    private static final Map<String, RegistryKey<?>> KEYS = new ConcurrentHashMap<>();
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    private static <T> RegistryKey<T> intern(ResourceLocation registry, ResourceLocation location) {
        return (RegistryKey<T>) KEYS.computeIfAbsent(registry + " / " + location, k -> new RegistryKey<>(registry, location));
    }

    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> registry, ResourceLocation location) {
        return intern(registry.location, location);
    }

    public static <T> RegistryKey<Registry<T>> func_240904_a_(ResourceLocation location) {
        return intern(new ResourceLocation("minecraft", "root"), location);
    }

    public ResourceLocation func_240901_a_() {
        return location;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
