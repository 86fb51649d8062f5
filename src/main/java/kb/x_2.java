package kb;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The helper name the screens call for a Kotlin class reference.
 */
public final class x_2 {
    private x_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
