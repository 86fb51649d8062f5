// Stands in for the transport runtime's TransportRuntime; the scheduler logs under its name.
package u3;

public class k_2 {
}
