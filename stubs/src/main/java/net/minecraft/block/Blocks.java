// Stand-in for Minecraft 1.16.4's net.minecraft.block.Blocks: only the blocks the mod and the stand-in name.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = make("air", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a)));
    public static final Block field_150348_b = make("stone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)));
    /**
     * Grass, sand and gravel are plain Blocks here, while Minecraft gives them GrassBlock,
     * SandBlock and GravelBlock.
     */
    public static final Block field_196658_i = make("grass_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151577_b)));
    public static final Block field_150346_d = make("dirt", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151578_c)));
    public static final Block field_150354_m = make("sand", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151595_p)));
    public static final Block field_150351_n = make("gravel", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151595_p)));
    public static final Block field_196664_o = make("spruce_planks", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)));
    public static final Block field_150357_h = make("bedrock", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)));
    /**
     * Water is a plain Block here; Minecraft's water is a fluid block.
     */
    public static final Block field_150355_j = make("water", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151586_h)));
    public static final Block field_180413_ao = make("oak_door", new DoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)));
    public static final Block field_150433_aE = make("snow", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151597_y)));
    public static final Block field_196604_cC = make("snow_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151596_z)));

    private static Block make(String name, Block block) {
        block.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
