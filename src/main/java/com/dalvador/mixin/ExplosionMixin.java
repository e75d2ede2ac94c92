/*
 * Hooks the start of method_8348 on class_1927 to turn certain dropped items into SHADOW_SOUL
 * items. It reads the shadowed level, centre and radius fields and builds a box around that point.
 * It acts only in a class_3218 level with a field_10114 block inside the box. Each class_1542
 * there holding class_1802.field_8449 is swapped for a new item entity. The original method then
 * carries on, since the callback is never cancelled.
 */
package com.dalvador.mixin;

import com.dalvador.items.ModItems;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1927.class)
public abstract class ExplosionMixin {

    @Shadow
    private class_1937 field_9187; // Level field

    /**
     * These three doubles serve as the x, y and z centre of the search box.
     */
    @Shadow
    private double field_9195;
    @Shadow
    private double field_9192;
    @Shadow
    private double field_9189;

    @Shadow
    private float field_9190; // Explosion radius

    @Inject(
            method = "method_8348",
            at = @At("HEAD")
    )

    private void onCollectBlocksAndDamageEntities(CallbackInfo ci) {
        if (!(field_9187 instanceof class_3218 serverWorld)) {
            return;
        }

        // Area around the explosion
        class_238 area = new class_238(
                field_9195 - field_9190,
                field_9192 - field_9190,
                field_9189 - field_9190,
                field_9195 + field_9190,
                field_9192 + field_9190,
                field_9189 + field_9190
        ).method_1014(1.0);

        boolean hasSoulSand = false;
        // One mutable position is reused for every probe instead of allocating one per block.
        class_2338.class_2339 mutablePos = new class_2338.class_2339();

        // Steps one unit per axis from the box's minimum corner. The !hasSoulSand tests stop all
        // three loops at the first matching block.
        for (double x = area.field_1323; x <= area.field_1320 && !hasSoulSand; x++) {
            for (double y = area.field_1322; y <= area.field_1325 && !hasSoulSand; y++) {
                for (double z = area.field_1321; z <= area.field_1324 && !hasSoulSand; z++) {
                    mutablePos.method_10102(x, y, z);
                    if (serverWorld.method_8320(mutablePos).method_27852(class_2246.field_10114)) {
                        hasSoulSand = true;
                    }
                }
            }
        }
        if (!hasSoulSand) {
            return;
        }

        // The predicate compares only the held item, so stack size and tag are ignored.
        List<class_1542> eyes = serverWorld.method_8390(
                class_1542.class, area,
                entity -> entity.method_6983().method_7909() == class_1802.field_8449
        );
        if (eyes.isEmpty()) {
            return;
        }

        // Each matching item entity is removed and replaced at its position by one new stack; the
        // size of the old stack is not carried over. The new item is invulnerable, or this same
        // explosion, which damages entities after this head runs, would destroy it.
        for (class_1542 eyeEntity : eyes) {
            eyeEntity.method_31472();
            
            class_1799 shadowStack = new class_1799(ModItems.SHADOW_SOUL);
            class_1542 shadowEntity = new class_1542(
                    serverWorld,
                    eyeEntity.method_23317(),
                    eyeEntity.method_23318(),
                    eyeEntity.method_23321(),
                    shadowStack
            );
            shadowEntity.method_5684(true);
            serverWorld.method_8649(shadowEntity);
        }
    }
}
