// A stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots, 4 armour slots, the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];
    public final class_1799[] armor = new class_1799[4];
    public final class_1799[] offHand = new class_1799[1];
    public int selectedSlot;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
        Arrays.fill(armor, class_1799.field_8037);
        offHand[0] = class_1799.field_8037;
    }

    public class_1799 method_7372(int slot) {
        return armor[slot];
    }

    /** Tops up stacks of the same item, then fills empty slots; false when nothing fits. */
    public boolean method_7394(class_1799 stack) {
        // Only the main slots are searched here, unlike Minecraft, which tries the selected and
        // off-hand stacks first.
        int before = stack.getCount();
        for (class_1799 slot : main) {
            if (!slot.method_7960() && slot.canCombine(stack)) {
                int moved = Math.min(stack.getCount(), slot.method_7909().getMaxCount() - slot.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < main.length && !stack.method_7960(); i++) {
            if (main[i].method_7960()) {
                main[i] = stack.copy();
                stack.setCount(0);
            }
        }
        return stack.getCount() < before;
    }

    public void copyFrom(class_1661 other) {
        for (int i = 0; i < main.length; i++) {
            main[i] = other.main[i].copy();
        }
        for (int i = 0; i < armor.length; i++) {
            armor[i] = other.armor[i].copy();
        }
        offHand[0] = other.offHand[0].copy();
        selectedSlot = other.selectedSlot;
    }
}
