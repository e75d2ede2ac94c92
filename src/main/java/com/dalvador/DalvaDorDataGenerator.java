package com.dalvador;

import com.dalvador.datagen.ModelProvider;
import com.dalvador.datagen.RecipeProvider;
import com.dalvador.datagen.ZhCnLanguage;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Data generation entry point: hands the item models, recipes and zh_cn names to the generator.
 */
public class DalvaDorDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        // All three providers share one pack, so their output lands in the same generated resource
        // tree.
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(ModelProvider::new);
        pack.addProvider(RecipeProvider::new);
        pack.addProvider(ZhCnLanguage::new);
    }
}
