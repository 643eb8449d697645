// Stand-in for Forge 35's net.minecraftforge.fml.RegistryObject: a named entry looked up once it exists.
package net.minecraftforge.fml;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import java.util.Objects;
import java.util.function.Supplier;

public final class RegistryObject<T extends IForgeRegistryEntry<? super T>> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<?> registry;

    private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
        this.name = name;
        this.registry = registry;
    }

    public static <T extends IForgeRegistryEntry<T>, U extends T> RegistryObject<U> of(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry);
    }

    @SuppressWarnings("unchecked")
    private T value() {
        // Looks the name up on every call; Forge's RegistryObject instead holds a reference it
        // updates at registry events.
        return (T) registry.getValue(name);
    }

    @Override
    public T get() {
        return Objects.requireNonNull(value(), () -> "Registry Object not present: " + name);
    }

    public ResourceLocation getId() {
        return name;
    }

    public boolean isPresent() {
        return value() != null;
    }
}
