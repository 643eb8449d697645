// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.model.provider.data.EntityModelData.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
    public boolean isSitting = false;
    public boolean isChild = false;
    public float netHeadYaw;
    public float headPitch;
}
