package lazyinit;

import kotlin.Lazy;

/**
 * The helper name the my-cases screen uses for Kotlin's Lazy.
 */
public interface LazyValue extends Lazy {
}
