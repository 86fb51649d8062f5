package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * The helper name the range functions use for Kotlin's lambda base class.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
