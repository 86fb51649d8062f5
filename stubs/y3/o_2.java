// Stands in for the transport runtime's WorkScheduler.
package y3;

import u3.h_2;

public interface o_2 {
    /** Schedules the upload of a context's events; attempt counts from 1. */
    void b(h_2 context, int attempt);
}
