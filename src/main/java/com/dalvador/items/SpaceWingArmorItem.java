/*
 * Defines a class_1738 subclass that GeckoLib draws with a custom armor model and whose tooltip
 * lists gem slots and an owner. The provider from createRenderer hands back one lazily built
 * SpaceWingRenderer, readied for each entity, stack and slot. The tooltip reads gems through
 * GemDataUtil and a "Crafter" string from the stack's tag. method_7843 writes that string when the
 * world's field_9236 flag is false, so the owner line shows "Player" until then.
 */
package com.dalvador.items;

import com.dalvador.client.renderer.SpaceWingRenderer;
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

public class SpaceWingArmorItem extends class_1738 implements GeoItem {
    /**
     * One animation cache per item instance, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Built once at construction and returned unchanged by getRenderProvider.
     */
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    /**
     * Sets how many slot rows the tooltip prints and the count in its header; getMaxSlots exposes
     * the same value.
     */
    int maxSlots = 4;
    public SpaceWingArmorItem(
            class_1741 material,
            class_1738.class_8051 type,
            class_1792.class_1793 settings
    ) {
        super(material, type, settings);
    }

    public int getMaxSlots() {
        return maxSlots;
    }


    @Override
    public void createRenderer(Consumer<Object> consumer) {
        // The provider keeps a single renderer, created on the first model request and reused for
        // every later one.
        consumer.accept(new RenderProvider() {
            private SpaceWingRenderer renderer;

            @Override
            public class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
                if (this.renderer == null) {
                    this.renderer = new SpaceWingRenderer();
                }

                // Runs on every request, because the one shared renderer must be rebound to the
                // current entity, stack and slot before it is returned.
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);

                return this.renderer;
            }
        });
    }

    @Override
    public void method_7851(
            class_1799 stack,
            @Nullable class_1937 world,
            List<class_2561> tooltip,
            class_1836 context
    ) {
        tooltip.add(class_2561.method_43470("§7宝石槽位 (" + maxSlots + ")"));
        
        // 获取宝石列表
        List<class_1799> gems = GemDataUtil.getGems(stack);
        
        // 显示所有槽位（包括为空的）
        for (int i = 0; i < maxSlots; i++) {
            // Slots past the end of the gem list fall back to field_8037. With one gem and
            // maxSlots 4, row [1] shows the gem and rows [2] to [4] show the empty text. Gems
            // beyond index 3 are never listed.
            class_1799 gem = (i < gems.size()) ? gems.get(i) : class_1799.field_8037;
            if (!gem.method_7960()) {
                // Only BlueGemItem stones show their text; any other non-empty item, RubyGemItem
                // included, prints as an empty slot.
                if (gem.method_7909() instanceof BlueGemItem blueGem) {
                    // 如果是蓝宝石，显示宝石信息
                    tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] ")
                        .method_10852(blueGem.getTooltipText()));
                } else {
                    // 其他物品显示为空
                    tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] 空槽位"));
                }
            } else {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] 空槽位"));
            }
        }
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§1跨越空间, 瞬息移动般滑翔"));
        tooltip.add(class_2561.method_43470(""));
        // method_7969 may return null, hence the check before reading the owner.
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("Crafter")) {
            tooltip.add(class_2561.method_43470("§7主人: §d" + nbt.method_10558("Crafter")));
        } else {
            tooltip.add(class_2561.method_43470("§7主人: §dPlayer"));
        }
        tooltip.add(class_2561.method_43470(""));
        // Called last, so lines the superclass adds appear below this block.
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        if (!world.field_9236) {
            // Unlike the nullable read in the tooltip, this result is used without a null check;
            // the name stored here is what the owner line shows.
            class_2487 nbt = stack.method_7948();
            // 记录制作者的名字
            nbt.method_10582("Crafter", player.method_5477().getString());
        }
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
