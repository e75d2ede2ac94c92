// A stand-in for GeckoLib's AnimatableInstanceCache: the animation state kept for an animatable.
package software.bernie.geckolib.core.animatable.instance;

public class AnimatableInstanceCache {
    private final Object animatable;

    public AnimatableInstanceCache(Object animatable) {
        this.animatable = animatable;
    }
}
