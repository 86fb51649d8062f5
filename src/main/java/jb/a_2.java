package jb;

import kotlin.jvm.functions.Function0;

/**
 * The helper name the screens use for a Kotlin function of no arguments; b() is its invoke().
 */
public interface a_2 extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
