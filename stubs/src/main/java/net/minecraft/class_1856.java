// A stand-in for Minecraft's Ingredient (class_1856): the items a recipe slot takes, as recipe JSON.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Mixed values allowed; the game's list holds one type.
 */
public class class_1856 {
    private final class_1792[] items;

    private class_1856(class_1792[] items) {
        this.items = items;
    }

    public static class_1856 method_8091(class_1792... items) {
        return new class_1856(items);
    }

    public static JsonObject itemJson(class_1792 item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", item.toString());
        return json;
    }

    public JsonElement toJson() {
        if (items.length == 1) {
            return itemJson(items[0]);
        }
        JsonArray array = new JsonArray();
        for (class_1792 item : items) {
            array.add(itemJson(item));
        }
        return array;
    }
}
