// Stands in for the transport runtime's TransportContext: the backend events are sent to.
package transport;

public class DeliveryContext {
  public final String backendName;

  public DeliveryContext(String backendName) {
    this.backendName = backendName;
  }
}
