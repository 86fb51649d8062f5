// Stands in for the transport runtime's AutoValue_SchedulerConfig.
package y3;

import java.util.Map;

public final class b_2 extends f_2 {
    public final b4.a_2 clock;
    public final Map<r3.b_2, f_2.a_2> values;

    public b_2(b4.a_2 clock, Map<r3.b_2, f_2.a_2> values) {
        this.clock = clock;
        this.values = values;
    }
}
