/*
 * Data-generation provider that writes item model files for the mod's items during the Fabric
 * datagen run. Block state generation is left empty, so this class produces no block models. Item
 * models fall into two groups by template: the six BEGIN_WEAPON variants share field_22939, while
 * the gems, wing items and CHANGE_LOOK_GEM share field_22938. An item with no call here gets no
 * model from this provider.
 */
package com.dalvador.datagen;

import com.dalvador.items.ModItems;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

/*
      数据生成，包括物品/方块的材质和JSON
 */
public class ModelProvider extends FabricModelProvider {
    public ModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {

    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Every weapon tier uses field_22939 rather than the gem template, so a new tier should be
        // added with this same template to match the others.
        itemModelGenerator.method_25733(ModItems.BEGIN_WEAPON, class_4943.field_22939);
        itemModelGenerator.method_25733(ModItems.BEGIN_WEAPON_2, class_4943.field_22939);
        itemModelGenerator.method_25733(ModItems.BEGIN_WEAPON_3, class_4943.field_22939);
        itemModelGenerator.method_25733(ModItems.BEGIN_WEAPON_4, class_4943.field_22939);
        itemModelGenerator.method_25733(ModItems.BEGIN_WEAPON_5, class_4943.field_22939);
        itemModelGenerator.method_25733(ModItems.BEGIN_WEAPON_6, class_4943.field_22939);
        //生成武器贴图

        itemModelGenerator.method_25733(ModItems.RUBY_GEM, class_4943.field_22938);
        // Materials and gems all go through field_22938, and each item is listed once, so adding
        // an item to ModItems does not give it a model unless a line is added here.
        itemModelGenerator.method_25733(ModItems.VOID_CRYSTAL, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.STAR_SHARED, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.SHADOW_SOUL, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.EMERALD_SHARED, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.PHANTOM_MEMBRANE, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.PHANTOM_MEMBRANE_2, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.DRAGON_SCALE, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.HEART_FLAME, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.GOD_WINGS, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.BLUE_GEM, class_4943.field_22938);
        //生成宝石贴图(make it as a item)
        itemModelGenerator.method_25733(ModItems.RED_WINGS, class_4943.field_22938);
        // RED_WINGS, TIMES_WINGS and SPACE_WINGS get the same field_22938 template as the gems
        // above, which is separate from the GeckoLib renderers that load geometry and texture for
        // the worn armor.
        itemModelGenerator.method_25733(ModItems.TIMES_WINGS, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.SPACE_WINGS, class_4943.field_22938);
        //武器特效生成宝石贴图
        itemModelGenerator.method_25733(ModItems.CHANGE_LOOK_GEM, class_4943.field_22938);

    }


}
