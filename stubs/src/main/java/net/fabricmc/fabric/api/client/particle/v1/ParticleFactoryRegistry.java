// A stand-in for Fabric API's ParticleFactoryRegistry: each factory is built at once with the sprite
// provider that the game would hand it after its resource load.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2400, class_707<class_2400>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_2400> void register(T type, PendingParticleFactory<T> constructor) {
        factories.put(type, (class_707<class_2400>) constructor.create(class_4002.load(class_7923.field_41180.getId(type))));
    }

    public class_707<class_2400> get(class_2400 type) {
        return factories.get(type);
    }

    public interface PendingParticleFactory<T extends class_2400> {
        class_707<T> create(class_4002 spriteProvider);
    }
}
