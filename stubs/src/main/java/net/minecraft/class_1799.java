// A stand-in for Minecraft's ItemStack (class_1799): an item, a count and an optional NBT tag. An empty
// stack (no item, or a count of 0 or less) is air, as in the game.
package net.minecraft;

import java.util.Objects;

import net.fabricmc.fabric.api.item.v1.CustomDamageHandler;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public boolean method_7985() {
        return nbt != null;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    public void method_7980(class_2487 nbt) {
        this.nbt = nbt;
    }

    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", String.valueOf(class_7923.field_41178.getId(item)));
        // The count is written as an int here, unlike Minecraft, which writes Count as a byte.
        out.method_10569("Count", count);
        if (nbt != null) {
            out.method_10566("tag", nbt.method_10553());
        }
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        String[] id = in.method_10558("id").split(":", 2);
        class_1792 item = id.length < 2 ? null : class_7923.field_41178.get(new class_2960(id[0], id[1]));
        if (item == null) {
            return field_8037;
        }
        class_1799 stack = new class_1799(item, in.method_10550("Count"));
        if (in.method_10545("tag")) {
            stack.nbt = ((class_2487) in.method_10580("tag")).method_10553();
        }
        return stack;
    }

    public class_1799 copy() {
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return method_7960() ? field_8037 : copy;
    }

    /** Same item and same tag, so the two may share one stack. */
    public boolean canCombine(class_1799 other) {
        return item == other.item && Objects.equals(nbt, other.nbt);
    }

    public int getDamage() {
        return nbt == null ? 0 : nbt.method_10550("Damage");
    }

    /** Wears the stack; the item's customDamage handler decides the real amount, as Fabric does. */
    public void damage(int amount, class_1309 entity) {
        CustomDamageHandler handler = item.getCustomDamage();
        if (handler != null) {
            amount = handler.damage(this, amount, entity, e -> { });
        }
        // Unbreaking, creative players, breaking the stack at full damage and the break callback
        // are all skipped here, unlike Minecraft, where any damage that remains is just added to
        // Damage.
        if (amount > 0) {
            method_7948().method_10569("Damage", getDamage() + amount);
        }
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
