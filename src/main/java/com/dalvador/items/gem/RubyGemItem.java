/*
 * Defines the ruby gem item, with a fixed attack bonus value, a slot text and one tooltip line of
 * its own.
 */
package com.dalvador.items.gem;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * 红宝石物品类
 */
public class RubyGemItem extends class_1792 {
    public RubyGemItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * 获取宝石提供的攻击力增益
     */
    public double getAttackDamageBonus() {
        // A constant that ignores any stack. The "+3" in both text lines is written separately and
        // will not follow a change here.
        return 3.0;
    }

    /**
     * 获取宝石的文本描述
     */
    public class_2561 getTooltipText() {
        return class_2561.method_43470("§7[§c红宝石§7] §7+3 攻击力, +2s 火焰灼烧");
    }

    @Override
    public void method_7851(
            class_1799 stack,
            @Nullable class_1937 world,
            List<class_2561> tooltip,
            class_1836 context
    ) {
        // Placed before the lines the superclass adds.
        tooltip.add(class_2561.method_43470("§c使刀刃附加火焰 §7+3 攻击力, +2s 火焰灼烧"));
        super.method_7851(stack, world, tooltip, context);
    }
}
