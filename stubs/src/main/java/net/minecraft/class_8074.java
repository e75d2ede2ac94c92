// A stand-in for Minecraft's SmithingTransformRecipeJsonBuilder (class_8074): a
// minecraft:smithing_transform recipe.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_8074 {
    private final class_1856 template;
    private final class_1856 base;
    private final class_1856 addition;
    private final class_7800 category;
    private final class_1792 result;
    private final Map<String, JsonObject> criteria = new LinkedHashMap<>();

    private class_8074(class_1856 template, class_1856 base, class_1856 addition, class_7800 category, class_1792 result) {
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.category = category;
        this.result = result;
    }

    public static class_8074 method_48535(class_1856 template, class_1856 base, class_1856 addition, class_7800 category, class_1792 result) {
        return new class_8074(template, base, addition, category, result);
    }

    public class_8074 method_48536(String name, JsonObject conditions) {
        criteria.put(name, conditions);
        return this;
    }

    /**
     * No criterion is required here, where Minecraft's builder throws IllegalStateException for a
     * recipe with no criteria.
     */
    public void method_48537(Consumer<class_2444> exporter, class_2960 id) {
        class_2444 recipe = new class_2444(id, "minecraft:smithing_transform", category, criteria);
        JsonObject json = recipe.method_17799();
        json.add("template", template.toJson());
        json.add("base", base.toJson());
        json.add("addition", addition.toJson());
        json.add("result", class_1856.itemJson(result));
        exporter.accept(recipe);
    }
}
