package kotlinsupport;

import kotlin.jvm.internal.Lambda;

/**
 * The helper name the my-cases screen uses for Kotlin's lambda base class.
 */
public abstract class FunctionBase extends Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
