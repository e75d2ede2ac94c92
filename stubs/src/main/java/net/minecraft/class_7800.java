// A stand-in for Minecraft's RecipeCategory (class_7800), with the crafting book category it maps to.
package net.minecraft;

public enum class_7800 {
    field_40639("combat", "equipment");

    final String name;
    final String craftingCategory;

    class_7800(String name, String craftingCategory) {
        this.name = name;
        this.craftingCategory = craftingCategory;
    }
}
