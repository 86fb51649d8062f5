package ya;

import kotlin.Lazy;

/**
 * The helper name the screens use for Kotlin's Lazy.
 */
public interface c_2 extends Lazy {
}
