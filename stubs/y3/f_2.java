// Stands in for the transport runtime's SchedulerConfig: a clock and a config value per priority.
package y3;

import java.util.Collections;

public abstract class f_2 {

    /** Stands in for SchedulerConfig.ConfigValue. */
    public abstract static class a_2 {

        /** A builder whose flags start empty. */
        public static a_3 a() {
            c_2.b_2 builder = new c_2.b_2();
            builder.c = Collections.emptySet();
            return builder;
        }

        /** Stands in for SchedulerConfig.ConfigValue.Builder. */
        public abstract static class a_3 {
            /** Sets the delta, in milliseconds. */
            public abstract a_3 b(long delta);

            /** Sets the maximum allowed delay, in milliseconds. */
            public abstract a_3 c(long maxAllowedDelay);

            public abstract a_2 a();
        }
    }

    /** Stands in for SchedulerConfig.Flag. */
    public enum b_2 {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }
}
