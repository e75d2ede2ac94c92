// A stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public class class_3532 {
    public static float method_15374(float value) {
        // Exact Math.sin here, unlike Minecraft's table-based approximation.
        return (float) Math.sin(value);
    }
}
