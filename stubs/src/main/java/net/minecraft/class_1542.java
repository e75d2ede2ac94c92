// A stand-in for Minecraft's ItemEntity (class_1542): a stack lying in the world, destroyed on the
// server once damage takes its 5 health, unless it is invulnerable.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private float health = 5;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super("item", world);
        setPos(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (isRemoved() || isInvulnerable()) {
            return false;
        }
        if (!world.field_9236 && (health -= amount) <= 0) {
            method_31472();
        }
        return true;
    }
}
