// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.NoFeatureConfig: plain, settings that hold nothing.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

public class NoFeatureConfig implements IFeatureConfig
{
    public static final Codec<NoFeatureConfig> field_236558_a_ = Codec.unit(() -> IFeatureConfig.field_202429_e);
}
