// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.jigsaw.JigsawPiece: plain, a pool element naming its template.
package net.minecraft.world.gen.feature.jigsaw;

import net.minecraft.util.ResourceLocation;

public class JigsawPiece
{
    private final ResourceLocation location;

    // stand-in only: a single_pool_element
    public JigsawPiece(ResourceLocation location)
    {
        this.location = location;
    }

    // stand-in only: the template this element places
    public ResourceLocation getLocation()
    {
        return location;
    }
}
