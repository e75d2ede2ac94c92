/*
 * Gives TimesWingArmorItem its armor renderer through an inline model that ignores the animatable
 * argument, so every instance resolves to the same times_wings geometry and texture.
 */
package com.dalvador.client.renderer;

import com.dalvador.items.TimesWingArmorItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * GeckoLib armor renderer for TimesWingArmorItem, with model and texture read from fixed
 * dalvador asset paths.
 */
public class TimesWingRenderer extends GeoArmorRenderer<TimesWingArmorItem> {
    public TimesWingRenderer() {
        super(new GeoModel<TimesWingArmorItem>() {
            @Override
            public class_2960 getModelResource(TimesWingArmorItem animatable) {
                // Kept in the same geo/ and textures/armor/ layout as the other wing renderers, so
                // a renamed asset file needs its string changed here as well.
                return new class_2960("dalvador", "geo/times_wings.geo.json");
            }

            @Override
            public class_2960 getTextureResource(TimesWingArmorItem animatable) {
                return new class_2960("dalvador", "textures/armor/times_wings.png");
            }

            @Override
            public class_2960 getAnimationResource(TimesWingArmorItem animatable) {
                return null;
            }
        });
    }
}
