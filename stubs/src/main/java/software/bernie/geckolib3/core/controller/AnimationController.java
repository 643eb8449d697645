// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.core.controller.AnimationController: plain, keeps the clips its predicate sets; keyframes are not played.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    protected T animatable;
    protected IAnimationPredicate<T> animationPredicate;
    private final String name;
    public float transitionLengthTicks;
    public AnimationBuilder currentAnimationBuilder = new AnimationBuilder(); // stand-in read-back
    protected Animation currentAnimation;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    public void setAnimation(AnimationBuilder builder) {
        currentAnimationBuilder = builder;
        currentAnimation = null;
        if (builder != null && !builder.getRawAnimationList().isEmpty()) {
            // Set at once from the first clip's name and loop only; GeckoLib fills it while
            // processing, from the animation file's clip with its keyframes.
            currentAnimation = new Animation();
            currentAnimation.animationName = builder.getRawAnimationList().get(0).animationName;
            currentAnimation.loop = builder.getRawAnimationList().get(0).loop;
        }
    }

    public Animation getCurrentAnimation() {
        return currentAnimation;
    }

    public String getName() {
        return name;
    }

    // stand-in: one frame of the controller runs its predicate
    public PlayState process(AnimationEvent<T> event) {
        event.setController(this);
        return animationPredicate.test(event);
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        <P extends IAnimatable> PlayState test(AnimationEvent<P> event);
    }
}
