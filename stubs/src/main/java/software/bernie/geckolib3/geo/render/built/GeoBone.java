// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.geo.render.built.GeoBone: plain, a named bone with pivot and rotation; no cubes.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {
    public GeoBone parent;
    public List<GeoBone> childBones = new ArrayList<>();
    public String name;
    public float rotationPointX, rotationPointY, rotationPointZ;
    private float rotateX, rotateY, rotateZ;
    private float initialRotateX, initialRotateY, initialRotateZ;

    // stand-in only: the geo file's rotation, kept as the rest pose
    public void setInitialRotation(float x, float y, float z) {
        rotateX = initialRotateX = x;
        rotateY = initialRotateY = y;
        rotateZ = initialRotateZ = z;
    }

    // stand-in only: back to the rest pose (clip keyframes are not played)
    public void reset() {
        rotateX = initialRotateX;
        rotateY = initialRotateY;
        rotateZ = initialRotateZ;
    }

    @Override
    public float getRotationX() {
        return rotateX;
    }

    @Override
    public float getRotationY() {
        return rotateY;
    }

    @Override
    public float getRotationZ() {
        return rotateZ;
    }

    @Override
    public void setRotationX(float value) {
        rotateX = value;
    }

    @Override
    public void setRotationY(float value) {
        rotateY = value;
    }

    @Override
    public void setRotationZ(float value) {
        rotateZ = value;
    }

    @Override
    public float getPivotX() {
        return rotationPointX;
    }

    @Override
    public float getPivotY() {
        return rotationPointY;
    }

    @Override
    public float getPivotZ() {
        return rotationPointZ;
    }

    @Override
    public String getName() {
        return name;
    }
}
