// A stand-in for Fabric API's FabricLanguageProvider: writes assets/<modid>/lang/<code>.json; a key
// added twice fails.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.TreeMap;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public abstract class FabricLanguageProvider implements class_2405 {
    private final FabricDataOutput output;
    private final String languageCode;

    protected FabricLanguageProvider(FabricDataOutput output, String languageCode) {
        this.output = output;
        this.languageCode = languageCode;
    }

    public abstract void generateTranslations(TranslationBuilder translationBuilder);

    @Override
    public void run() throws IOException {
        TreeMap<String, String> entries = new TreeMap<>();
        generateTranslations((key, value) -> {
            if (entries.put(key, value) != null) {
                throw new RuntimeException("Existing translation key found - " + key + " - Duplicate will be ignored.");
            }
        });
        JsonObject json = new JsonObject();
        entries.forEach(json::addProperty);
        output.writeJson("assets/" + output.getModId() + "/lang/" + languageCode + ".json", json);
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String key, String value);

        /**
         * Only items get a key overload here; Fabric's builder also has ones for blocks, entity
         * types and more.
         */
        default void add(class_1792 item, String value) {
            class_2960 id = class_7923.field_41178.getId(item);
            add("item." + id.getNamespace() + "." + id.getPath(), value);
        }
    }
}
