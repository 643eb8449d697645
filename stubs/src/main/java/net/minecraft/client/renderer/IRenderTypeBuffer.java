// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.IRenderTypeBuffer: plain, only what the mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.List;
import net.minecraft.client.Minecraft;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    // stand-in only: a buffer that keeps every requested RenderType in `into`; a texture missing from the classpath throws
    static IRenderTypeBuffer recording(List<RenderType> into) {
        return type -> {
            if (type.texture != null) Minecraft.checkAsset(type.texture);
            into.add(type);
            return new IVertexBuilder() {};
        };
    }
}
