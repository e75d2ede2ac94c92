// A stand-in for Minecraft's RandomChanceWithLootingLootCondition (class_225), its builder folded in:
// passes when a random number is below chance + looting level × multiplier.
package net.minecraft;

public class class_225 {
    private final float chance;
    private final float lootingMultiplier;

    private class_225(float chance, float lootingMultiplier) {
        this.chance = chance;
        this.lootingMultiplier = lootingMultiplier;
    }

    public static class_225 method_953(float chance, float lootingMultiplier) {
        return new class_225(chance, lootingMultiplier);
    }

    boolean test(class_5819 random, int looting) {
        return random.method_43057() < chance + looting * lootingMultiplier;
    }
}
