// A stand-in for Minecraft's ArmorMaterial (class_1741).
package net.minecraft;

public interface class_1741 {
}
