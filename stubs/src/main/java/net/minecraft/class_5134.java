// A stand-in for Minecraft's EntityAttributes (class_5134), with EntityAttribute and its default
// value folded in.
package net.minecraft;

public class class_5134 {
    public static final class_5134 field_23716 = new class_5134(20);
    public static final class_5134 field_23724 = new class_5134(0);

    final double defaultValue;

    private class_5134(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
