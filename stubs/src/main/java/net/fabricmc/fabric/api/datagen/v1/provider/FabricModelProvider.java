// A stand-in for Fabric API's FabricModelProvider: writes assets/<ns>/models/item/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void run() throws IOException {
        Map<class_2960, JsonObject> models = new LinkedHashMap<>();
        generateBlockStateModels(new class_4910());
        generateItemModels(new class_4915(models::put));
        // This loop writes only item models; Fabric's provider also writes blockstate and block
        // model files.
        for (Map.Entry<class_2960, JsonObject> model : models.entrySet()) {
            output.writeJson("assets/" + model.getKey().getNamespace() + "/models/item/" + model.getKey().getPath() + ".json", model.getValue());
        }
    }
}
