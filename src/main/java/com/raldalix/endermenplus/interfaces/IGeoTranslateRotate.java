/*
 * Declares a client-only hook that moves and turns a matrix stack to follow a root bone, for
 * either the right or the left hand.
 */
package com.raldalix.endermenplus.interfaces;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.processor.IBone;

@OnlyIn(Dist.CLIENT)
public interface IGeoTranslateRotate {
    void translateAndRotate(IBone rootBone, MatrixStack matrixstack, boolean rightHand);
}
