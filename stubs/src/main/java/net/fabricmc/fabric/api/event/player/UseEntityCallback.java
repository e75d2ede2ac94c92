// A stand-in for Fabric API's UseEntityCallback: asked before an item is used on an entity; the first
// result that is not PASS wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.jetbrains.annotations.Nullable;

public interface UseEntityCallback {
    Event<UseEntityCallback> EVENT = new Event<>();

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, @Nullable Object hitResult);
}
