// A stand-in for Minecraft's Random (class_5819), backed by java.util.Random; the host may seed it.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    public float method_43057() {
        return random.nextFloat();
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public double method_43058() {
        return random.nextDouble();
    }

    public double nextGaussian() {
        return random.nextGaussian();
    }
}
