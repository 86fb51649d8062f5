package kotlinsupport;


/**
 * The helper name the my-cases screen uses for Kotlin's lambda base class.
 */
public abstract class FunctionBase extends runtime.LambdaBase {
    public FunctionBase(int arity) {
        super(arity);
    }
}
