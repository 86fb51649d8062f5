// Stands in for the transport runtime's TransportContext under its shortened name: the backend an
// event goes to (transport.DeliveryContext, with b() for its name).
package u3;

public class h_2 extends transport.DeliveryContext {
    public h_2(String backendName) {
        super(backendName);
    }

    /** The backend's name. */
    public String b() {
        return backendName;
    }
}
