// A stand-in for Fabric API's FabricRecipeProvider: writes each recipe to data/<ns>/recipes and its
// unlock advancement to data/<ns>/advancements; an id offered twice fails.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2405;
import net.minecraft.class_2444;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public abstract class FabricRecipeProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricRecipeProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void method_10419(Consumer<class_2444> exporter);

    /** An inventory_changed criterion that passes once the player holds the item. */
    public static JsonObject method_10426(class_1792 item) {
        // Returns raw JSON here; the game's version gives a criterion conditions object that is
        // serialized later.
        JsonArray ids = new JsonArray();
        ids.add(class_7923.field_41178.getId(item).toString());
        JsonObject predicate = new JsonObject();
        predicate.add("items", ids);
        JsonArray items = new JsonArray();
        items.add(predicate);
        JsonObject conditions = new JsonObject();
        conditions.add("items", items);
        JsonObject criterion = new JsonObject();
        criterion.add("conditions", conditions);
        criterion.addProperty("trigger", "minecraft:inventory_changed");
        return criterion;
    }

    @Override
    public void run() throws IOException {
        Map<class_2960, class_2444> recipes = new LinkedHashMap<>();
        method_10419(recipe -> {
            if (recipes.put(recipe.method_10417(), recipe) != null) {
                throw new IllegalStateException("Duplicate recipe " + recipe.method_10417());
            }
        });
        for (class_2444 recipe : recipes.values()) {
            class_2960 id = recipe.method_10417();
            class_2960 advancement = recipe.method_10418();
            output.writeJson("data/" + id.getNamespace() + "/recipes/" + id.getPath() + ".json", recipe.method_17799());
            // No null check here; the game writes the advancement only when the recipe supplies
            // one.
            output.writeJson("data/" + advancement.getNamespace() + "/advancements/" + advancement.getPath() + ".json", recipe.method_10415());
        }
    }
}
