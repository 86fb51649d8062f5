// Stands in for the transport runtime's EventStore.
package z3;

import u3.e_2;
import u3.h_2;

public interface c_2 {
    /** Persists an event for its context. */
    void y(h_2 context, e_2 event);
}
