// Stand-in for Forge 35's net.minecraftforge.registries.ForgeRegistries: plain, the registries the mod uses.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.structure.Structure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForgeRegistries {
    private static final List<IForgeRegistry<?>> ALL = new ArrayList<>();

    // Creation order is the order of the registry events: blocks, items, then the rest.
    public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class);
    public static final IForgeRegistry<Item> ITEMS = make("item", Item.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", EntityType.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", SoundEvent.class);
    public static final IForgeRegistry<Structure<?>> STRUCTURE_FEATURES = make("worldgen/structure_feature", Structure.class);
    public static final IForgeRegistry<Biome> BIOMES = make("worldgen/biome", Biome.class);

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <V extends IForgeRegistryEntry<V>> IForgeRegistry<V> make(String name, Class type) {
        IForgeRegistry<V> r = new ForgeRegistry<V>(new ResourceLocation(name), type);
        ALL.add(r);
        return r;
    }

    // stand-in only: every registry, in registry event order
    public static List<IForgeRegistry<?>> getAll() {
        return Collections.unmodifiableList(ALL);
    }
}
