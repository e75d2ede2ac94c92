// A stand-in for Fabric API's FabricDataGenerator: packs of providers, run in the order added.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2405;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final List<class_2405> providers = new ArrayList<>();

    public FabricDataGenerator(String modId, Path outputDir) {
        this.output = new FabricDataOutput(modId, outputDir);
    }

    public Pack createPack() {
        return new Pack();
    }

    public void run() throws IOException {
        for (class_2405 provider : providers) {
            provider.run();
        }
    }

    public final class Pack {
        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }
    }
}
