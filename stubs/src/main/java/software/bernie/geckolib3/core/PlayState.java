// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.core.PlayState.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE, STOP
}
