// Stands in for the transport runtime's Priority.
package r3;

public enum b_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
