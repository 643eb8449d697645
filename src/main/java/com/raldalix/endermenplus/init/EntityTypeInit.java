/*
 * Declares every mob and projectile entity type on one DeferredRegister, each as a RegistryObject.
 * Mobs go through mob, which fixes MONSTER, and projectiles call register directly with MISC. Both
 * build the type lazily inside the supplier passed to ENTITY_TYPES.
 */
package com.raldalix.endermenplus.init;

import com.raldalix.endermenplus.EndermenPlus;
import com.raldalix.endermenplus.entities.BarrenerEntity;
import com.raldalix.endermenplus.entities.CrimsonSporeEntity;
import com.raldalix.endermenplus.entities.CrimsonerEntity;
import com.raldalix.endermenplus.entities.DreamBoltEntity;
import com.raldalix.endermenplus.entities.DreamlanderEntity;
import com.raldalix.endermenplus.entities.FortresserEntity;
import com.raldalix.endermenplus.entities.GrasslanderEntity;
import com.raldalix.endermenplus.entities.JungleerEntity;
import com.raldalix.endermenplus.entities.MarshlanderEntity;
import com.raldalix.endermenplus.entities.SeasiderEntity;
import com.raldalix.endermenplus.entities.TundramanEntity;
import com.raldalix.endermenplus.entities.TundramanSnowballEntity;
import com.raldalix.endermenplus.entities.UndermanEntity;
import com.raldalix.endermenplus.entities.WarplanderEntity;
import com.raldalix.endermenplus.entities.WastelanderChieftainEntity;
import com.raldalix.endermenplus.entities.WastelanderEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityTypeInit
{
    /**
     * Entries are made only when this register is attached and registration runs; until then the
     * RegistryObjects are empty.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, EndermenPlus.MOD_ID);

    // Heights follow each class's eye height; the rest keep the enderman's 0.6 x 2.9.
    public static final RegistryObject<EntityType<GrasslanderEntity>> GRASSLANDER = mob("grasslander", GrasslanderEntity::new, 0.6F, 2.9F);
    /**
     * The barrener and the warplander use 2.8 instead of 2.9.
     */
    public static final RegistryObject<EntityType<BarrenerEntity>> BARRENER = mob("barrener", BarrenerEntity::new, 0.6F, 2.8F);
    public static final RegistryObject<EntityType<UndermanEntity>> UNDERMAN = mob("underman", UndermanEntity::new, 0.6F, 2.9F);
    public static final RegistryObject<EntityType<MarshlanderEntity>> MARSHLANDER = mob("marshlander", MarshlanderEntity::new, 0.6F, 2.9F);
    public static final RegistryObject<EntityType<TundramanEntity>> TUNDRAMAN = mob("tundraman", TundramanEntity::new, 0.6F, 2.4F);
    public static final RegistryObject<EntityType<SeasiderEntity>> SEASIDER = mob("seasider", SeasiderEntity::new, 0.6F, 2.4F);
    public static final RegistryObject<EntityType<DreamlanderEntity>> DREAMLANDER = mob("dreamlander", DreamlanderEntity::new, 0.6F, 2.9F);
    public static final RegistryObject<EntityType<WastelanderEntity>> WASTELANDER = mob("wastelander", WastelanderEntity::new, 0.6F, 2.9F);
    /**
     * 1.6, the same height as the jungleer.
     */
    public static final RegistryObject<EntityType<WastelanderChieftainEntity>> WASTELANDER_CHIEFTAIN = mob("wastelander_chieftain", WastelanderChieftainEntity::new, 0.6F, 1.6F);
    public static final RegistryObject<EntityType<FortresserEntity>> FORTRESSER = mob("fortresser", FortresserEntity::new, 0.6F, 2.9F);
    public static final RegistryObject<EntityType<WarplanderEntity>> WARPLANDER = mob("warplander", WarplanderEntity::new, 0.6F, 2.8F);
    // Scaled by the crimsoner's age, like its eye height of 3.7 x age.
    public static final RegistryObject<EntityType<CrimsonerEntity>> CRIMSONER = mob("crimsoner", CrimsonerEntity::new, 0.7F, 4.2F);
    public static final RegistryObject<EntityType<JungleerEntity>> JUNGLEER = mob("jungleer", JungleerEntity::new, 0.6F, 1.6F);
    /**
     * Goes through mob, so it is classed as MONSTER, even though its 0.5 size matches the
     * projectiles.
     */
    public static final RegistryObject<EntityType<CrimsonSporeEntity>> CRIMSON_SPORE = mob("crimson_spore", CrimsonSporeEntity::new, 0.5F, 0.5F);

    /**
     * Projectiles use MISC and small boxes: 0.25 for the snowball and 0.5 for the others.
     */
    public static final RegistryObject<EntityType<TundramanSnowballEntity>> TUNDRAMAN_SNOWBALL = register("tundraman_snowball", TundramanSnowballEntity::new, EntityClassification.MISC, 0.25F, 0.25F);
    /**
     * Reuses the stock TridentEntity constructor under this mod's name.
     */
    public static final RegistryObject<EntityType<TridentEntity>> CORAL_TRIDENT = register("coral_trident", TridentEntity::new, EntityClassification.MISC, 0.5F, 0.5F);
    public static final RegistryObject<EntityType<DreamBoltEntity>> DREAM_BOLT = register("dream_bolt", DreamBoltEntity::new, EntityClassification.MISC, 0.5F, 0.5F);

    /**
     * The only difference from register is that the classification is fixed to MONSTER.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> mob(String name, EntityType.IFactory<T> factory, float width, float height)
    {
        return register(name, factory, EntityClassification.MONSTER, width, height);
    }

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.IFactory<T> factory, EntityClassification classification, float width, float height)
    {
        // The builder runs inside the supplier, so nothing is built until registration. The id
        // string is the mod id and the name joined by ResourceLocation, for example the mod id
        // followed by :dream_bolt.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.func_220322_a(factory, classification).func_220321_a(width, height).func_206830_a(new ResourceLocation(EndermenPlus.MOD_ID, name).toString()));
    }
}
