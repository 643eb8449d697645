// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.GeckoLib: plain, only what the mod uses.
package software.bernie.geckolib3;

public class GeckoLib {
    public static boolean hasInitialized;

    public static void initialize() {
        // This only sets the flag, whereas GeckoLib's initialize also registers its client
        // resource reload listener.
        hasInitialized = true;
    }
}
