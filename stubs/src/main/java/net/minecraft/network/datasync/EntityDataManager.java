// Stand-in for Minecraft 1.16.4's net.minecraft.network.datasync.EntityDataManager: stores an entity's synced values.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static int nextId;
    private final Entity field_187233_b;
    private final Map<DataParameter<?>, Object> values = new HashMap<>();

    public EntityDataManager(Entity entity) {
        this.field_187233_b = entity;
    }

    /**
     * Ids come from one counter shared by all classes here, while Minecraft numbers keys per
     * entity class, going on from the parent class's highest id.
     */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer) {
        return new DataParameter<>(nextId++, serializer);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
        }
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Unregistered data key " + key.func_187155_a());
        }
        return (T) values.get(key);
    }

    // Set: stores the value and tells the entity when it changed.
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!Objects.equals(value, func_187225_a(key))) {
            values.put(key, value);
            field_187233_b.func_184206_a(key);
        }
    }
}
