// Stands in for an ads SDK listener that takes a g32's value.
package g5;

public interface jw {
    void r0(Object value);
}
