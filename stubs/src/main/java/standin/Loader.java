// The stand-in host: the Fabric loader. Reads fabric.mod.json from the classpath, hands its mixins to
// the mixin runner, runs the main entrypoints, then the client ones; with --datagen it runs the
// fabric-datagen entrypoints instead of the client ones and writes their output.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public final class Loader {
    private static JsonObject mod;
    private static boolean clientLoaded;

    /** Loads the mod as a game with both sides does: main, then client entrypoints. */
    public static synchronized void load() {
        loadMain();
        // No "server" entrypoints are ever run, unlike Fabric on a dedicated server.
        if (!clientLoaded) {
            clientLoaded = true;
            entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
    }

    public static synchronized void generateData(Path outputDir) throws IOException {
        loadMain();
        FabricDataGenerator generator = new FabricDataGenerator(mod.get("id").getAsString(), outputDir);
        entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(generator));
        generator.run();
    }

    private static void loadMain() {
        if (mod != null) {
            return;
        }
        mod = readJson("fabric.mod.json");
        // Only each config's "mixins" array is read, with each entry as a plain string; Fabric
        // also accepts config entries as objects with an environment, and Mixin also applies the
        // "client" and "server" arrays.
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = readJson(config.getAsString());
            for (JsonElement name : mixins.getAsJsonArray("mixins")) {
                MixinRunner.register(load(mixins.get("package").getAsString() + "." + name.getAsString()));
            }
        }
        entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    private static <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : all.has(key) ? all.getAsJsonArray(key) : new JsonArray()) {
            try {
                // Each entry must name a class with a no-arg constructor; Fabric's default adapter
                // also accepts Class::member references.
                entrypoints.add(load(name.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Missing class " + name, e);
        }
    }

    private static JsonObject readJson(String resource) {
        try (InputStream in = Loader.class.getResourceAsStream("/" + resource)) {
            if (in == null) {
                throw new IllegalStateException("Missing " + resource + " on the classpath");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 0 && args[0].equals("--datagen")) {
            generateData(Path.of(args.length > 1 ? args[1] : "src/main/generated"));
        } else {
            load();
        }
    }
}
