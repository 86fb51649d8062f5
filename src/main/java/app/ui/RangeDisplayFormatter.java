/*
 * One-argument function turning a ProcessingTimeRange into display text: its value, a space, then
 * its English unit name, so value "6.5" with unit name "Months" gives "6.5 Months".
 */
package app.ui;

import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeRange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RangeDisplayFormatter extends Lambda implements Function1 {
    public static final RangeDisplayFormatter INSTANCE = new RangeDisplayFormatter();

    public RangeDisplayFormatter() {
        // The 1 is the function's arity, as Kotlin's Lambda base class expects.
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        ProcessingTimeRange processingTimeRange = (ProcessingTimeRange) item;
        return processingTimeRange.getValue() + " " + processingTimeRange.getUnitEn();
    }
}
