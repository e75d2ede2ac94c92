/*
 * Fills the zh_cn language file: the single override maps each mod item, plus one raw item-group
 * key, to its display string. Section-sign codes inside the strings are Minecraft text formatting
 * and style the text from that point on.
 */
package com.dalvador.datagen;

import com.dalvador.items.ModItems;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;

public class ZhCnLanguage extends FabricLanguageProvider {
    public ZhCnLanguage(FabricDataOutput dataOutput) {
        // The locale code passed here picks the language file that receives every entry below.
        super(dataOutput, "zh_cn");
    }

    @Override
    public void generateTranslations(TranslationBuilder translationBuilder) {


        //武器部分
        //初辉金刃
        translationBuilder.add(ModItems.BEGIN_WEAPON,"初辉金刃");
        // Each tier name appends a stage suffix whose colour code comes after the base name, so
        // only the suffix is coloured. The colours step through §7, §f, §6, §b and §5 as the tier
        // rises.
        translationBuilder.add(ModItems.BEGIN_WEAPON_2,"初辉金刃 - §7I 阶段");
        translationBuilder.add(ModItems.BEGIN_WEAPON_3,"初辉金刃 - §fII 阶段");
        translationBuilder.add(ModItems.BEGIN_WEAPON_4,"初辉金刃 - §6III 阶段");
        translationBuilder.add(ModItems.BEGIN_WEAPON_5,"初辉金刃 - §bIV 阶段");
        translationBuilder.add(ModItems.BEGIN_WEAPON_6,"初辉金刃 - §5V 阶段");

        //初域之刃
        translationBuilder.add(ModItems.BEGIN_FIELD_WEAPON,"初域之刃");
        // This chain and the next two start their stage colours at §6 and end at §5, skipping the
        // grey and white used for the first weapon's early stages.
        translationBuilder.add(ModItems.BEGIN_FIELD_WEAPON_2,"初域之刃 - §6I 阶段");
        translationBuilder.add(ModItems.BEGIN_FIELD_WEAPON_3,"初域之刃 - §bII 阶段");
        translationBuilder.add(ModItems.BEGIN_FIELD_WEAPON_4,"初域之刃 - §5III 阶段");

        //落星剑
        translationBuilder.add(ModItems.BEGIN_WEAPON_STRENGTHEN,"落星剑");
        translationBuilder.add(ModItems.BEGIN_WEAPON_STRENGTHEN_2,"落星剑 - §6I 阶段");
        translationBuilder.add(ModItems.BEGIN_WEAPON_STRENGTHEN_3,"落星剑 - §bII 阶段");
        translationBuilder.add(ModItems.BEGIN_WEAPON_STRENGTHEN_4,"落星剑 - §5III 阶段");

        //月影双绝
        translationBuilder.add(ModItems.MULTI_STAGE_WEAPON,"月影双绝");
        translationBuilder.add(ModItems.MULTI_STAGE_WEAPON_2,"月影双绝 - §6I 阶段");
        translationBuilder.add(ModItems.MULTI_STAGE_WEAPON_3,"月影双绝 - §bII 阶段");
        translationBuilder.add(ModItems.MULTI_STAGE_WEAPON_4,"月影双绝 - §5III 阶段");

        //拉拽之刃
        translationBuilder.add(ModItems.GRABBER_WEAPON,"拉拽之刃");
        // With a single upgrade, the only stage goes straight to §5.
        translationBuilder.add(ModItems.GRABBER_WEAPON_2,"拉拽之刃 - §5I 阶段");

        //材料部分
        translationBuilder.add(ModItems.RUBY_GEM,"§c烬火红玉");
        // Here the code comes first, so the whole name is coloured.
        translationBuilder.add(ModItems.BLUE_GEM,"§9湛蓝心石");
        translationBuilder.add(ModItems.VOID_CRYSTAL,"虚空结晶");
        translationBuilder.add(ModItems.STAR_SHARED,"星辰碎片");
        translationBuilder.add(ModItems.HEART_FLAME,"火焰之心");
        translationBuilder.add(ModItems.EMERALD_SHARED,"绿宝石碎片");
        translationBuilder.add(ModItems.PHANTOM_MEMBRANE,"幻影薄膜");
        // Only the suffix after the dash is coloured.
        translationBuilder.add(ModItems.PHANTOM_MEMBRANE_2,"幻影薄膜 - §c极");
        translationBuilder.add(ModItems.DRAGON_SCALE,"龙鳞");
        translationBuilder.add(ModItems.SHADOW_SOUL,"暗影之魂");

        //翅膀
        translationBuilder.add(ModItems.GOD_WINGS,"§b§l金碧羽翼");
        // §l after the colour code adds bold. In Minecraft a colour code clears earlier
        // formatting, so the colour must come before §l.
        translationBuilder.add(ModItems.RED_WINGS,"§c§l深红之翼");
        translationBuilder.add(ModItems.TIMES_WINGS,"§6§l时间之翼");
        translationBuilder.add(ModItems.SPACE_WINGS,"§1§l时空之翼");
        translationBuilder.add(ModItems.CHANGE_LOOK_GEM,"§6§l幻化石");

        //物品组
        translationBuilder.add("itemGroup.dalvador.dalvador_group","成长之路");

        //特殊武器
        translationBuilder.add(ModItems.GUAN_HONG_ZHI_SHUO,"贯虹之槊");
        translationBuilder.add(ModItems.ZHUO_FENG_ZHI_REN,"斫峰之刃");

    }
}
