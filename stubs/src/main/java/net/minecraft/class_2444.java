// A stand-in for Minecraft's RecipeJsonProvider (class_2444): a recipe's id and JSON, and the
// advancement that unlocks it from its criteria.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public class class_2444 {
    private final class_2960 id;
    private final JsonObject recipe;
    private final class_7800 category;
    private final Map<String, JsonObject> criteria;

    class_2444(class_2960 id, String type, class_7800 category, Map<String, JsonObject> criteria) {
        this.id = id;
        this.recipe = new JsonObject();
        this.recipe.addProperty("type", type);
        this.category = category;
        this.criteria = criteria;
    }

    /**
     * Always writes count; the game omits it when the count is 1.
     */
    static JsonObject result(class_1792 item, int count) {
        JsonObject result = class_1856.itemJson(item);
        result.addProperty("count", count);
        return result;
    }

    public class_2960 method_10417() {
        return id;
    }

    public JsonObject method_17799() {
        return recipe;
    }

    public class_2960 method_10418() {
        return new class_2960(id.getNamespace(), "recipes/" + category.name + "/" + id.getPath());
    }

    public JsonObject method_10415() {
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("recipe", id.toString());
        JsonObject hasRecipe = new JsonObject();
        hasRecipe.add("conditions", unlocked);
        hasRecipe.addProperty("trigger", "minecraft:recipe_unlocked");
        JsonObject criteriaJson = new JsonObject();
        JsonArray requirement = new JsonArray();
        criteriaJson.add("has_the_recipe", hasRecipe);
        requirement.add("has_the_recipe");
        criteria.forEach((name, conditions) -> {
            criteriaJson.add(name, conditions);
            requirement.add(name);
        });
        JsonArray requirements = new JsonArray();
        requirements.add(requirement);
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", recipes);
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:recipes/root");
        json.add("criteria", criteriaJson);
        json.add("requirements", requirements);
        json.add("rewards", rewards);
        return json;
    }
}
