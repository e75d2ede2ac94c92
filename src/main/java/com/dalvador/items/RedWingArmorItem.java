/*
 * Defines a wing armor piece that draws through a GeckoLib renderer and shows its gem slots and an
 * owner in the tooltip. GemDataUtil supplies the gems stored on the stack, and the tooltip prints
 * one line per slot up to maxSlots. The crafting hook stamps the crafting player's name into the
 * stack's Crafter tag, which the tooltip later reads back, falling back to Traveler when the tag
 * is absent.
 */
package com.dalvador.items;

import com.dalvador.client.renderer.RedWingRenderer;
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

public class RedWingArmorItem extends class_1738 implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * getRenderProvider hands back this supplier unchanged, and createRenderer below builds the
     * RenderProvider it carries.
     */
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    // 在这里更改宝石孔位
    int maxSlots = 4; // 宝石孔位

    public RedWingArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    /**
     * This is the slot count the tooltip loops over. It starts at 4, so the tooltip shows four
     * slot lines unless the field is changed.
     */
    public int getMaxSlots() {
        return this.maxSlots;
    }

    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            private RedWingRenderer renderer;

            @Override
            public class_572<class_1309> getHumanoidArmorModel
                    (class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {

                // The renderer is built on first request and then reused for every later call on
                // this provider, so each provider holds at most one renderer.
                if(this.renderer == null)
                    this.renderer = new RedWingRenderer();

                // This must run before the shared renderer is returned, so that it draws for this
                // call's entity, stack and slot rather than those of the previous call.
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§7宝石槽位 (" + this.maxSlots + ")"));
        List<class_1799> gems = GemDataUtil.getGems(stack);
        for (int i = 0; i < this.maxSlots; i++) {
            // Slots past the end of the stored list read as the empty stack. A stack holding one
            // blue gem shows [1] with the gem's text and [2] through [4] as empty slots, and gems
            // beyond maxSlots are never listed.
            class_1799 gem = i < gems.size() ? gems.get(i) : class_1799.field_8037;
            if (!gem.method_7960() && gem.method_7909() instanceof BlueGemItem blueGem) {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] ").method_10852(blueGem.getTooltipText()));
            } else {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] 空槽位"));
            }
        }
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§c炽红羽翼, 蕴含不灭烈焰之力"));
        tooltip.add(class_2561.method_43470(""));

        // The tag is null-checked here. Traveler is shown both when the stack has no tag and when
        // the tag lacks a Crafter key.
        class_2487 nbt = stack.method_7969();
        // 获取 crafter
        if (nbt != null && nbt.method_10545("Crafter")) {
            tooltip.add(class_2561.method_43470("§7主人: §d" + nbt.method_10558("Crafter")));
        } else {
            tooltip.add(class_2561.method_43470("§7主人: §dTraveler"));
        }
        tooltip.add(class_2561.method_43470(""));
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        // Writes the crafting player's name under Crafter, the key the tooltip reads, and is
        // skipped when world.field_9236 is true. Crafting again overwrites the previous name.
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
     * No controllers are registered, so GeckoLib has no animation to drive for this item.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
