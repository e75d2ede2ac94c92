/*
 * Generates the mod's recipe data: the single override receives a consumer and pushes recipes into
 * it through builder chains. Each chain sets a grid pattern or an ingredient list, maps pattern
 * characters to items or a tag, attaches an unlock criterion and finally emits the recipe under
 * its id. Most recipes form upgrade chains in which the previous tier sits in the grid and is
 * consumed, so each tier must be obtainable before the next can be crafted. The only thing the
 * recipes share is the consumer. The wings recipes form a closed loop that ends back at the first
 * wings item.
 */
package com.dalvador.datagen;

import com.dalvador.items.ModItems;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2444;
import net.minecraft.class_2447;
import net.minecraft.class_2450;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_7800;
import net.minecraft.class_8074;

/**
 * Data-generation provider that emits every crafting recipe of the mod; each recipe is written
 * under an explicit id in the "dalvador" namespace, so two recipes here must never share an id
 * even when they produce the same item.
 */
public class RecipeProvider extends FabricRecipeProvider {

    /**
     * Keeps nothing of its own; the output handed to the superclass decides where the generated
     * recipe files are written.
     */
    public RecipeProvider(FabricDataOutput output) {
        super(output);
    }
    /**
     * Each builder chain ends with a call that hands its finished recipe to recipes, so a chain
     * cut short before that call emits nothing.
     */
    @Override
    public void method_10419(Consumer<class_2444> recipes) {
        // Counting the rows, W appears four times (one in the top row, two in the middle, one at
        // the bottom) and S once, and the pattern spans all three rows and columns, so it needs a
        // full 3x3 grid. W is bound to an item tag, so any item in that tag fits those slots,
        // while S is the one vanilla item that the unlock criterion also watches.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_WEAPON,1)
                .method_10439("  W")
                .method_10439("WW ")
                .method_10439("SW ")
                .method_10433('W',class_3489.field_15539)
                .method_10434('S',class_1802.field_8091)
                .method_10429("has_wooden_sword",method_10426(class_1802.field_8091))
                .method_17972(recipes,new class_2960("dalvador","begin_weapon"));

        // Same diagonal shape as the first weapon: four S along the blade and the previous tier B
        // in the bottom-left corner, which is used up rather than kept. The criterion unlocks the
        // recipe once the prior tier is held, and the next two recipes repeat this shape with
        // other materials.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_WEAPON_2,1)
                .method_10439("  S")
                .method_10439("SS ")
                .method_10439("BS ")
                .method_10434('S',class_1802.field_20391)
                .method_10434('B',ModItems.BEGIN_WEAPON)
                .method_10429("has_begin_weapon",method_10426(ModItems.BEGIN_WEAPON))
                .method_17972(recipes,new class_2960("dalvador","begin_weapon_2"));

        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_WEAPON_3,1)
                .method_10439("  I")
                .method_10439("II ")
                .method_10439("BI ")
                .method_10434('I',class_1802.field_8620)
                .method_10434('B',ModItems.BEGIN_WEAPON_2)
                .method_10429("has_begin_weapon_2",method_10426(ModItems.BEGIN_WEAPON_2))
                .method_17972(recipes,new class_2960("dalvador","begin_weapon_3"));

        // G is the four-fold material and BEGIN_WEAPON_3 is the base.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_WEAPON_4,1)
                .method_10439("  G")
                .method_10439("GG ")
                .method_10439("BG ")
                .method_10434('G',class_1802.field_8695)
                .method_10434('B',ModItems.BEGIN_WEAPON_3)
                .method_10429("has_begin_weapon_3",method_10426(ModItems.BEGIN_WEAPON_3))
                .method_17972(recipes,new class_2960("dalvador","begin_weapon_4"));

        // Rows " VF", "DDV" and "BD " give D three times, V twice, and F and B once each, with two
        // slots left empty. VOID_CRYSTAL is itself produced by a ring recipe further down, so that
        // recipe has to be craftable for this tier to be reachable.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_WEAPON_5,1)
                .method_10439(" VF")
                .method_10439("DDV")
                .method_10439("BD ")
                .method_10434('D', class_1802.field_8477)
                .method_10434('B',ModItems.BEGIN_WEAPON_4)
                .method_10434('F',ModItems.HEART_FLAME)
                .method_10434('V',ModItems.VOID_CRYSTAL)
                .method_10429("has_begin_weapon_4",method_10426(ModItems.BEGIN_WEAPON_4))
                .method_17972(recipes,new class_2960("dalvador","begin_weapon_5"));

        // This is a smithing recipe rather than a grid one. It takes three single-item ingredients
        // in order: a vanilla item, BEGIN_WEAPON_5 and another vanilla item, filling the template,
        // base and addition positions of a smithing transform. It has its own criterion and emit
        // calls.
        class_8074.method_48535(class_1856.method_8091(class_1802.field_41946),class_1856.method_8091(ModItems.BEGIN_WEAPON_5),
                        class_1856.method_8091(class_1802.field_22020),class_7800.field_40639,ModItems.BEGIN_WEAPON_6)
                .method_48536("has_begin_weapon_5",method_10426(ModItems.BEGIN_WEAPON_5))
                .method_48537(recipes,new class_2960("dalvador","begin_weapon_6"));

        // Plus-shaped pattern: four R surround one E. The corners are spaces, so they must stay
        // empty for the recipe to match.
        class_2447.method_10436(class_7800.field_40639, ModItems.RUBY_GEM,1)
                .method_10439(" R ")
                .method_10439("RER")
                .method_10439(" R ")
                .method_10434('R',class_1802.field_8725)
                .method_10434('E',class_1802.field_8687)
                .method_10429("has_redstone",method_10426(class_1802.field_8725))
                .method_17972(recipes,new class_2960("dalvador","ruby_gem"));

        // Starts the field-weapon chain from BEGIN_WEAPON_6, the smithing result. It uses three S,
        // B in the centre and F below it, five items in a plus shape.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_FIELD_WEAPON,1)
                .method_10439(" S ")
                .method_10439("SBS")
                .method_10439(" F ")
                .method_10434('S',ModItems.STAR_SHARED)
                .method_10434('B',ModItems.BEGIN_WEAPON_6)
                .method_10434('F',ModItems.HEART_FLAME)
                .method_10429("has_begin_weapon_6",method_10426(ModItems.BEGIN_WEAPON_6))
                .method_17972(recipes,new class_2960("dalvador","begin_field_weapon"));

        // Later field tiers put a fourth S where F was, around the previous field weapon. The
        // criterion still watches BEGIN_WEAPON_6, the root of this chain, so all of these tiers
        // unlock together once it is held.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_FIELD_WEAPON_2,1)
                .method_10439(" S ")
                .method_10439("SBS")
                .method_10439(" S ")
                .method_10434('S',ModItems.STAR_SHARED)
                .method_10434('B',ModItems.BEGIN_FIELD_WEAPON)
                .method_10429("has_begin_weapon_6",method_10426(ModItems.BEGIN_WEAPON_6))
                .method_17972(recipes,new class_2960("dalvador","begin_field_weapon_2"));

        // B is BEGIN_FIELD_WEAPON_2, so only a fully upgraded previous tier can be used.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_FIELD_WEAPON_3,1)
                .method_10439(" S ")
                .method_10439("SBS")
                .method_10439(" S ")
                .method_10434('S',ModItems.STAR_SHARED)
                .method_10434('B',ModItems.BEGIN_FIELD_WEAPON_2)
                .method_10429("has_begin_weapon_6",method_10426(ModItems.BEGIN_WEAPON_6))
                .method_17972(recipes,new class_2960("dalvador","begin_field_weapon_3"));

        // Last field tier; its result is the base of the strengthen chain below.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_FIELD_WEAPON_4,1)
                .method_10439(" S ")
                .method_10439("SBS")
                .method_10439(" S ")
                .method_10434('S',ModItems.STAR_SHARED)
                .method_10434('B',ModItems.BEGIN_FIELD_WEAPON_3)
                .method_10429("has_begin_weapon_6",method_10426(ModItems.BEGIN_WEAPON_6))
                .method_17972(recipes,new class_2960("dalvador","begin_field_weapon_4"));

        // Starts the strengthen chain: three D, the final field weapon in the centre and F below
        // it, the same plus shape as the other chain starts.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_WEAPON_STRENGTHEN,1)
                .method_10439(" D ")
                .method_10439("DBD")
                .method_10439(" F ")
                .method_10434('D',ModItems.DRAGON_SCALE)
                .method_10434('B',ModItems.BEGIN_FIELD_WEAPON_4)
                .method_10434('F',ModItems.HEART_FLAME)
                .method_10429("has_begin_field_weapon_4",method_10426(ModItems.BEGIN_FIELD_WEAPON_4))
                .method_17972(recipes,new class_2960("dalvador","begin_weapon_strengthen"));

        // As in the field chain, later strengthen tiers swap F for a fourth D. The criterion stays
        // on BEGIN_FIELD_WEAPON_4 for every tier.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_WEAPON_STRENGTHEN_2,1)
                .method_10439(" D ")
                .method_10439("DBD")
                .method_10439(" D ")
                .method_10434('D',ModItems.DRAGON_SCALE)
                .method_10434('B',ModItems.BEGIN_WEAPON_STRENGTHEN)
                .method_10429("has_begin_field_weapon_4",method_10426(ModItems.BEGIN_FIELD_WEAPON_4))
                .method_17972(recipes,new class_2960("dalvador","begin_weapon_strengthen_2"));

        // Consumes BEGIN_WEAPON_STRENGTHEN_2.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_WEAPON_STRENGTHEN_3,1)
                .method_10439(" D ")
                .method_10439("DBD")
                .method_10439(" D ")
                .method_10434('D',ModItems.DRAGON_SCALE)
                .method_10434('B',ModItems.BEGIN_WEAPON_STRENGTHEN_2)
                .method_10429("has_begin_field_weapon_4",method_10426(ModItems.BEGIN_FIELD_WEAPON_4))
                .method_17972(recipes,new class_2960("dalvador","begin_weapon_strengthen_3"));

        // Final strengthen tier, consuming BEGIN_WEAPON_STRENGTHEN_3.
        class_2447.method_10436(class_7800.field_40639, ModItems.BEGIN_WEAPON_STRENGTHEN_4,1)
                .method_10439(" D ")
                .method_10439("DBD")
                .method_10439(" D ")
                .method_10434('D',ModItems.DRAGON_SCALE)
                .method_10434('B',ModItems.BEGIN_WEAPON_STRENGTHEN_3)
                .method_10429("has_begin_field_weapon_4",method_10426(ModItems.BEGIN_FIELD_WEAPON_4))
                .method_17972(recipes,new class_2960("dalvador","begin_weapon_strengthen_4"));

        // A second branch off BEGIN_WEAPON_6: three P, B and F. BEGIN_WEAPON_6 therefore feeds the
        // field, multi-stage and grabber chains, and each branch consumes a copy of it.
        class_2447.method_10436(class_7800.field_40639, ModItems.MULTI_STAGE_WEAPON,1)
                .method_10439(" P ")
                .method_10439("PBP")
                .method_10439(" F ")
                .method_10434('P',ModItems.PHANTOM_MEMBRANE)
                .method_10434('B',ModItems.BEGIN_WEAPON_6)
                .method_10434('F',ModItems.HEART_FLAME)
                .method_10429("has_begin_weapon_6",method_10426(ModItems.BEGIN_WEAPON_6))
                .method_17972(recipes, new class_2960("dalvador","multi_stage_weapon"));

        // M is the previous multi-stage tier, surrounded by four P.
        class_2447.method_10436(class_7800.field_40639, ModItems.MULTI_STAGE_WEAPON_2,1)
                .method_10439(" P ")
                .method_10439("PMP")
                .method_10439(" P ")
                .method_10434('P',ModItems.PHANTOM_MEMBRANE)
                .method_10434('M',ModItems.MULTI_STAGE_WEAPON)
                .method_10429("has_begin_weapon_6",method_10426(ModItems.BEGIN_WEAPON_6))
                .method_17972(recipes, new class_2960("dalvador","multi_stage_weapon_2"));

        class_2447.method_10436(class_7800.field_40639, ModItems.MULTI_STAGE_WEAPON_3,1)
                .method_10439(" P ")
                .method_10439("PMP")
                .method_10439(" P ")
                .method_10434('P',ModItems.PHANTOM_MEMBRANE)
                .method_10434('M',ModItems.MULTI_STAGE_WEAPON_2)
                .method_10429("has_begin_weapon_6",method_10426(ModItems.BEGIN_WEAPON_6))
                .method_17972(recipes, new class_2960("dalvador","multi_stage_weapon_3"));

        // The final tier switches P to PHANTOM_MEMBRANE_2. Each of those costs nine
        // PHANTOM_MEMBRANE in the shapeless recipe below, so this step alone uses 4 x 9 = 36
        // membranes, which is 144 of the vanilla input.
        class_2447.method_10436(class_7800.field_40639, ModItems.MULTI_STAGE_WEAPON_4,1)
                .method_10439(" P ")
                .method_10439("PMP")
                .method_10439(" P ")
                .method_10434('P',ModItems.PHANTOM_MEMBRANE_2)
                .method_10434('M',ModItems.MULTI_STAGE_WEAPON_3)
                .method_10429("has_begin_weapon_6",method_10426(ModItems.BEGIN_WEAPON_6))
                .method_17972(recipes, new class_2960("dalvador","multi_stage_weapon_4"));

        // Keys are local to each recipe, so S here is SHADOW_SOUL, not the star item used in the
        // field recipes. E appears three times, B sits in the centre and S at the bottom.
        class_2447.method_10436(class_7800.field_40639, ModItems.GRABBER_WEAPON,1)
                .method_10439(" E ")
                .method_10439("EBE")
                .method_10439(" S ")
                .method_10434('E',ModItems.EMERALD_SHARED)
                .method_10434('B',ModItems.BEGIN_WEAPON_6)
                .method_10434('S',ModItems.SHADOW_SOUL)
                .method_10429("has_begin_weapon_6",method_10426(ModItems.BEGIN_WEAPON_6))
                .method_17972(recipes, new class_2960("dalvador","grabber_weapon"));

        // Four E surround the first grabber tier. The unlock is tied to BEGIN_WEAPON_6, like the
        // other branches.
        class_2447.method_10436(class_7800.field_40639, ModItems.GRABBER_WEAPON_2,1)
                .method_10439(" E ")
                .method_10439("EGE")
                .method_10439(" E ")
                .method_10434('E',ModItems.EMERALD_SHARED)
                .method_10434('G',ModItems.GRABBER_WEAPON)
                .method_10429("has_begin_weapon_6",method_10426(ModItems.BEGIN_WEAPON_6))
                .method_17972(recipes, new class_2960("dalvador","grabber_weapon_2"));

        // Ring recipe: eight A surround one E and all nine slots are filled.
        class_2447.method_10436(class_7800.field_40639, ModItems.VOID_CRYSTAL,1)
                .method_10439("AAA")
                .method_10439("AEA")
                .method_10439("AAA")
                .method_10434('E',class_1802.field_8634)
                .method_10434('A',class_1802.field_27063)
                .method_10429("has_amethyst_shard",method_10426(class_1802.field_27063))
                .method_17972(recipes, new class_2960("dalvador","void_crystal"));

        // Shapeless: the count argument adds four copies of the same vanilla item, so those four
        // in any slots yield one membrane.
        class_2450.method_10448(class_7800.field_40639, ModItems.PHANTOM_MEMBRANE,1)
                .method_10449(class_1802.field_8614,4)
                .method_10442("has_phantom_shard",method_10426(class_1802.field_8614))
                .method_17972(recipes, new class_2960("dalvador","phantom_membrane"));

        // Nine inputs fill every slot, so this needs a 3x3 grid. At four vanilla items per
        // membrane, one PHANTOM_MEMBRANE_2 costs 36.
        class_2450.method_10448(class_7800.field_40639, ModItems.PHANTOM_MEMBRANE_2,1)
                .method_10449(ModItems.PHANTOM_MEMBRANE,9)
                .method_10442("has_phantom_membrane",method_10426(ModItems.PHANTOM_MEMBRANE))
                .method_17972(recipes, new class_2960("dalvador","phantom_membrane_2"));

        // Eight S surround one RUBY_GEM, so BLUE_GEM can only come after the ruby recipe above.
        class_2447.method_10436(class_7800.field_40639, ModItems.BLUE_GEM,1)
                .method_10439("SSS")
                .method_10439("SRS")
                .method_10439("SSS")
                .method_10434('S',ModItems.STAR_SHARED)
                .method_10434('R',ModItems.RUBY_GEM)
                .method_10429("has_ruby_gem",method_10426(ModItems.RUBY_GEM))
                .method_17972(recipes, new class_2960("dalvador","blue_gem"));

        // Four D in the corners, two P, two E and MULTI_STAGE_WEAPON_4 in the centre. The wings
        // can only be crafted once the multi-stage chain is finished.
        class_2447.method_10436(class_7800.field_40639, ModItems.GOD_WINGS,1)
                .method_10439("DPD")
                .method_10439("EME")
                .method_10439("DPD")
                .method_10434('M',ModItems.MULTI_STAGE_WEAPON_4)
                .method_10434('D',ModItems.DRAGON_SCALE)
                .method_10434('E',ModItems.EMERALD_SHARED)
                .method_10434('P',ModItems.PHANTOM_MEMBRANE_2)
                .method_10429("has_multi_stage_weapon_4",method_10426(ModItems.MULTI_STAGE_WEAPON_4))
                .method_17972(recipes, new class_2960("dalvador","god_wings"));

        // Wing loop: each shapeless step takes the current wings plus one CHANGE_LOOK_GEM and
        // yields the next, in the order GOD, RED, TIMES, SPACE, then GOD again. Every change costs
        // one gem.
        class_2450.method_10448(class_7800.field_40639, ModItems.RED_WINGS,1)
                .method_10449(ModItems.GOD_WINGS,1)
                .method_10449(ModItems.CHANGE_LOOK_GEM,1)
                .method_10442("has_god_wings",method_10426(ModItems.GOD_WINGS))
                .method_17972(recipes, new class_2960("dalvador","red_wings"));

        // Consumes RED_WINGS, so the previous look is lost.
        class_2450.method_10448(class_7800.field_40639, ModItems.TIMES_WINGS,1)
                .method_10449(ModItems.RED_WINGS,1)
                .method_10449(ModItems.CHANGE_LOOK_GEM,1)
                .method_10442("has_red_wings",method_10426(ModItems.RED_WINGS))
                .method_17972(recipes, new class_2960("dalvador","times_wings"));

        // Consumes TIMES_WINGS.
        class_2450.method_10448(class_7800.field_40639, ModItems.SPACE_WINGS,1)
                .method_10449(ModItems.TIMES_WINGS,1)
                .method_10449(ModItems.CHANGE_LOOK_GEM,1)
                .method_10442("has_times_wings",method_10426(ModItems.TIMES_WINGS))
                .method_17972(recipes, new class_2960("dalvador","space_wings"));

        // Closes the loop back to GOD_WINGS. Because the grid recipe already uses the id god_wings
        // for that item, this one is emitted as god_wings_2.
        class_2450.method_10448(class_7800.field_40639, ModItems.GOD_WINGS,1)
                .method_10449(ModItems.SPACE_WINGS,1)
                .method_10449(ModItems.CHANGE_LOOK_GEM,1)
                .method_10442("has_space_wings",method_10426(ModItems.SPACE_WINGS))
                .method_17972(recipes, new class_2960("dalvador","god_wings_2"));


    }

}
