// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.structure.Structure: plain, a registered structure and its start factory.
package net.minecraft.world.gen.feature.structure;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Structure<C extends IFeatureConfig> extends ForgeRegistryEntry<Structure<?>>
{
    // name -> structure, as saved chunks name their structures
    public static final BiMap<String, Structure<?>> field_236365_a_ = HashBiMap.create();

    /**
     * The codec is dropped in this stub, while the game's Structure keeps it to read and write
     * configs.
     */
    public Structure(Codec<C> codec)
    {
    }

    public StructureFeature<C, ? extends Structure<C>> func_236391_a_(C config)
    {
        return new StructureFeature<>(this, config);
    }

    public GenerationStage.Decoration func_236396_f_()
    {
        // Fixed in this stub, whereas the game looks the stage up for each structure.
        return GenerationStage.Decoration.SURFACE_STRUCTURES;
    }

    public abstract Structure.IStartFactory<C> func_214557_a();

    public interface IStartFactory<C extends IFeatureConfig>
    {
        StructureStart<C> create(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed);
    }
}
