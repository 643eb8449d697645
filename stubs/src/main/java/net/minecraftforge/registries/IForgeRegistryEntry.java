// Stand-in for Forge 35's net.minecraftforge.registries.IForgeRegistryEntry: an object with a registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

import javax.annotation.Nullable;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    @Nullable
    ResourceLocation getRegistryName();

    Class<V> getRegistryType();
}
