// Stand-in for Forge 35's net.minecraftforge.fml.client.registry.RenderingRegistry: keeps each entity type's
// renderer factory.
package net.minecraftforge.fml.client.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

import javax.annotation.Nullable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityClass, IRenderFactory<? super T> renderFactory) {
        FACTORIES.put(entityClass, renderFactory);
    }

    // stand-in only
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends Entity> IRenderFactory<? super T> getRenderFactory(EntityType<T> type) {
        return (IRenderFactory<? super T>) FACTORIES.get(type);
    }

    // stand-in only: every registered factory, in registration order
    public static Map<EntityType<?>, IRenderFactory<?>> getRenderFactories() {
        return Collections.unmodifiableMap(FACTORIES);
    }
}
