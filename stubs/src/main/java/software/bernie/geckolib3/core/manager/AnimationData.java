// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.core.manager.AnimationData: plain, the controllers of one animatable instance.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
    private final HashMap<String, AnimationController> animationControllers = new LinkedHashMap<>();

    public AnimationController addAnimationController(AnimationController value) {
        return animationControllers.put(value.getName(), value);
    }

    public HashMap<String, AnimationController> getAnimationControllers() {
        return animationControllers;
    }
}
