// A stand-in for Minecraft's ShapelessRecipeJsonBuilder (class_2450): a minecraft:crafting_shapeless
// recipe, each ingredient listed as many times as its count.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_2450 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final JsonArray ingredients = new JsonArray();
    private final Map<String, JsonObject> criteria = new LinkedHashMap<>();

    private class_2450(class_7800 category, class_1792 output, int count) {
        this.category = category;
        this.output = output;
        this.count = count;
    }

    public static class_2450 method_10448(class_7800 category, class_1792 output, int count) {
        return new class_2450(category, output, count);
    }

    public class_2450 method_10449(class_1792 item, int count) {
        for (int i = 0; i < count; i++) {
            ingredients.add(class_1856.itemJson(item));
        }
        return this;
    }

    public class_2450 method_10442(String name, JsonObject conditions) {
        criteria.put(name, conditions);
        return this;
    }

    /**
     * Unlike the game, export goes ahead with no criteria; the game throws an
     * IllegalStateException when none were added.
     */
    public void method_17972(Consumer<class_2444> exporter, class_2960 id) {
        class_2444 recipe = new class_2444(id, "minecraft:crafting_shapeless", category, criteria);
        JsonObject json = recipe.method_17799();
        json.addProperty("category", category.craftingCategory);
        json.add("ingredients", ingredients);
        json.add("result", class_2444.result(output, count));
        exporter.accept(recipe);
    }
}
