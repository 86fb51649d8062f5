/*
 * One-argument function reading a ProcessingTimeRange's value string as a Float, so "4.5" gives
 * 4.5.
 */
package app.ui;

import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeRange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RangeValueParser extends Lambda implements Function1 {
    public static final RangeValueParser INSTANCE = new RangeValueParser();

    public RangeValueParser() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        ProcessingTimeRange range = (ProcessingTimeRange) item;
        // Falls back to zero when the value is missing or not a number.
        try {
            // parseFloat throws NullPointerException for null and NumberFormatException for text
            // such as "N/A", and both land in the catch; surrounding spaces are trimmed, so " 3 "
            // gives 3.0.
            return Float.valueOf(Float.parseFloat(range.getValue()));
        } catch (Exception e) {
            // Boxed to Float, so callers get the same type on both paths.
            return 0.0f;
        }
    }
}
