/*
 * Registers the mod's items on one deferred register: a spawn egg for each of fourteen mobs and a
 * coral trident. Each egg goes through egg(), which builds the registry name and defers building
 * the CustomSpawnEggItem until the register fires. The egg receives the entity type supplier, not
 * the type. The RegistryObject fields resolve only after Forge has run item registration, so
 * calling get() on them earlier fails.
 */
package com.raldalix.endermenplus.init;

import java.util.function.Supplier;

import com.raldalix.endermenplus.EndermenPlus;
import com.raldalix.endermenplus.items.CustomSpawnEggItem;
import com.raldalix.endermenplus.renderers.CoralTridentItemStackRenderer;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.TridentItem;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemInit
{
    /**
     * ITEMS must stay above the egg fields: static initializers run in text order, so egg() would
     * otherwise call register on a null field.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, EndermenPlus.MOD_ID);

    /**
     * Colours are packed 0xRRGGBB ints. Every mob egg shares the 0x161616 base and differs only in
     * the spot colour, except the crimson spore's egg, which has its own base colour.
     */
    public static final RegistryObject<Item> GRASSLANDER_SPAWN_EGG = egg("grasslander", EntityTypeInit.GRASSLANDER, 0x161616, 0x4c9a2a);
    public static final RegistryObject<Item> BARRENER_SPAWN_EGG = egg("barrener", EntityTypeInit.BARRENER, 0x161616, 0xd9c38c);
    public static final RegistryObject<Item> UNDERMAN_SPAWN_EGG = egg("underman", EntityTypeInit.UNDERMAN, 0x161616, 0x7a7a7a);
    public static final RegistryObject<Item> MARSHLANDER_SPAWN_EGG = egg("marshlander", EntityTypeInit.MARSHLANDER, 0x161616, 0x4a5e2f);
    public static final RegistryObject<Item> TUNDRAMAN_SPAWN_EGG = egg("tundraman", EntityTypeInit.TUNDRAMAN, 0x161616, 0xe8f4f8);
    public static final RegistryObject<Item> SEASIDER_SPAWN_EGG = egg("seasider", EntityTypeInit.SEASIDER, 0x161616, 0x2e8bc0);
    public static final RegistryObject<Item> DREAMLANDER_SPAWN_EGG = egg("dreamlander", EntityTypeInit.DREAMLANDER, 0x161616, 0xb57edc);
    public static final RegistryObject<Item> WASTELANDER_SPAWN_EGG = egg("wastelander", EntityTypeInit.WASTELANDER, 0x161616, 0x8b2500);
    public static final RegistryObject<Item> WASTELANDER_CHIEFTAIN_SPAWN_EGG = egg("wastelander_chieftain", EntityTypeInit.WASTELANDER_CHIEFTAIN, 0x161616, 0xd4af37);
    public static final RegistryObject<Item> FORTRESSER_SPAWN_EGG = egg("fortresser", EntityTypeInit.FORTRESSER, 0x161616, 0x3b1e23);
    public static final RegistryObject<Item> WARPLANDER_SPAWN_EGG = egg("warplander", EntityTypeInit.WARPLANDER, 0x161616, 0x16a085);
    public static final RegistryObject<Item> CRIMSONER_SPAWN_EGG = egg("crimsoner", EntityTypeInit.CRIMSONER, 0x161616, 0x9b1b30);
    public static final RegistryObject<Item> JUNGLEER_SPAWN_EGG = egg("jungleer", EntityTypeInit.JUNGLEER, 0x161616, 0x2d5a27);
    public static final RegistryObject<Item> CRIMSON_SPORE_SPAWN_EGG = egg("crimson_spore", EntityTypeInit.CRIMSON_SPORE, 0x9b1b30, 0x5c0a14);

    // Drawn by CoralTridentItemStackRenderer; the supplier keeps the client class unloaded on a server.
    public static final RegistryObject<Item> CORAL_TRIDENT = ITEMS.register("coral_trident",
            () -> new TridentItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j).setISTER(() -> CoralTridentItemStackRenderer::new)));

    /**
     * The registry name is the mob name plus "_spawn_egg", so "wastelander_chieftain" gives
     * "wastelander_chieftain_spawn_egg". The type supplier is captured but not called here, so the
     * entity type need not exist yet when items register.
     */
    private static RegistryObject<Item> egg(String mob, Supplier<? extends EntityType<?>> type, int primaryColour, int secondaryColour)
    {
        return ITEMS.register(mob + "_spawn_egg", () -> new CustomSpawnEggItem(type, primaryColour, secondaryColour, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    }
}
