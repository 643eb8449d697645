/*
 * Loads the mod for a dedicated server and checks two things: the rendering registry holds no
 * factories, and the grasslander spawn egg is still mapped to its entity type in SpawnEggItem's
 * egg map.
 */
package com.raldalix.endermenplus;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

public class ServerDistTest
{
    // a dedicated server registers no renderers; its eggs are still bound
    @Test
    public void dedicatedServerRegistersNoRenderers()
    {
        TestGame.load(Dist.DEDICATED_SERVER);
        assertTrue(RenderingRegistry.getRenderFactories().isEmpty());
        // The egg map is a private static field of SpawnEggItem, so getPrivateValue gets a null
        // instance. The map is keyed by entity type.
        Map<EntityType<?>, SpawnEggItem> eggs = ObfuscationReflectionHelper.getPrivateValue(SpawnEggItem.class, null, "field_195987_b");
        // assertSame requires the registered item itself, not an equal copy, as the value stored
        // for the grasslander type.
        assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("endermenplus:grasslander_spawn_egg")),
                eggs.get(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("endermenplus:grasslander"))));
    }
}
