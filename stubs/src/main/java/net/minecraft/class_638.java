// A stand-in for Minecraft's ClientWorld (class_638): sees the server world's entities (but its
// players, which the client knows through its own twins), draws particles and plays sounds.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public class class_638 extends class_1937 {
    private final class_3218 serverWorld;

    public class_638(class_3218 serverWorld) {
        super(true);
        this.serverWorld = serverWorld;
    }

    @Override
    public List<class_1297> getEntities() {
        return Stream.concat(serverWorld.getEntities().stream().filter(e -> !(e instanceof class_3222)),
                super.getEntities().stream()).toList();
    }

    @Override
    public void method_8406(class_2400 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_310.method_1551().field_1713.addParticle(effect, x, y, z, vx, vy, vz);
    }

    @Override
    public void method_8486(double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(sound.toString());
    }
}
