package app.encoding;

import java.util.Objects;

/**
A named encoding.
*/
public final class Encoding {

    /**
    The encoding name.
    */
    public final String name;

    /**
     * Creates a new encoding.
     *
     * @param name the encoding name.
     * @throws NullPointerException If name is null.
     */
    public Encoding(final String name) {
        this.name = Objects.requireNonNull(name, "name is null");
    }
    /**
     * Returns true if this encoding equals another encoding.
     *
     * <p>The other encoding must be non-null and have a name equal to this one.
     *
     * @return True if this encoding equals other.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof Encoding)) return false;
        return this.name.equals(((Encoding) other).name);
    }
    @Override
    public int hashCode() {
        // Depends only on name, so equal encodings always get equal hashes, as equals requires.
        return 1000003 ^ this.name.hashCode();
    }
    /**
     * Returns a string representation of this encoding.
     *
     * @return A string representation of this encoding.
     */
    @Override public String toString() {
        return "Encoding{" + "name=" + '"' + name + '"' + "}";
    }

}
