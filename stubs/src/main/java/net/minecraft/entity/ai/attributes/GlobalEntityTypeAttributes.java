// Stand-in for Minecraft 1.16.4 (Forge 35)'s net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

public class GlobalEntityTypeAttributes {
    /**
     * empty here; the game's map already holds the vanilla living types.
     */
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> COMBINED_ATTRIBUTES = new HashMap<>();

    @Deprecated
    public static synchronized void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
        COMBINED_ATTRIBUTES.put(type, map);
    }

    // null when the type has no map (the entity then uses the attributes' defaults).
    @Nullable
    public static AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> type) {
        return COMBINED_ATTRIBUTES.get(type);
    }

    public static boolean func_233837_b_(EntityType<?> type) {
        return COMBINED_ATTRIBUTES.containsKey(type);
    }
}
