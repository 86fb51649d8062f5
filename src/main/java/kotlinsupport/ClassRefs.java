package kotlinsupport;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The helper name the my-cases screen uses for Kotlin's class references.
 */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass kotlinClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
