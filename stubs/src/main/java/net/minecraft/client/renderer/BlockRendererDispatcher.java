// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.BlockRendererDispatcher: plain, draws nothing, keeps what it was asked to draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.BlockState;

public class BlockRendererDispatcher {
    public final List<BlockState> drawn = new ArrayList<>(); // stand-in only

    public void func_228791_a_(BlockState state, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, int packedOverlay) {
        drawn.add(state);
    }
}
