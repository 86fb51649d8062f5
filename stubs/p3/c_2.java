// Stands in for a marker interface of the transport runtime's generated factories.
package p3;

public interface c_2 {
}
