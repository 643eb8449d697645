// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.core.IAnimatableModel: plain, only what the mod uses.
package software.bernie.geckolib3.core;

import net.minecraft.util.ResourceLocation;

public interface IAnimatableModel<E> {
    ResourceLocation getAnimationFileLocation(E animatable);
}
