// Stands in for an ads SDK consumer of one value.
package g5;

public interface ip1 {
    void g(Object o);
}
