// A stand-in for Minecraft's PlayerEntity (class_1657): a named player with an inventory, abilities,
// item cooldowns and the overlay messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities;
    private final class_1796 cooldowns;
    public final List<String> messages = new ArrayList<>();
    public boolean spectator;

    public class_1657(class_1937 world, String name, UUID uuid, class_1656 abilities, class_1796 cooldowns) {
        super("player", world);
        this.name = name;
        this.uuid = uuid;
        this.abilities = abilities;
        this.cooldowns = cooldowns;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    protected float eyeHeight() {
        return 1.62f;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    @Override
    public class_1799 method_6047() {
        return inventory.main[inventory.selectedSlot];
    }

    @Override
    public class_1799 method_6079() {
        return inventory.offHand[0];
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.main[inventory.selectedSlot] = stack;
        } else {
            inventory.offHand[0] = stack;
        }
    }

    /**
     * The overlay flag is ignored and the text is only recorded, unlike Minecraft's server player,
     * which sends it to the client.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
    }

    /** Makes the item entity; only the server player puts it into the world. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        // retainOwnership is ignored and the item entity gets no velocity, thrower or pickup
        // delay, unlike Minecraft.
        return new class_1542(world, method_23317(), method_33571().field_1351 - 0.3, method_23321(), stack);
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }
}
