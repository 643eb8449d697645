// Stand-in for Minecraft 1.16.4's net.minecraft.util.math.vector.Quaternion: plain, a rotation about an axis (not computed).
package net.minecraft.util.math.vector;

public final class Quaternion {
    private final Vector3f axis;
    private final float radians;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        this.axis = axis;
        this.radians = degrees ? angle * (float) Math.PI / 180F : angle;
    }
}
