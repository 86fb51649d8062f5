// Stands in for a marker interface of the transport runtime's generated factories.
package o4;

public interface b_2 {
}
