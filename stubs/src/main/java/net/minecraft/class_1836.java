// A stand-in for Minecraft's TooltipContext (class_1836): passed through to tooltips.
package net.minecraft;

public interface class_1836 {
}
