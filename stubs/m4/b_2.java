// Stands in for a marker interface of the transport runtime's generated factories.
package m4;

public interface b_2 {
}
