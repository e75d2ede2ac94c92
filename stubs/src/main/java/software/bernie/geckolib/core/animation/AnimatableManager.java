// A stand-in for GeckoLib's AnimatableManager and its ControllerRegistrar (no animation here).
package software.bernie.geckolib.core.animation;

public class AnimatableManager {
    public static class ControllerRegistrar {
    }
}
