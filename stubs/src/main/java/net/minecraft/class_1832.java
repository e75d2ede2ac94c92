// A stand-in for Minecraft's ToolMaterial (class_1832).
package net.minecraft;

public interface class_1832 {
    float method_8028();
}
