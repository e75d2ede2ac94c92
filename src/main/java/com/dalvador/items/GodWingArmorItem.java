/*
 * Defines a wearable wing armor item whose model is drawn through GeckoLib and whose tooltip lists
 * gem slots and an owner. When a stack is crafted, the crafting player's name is written to the
 * stack's NBT under "Crafter", and the tooltip later reads that key back, so the owner line
 * depends on that step having run. Gems are read through GemDataUtil and shown one per slot, up to
 * maxSlots.
 */
package com.dalvador.items;

import com.dalvador.client.renderer.GodWingArmorRenderer;
import com.dalvador.items.gem.BlueGemItem;
import com.dalvador.util.GemDataUtil;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_572;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GodWingArmorItem extends class_1738 implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Built once per item instance and returned by getRenderProvider, so every stack of this item
     * shares the same provider.
     */
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    public GodWingArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    /**
     * Drives both the slot count in the tooltip header and the number of slot lines, so stored
     * gems past index 3 are never listed.
     */
    int maxSlots = 4;

    public int getMaxSlots() {
        return maxSlots;
    }
    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Created on the first model request and then reused for every entity and slot;
            // prepForRender resets it before each return.
            private GodWingArmorRenderer renderer;

            @Override
            public class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack,
                                                                 class_1304 equipmentSlot, class_572<class_1309> original) {
                if (renderer == null) {
                    renderer = new GodWingArmorRenderer();
                }
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        //显示最大槽位
        tooltip.add(class_2561.method_43470("§7宝石槽位 (" + maxSlots + ")"));
        
        //显示槽位：空槽位显示"空槽位"，蓝宝石显示其提示文本
        List<class_1799> gems = GemDataUtil.getGems(stack);
        // Example: with two stored gems, slots 1 and 2 show those gems and slots 3 and 4 fall back
        // to the empty stack, printing the empty-slot text.
        for (int i = 0; i < maxSlots; i++) {
            class_1799 gem = i < gems.size() ? gems.get(i) : class_1799.field_8037;
            // A non-blue gem gets the same text as an empty slot, because only BlueGemItem
            // supplies tooltip text here.
            if (gem.method_7960()) {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] 空槽位"));
            } else if (gem.method_7909() instanceof BlueGemItem blueGemItem) {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] ").method_10852(blueGemItem.getTooltipText()));
            } else {
                // 其他类型的宝石材料，按空槽位显示
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] 空槽位"));
            }
        }
        
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§b黄蓝交织, 是无比强大的天使羽翼"));
        tooltip.add(class_2561.method_43470(""));
        // Reads the NBT without creating it, so hovering never adds a tag; a stack with no
        // "Crafter" key shows the fallback owner "Wanderer".
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("Crafter")) {
            tooltip.add(class_2561.method_43470("§7主人: §d" + nbt.method_10558("Crafter")));
        } else {
            tooltip.add(class_2561.method_43470("§7主人: §dWanderer"));
        }
        tooltip.add(class_2561.method_43470(""));
        // The superclass lines are added last, so they appear below the gem and owner lines.
        super.method_7851(stack, world, tooltip, context);


    }
    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        // The name is written only when field_9236 is false; method_7948 creates the compound if
        // it is missing, and crafting again overwrites the earlier name.
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            nbt.method_10582("Crafter", player.method_5477().getString());
        }
    }
    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }

    /**
     * No controllers are registered, so GeckoLib plays no animations on this model.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
