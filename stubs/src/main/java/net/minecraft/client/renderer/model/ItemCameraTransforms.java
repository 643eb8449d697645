// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.model.ItemCameraTransforms: plain, only the transform types used.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType {
        THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, GROUND
    }
}
