// Stand-in for Forge 35's net.minecraftforge.fml.loading.FMLEnvironment: the dist the game runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    // set by ModLoader.load (the real one is final, fixed at launch)
    public static Dist dist = Dist.CLIENT;
}
