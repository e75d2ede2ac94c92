// A stand-in for GeckoLib's RenderProvider: hands the game the model to draw armour with.
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_572;

public interface RenderProvider {
    default class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack,
                                                        class_1304 equipmentSlot, class_572<class_1309> original) {
        return original;
    }
}
