// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.IFeatureConfig: plain, a feature's settings.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig
{
    NoFeatureConfig field_202429_e = new NoFeatureConfig();
}
