// A stand-in for Minecraft's BlockStateModelGenerator (class_4910): the mod generates no blocks.
package net.minecraft;

public class class_4910 {
}
