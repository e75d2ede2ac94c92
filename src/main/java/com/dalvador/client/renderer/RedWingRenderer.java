/*
 * Builds the armor renderer for RedWingArmorItem, with an inline GeckoLib model that maps every
 * item instance to the red_wings geometry and texture under the dalvador namespace.
 */
package com.dalvador.client.renderer;

import com.dalvador.items.RedWingArmorItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class RedWingRenderer extends GeoArmorRenderer<RedWingArmorItem> {
    public RedWingRenderer() {
        super(new GeoModel<RedWingArmorItem>() {
            @Override
            public class_2960 getModelResource(RedWingArmorItem animatable) {
                // These path strings must match the asset file names exactly, or the geometry and
                // texture will not be found when the armor is drawn.
                return new class_2960("dalvador", "geo/red_wings.geo.json");
            }

            @Override
            public class_2960 getTextureResource(RedWingArmorItem animatable) {
                return new class_2960("dalvador", "textures/armor/red_wings.png");
            }

            @Override
            public class_2960 getAnimationResource(RedWingArmorItem animatable) {
                return null;
            }
        });
    }
}
