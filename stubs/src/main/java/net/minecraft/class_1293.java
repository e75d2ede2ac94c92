// A stand-in for Minecraft's StatusEffectInstance (class_1293).
package net.minecraft;

public class class_1293 {
    private final class_1294 effect;
    private int duration;
    private final int amplifier;
    private final boolean showParticles;
    private final boolean showIcon;

    /**
     * The ambient argument is dropped here, unlike Minecraft, which stores it and reports it
     * through isAmbient.
     */
    public class_1293(class_1294 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1294 getEffectType() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean showParticles() {
        return showParticles;
    }

    public boolean showIcon() {
        return showIcon;
    }

    /** Counts one tick down; true when the effect has run out. */
    boolean tickDown() {
        return --duration <= 0;
    }
}
