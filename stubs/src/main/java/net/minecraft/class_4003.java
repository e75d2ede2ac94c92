// A stand-in for Minecraft's SpriteBillboardParticle (class_4003): a billboard with a sprite.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    private class_2960 sprite;

    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    public void method_18140(class_4002 spriteProvider) {
        this.sprite = spriteProvider.getSprite(field_3840);
    }

    public class_2960 getSprite() {
        return sprite;
    }
}
