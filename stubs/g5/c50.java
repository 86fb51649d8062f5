// Stands in for an ads SDK listener that takes a ul.
package g5;

public interface c50 {
    void s(ul value);
}
