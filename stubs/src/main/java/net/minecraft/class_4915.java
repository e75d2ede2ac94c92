// A stand-in for Minecraft's ItemModelGenerator (class_4915): each registered item gets a model with
// its parent and its item texture.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.function.BiConsumer;

public class class_4915 {
    private final BiConsumer<class_2960, JsonObject> writer;

    public class_4915(BiConsumer<class_2960, JsonObject> writer) {
        this.writer = writer;
    }

    public void method_25733(class_1792 item, class_4943 model) {
        class_2960 id = class_7923.field_41178.getId(item);
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", id.getNamespace() + ":item/" + id.getPath());
        JsonObject json = new JsonObject();
        json.addProperty("parent", model.parent);
        json.add("textures", textures);
        writer.accept(id, json);
    }
}
