// Stands in for javax.inject.Provider, as the transport runtime's generated factories use it.
package xa;

public interface a_2 {
    Object get();
}
