/*
 * Builds every item of the mod as a static final field when the class is first loaded, then init
 * adds each one to the item registry under the "dalvador" namespace. Class initialization runs
 * before init's body, so every field already exists when registration reads it. Weapons come in
 * tiers, one class per tier family, all built with the same settings chain and differing only in
 * the numbers passed to their constructors. The plain items are anonymous subclasses whose only
 * override appends grey description lines to the tooltip list before handing it to the superclass.
 * Weapons, wings and the two display items stack to one, while gems and materials stack to 64.
 */
package com.dalvador.items;

import com.dalvador.items.gem.BlueGemItem;
import com.dalvador.items.gem.RubyGemItem;
import com.dalvador.weapon.BeginFieldWeapon;
import com.dalvador.weapon.BeginWeapon;
import com.dalvador.weapon.BeginWeaponStrengthen;
import com.dalvador.weapon.GrabberWeapon;
import com.dalvador.weapon.MultiStageWeapon;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Has no instance state, since every member is static. The field initializers run in declaration
 * order during class initialization, which is why one field may safely refer to another declared
 * above it but not below it.
 */
public class ModItems {
    /**
     * First of six BEGIN_WEAPON tiers. Across the tiers the material constant changes at every
     * step, the int after it climbs by one (4, 5, 6, 7, 8, 9) and the final float climbs by 0.5
     * (0.5, 1, 1.5, 2, 2.5, 3), while -2.4f and the 1 stay fixed. The Fabric customDamage handler
     * returns 0 for every hit, so the stack loses no durability, and maxCount(1) keeps each weapon
     * unstackable.
     */
    public static final BeginWeapon BEGIN_WEAPON = new BeginWeapon(
            class_1834.field_8922, 4, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 1, 0.5f);
    /**
     * Tier two is one above tier one in the int (5) and 0.5 above it in the last float (1f), and
     * it uses the next material constant.
     */
    public static final BeginWeapon BEGIN_WEAPON_2 = new BeginWeapon(
            class_1834.field_8927, 5, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 1, 1f);
    public static final BeginWeapon BEGIN_WEAPON_3 = new BeginWeapon(
            class_1834.field_8923, 6, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 1, 1.5f);
    public static final BeginWeapon BEGIN_WEAPON_4 = new BeginWeapon(
            class_1834.field_8929, 7, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 1, 2f);
    /**
     * Tier five sits at 8 and 2.5f, one step below the top tier.
     */
    public static final BeginWeapon BEGIN_WEAPON_5 = new BeginWeapon(
            class_1834.field_8930, 8, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 1, 2.5f);
    /**
     * This is the last BEGIN_WEAPON tier and the first weapon to use field_22033, the material
     * constant every later weapon in this class shares. Its 9 and 3f are also the values the first
     * field weapon starts from.
     */
    public static final BeginWeapon BEGIN_WEAPON_6 = new BeginWeapon(
            class_1834.field_22033, 9, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 1, 3f);

    // 2
    public static final BeginFieldWeapon BEGIN_FIELD_WEAPON = new BeginFieldWeapon(
            class_1834.field_22033, 9, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 2, 3f, 1f);
    /**
     * Field tiers raise both trailing floats by 0.5 together (3/1, 3.5/1.5, 4/2, 4.5/2.5), while
     * the int goes 9, 10, 10, 11. This tier and the next therefore share 10 and differ only in the
     * floats, and the 2 before the floats is the same in all four.
     */
    public static final BeginFieldWeapon BEGIN_FIELD_WEAPON_2 = new BeginFieldWeapon(
            class_1834.field_22033, 10, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 2, 3.5f, 1.5f);
    public static final BeginFieldWeapon BEGIN_FIELD_WEAPON_3 = new BeginFieldWeapon(
            class_1834.field_22033, 10, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 2, 4f, 2f);
    /**
     * The top field tier raises the int to 11, the same value the first strengthen tier starts
     * from.
     */
    public static final BeginFieldWeapon BEGIN_FIELD_WEAPON_4 = new BeginFieldWeapon(
            class_1834.field_22033, 11, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 2, 4.5f, 2.5f);

    // 3.[武器强化专属]
    public static final BeginWeaponStrengthen BEGIN_WEAPON_STRENGTHEN = new BeginWeaponStrengthen(
            class_1834.field_22033, 11, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 3);
    /**
     * The last constructor argument of the strengthen tiers is a multiple of 3 (3, 6, 9, 12), and
     * the int after the material goes 11, 12, 12, 13. Tiers two and three therefore differ only in
     * that last argument.
     */
    public static final BeginWeaponStrengthen BEGIN_WEAPON_STRENGTHEN_2 = new BeginWeaponStrengthen(
            class_1834.field_22033, 12, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 6);
    public static final BeginWeaponStrengthen BEGIN_WEAPON_STRENGTHEN_3 = new BeginWeaponStrengthen(
            class_1834.field_22033, 12, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 9);
    public static final BeginWeaponStrengthen BEGIN_WEAPON_STRENGTHEN_4 = new BeginWeaponStrengthen(
            class_1834.field_22033, 13, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 12);

    // 4.[多阶段武器]
    public static final MultiStageWeapon MULTI_STAGE_WEAPON = new MultiStageWeapon(
            class_1834.field_22033, 12, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 16, 3
    );

    /**
     * Multi-stage tiers raise the fifth argument by 8 at each step (16, 24, 32, 40) and keep the
     * trailing 3. The int is 12 for the first tier and 13 for this tier and both later ones.
     */
    public static final MultiStageWeapon MULTI_STAGE_WEAPON_2 = new MultiStageWeapon(
            class_1834.field_22033, 13, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 24, 3
    );

    /**
     * This tier has the same int and trailing 3 as tier two, and only the fifth argument moves,
     * from 24 to 32.
     */
    public static final MultiStageWeapon MULTI_STAGE_WEAPON_3 = new MultiStageWeapon(
            class_1834.field_22033, 13, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 32, 3
    );

    /**
     * The top multi-stage tier is at 40, eight above tier three, with every other argument
     * unchanged.
     */
    public static final MultiStageWeapon MULTI_STAGE_WEAPON_4 = new MultiStageWeapon(
            class_1834.field_22033, 13, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 40, 3
    );

    // 5.[抓取武器]
    public static final GrabberWeapon GRABBER_WEAPON = new GrabberWeapon(
            class_1834.field_22033, 10, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0), 20.0, 3
    );

    // 大力 钳子
    public static final GrabberWeapon GRABBER_WEAPON_2 = new GrabberWeapon(
            class_1834.field_22033,
            10, -2.4f,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0),
            50.0,
            1
    );

    // 衣橱
    public static final class_1792 GUAN_HONG_ZHI_SHUO = new class_1792(
            new FabricItemSettings().maxCount(1)
    ) {
        // Appends its own lines first and calls super last, so any lines the base implementation
        // adds appear below the two grey ones. The stack, world and context are passed through
        // untouched, and only the tooltip list is changed.
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            // §7 and §b are standard Minecraft formatting codes, grey and aqua, embedded in the
            // literal text rather than applied as a style.
            tooltip.add(class_2561.method_43470("§7演示模型"));
            tooltip.add(class_2561.method_43470("§7模型作者: §b示例作者"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    /**
     * Has the same shape as the display item above: a stack size of one and a two-line grey
     * tooltip. Nothing else is overridden, so apart from its tooltip it acts as a plain item.
     */
    public static final class_1792 ZHUO_FENG_ZHI_REN = new class_1792(
            new FabricItemSettings().maxCount(1)
    ) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("§7演示模型"));
            tooltip.add(class_2561.method_43470("§7模型作者: §b示例作者"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    // 宝石
    // 红宝石
    public static final RubyGemItem RUBY_GEM = new RubyGemItem(
            new FabricItemSettings().maxCount(64)
    );
    // 蓝宝石
    public static final BlueGemItem BLUE_GEM = new BlueGemItem(
            new FabricItemSettings().maxCount(64)
    );
    // 星晶
    // 虚空星晶
    public static final class_1792 VOID_CRYSTAL = new class_1792(
            new FabricItemSettings().maxCount(64)
    ) {
        // Each material from here down follows one pattern: a plain item stacking to 64 whose
        // override adds exactly one grey line ahead of whatever super adds. Adding a material
        // means copying this override and giving the field its own registration line in init.
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("§7天然矿石碎片的精华"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    // 星晶
    public static final class_1792 STAR_SHARED = new class_1792(
            new FabricItemSettings().maxCount(64)
    ) {
        // The id "star_shared" in init is the field name in lower case, so renaming the field
        // without renaming that string keeps the saved id unchanged.
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("§7某种晶体的碎块"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    // 材料
    public static final class_1792 HEART_FLAME = new class_1792(
            new FabricItemSettings().maxCount(64)
    ) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("§7燃烧着的心脏"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    public static final class_1792 SHADOW_SOUL = new class_1792(
            new FabricItemSettings().maxCount(64)
    ) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("§7或许是灵魂在爆炸中的产物"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    /**
     * PHANTOM_MEMBRANE and PHANTOM_MEMBRANE_2 are separate items with separate ids. Nothing here
     * links the two; only their tooltip text differs.
     */
    public static final class_1792 PHANTOM_MEMBRANE = new class_1792(
            new FabricItemSettings().maxCount(64)
    ) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("§7初加工薄膜"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    public static final class_1792 PHANTOM_MEMBRANE_2 = new class_1792(
            new FabricItemSettings().maxCount(64)
    ) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("§7精品薄膜"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    /**
     * Built exactly like the other materials; only the tooltip string sets it apart.
     */
    public static final class_1792 EMERALD_SHARED = new class_1792(
            new FabricItemSettings().maxCount(64)
    ) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("§7十分罕见的绿宝石晶体"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    public static final class_1792 DRAGON_SCALE = new class_1792(
            new FabricItemSettings().maxCount(64)
    ) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("§7一个平凡的生物所携带的 ?"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    // 装备
    // 1 神之翼
    public static final GodWingArmorItem GOD_WINGS = new GodWingArmorItem(
            class_1740.field_21977,
            class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0)
    );

    // 2 炽红羽翼
    public static final RedWingArmorItem RED_WINGS = new RedWingArmorItem(
            class_1740.field_21977,
            class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0)
    );

    /**
     * All four wing items receive identical arguments: the same material constant, the same
     * class_1738.class_8051 constant, maxCount(1) and the zero-damage handler. Whatever differs
     * between them comes from their own classes, such as the gem slots and renderer defined in
     * RedWingArmorItem.
     */
    public static final TimesWingArmorItem TIMES_WINGS = new TimesWingArmorItem(
            class_1740.field_21977,
            class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0)
    );

    public static final SpaceWingArmorItem SPACE_WINGS = new SpaceWingArmorItem(
            class_1740.field_21977,
            class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).customDamage((stack, amount, entity, breakCallback) -> 0)
    );

    /**
     * Unlike the wings declared just above, this item stacks to 64 and has no damage handler,
     * matching the materials. Its tooltip is its only override.
     */
    public static final class_1792 CHANGE_LOOK_GEM = new class_1792(
            new FabricItemSettings().maxCount(64)
    ) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("§7一个强大的生物所携带的珍贵物品, 看起来可以改变一些物品的外观"));
            super.method_7851(stack, world, tooltip, context);
        }
    };

    // 注册所有物品
    public static void init() {
        // Each item is registered under the "dalvador" namespace. Registering the same id twice,
        // or a field that is never registered, will fail or leave the item unusable. These path
        // strings are the saved ids, so renaming one orphans any stacks already saved under the
        // old name.
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_weapon"), BEGIN_WEAPON);
        // Ids follow one rule throughout: the path is the field name in lower case, so
        // BEGIN_WEAPON_2 becomes begin_weapon_2. All 37 fields declared above are registered
        // exactly once each, in declaration order.
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_weapon_2"), BEGIN_WEAPON_2);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_weapon_3"), BEGIN_WEAPON_3);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_weapon_4"), BEGIN_WEAPON_4);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_weapon_5"), BEGIN_WEAPON_5);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_weapon_6"), BEGIN_WEAPON_6);
        // The field, strengthen and multi-stage tiers keep the same suffix numbering as their
        // fields, with the first tier left unsuffixed.
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_field_weapon"), BEGIN_FIELD_WEAPON);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_field_weapon_2"), BEGIN_FIELD_WEAPON_2);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_field_weapon_3"), BEGIN_FIELD_WEAPON_3);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_field_weapon_4"), BEGIN_FIELD_WEAPON_4);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_weapon_strengthen"), BEGIN_WEAPON_STRENGTHEN);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_weapon_strengthen_2"), BEGIN_WEAPON_STRENGTHEN_2);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_weapon_strengthen_3"), BEGIN_WEAPON_STRENGTHEN_3);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "begin_weapon_strengthen_4"), BEGIN_WEAPON_STRENGTHEN_4);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "multi_stage_weapon"), MULTI_STAGE_WEAPON);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "multi_stage_weapon_2"), MULTI_STAGE_WEAPON_2);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "multi_stage_weapon_3"), MULTI_STAGE_WEAPON_3);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "multi_stage_weapon_4"), MULTI_STAGE_WEAPON_4);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "grabber_weapon"), GRABBER_WEAPON);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "grabber_weapon_2"), GRABBER_WEAPON_2);
        // The two display items get registry ids like every other item, even though they have no
        // behaviour beyond their tooltip.
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "guan_hong_zhi_shuo"), GUAN_HONG_ZHI_SHUO);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "zhuo_feng_zhi_ren"), ZHUO_FENG_ZHI_REN);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "ruby_gem"), RUBY_GEM);
        // BLUE_GEM's class, BlueGemItem, is the type the red wings' tooltip checks for when
        // listing socketed gems. A ruby in a slot therefore shows there as an empty slot.
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "blue_gem"), BLUE_GEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "void_crystal"), VOID_CRYSTAL);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "star_shared"), STAR_SHARED);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "heart_flame"), HEART_FLAME);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "shadow_soul"), SHADOW_SOUL);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "phantom_membrane"), PHANTOM_MEMBRANE);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "phantom_membrane_2"), PHANTOM_MEMBRANE_2);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "emerald_shared"), EMERALD_SHARED);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "dragon_scale"), DRAGON_SCALE);
        // The wing items go into the same item registry as everything else, and their rendering
        // and tooltip behaviour live in their own classes.
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "god_wings"), GOD_WINGS);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "red_wings"), RED_WINGS);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "times_wings"), TIMES_WINGS);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "space_wings"), SPACE_WINGS);
        class_2378.method_10230(class_7923.field_41178, new class_2960("dalvador", "change_look_gem"), CHANGE_LOOK_GEM);
    }
}
