// A stand-in for Minecraft's DefaultParticleType (class_2400): a particle type that is its own effect.
package net.minecraft;

public class class_2400 {
    private final boolean alwaysShow;

    public class_2400(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41180.getId(this));
    }
}
