// A stand-in for Minecraft's LivingEntity (class_1309): health from the max-health attribute, held
// stacks, status effects that count down, attributes with modifiers. Damage lowers health (no armour);
// for 10 ticks after a hit only the part of a new hit above that one counts. At 0 the entity dies,
// AFTER_DEATH fires and its loot table drops.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private float health;
    private final Map<class_5134, class_1324> attributes = new HashMap<>();
    private final Map<class_1294, class_1293> effects = new LinkedHashMap<>();
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private class_1309 attacker;
    private float lastDamageTaken;

    public class_1309(String type, class_1937 world) {
        super(type, world);
        this.health = getMaxHealth();
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    /**
     * The new effect always replaces any existing one and the result is always true, unlike
     * Minecraft, which can merge or upgrade an existing instance and refuses effects the entity
     * cannot have.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public class_1293 getStatusEffect(class_1294 effect) {
        return effects.get(effect);
    }

    public void tickStatusEffects() {
        effects.values().removeIf(class_1293::tickDown);
    }

    /**
     * A missing attribute is created on demand here, unlike Minecraft, which gives null when the
     * entity lacks that attribute.
     */
    public class_1324 method_5996(class_5134 attribute) {
        return attributes.computeIfAbsent(attribute, class_1324::new);
    }

    public float getMaxHealth() {
        return (float) method_5996(class_5134.field_23716).getValue();
    }

    public float getHealth() {
        return Math.min(health, getMaxHealth());
    }

    /**
     * Health is stored unclamped here and clamped to the maximum only when read, unlike Minecraft,
     * which clamps between 0 and the maximum when it is set.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
    }

    public class_1309 getAttacker() {
        return attacker;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        float dealt = amount;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) {
                return false;
            }
            dealt = amount - lastDamageTaken;
        } else {
            field_6008 = 20;
        }
        lastDamageTaken = amount;
        health = Math.max(0, getHealth() - dealt);
        if (source.method_5529() instanceof class_1309 living) {
            attacker = living;
        }
        if (health <= 0) {
            onDeath(source);
        }
        return true;
    }

    private void onDeath(class_1282 source) {
        if (!(this instanceof class_1657)) {
            // Non-player entities are removed the moment they die here, unlike Minecraft, which
            // removes them only after the death animation.
            method_31472();
        }
        ServerLivingEntityEvents.AFTER_DEATH.listeners().forEach(l -> l.afterDeath(this, source));
        world.dropLoot(new class_2960("minecraft", "entities/" + getType()), method_19538(), lootingLevel(source.method_5529()));
    }

    /** The looting level of the killer's main-hand stack, read from its enchantment list. */
    public static int lootingLevel(class_1297 killer) {
        class_2487 nbt = killer instanceof class_1309 living ? living.method_6047().method_7969() : null;
        class_2499 enchantments = nbt == null ? new class_2499() : nbt.method_10554("Enchantments", 10);
        for (int i = 0; i < enchantments.size(); i++) {
            if (enchantments.method_10602(i).method_10558("id").equals("minecraft:looting")) {
                return enchantments.method_10602(i).method_10550("lvl");
            }
        }
        return 0;
    }
}
