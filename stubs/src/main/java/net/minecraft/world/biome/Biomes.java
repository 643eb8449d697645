// Stand-in for Minecraft 1.16.4's net.minecraft.world.biome.Biomes: the biome keys the mod and its tests name.
package net.minecraft.world.biome;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public abstract class Biomes {
    public static final RegistryKey<Biome> field_76771_b = key("ocean");
    public static final RegistryKey<Biome> field_76772_c = key("plains");
    public static final RegistryKey<Biome> field_76769_d = key("desert");
    public static final RegistryKey<Biome> field_76780_h = key("swamp");
    public static final RegistryKey<Biome> field_76779_k = key("the_end");
    public static final RegistryKey<Biome> field_76774_n = key("snowy_tundra");
    public static final RegistryKey<Biome> field_76787_r = key("beach");
    public static final RegistryKey<Biome> field_76782_w = key("jungle");
    public static final RegistryKey<Biome> field_235254_j_ = key("nether_wastes");
    public static final RegistryKey<Biome> field_235253_az_ = key("crimson_forest");
    public static final RegistryKey<Biome> field_235250_aA_ = key("warped_forest");
    public static final RegistryKey<Biome> field_235251_aB_ = key("basalt_deltas");

    private static RegistryKey<Biome> key(String name) {
        return RegistryKey.func_240903_a_(Registry.field_239720_u_, new ResourceLocation(name));
    }
}
