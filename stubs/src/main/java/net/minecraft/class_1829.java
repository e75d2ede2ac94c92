// A stand-in for Minecraft's SwordItem (class_1829): attack damage from its number and material, and
// a hit that wears the stack by 1.
package net.minecraft;

public class class_1829 extends class_1792 {
    private final float attackDamage;

    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(settings);
        this.attackDamage = attackDamage + material.method_8028();
    }

    public float method_8020() {
        return attackDamage;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.damage(1, attacker);
        return true;
    }
}
