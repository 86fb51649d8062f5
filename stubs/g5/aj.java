// Stands in for an ads SDK message-builder callback.
package g5;

public interface aj {
    void h(gk message);
}
