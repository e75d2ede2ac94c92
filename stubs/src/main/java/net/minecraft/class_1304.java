// A stand-in for Minecraft's EquipmentSlot (class_1304): passed through to armour renderers.
package net.minecraft;

public enum class_1304 {
    field_6174
}
