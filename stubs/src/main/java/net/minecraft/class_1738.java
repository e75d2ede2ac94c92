// A stand-in for Minecraft's ArmorItem (class_1738) and ArmorItem.Type (class_8051): using it puts it
// on, swapping out what was worn.
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_8051 type;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_1799 worn = user.method_31548().method_7372(type.armorSlot);
        user.method_31548().armor[type.armorSlot] = stack;
        return class_1271.method_29237(worn, world.method_8608());
    }

    public enum class_8051 {
        field_41935(2);

        final int armorSlot;

        class_8051(int armorSlot) {
            this.armorSlot = armorSlot;
        }
    }
}
