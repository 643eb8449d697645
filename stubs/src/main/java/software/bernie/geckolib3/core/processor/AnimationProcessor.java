// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.core.processor.AnimationProcessor: plain, the bones of the current model.
package software.bernie.geckolib3.core.processor;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib3.core.IAnimatable;

public class AnimationProcessor<T extends IAnimatable> {
    private final List<IBone> modelRendererList = new ArrayList<>();

    public IBone getBone(String boneName) {
        for (IBone bone : modelRendererList) {
            if (bone.getName().equals(boneName)) return bone;
        }
        return null;
    }

    public void registerModelRenderer(IBone modelRenderer) {
        modelRendererList.add(modelRenderer);
    }

    public void clearModelRendererList() {
        modelRendererList.clear();
    }

    public List<IBone> getModelRendererList() {
        return modelRendererList;
    }
}
