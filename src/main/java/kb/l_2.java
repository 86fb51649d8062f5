package kb;

import kotlin.jvm.internal.Lambda;

/**
 * The helper name the screens use for Kotlin's lambda base class.
 */
public abstract class l_2 extends Lambda {
    public l_2(int arity) {
        super(arity);
    }
}
