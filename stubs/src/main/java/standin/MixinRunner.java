// The stand-in host: a small mixin runner. Where a stand-in method that a mixin targets starts, each
// @Inject(at = @At("HEAD")) handler runs on an instance of the mixin class whose @Shadow fields were
// copied from the target object; Byte Buddy subclasses an abstract mixin class.
package standin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bytebuddy.ByteBuddy;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinRunner {
    private static final Map<Class<?>, List<Class<?>>> MIXINS = new HashMap<>();
    private static final Map<Class<?>, Class<?>> CONCRETE = new HashMap<>();

    public static void register(Class<?> mixin) {
        for (Class<?> target : mixin.getAnnotation(Mixin.class).value()) {
            MIXINS.computeIfAbsent(target, t -> new ArrayList<>()).add(mixin);
        }
    }

    public static void head(Object target, String method) {
        // Only mixins registered for the exact runtime class match, so an instance of a subclass
        // runs none, unlike Mixin, which rewrites the target class itself.
        for (Class<?> mixin : MIXINS.getOrDefault(target.getClass(), List.of())) {
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject != null && Arrays.asList(inject.method()).contains(method) && inject.at()[0].value().equals("HEAD")) {
                    try {
                        handler.setAccessible(true);
                        // Each handler runs on a fresh instance, so writes to @Shadow fields never
                        // reach the target, unlike Mixin.
                        handler.invoke(instantiate(mixin, target), new CallbackInfo(method));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Mixin " + mixin.getName() + " failed in " + method, e);
                    }
                }
            }
        }
    }

    private static Object instantiate(Class<?> mixin, Object target) throws ReflectiveOperationException {
        Class<?> concrete = CONCRETE.computeIfAbsent(mixin, m -> Modifier.isAbstract(m.getModifiers())
                ? new ByteBuddy().subclass(m).make().load(m.getClassLoader()).getLoaded() : m);
        Constructor<?> constructor = concrete.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object instance = constructor.newInstance();
        for (Field shadow : mixin.getDeclaredFields()) {
            if (shadow.isAnnotationPresent(Shadow.class)) {
                Field field = target.getClass().getDeclaredField(shadow.getName());
                field.setAccessible(true);
                shadow.setAccessible(true);
                shadow.set(instance, field.get(target));
            }
        }
        return instance;
    }
}
