// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.core.processor.IBone: plain, only what the mod uses.
package software.bernie.geckolib3.core.processor;

public interface IBone {
    float getRotationX();

    float getRotationY();

    float getRotationZ();

    void setRotationX(float value);

    void setRotationY(float value);

    void setRotationZ(float value);

    float getPivotX();

    float getPivotY();

    float getPivotZ();

    String getName();
}
