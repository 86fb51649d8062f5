package functions;

import kotlin.jvm.functions.Function0;

/**
 * The helper name the my-cases screen uses for a Kotlin function of no arguments; produce() is its invoke().
 */
public interface Producer extends Function0 {
    Object produce();

    @Override
    default Object invoke() {
        return produce();
    }
}
