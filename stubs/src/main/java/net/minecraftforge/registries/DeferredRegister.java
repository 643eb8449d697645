// Stand-in for Forge 35's net.minecraftforge.registries.DeferredRegister: entries made at their registry's event.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import java.util.*;
import java.util.function.Supplier;

public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> type;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean seenRegisterEvent;

    private DeferredRegister(IForgeRegistry<T> reg, String modid) {
        this.type = reg;
        this.modid = modid;
    }

    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
        return new DeferredRegister<>(reg, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegistryEvent.Register has been fired.");
        ResourceLocation key = new ResourceLocation(modid, name);
        RegistryObject<I> ret = RegistryObject.of(key, type);
        if (entries.putIfAbsent((RegistryObject<T>) ret, sup) != null) throw new IllegalArgumentException("Duplicate registration " + name);
        return ret;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegistryEvent.Register.class, (RegistryEvent.Register e) -> {
            if (e.getGenericType() == type.getRegistrySuperType()) addEntries(e.getRegistry());
        });
    }

    public Collection<RegistryObject<T>> getEntries() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    private void addEntries(IForgeRegistry<T> reg) {
        seenRegisterEvent = true;
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
            T value = e.getValue().get();
            if (value == null) throw new NullPointerException("Registry Object Supplier for " + e.getKey().getId() + " returned null");
            // The RegistryObject is not updated after registering, unlike Forge, whose
            // DeferredRegister refreshes each object's reference here; this stub's RegistryObject
            // finds its entry by name on each call.
            reg.register(value.setRegistryName(e.getKey().getId()));
        }
    }
}
