// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.core.builder.RawAnimation: a clip name and its loop flag.
package software.bernie.geckolib3.core.builder;

public class RawAnimation {
    public String animationName;
    public Boolean loop;

    public RawAnimation(String animationName, Boolean loop) {
        this.animationName = animationName;
        this.loop = loop;
    }
}
