// Stands in for the transport runtime's AutoValue_SchedulerConfig_ConfigValue and its builder.
package y3;

import java.util.Set;

public final class c_2 extends f_2.a_2 {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<f_2.b_2> flags;

    c_2(long delta, long maxAllowedDelay, Set<f_2.b_2> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    public static final class b_2 extends f_2.a_2.a_3 {
        public long a;
        public long b;
        public Set c;

        @Override
        public f_2.a_2.a_3 b(long delta) {
            a = delta;
            return this;
        }

        @Override
        public f_2.a_2.a_3 c(long maxAllowedDelay) {
            b = maxAllowedDelay;
            return this;
        }

        /**
         * Unset delta or delay builds as 0 here, whereas AutoValue throws IllegalStateException.
         */
        @Override
        public f_2.a_2 a() {
            return new c_2(a, b, c);
        }
    }
}
