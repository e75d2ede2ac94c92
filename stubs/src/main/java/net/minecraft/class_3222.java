// A stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with its stats
// and network handler; what it drops lands in its world.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    private final class_3442 stats;
    public final class_3244 networkHandler = new class_3244(this);

    public class_3222(class_3218 world, String name, UUID uuid, class_3442 stats) {
        super(world, name, uuid, new class_1656(), new class_1796(world));
        this.stats = stats;
    }

    public class_3442 method_14248() {
        return stats;
    }

    /**
     * Unlike the game, no drop statistics are counted.
     */
    @Override
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 item = super.method_7328(stack, retainOwnership);
        world.method_8649(item);
        return item;
    }
}
