// A stand-in for GeckoLib's GeoArmorRenderer (no rendering): an armour model that keeps its GeoModel
// and, after prepForRender, what it would draw.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_572;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends class_1792 & GeoItem> extends class_572<class_1309> {
    private final GeoModel<T> model;
    private T animatable;
    private class_1297 currentEntity;
    private class_1799 currentStack;
    private class_1304 currentSlot;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @SuppressWarnings("unchecked")
    public void prepForRender(class_1297 entity, class_1799 stack, class_1304 slot, class_572<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.currentSlot = slot;
        this.animatable = (T) stack.method_7909();
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    public T getAnimatable() {
        return animatable;
    }

    public class_1297 getCurrentEntity() {
        return currentEntity;
    }

    public class_1799 getCurrentStack() {
        return currentStack;
    }

    public class_1304 getCurrentSlot() {
        return currentSlot;
    }
}
