// Stands in for the ads SDK's future callback: success, failure.
package g5;

public interface p21 {
    void l(Object value);

    void u(Throwable error);
}
