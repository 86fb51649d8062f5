// Stands in for the transport runtime's EventInternal (an event on its way to a backend).
package u3;

public class e_2 {
}
