// A stand-in for Minecraft's BipedEntityModel (class_572): the armour model a renderer stands for.
package net.minecraft;

public class class_572<T extends class_1309> {
}
