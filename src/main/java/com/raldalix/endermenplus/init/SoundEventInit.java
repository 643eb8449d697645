/*
 * Registers five sound events on a deferred register. Each name passes through register(), which
 * uses the same string as both the registry path and the sound's resource location.
 */
package com.raldalix.endermenplus.init;

import com.raldalix.endermenplus.EndermenPlus;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The enderman's own sounds under the mod's names; sounds.json points each at the game's files.
 */
public class SoundEventInit
{
    /**
     * SOUNDS must be declared before the fields below, because their static initializers call
     * register() in text order.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, EndermenPlus.MOD_ID);

    public static final RegistryObject<SoundEvent> ENTITY_ENDERMAN_SCREAM_ORIGINAL = register("entity.enderman.scream_original");
    public static final RegistryObject<SoundEvent> ENTITY_ENDERMAN_AMBIENT_ORIGINAL = register("entity.enderman.ambient_original");
    public static final RegistryObject<SoundEvent> ENTITY_ENDERMAN_HURT_ORIGINAL = register("entity.enderman.hurt_original");
    public static final RegistryObject<SoundEvent> ENTITY_ENDERMAN_DEATH_ORIGINAL = register("entity.enderman.death_original");
    public static final RegistryObject<SoundEvent> ENTITY_ENDERMAN_STARE_ORIGINAL = register("entity.enderman.stare_original");

    private static RegistryObject<SoundEvent> register(String name)
    {
        // The name appears twice, as the registry key and inside the SoundEvent's location. For
        // example, "entity.enderman.hurt_original" becomes
        // endermenplus:entity.enderman.hurt_original in both places.
        return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation(EndermenPlus.MOD_ID, name)));
    }
}
