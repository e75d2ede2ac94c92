/*
 * Passes GeoArmorRenderer an anonymous model whose three lookups always return the same values, so
 * every wearer of this armor shares the space_wings geometry and texture whatever item instance
 * asks.
 */
package com.dalvador.client.renderer;

import com.dalvador.items.SpaceWingArmorItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * GeckoLib armor renderer for SpaceWingArmorItem, with model and texture read from fixed
 * dalvador asset paths.
 */
public class SpaceWingRenderer  extends GeoArmorRenderer<SpaceWingArmorItem> {
   public SpaceWingRenderer() {
        super(new GeoModel<SpaceWingArmorItem>() {
            @Override
            public class_2960 getModelResource(SpaceWingArmorItem animatable) {
                // The "geo/" folder and ".geo.json" suffix follow the same layout as the other
                // wing renderers, and the file name must match the asset on disk or nothing will
                // load.
                return new class_2960("dalvador", "geo/space_wings.geo.json");
            }

            @Override
            public class_2960 getTextureResource(SpaceWingArmorItem animatable) {
                return new class_2960("dalvador", "textures/armor/space_wings.png");
            }

            @Override
            public class_2960 getAnimationResource(SpaceWingArmorItem animatable) {
                return null;
            }
        });
    }
}
