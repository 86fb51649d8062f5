// Stands in for the transport runtime's BackendRegistry.
package v3;

public interface e_2 {
    /** The backend registered under the name, or null. */
    l_2 a(String name);
}
