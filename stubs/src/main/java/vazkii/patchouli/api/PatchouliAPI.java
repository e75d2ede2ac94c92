// A stand-in for Patchouli's API (no book screen): a guide book stack names its book in NBT; a book
// with no data/<ns>/patchouli_books/<path>/book.json gives nothing.
package vazkii.patchouli.api;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class PatchouliAPI {
    private static final PatchouliAPI INSTANCE = new PatchouliAPI();
    private static final class_1792 GUIDE_BOOK = class_2378.method_10230(class_7923.field_41178,
            new class_2960("patchouli", "guide_book"), new class_1792(new FabricItemSettings().maxCount(1)));

    public static PatchouliAPI get() {
        return INSTANCE;
    }

    public class_1799 getBookStack(class_2960 book) {
        if (PatchouliAPI.class.getResource("/data/" + book.getNamespace() + "/patchouli_books/" + book.getPath() + "/book.json") == null) {
            return class_1799.field_8037;
        }
        class_1799 stack = new class_1799(GUIDE_BOOK);
        stack.method_7948().method_10582("patchouli:book", book.toString());
        return stack;
    }
}
