// A stand-in for Minecraft's BillboardParticle (class_3940): a particle drawn at a scale.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    protected float field_17867 = 0.1f * (field_3840.method_43057() * 0.5f + 0.5f) * 2.0f;

    protected class_3940(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }
}
