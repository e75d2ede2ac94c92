// A stand-in for Minecraft's SpriteProvider (class_4002): the textures that
// assets/<ns>/particles/<path>.json lists for a particle type; a type without that file fails, as
// in the game.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class class_4002 {
    private final List<class_2960> sprites = new ArrayList<>();

    public static class_4002 load(class_2960 type) {
        String path = "/assets/" + type.getNamespace() + "/particles/" + type.getPath() + ".json";
        try (InputStream in = class_4002.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Missing texture list for particle " + type);
            }
            class_4002 provider = new class_4002();
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("textures")) {
                String[] id = texture.getAsString().split(":", 2);
                provider.sprites.add(new class_2960(id[0], "textures/particle/" + id[1] + ".png"));
            }
            return provider;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns the id of a randomly picked listed texture, where Minecraft's SpriteProvider returns
     * a Sprite.
     */
    public class_2960 getSprite(class_5819 random) {
        return sprites.get(random.method_43048(sprites.size()));
    }
}
