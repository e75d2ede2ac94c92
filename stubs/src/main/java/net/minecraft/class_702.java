// A stand-in for Minecraft's ParticleManager (class_702): keeps live particles and ticks them; a type
// gets built through the factory registered for it, and every type spawned is counted.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    private final List<class_703> particles = new ArrayList<>();
    private final Map<class_2400, Integer> spawned = new HashMap<>();

    public void method_3058(class_703 particle) {
        // No cap here; Minecraft keeps at most 16384 particles per texture sheet.
        particles.add(particle);
    }

    public void addParticle(class_2400 effect, double x, double y, double z, double vx, double vy, double vz) {
        spawned.merge(effect, 1, Integer::sum);
        class_707<class_2400> factory = ParticleFactoryRegistry.getInstance().get(effect);
        if (factory != null) {
            method_3058(factory.method_3090(effect, class_310.method_1551().field_1687, x, y, z, vx, vy, vz));
        }
    }

    public void tick() {
        for (class_703 particle : new ArrayList<>(particles)) {
            particle.method_3070();
        }
        particles.removeIf(p -> !p.isAlive());
    }

    public List<class_703> getParticles() {
        return particles;
    }

    public int spawnedCount(class_2400 effect) {
        return spawned.getOrDefault(effect, 0);
    }
}
