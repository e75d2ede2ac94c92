// A stand-in for Minecraft's ShapedRecipeJsonBuilder (class_2447): a minecraft:crafting_shaped recipe.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_2447 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();
    private final Map<String, JsonObject> criteria = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1792 output, int count) {
        this.category = category;
        this.output = output;
        this.count = count;
    }

    public static class_2447 method_10436(class_7800 category, class_1792 output, int count) {
        return new class_2447(category, output, count);
    }

    /**
     * The game rejects a row whose width differs from earlier rows; any row is added here.
     */
    public class_2447 method_10439(String row) {
        pattern.add(row);
        return this;
    }

    public class_2447 method_10434(Character symbol, class_1792 item) {
        key.add(symbol.toString(), class_1856.itemJson(item));
        return this;
    }

    public class_2447 method_10433(Character symbol, class_3489 tag) {
        JsonObject json = new JsonObject();
        json.addProperty("tag", tag.id.toString());
        key.add(symbol.toString(), json);
        return this;
    }

    public class_2447 method_10429(String name, JsonObject conditions) {
        criteria.put(name, conditions);
        return this;
    }

    /**
     * Unlike the game, export runs without criteria and without checking pattern symbols against
     * the key.
     */
    public void method_17972(Consumer<class_2444> exporter, class_2960 id) {
        class_2444 recipe = new class_2444(id, "minecraft:crafting_shaped", category, criteria);
        JsonObject json = recipe.method_17799();
        json.addProperty("category", category.craftingCategory);
        json.add("key", key);
        json.add("pattern", pattern);
        json.add("result", class_2444.result(output, count));
        exporter.accept(recipe);
    }
}
