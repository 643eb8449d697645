// Stand-in for Minecraft 1.16.4's net.minecraft.block.AbstractBlock: plain, a block's material via its Properties.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Material field_149764_J;

    public AbstractBlock(AbstractBlock.Properties properties) {
        this.field_149764_J = properties.material;
    }

    /**
     * Holds only the material; Minecraft's Properties also hold hardness, sound and more.
     */
    public static class Properties {
        private final Material material;

        private Properties(Material material) {
            this.material = material;
        }

        public static AbstractBlock.Properties func_200945_a(Material material) {
            return new Properties(material);
        }
    }
}
