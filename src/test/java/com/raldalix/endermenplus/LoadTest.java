/*
 * Loads the game through TestGame and checks the mod's registrations and setup results against
 * fixed name lists. The checks cover registry contents, spawn egg bindings, attribute maps, ground
 * spawn placements, the structure tables and configured structures. A final test uses each egg in
 * a test world.
 */
package com.raldalix.endermenplus;

import static com.raldalix.endermenplus.init.ConfiguredStructureInit.*;
import static com.raldalix.endermenplus.init.EntityTypeInit.*;
import static net.minecraft.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.entities.*;

import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.Test;

public class LoadTest
{
    /**
     * Order matters here. It sets where each egg is used in eggsPutTheirMobOnTheBlock and the
     * order of the ground-placement list.
     */
    static final List<String> MOBS = List.of("grasslander", "barrener", "underman", "marshlander", "tundraman", "seasider", "dreamlander",
            "wastelander", "wastelander_chieftain", "fortresser", "warplander", "crimsoner", "jungleer", "crimson_spore");
    /**
     * Indices line up with the configured structure list built in commonSetupFillsTables.
     */
    static final List<String> STRUCTURES = List.of("tundraman_bulb", "marsh_mound", "wastelander_village");

    static ResourceLocation rl(String path)
    {
        return new ResourceLocation("endermenplus", path);
    }

    /**
     * Keeps only keys in the endermenplus namespace and returns their paths. Any extra registered
     * name therefore makes the equality checks fail.
     */
    static <V extends IForgeRegistryEntry<V>> Set<String> names(IForgeRegistry<V> registry)
    {
        return registry.getKeys().stream().filter(k -> k.func_110624_b().equals("endermenplus")).map(ResourceLocation::func_110623_a).collect(Collectors.toSet());
    }

    // types, items, sounds and structures under endermenplus:, every egg bound to its type
    @Test
    public void loadRegistersEverything()
    {
        TestGame.load(Dist.CLIENT);
        Set<String> types = new HashSet<>(MOBS);
        // There are three projectile types beside the fourteen mobs, for seventeen entity names in
        // all.
        types.addAll(List.of("tundraman_snowball", "dream_bolt", "coral_trident"));
        assertEquals(types, names(ForgeRegistries.ENTITIES));
        Set<String> items = MOBS.stream().map(m -> m + "_spawn_egg").collect(Collectors.toSet());
        items.add("coral_trident");
        assertEquals(items, names(ForgeRegistries.ITEMS));
        // The dots are escaped, so "entity.enderman.stare_original" matches and exactly five such
        // names are expected.
        assertEquals(5, names(ForgeRegistries.SOUND_EVENTS).stream().filter(s -> s.matches("entity\\.enderman\\..*_original")).count());
        assertEquals(Set.copyOf(STRUCTURES), names(ForgeRegistries.STRUCTURE_FEATURES));
        Map<EntityType<?>, SpawnEggItem> eggs = ObfuscationReflectionHelper.getPrivateValue(SpawnEggItem.class, null, "field_195987_b");
        // CustomSpawnEggItem passes a null type to SpawnEggItem, which stores each egg under a
        // null key. initSpawnEggs must have removed that key.
        assertFalse(eggs.containsKey(null));
        // assertSame requires the very egg item registered for the mob, not merely an equal one.
        for (String mob : MOBS)
            assertSame(ForgeRegistries.ITEMS.getValue(rl(mob + "_spawn_egg")), eggs.get(ForgeRegistries.ENTITIES.getValue(rl(mob))), mob);
    }

    // attribute maps from createAttributes, 9 placements, structures set up and configured
    @Test
    public void commonSetupFillsTables()
    {
        TestGame.load(Dist.CLIENT);
        // Each registered type's global attribute map must match a fresh build of its
        // createAttributes.
        attrs(GRASSLANDER.get(), GrasslanderEntity.createAttributes());
        attrs(BARRENER.get(), BarrenerEntity.createAttributes());
        attrs(UNDERMAN.get(), UndermanEntity.createAttributes());
        attrs(MARSHLANDER.get(), MarshlanderEntity.createAttributes());
        attrs(TUNDRAMAN.get(), TundramanEntity.createAttributes());
        attrs(SEASIDER.get(), SeasiderEntity.createAttributes());
        attrs(DREAMLANDER.get(), DreamlanderEntity.createAttributes());
        attrs(WASTELANDER.get(), WastelanderEntity.createAttributes());
        attrs(WASTELANDER_CHIEFTAIN.get(), WastelanderChieftainEntity.createAttributes());
        attrs(FORTRESSER.get(), FortresserEntity.createAttributes());
        attrs(WARPLANDER.get(), WarplanderEntity.createAttributes());
        attrs(CRIMSONER.get(), CrimsonerEntity.createAttributes());
        attrs(JUNGLEER.get(), JungleerEntity.createAttributes());
        attrs(CRIMSON_SPORE.get(), CrimsonSporeEntity.createAttributes());

        // The filter keeps mobs in MOBS order. Marshlander, seasider, dreamlander,
        // wastelander_chieftain and crimson_spore are expected not to have ground placement,
        // leaving nine.
        assertEquals(List.of("grasslander", "barrener", "underman", "tundraman", "wastelander", "fortresser", "warplander", "crimsoner", "jungleer"),
                MOBS.stream().filter(m -> EntitySpawnPlacementRegistry.func_209344_a(ForgeRegistries.ENTITIES.getValue(rl(m)))
                        == EntitySpawnPlacementRegistry.PlacementType.ON_GROUND).toList());

        // Configured structures are listed in the same order as STRUCTURES.
        var configured = List.of(CONFIGURED_TUNDRAMAN_BULB, CONFIGURED_MARSH_MOUND, CONFIGURED_WASTELANDER_VILLAGE);
        for (int i = 0; i < 3; i++)
        {
            var structure = ForgeRegistries.STRUCTURE_FEATURES.getValue(rl(STRUCTURES.get(i)));
            assertNotNull(DimensionStructuresSettings.field_236191_b_.get(structure));
            // The name map is keyed by the full "endermenplus:" name, matching how
            // StructureInit.setup fills it.
            assertSame(structure, Structure.field_236365_a_.get("endermenplus:" + STRUCTURES.get(i)));
            // Each configured structure is registered as "configured_" plus the structure name,
            // for example configured_tundraman_bulb.
            assertSame(configured.get(i), WorldGenRegistries.field_243654_f.func_82594_a(rl("configured_" + STRUCTURES.get(i))));
            assertSame(structure, configured.get(i).field_236268_b_);
        }
    }

    static void attrs(EntityType<? extends LivingEntity> type, AttributeModifierMap.MutableAttribute expected)
    {
        // Builds the expected map once so it can be compared attribute by attribute.
        AttributeModifierMap want = expected.func_233813_a_();
        AttributeModifierMap got = GlobalEntityTypeAttributes.func_233835_a_(type);
        // Seven attributes are checked. Presence is compared first, and base values only where the
        // expected map has the attribute.
        for (Attribute a : List.of(field_233818_a_, field_233819_b_, field_233820_c_, field_233821_d_, field_233823_f_, field_233824_g_, field_233826_i_))
        {
            assertEquals(want.func_233809_c_(a), got.func_233809_c_(a));
            if (want.func_233809_c_(a)) assertEquals(want.func_233807_b_(a), got.func_233807_b_(a), "" + type);
        }
    }

    // each egg used on a block puts its mob on top of it
    @Test
    public void eggsPutTheirMobOnTheBlock()
    {
        var world = TestGame.world();
        var player = TestGame.player(world, 0.5, TestGame.FLOOR, 0.5);
        // x is increased by 2 before each use, so the fourteen eggs land from x = -12 to x = 14,
        // two blocks apart along z = 10.
        int x = -14;
        for (String mob : MOBS)
        {
            // The egg is used on the top face of the block under the floor, so the mob should
            // appear one block above ground.
            BlockPos ground = new BlockPos(x += 2, TestGame.FLOOR - 1, 10);
            player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(rl(mob + "_spawn_egg"))));
            player.func_184586_b(Hand.MAIN_HAND).func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND,
                    new BlockRayTraceResult(new Vector3d(x + 0.5, TestGame.FLOOR, 10.5), Direction.UP, ground, false)));
            // The filter matches on the exact block position above ground. Mobs from earlier eggs,
            // two blocks away, are not counted.
            var there = world.getAllEntities().stream().filter(e -> e.func_233580_cy_().equals(ground.func_177984_a())).toList();
            assertEquals(1, there.size(), mob);
            // The spawned entity's type must be registered under the mob's own name.
            assertEquals(rl(mob), there.get(0).func_200600_R().getRegistryName());
        }
    }
}
