// A stand-in for Minecraft's Particle (class_703): a position that moves by its velocity each tick
// (no block collision) until it dies.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected final class_5819 field_3840 = new class_5819();
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected float field_3844;
    protected int field_3847;
    protected float field_3841 = 1.0f;
    protected float red = 1.0f;
    protected float green = 1.0f;
    protected float blue = 1.0f;
    private int age;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this.field_3851 = world;
        method_3063(x, y, z);
        this.field_3858 = x;
        this.field_3838 = y;
        this.field_3856 = z;
        // Velocity is kept as given, where Minecraft's Particle constructor with a velocity adds
        // random spread to it and rescales it.
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
        this.field_3847 = (int) (4.0f / (field_3840.method_43057() * 0.9f + 0.1f));
    }

    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (age++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        // A fixed 0.98 drag, where Minecraft multiplies by the particle's velocityMultiplier
        // field, which starts at 0.98.
        field_3852 *= 0.98;
        field_3869 *= 0.98;
        field_3850 *= 0.98;
    }

    public void method_3085() {
        dead = true;
    }

    public boolean isAlive() {
        return !dead;
    }

    public void method_3069(double dx, double dy, double dz) {
        method_3063(field_3874 + dx, field_3854 + dy, field_3871 + dz);
    }

    public void method_3063(double x, double y, double z) {
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
    }

    public void method_3084(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public class_243 getPos() {
        return new class_243(field_3874, field_3854, field_3871);
    }

    public abstract class_3999 method_18122();
}
