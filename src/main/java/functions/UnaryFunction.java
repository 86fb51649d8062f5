package functions;

import kotlin.jvm.functions.Function1;

/**
 * The helper name the range functions use for a Kotlin function of one argument.
 */
public interface UnaryFunction extends Function1 {
}
