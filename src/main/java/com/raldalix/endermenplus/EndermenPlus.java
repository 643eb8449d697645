/*
 * Boots the mod: the constructor connects the deferred registries (sounds, entity types, items,
 * structures) to the mod event bus and adds two world-generation listeners to the Forge bus.
 * Common setup then queues spawn placement setup, an attribute map for each custom entity type,
 * and structure registration, all on the main thread. While the game runs, biomeModification adds
 * configured structures to biomes by category as they load. addDimensionalSpacing gives each
 * server world's generator spacing entries for the three structures, unless that world is skipped.
 */
package com.raldalix.endermenplus;

import com.raldalix.endermenplus.entities.BarrenerEntity;
import com.raldalix.endermenplus.entities.CrimsonSporeEntity;
import com.raldalix.endermenplus.entities.CrimsonerEntity;
import com.raldalix.endermenplus.entities.DreamlanderEntity;
import com.raldalix.endermenplus.entities.FortresserEntity;
import com.raldalix.endermenplus.entities.GrasslanderEntity;
import com.raldalix.endermenplus.entities.JungleerEntity;
import com.raldalix.endermenplus.entities.MarshlanderEntity;
import com.raldalix.endermenplus.entities.SeasiderEntity;
import com.raldalix.endermenplus.entities.TundramanEntity;
import com.raldalix.endermenplus.entities.UndermanEntity;
import com.raldalix.endermenplus.entities.WarplanderEntity;
import com.raldalix.endermenplus.entities.WastelanderChieftainEntity;
import com.raldalix.endermenplus.entities.WastelanderEntity;
import com.raldalix.endermenplus.events.CustomSpawnsEvent;
import com.raldalix.endermenplus.init.ConfiguredStructureInit;
import com.raldalix.endermenplus.init.EntityTypeInit;
import com.raldalix.endermenplus.init.ItemInit;
import com.raldalix.endermenplus.init.SoundEventInit;
import com.raldalix.endermenplus.init.StructureInit;
import com.raldalix.endermenplus.items.CustomSpawnEggItem;
import com.mojang.serialization.Codec;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.FlatChunkGenerator;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib3.GeckoLib;

@Mod(EndermenPlus.MOD_ID)
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = EndermenPlus.MOD_ID)
public class EndermenPlus
{
    public static final Logger LOGGER = LogManager.getLogger();
    public static final String MOD_ID = "endermenplus";
    /**
     * Filled lazily on the first WorldEvent.Load that reaches the reflective lookup, then reused
     * for every later world load.
     */
    private static Method GETCODEC_METHOD;

    /**
     * Registering each deferred registry on the mod bus is what lets its entries be created when
     * the matching registry events fire; the Forge bus listeners only take effect once worlds and
     * biomes load.
     */
    public EndermenPlus()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);

        GeckoLib.initialize();
        SoundEventInit.SOUNDS.register(modEventBus);
        EntityTypeInit.ENTITY_TYPES.register(modEventBus);

        ItemInit.ITEMS.register(modEventBus);

        // Structures Deferred Register
        StructureInit.DEFERRED_REGISTRY_STRUCTURE.register(modEventBus);

        // Structure Events
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;
        forgeBus.addListener(EventPriority.NORMAL, this::addDimensionalSpacing);
        // HIGH priority lets this biome listener run before listeners registered at NORMAL, so
        // they see the structures it adds.
        forgeBus.addListener(EventPriority.HIGH, this::biomeModification);

        MinecraftForge.EVENT_BUS.register(this);
    }

    public void commonSetup(FMLCommonSetupEvent event)
    {
        // enqueueWork defers the call until parallel setup ends and runs it on the main thread.
        event.enqueueWork(CustomSpawnsEvent::initSpawnPlacements);

        // Every RegistryObject.get() here needs entity registration to be finished, which it is by
        // common setup; an entity type spawned with no entry in GlobalEntityTypeAttributes would
        // have no attribute values. Adding a new entity type means adding a line here as well.
        DeferredWorkQueue.runLater(() -> {
           GlobalEntityTypeAttributes.put(EntityTypeInit.GRASSLANDER.get(), GrasslanderEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.BARRENER.get(), BarrenerEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.UNDERMAN.get(), UndermanEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.MARSHLANDER.get(), MarshlanderEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.TUNDRAMAN.get(), TundramanEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.SEASIDER.get(), SeasiderEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.DREAMLANDER.get(), DreamlanderEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.WASTELANDER.get(), WastelanderEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.WASTELANDER_CHIEFTAIN.get(), WastelanderChieftainEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.FORTRESSER.get(), FortresserEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.WARPLANDER.get(), WarplanderEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.CRIMSONER.get(), CrimsonerEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.JUNGLEER.get(), JungleerEntity.createAttributes().func_233813_a_());
           GlobalEntityTypeAttributes.put(EntityTypeInit.CRIMSON_SPORE.get(), CrimsonSporeEntity.createAttributes().func_233813_a_());
        });

        event.enqueueWork(
                () -> {
                    // setupStructures runs before registerConfiguredStructures in the same queued
                    // task, so the two steps keep this order.
                    StructureInit.setupStructures(); // Registers the structures themselves
                    ConfiguredStructureInit.registerConfiguredStructures(); // Registers the configured structure which is what gets added to the biome
                });
    }

    /**
     * Static and annotated, so the class-level EventBusSubscriber on the MOD bus calls it when
     * entity types are registered, which is when the spawn eggs are set up.
     */
    @SubscribeEvent
    public static void onRegisterEntities(RegistryEvent.Register<EntityType<?>> event)
    {
        CustomSpawnEggItem.initSpawnEggs();
    }

    /**
     * The checks are separate ifs, but a biome has one category, so a biome gets at most one of
     * the three structures. Each supplier reads its ConfiguredStructureInit field when it is
     * called, not when the biome loads.
     */
    public void biomeModification(final BiomeLoadingEvent event)
    {

        if (event.getCategory() == Biome.Category.ICY)
        {
            event.getGeneration().getStructures().add(() -> ConfiguredStructureInit.CONFIGURED_TUNDRAMAN_BULB);
        }

        if (event.getCategory() == Biome.Category.SWAMP)
        {
            event.getGeneration().getStructures().add(() -> ConfiguredStructureInit.CONFIGURED_MARSH_MOUND);
        }

        // Adds the village to every Nether biome except the one whose key equals the name of
        // Biomes.field_235251_aB_.
        if (event.getCategory() == Biome.Category.NETHER && !(Biomes.field_235251_aB_.func_240901_a_().equals(event.getName())))
        {
            event.getGeneration().getStructures().add(() -> ConfiguredStructureInit.CONFIGURED_WASTELANDER_VILLAGE);
        }

    }

    /**
     * Called on every world load, client worlds included; only ServerWorld instances are changed.
     */
    public void addDimensionalSpacing(final WorldEvent.Load event)
    {
        if (event.getWorld() instanceof ServerWorld)
        {
            ServerWorld serverWorld = (ServerWorld) event.getWorld();

            try
            {
                // The method is found by name through reflection and invoked on the world's
                // generator to get its codec, whose key in the codec registry is then looked up.
                if (GETCODEC_METHOD == null) GETCODEC_METHOD = ObfuscationReflectionHelper.findMethod(ChunkGenerator.class, "func_230347_a_");
                ResourceLocation chunkGeneratorKey = Registry.field_239690_aB_.func_177774_c((Codec<? extends ChunkGenerator>) GETCODEC_METHOD.invoke(serverWorld.func_72863_F().field_186029_c));
                // A generator whose registry namespace equals the literal here keeps its structure
                // spacing unchanged. A null key falls through and spacing is added.
                if (chunkGeneratorKey != null && chunkGeneratorKey.func_110624_b().equals("terraforged")) return;
            } catch (Exception e)
            {
                // Any failure in the reflective check is only logged; the method goes on and adds
                // spacing as if the check had passed.
                LOGGER.error("Was unable to check if " + serverWorld.func_234923_W_().func_240901_a_()
                        + " is using Terraforged's ChunkGenerator.");
            }

            // A flat generator in the world whose key equals World.field_234918_g_ is left without
            // the custom structures.
            if (serverWorld.func_72863_F().func_201711_g() instanceof FlatChunkGenerator &&
                    serverWorld.func_234923_W_().equals(World.field_234918_g_)) return;

            // The world's current spacing map is copied into a HashMap, so entries can be added
            // without touching the original, and the copy is then put in its place.
            Map<Structure<?>, StructureSeparationSettings> tempMap = new HashMap<>(serverWorld.func_72863_F().field_186029_c.func_235957_b_().func_236195_a_());
            // putIfAbsent keeps any spacing the world already has for a structure; the default
            // from field_236191_b_ is used only when that structure has no entry.
            tempMap.putIfAbsent(StructureInit.TUNDRAMAN_BULB.get(), DimensionStructuresSettings.field_236191_b_.get(StructureInit.TUNDRAMAN_BULB.get()));
            tempMap.putIfAbsent(StructureInit.MARSH_MOUND.get(), DimensionStructuresSettings.field_236191_b_.get(StructureInit.MARSH_MOUND.get()));
            tempMap.putIfAbsent(StructureInit.WASTELANDER_VILLAGE.get(), DimensionStructuresSettings.field_236191_b_.get(StructureInit.WASTELANDER_VILLAGE.get()));

            serverWorld.func_72863_F().field_186029_c.func_235957_b_().field_236193_d_ = tempMap;
        }

    }
}
