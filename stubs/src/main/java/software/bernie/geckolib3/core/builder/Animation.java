// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.core.builder.Animation: plain, the clip being played.
package software.bernie.geckolib3.core.builder;

public class Animation {
    public String animationName;
    public Boolean loop;
}
