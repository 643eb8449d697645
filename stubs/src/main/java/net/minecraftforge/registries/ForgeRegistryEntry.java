// Stand-in for Forge 35's net.minecraftforge.registries.ForgeRegistryEntry: keeps the entry's registry name.
package net.minecraftforge.registries;

import com.google.common.reflect.TypeToken;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;

import javax.annotation.Nullable;

public abstract class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
    @SuppressWarnings("serial")
    private final TypeToken<V> token = new TypeToken<V>(getClass()) {
    };
    private ResourceLocation registryName = null;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        // A name without a namespace gets the namespace of the mod being loaded (else minecraft).
        return setRegistryName(name.indexOf(':') >= 0 ? new ResourceLocation(name) : new ResourceLocation(ModLoader.getActiveNamespace(), name));
    }

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null)
            throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String modID, String name) {
        return setRegistryName(new ResourceLocation(modID, name));
    }

    @Nullable
    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    @SuppressWarnings("unchecked")
    public final Class<V> getRegistryType() {
        return (Class<V>) token.getRawType();
    }
}
