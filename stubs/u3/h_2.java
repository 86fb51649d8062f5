// Stands in for the transport runtime's TransportContext: the backend an event goes to.
package u3;

public class h_2 {
    private final String backendName;

    public h_2(String backendName) {
        this.backendName = backendName;
    }

    /** The backend's name. */
    public String b() {
        return backendName;
    }
}
