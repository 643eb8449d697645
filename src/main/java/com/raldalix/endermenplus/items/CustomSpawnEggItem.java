package com.raldalix.endermenplus.items;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * A spawn egg whose entity type is read lazily: items register before entity types, so the type
 * does not exist yet when the egg is made.
 */
public class CustomSpawnEggItem extends SpawnEggItem
{
    /**
     * Eggs built but not yet in the game's egg map; initSpawnEggs empties this list.
     */
    private static final List<CustomSpawnEggItem> UNBOUND_EGGS = new ArrayList<>();
    private final Supplier<? extends EntityType<?>> type;

    public CustomSpawnEggItem(Supplier<? extends EntityType<?>> type, int primaryColour, int secondaryColour, Properties properties)
    {
        // A null type makes the game's map record this egg under a null key, which initSpawnEggs
        // removes.
        super(null, primaryColour, secondaryColour, properties);
        this.type = type;
        UNBOUND_EGGS.add(this);
    }

    /**
     * Puts every egg made so far into the game's egg map under its type; called once the entity
     * types are registered.
     */
    public static void initSpawnEggs()
    {
        // The field is static, so no instance is passed.
        Map<EntityType<?>, SpawnEggItem> eggs = ObfuscationReflectionHelper.getPrivateValue(SpawnEggItem.class, null, "field_195987_b");
        // Every egg shared the one null key, so this single removal clears them all.
        eggs.remove(null);
        for (CustomSpawnEggItem egg : UNBOUND_EGGS)
        {
            // The override ignores the tag, so null is enough, but the supplier must resolve by
            // now.
            eggs.put(egg.func_208076_b(null), egg);
        }
        // Emptying the list means a second call adds nothing.
        UNBOUND_EGGS.clear();
    }

    @Override
    public EntityType<?> func_208076_b(@Nullable CompoundNBT nbt)
    {
        // The supplier is read on every call; the result is never cached.
        return this.type.get();
    }
}
