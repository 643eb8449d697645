/*
 * Client-only contract for a model whose arms are geo bones: it returns the arm bone for a side,
 * decides whether a held item is drawn for an entity, and moves a matrix stack to a hand.
 */
package com.raldalix.endermenplus.interfaces;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.processor.IBone;

@OnlyIn(Dist.CLIENT)
public interface IHasGeoArm {
    IBone getArm(HandSide hand);

    boolean shouldRenderHeldItem(LivingEntity entity);
    void translateToHand(HandSide hand, MatrixStack matrixstack);
}
