/*
 * Defines the blue gem item: it supplies the text wing armor tooltips show for a socketed blue gem
 * and adds one line to its own tooltip.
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
 * 蓝宝石物品类
 */
public class BlueGemItem extends class_1792 {
    public BlueGemItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * 获取宝石的文本描述
     */
    public class_2561 getTooltipText() {
        // The wing armor tooltips append this text after a "[n] " row prefix.
        return class_2561.method_43470("§7[§9蓝宝石§7] §7+3 护甲, +2 最大生命");
    }

    @Override
    public void method_7851(
            class_1799 stack,
            @Nullable class_1937 world,
            List<class_2561> tooltip,
            class_1836 context
    ) {
        // Added ahead of any superclass lines.
        tooltip.add(class_2561.method_43470("§9让装备更坚硬 §7+3 护甲, +2 最大生命"));
        super.method_7851(stack, world, tooltip, context);
    }
}
