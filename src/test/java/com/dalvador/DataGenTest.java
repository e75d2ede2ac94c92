/*
 * Runs the data generator into a temporary folder and checks the JSON it writes: recipes, a
 * recipe's unlock advancement, item models and the zh_cn name table. It also checks that each
 * generated model's texture, each listed particle's sprite and each listed wing's geometry and
 * texture exist on the classpath. The particle and wing tests start a game, then either spawn each
 * particle through the client particle manager or ask each wing's render provider for its model.
 * They then read back which resource paths would be drawn.
 */
package com.dalvador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dalvador.client.renderer.GodWingArmorRenderer;
import com.dalvador.client.renderer.RedWingRenderer;
import com.dalvador.client.renderer.SpaceWingRenderer;
import com.dalvador.client.renderer.TimesWingRenderer;
import com.dalvador.datagen.ZhCnLanguage;
import com.dalvador.items.ModItems;
import com.dalvador.particles.DamageFlameParticle;
import com.dalvador.particles.DamageRodParticle;
import com.dalvador.particles.ExpandingRingParticle;
import com.dalvador.particles.FlameCustomizedParticle;
import com.dalvador.particles.ModParticles;
import com.dalvador.particles.StrengthenFlameParticle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4003;
import net.minecraft.class_572;
import net.minecraft.class_703;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

import standin.Game;
import standin.Loader;

class DataGenTest {
    /**
     * Fresh for each test; generateData writes its assets and data trees here, and read resolves
     * paths against it.
     */
    @TempDir
    Path out;

    /**
     * Parses a generated file, given relative to out, as a JSON object; the test fails if the file
     * is missing or is not an object.
     */
    private JsonObject read(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Looks the path up on the test classpath, so it checks shipped resources rather than
     * generated output; the path doubles as the failure message.
     */
    private static void assertResource(String path) {
        assertNotNull(DataGenTest.class.getResource(path), path);
    }

    @Test
    void theGeneratorWritesModelsRecipesAndNames() throws IOException {
        Loader.generateData(out);

        JsonObject shaped = read("data/dalvador/recipes/begin_weapon.json");
        assertEquals("minecraft:crafting_shaped", shaped.get("type").getAsString());
        assertEquals("equipment", shaped.get("category").getAsString());
        assertEquals("minecraft:planks", shaped.getAsJsonObject("key").getAsJsonObject("W").get("tag").getAsString());
        assertEquals("minecraft:wooden_sword", shaped.getAsJsonObject("key").getAsJsonObject("S").get("item").getAsString());
        // The third pattern row, so the wooden sword sits bottom-left with a plank beside it.
        assertEquals("SW ", shaped.getAsJsonArray("pattern").get(2).getAsString());
        assertEquals("dalvador:begin_weapon", shaped.getAsJsonObject("result").get("item").getAsString());
        assertEquals(1, shaped.getAsJsonObject("result").get("count").getAsInt());
        // The unlock advancement is filed under combat even though the recipe's category is
        // equipment; both strings are checked.
        JsonObject unlock = read("data/dalvador/advancements/recipes/combat/begin_weapon.json");
        assertEquals("minecraft:wooden_sword", unlock.getAsJsonObject("criteria").getAsJsonObject("has_wooden_sword")
                .getAsJsonObject("conditions").getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsString());

        // begin_weapon_6 is made by smithing begin_weapon_5 with the netherite template and ingot,
        // so this stage upgrades the one before it.
        JsonObject smithing = read("data/dalvador/recipes/begin_weapon_6.json");
        assertEquals("minecraft:smithing_transform", smithing.get("type").getAsString());
        assertEquals("minecraft:netherite_upgrade_smithing_template", smithing.getAsJsonObject("template").get("item").getAsString());
        assertEquals("dalvador:begin_weapon_5", smithing.getAsJsonObject("base").get("item").getAsString());
        assertEquals("minecraft:netherite_ingot", smithing.getAsJsonObject("addition").get("item").getAsString());
        assertEquals("dalvador:begin_weapon_6", smithing.getAsJsonObject("result").get("item").getAsString());

        JsonArray membranes = read("data/dalvador/recipes/phantom_membrane_2.json").getAsJsonArray("ingredients");
        // A nine-ingredient shapeless recipe; index 8 is the last ingredient.
        assertEquals(9, membranes.size());
        assertEquals("dalvador:phantom_membrane", membranes.get(8).getAsJsonObject().get("item").getAsString());
        assertEquals("dalvador:god_wings", read("data/dalvador/recipes/god_wings_2.json").getAsJsonObject("result").get("item").getAsString());

        assertEquals("minecraft:item/handheld", read("assets/dalvador/models/item/begin_weapon_4.json").get("parent").getAsString());
        JsonObject ruby = read("assets/dalvador/models/item/ruby_gem.json");
        assertEquals("minecraft:item/generated", ruby.get("parent").getAsString());
        assertEquals("dalvador:item/ruby_gem", ruby.getAsJsonObject("textures").get("layer0").getAsString());

        JsonObject names = read("assets/dalvador/lang/zh_cn.json");
        // 38 keys in total; adding or removing an item or group name changes this count.
        assertEquals(38, names.size());
        assertEquals("初辉金刃 - §5V 阶段", names.get("item.dalvador.begin_weapon_6").getAsString());
        assertEquals("成长之路", names.get("itemGroup.dalvador.dalvador_group").getAsString());

        // Subclass that adds the ruby gem's name a second time after the normal set; running it
        // must throw, so a duplicate translation key fails the run.
        ZhCnLanguage twice = new ZhCnLanguage(new FabricDataOutput("dalvador", out)) {
            @Override
            public void generateTranslations(TranslationBuilder translationBuilder) {
                super.generateTranslations(translationBuilder);
                translationBuilder.add(ModItems.RUBY_GEM, "红宝石");
            }
        };
        assertThrows(RuntimeException.class, twice::run);
    }

    @Test
    void everyGeneratedModelHasItsTexture() throws IOException {
        Loader.generateData(out);
        try (Stream<Path> models = Files.list(out.resolve("assets/dalvador/models/item"))) {
            List<Path> all = models.toList();
            // 21 item model files, and the loop requires each one's layer0 to point at a real
            // texture.
            assertEquals(21, all.size());
            for (Path model : all) {
                String texture = read(out.relativize(model).toString()).getAsJsonObject("textures").get("layer0").getAsString();
                // Strips the namespace, e.g. dalvador:item/ruby_gem becomes
                // /assets/dalvador/textures/item/ruby_gem.png.
                assertResource("/assets/dalvador/textures/" + texture.substring("dalvador:".length()) + ".png");
            }
        }
    }

    @Test
    void eachParticleTypeIsBuiltWithTheSpriteItsFileNames() {
        Game game = Game.start();
        // Pairs each registered particle type with the class its factory must build.
        List<Object[]> types = List.of(new Object[] {ModParticles.CUSTOM_FLAME_PARTICLE, FlameCustomizedParticle.class},
                new Object[] {ModParticles.EXPANDING_RING_PARTICLE, ExpandingRingParticle.class},
                new Object[] {ModParticles.STRENGTHEN_FLAME_PARTICLE, StrengthenFlameParticle.class},
                new Object[] {ModParticles.DAMAGE_FLAME, DamageFlameParticle.class},
                new Object[] {ModParticles.DAMAGE_ROD, DamageRodParticle.class});
        for (Object[] type : types) {
            // Spawning goes through the client particle manager, and the newest entry in its list
            // is taken as the particle just made.
            game.client.field_1713.addParticle((class_2400) type[0], 0, 0, 0, 0, 0, 0);
            class_703 particle = game.client.field_1713.getParticles().get(game.client.field_1713.getParticles().size() - 1);
            assertInstanceOf((Class<?>) type[1], particle);
            class_2960 sprite = ((class_4003) particle).getSprite();
            // The sprite path follows the type id: for an id dalvador:expanding_ring the path must
            // be textures/particle/expanding_ring.png.
            assertEquals("textures/particle/" + type[0].toString().substring("dalvador:".length()) + ".png", sprite.getPath());
            assertResource("/assets/dalvador/" + sprite.getPath());
        }
    }

    /**
     * Returns the model path and then the texture path that the renderer's GeckoLib model would
     * use for its current animatable.
     */
    private static <T extends class_1792 & GeoItem> List<String> drawn(GeoArmorRenderer<T> renderer) {
        return List.of(renderer.getGeoModel().getModelResource(renderer.getAnimatable()).getPath(),
                renderer.getGeoModel().getTextureResource(renderer.getAnimatable()).getPath());
    }

    @Test
    void eachWingRendersThroughItsOwnReusedRenderer() throws IOException {
        Game game = Game.start();
        // A player and a plain living entity, so the same renderer can be shown serving two
        // different wearers.
        class_3222 steve = game.join("Steve");
        class_1309 zombie = new class_1309("zombie", game.world);
        List<Object[]> wings = List.of(new Object[] {ModItems.GOD_WINGS, GodWingArmorRenderer.class, "god"},
                new Object[] {ModItems.RED_WINGS, RedWingRenderer.class, "red"},
                new Object[] {ModItems.TIMES_WINGS, TimesWingRenderer.class, "times"},
                new Object[] {ModItems.SPACE_WINGS, SpaceWingRenderer.class, "space"});
        for (Object[] wing : wings) {
            RenderProvider provider = (RenderProvider) ((GeoItem) wing[0]).getRenderProvider().get();
            class_1799 stack = new class_1799((class_1792) wing[0]);
            class_572<class_1309> model = provider.getHumanoidArmorModel(steve, stack, class_1304.field_6174, new class_572<>());
            // The returned model must be the wing's own renderer class, already bound to this
            // call's wearer, stack and field_6174 slot.
            GeoArmorRenderer<?> renderer = (GeoArmorRenderer<?>) assertInstanceOf((Class<?>) wing[1], model);
            assertSame(steve, renderer.getCurrentEntity());
            assertSame(stack, renderer.getCurrentStack());
            assertSame(class_1304.field_6174, renderer.getCurrentSlot());
            // A second call for another entity returns the same instance and rebinds it to that
            // entity, so the renderer is reused per provider.
            assertSame(model, provider.getHumanoidArmorModel(zombie, stack, class_1304.field_6174, new class_572<>()));
            assertSame(zombie, renderer.getCurrentEntity());

            List<String> drawn = drawn(renderer);
            // Paths are built from the wing's short name, e.g. red gives geo/red_wings.geo.json
            // and textures/armor/red_wings.png.
            assertEquals(List.of("geo/" + wing[2] + "_wings.geo.json", "textures/armor/" + wing[2] + "_wings.png"), drawn);
            assertResource("/assets/dalvador/" + drawn.get(1));
            try (InputStreamReader geo = new InputStreamReader(DataGenTest.class.getResourceAsStream("/assets/dalvador/" + drawn.get(0)), StandardCharsets.UTF_8)) {
                // Each wing's geometry file must hold exactly one bone in its first geometry
                // entry.
                assertEquals(1, JsonParser.parseReader(geo).getAsJsonObject().getAsJsonArray("minecraft:geometry")
                        .get(0).getAsJsonObject().getAsJsonArray("bones").size());
            }
        }
    }
}
