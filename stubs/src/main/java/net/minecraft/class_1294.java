// A stand-in for Minecraft's StatusEffects (class_1294), with StatusEffect folded in.
package net.minecraft;

public class class_1294 {
    public static final class_1294 field_5904 = new class_1294("speed");
    public static final class_1294 field_5913 = new class_1294("jump_boost");
    public static final class_1294 field_5906 = new class_1294("slow_falling");

    private final String name;

    private class_1294(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
