// A stand-in for Minecraft's Item (class_1792) and Item.Settings (class_1793): the default behaviour
// of each hook the mod overrides.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.CustomDamageHandler;

import org.jetbrains.annotations.Nullable;

public class class_1792 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public int getMaxCount() {
        return settings.maxCount;
    }

    public CustomDamageHandler getCustomDamage() {
        return settings.customDamage;
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    @Override
    public String toString() {
        // This gives the full namespaced id, unlike Minecraft, whose Item.toString gives only the
        // id's path.
        return String.valueOf(class_7923.field_41178.getId(this));
    }

    public static class class_1793 {
        protected int maxCount = 64;
        protected CustomDamageHandler customDamage;
    }
}
