// Stands in for the transport runtime's TransportBackend.
package v3;

import u3.e_2;

public interface l_2 {
    /** Decorates an event for this backend before it is stored. */
    e_2 a(e_2 event);
}
