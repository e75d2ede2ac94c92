// A stand-in for Minecraft's LootNumberProvider (class_5658): how many rolls a pool makes.
package net.minecraft;

public interface class_5658 {
    int nextInt(class_5819 random);
}
