// A stand-in for GeckoLib's GeoItem: an item that GeckoLib animates and renders.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;
import java.util.function.Supplier;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoItem {
    /** A supplier that asks the item for its render provider once, then keeps handing it back. */
    static Supplier<Object> makeRenderer(GeoItem item) {
        return new Supplier<>() {
            private Object provider;

            @Override
            public Object get() {
                if (provider == null) {
                    item.createRenderer(received -> provider = received);
                }
                return provider;
            }
        };
    }

    void createRenderer(Consumer<Object> consumer);

    Supplier<Object> getRenderProvider();

    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();
}
