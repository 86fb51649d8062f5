// Stands in for an ads SDK flag with its default value.
package g5;

public class lq<T> {
    private final T defaultValue;

    public lq(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's default value. */
    public T g() {
        return defaultValue;
    }
}
