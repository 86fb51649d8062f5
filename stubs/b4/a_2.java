// Stands in for the transport runtime's Clock (a time source).
package b4;

public interface a_2 {
}
