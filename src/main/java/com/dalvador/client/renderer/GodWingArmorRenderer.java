/*
 * Supplies the armor renderer for GodWingArmorItem by handing GeoArmorRenderer an inline model
 * whose lookups return constant resources and ignore the animatable argument.
 */
package com.dalvador.client.renderer;

import com.dalvador.items.GodWingArmorItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * GeckoLib armor renderer for GodWingArmorItem that loads the model and texture from fixed paths
 * under the dalvador namespace.
 */
public class GodWingArmorRenderer extends GeoArmorRenderer<GodWingArmorItem> {
    public GodWingArmorRenderer() {
        // Because the model never reads the item instance it is given, every wearer of this armor
        // shares the same geometry and texture, and changing that per item would mean reading the
        // parameter.
        super(new GeoModel<GodWingArmorItem>() {
            @Override
            public class_2960 getModelResource(GodWingArmorItem animatable) {
                return new class_2960("dalvador", "geo/god_wings.geo.json");
            }

            @Override
            public class_2960 getTextureResource(GodWingArmorItem animatable) {
                return new class_2960("dalvador", "textures/armor/god_wings.png");
            }

            @Override
            public class_2960 getAnimationResource(GodWingArmorItem animatable) {
                return null;
            }
        });
    }
}
