// A stand-in for Minecraft's ArmorMaterials (class_1740).
package net.minecraft;

public enum class_1740 implements class_1741 {
    field_21977
}
