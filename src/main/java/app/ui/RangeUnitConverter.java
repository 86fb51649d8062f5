/*
 * One-argument function mapping a ProcessingTimeRange's unit string to a ProcessingTimeUnit by
 * matching the string's upper-cased first letter against each constant's letter. A null or blank
 * unit, or a first letter no constant has, is recorded in Firebase Crashlytics as a non-fatal
 * exception and yields ProcessingTimeUnit.UNKNOWN instead of failing the caller.
 */
package app.ui;

import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeRange;

import java.util.Locale;
import java.util.NoSuchElementException;

import app.model.ProcessingTimeUnit;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RangeUnitConverter extends Lambda implements Function1 {
    public static final RangeUnitConverter INSTANCE = new RangeUnitConverter();

    public RangeUnitConverter() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        ProcessingTimeRange processingTimeRange = (ProcessingTimeRange) item;
        String unit = processingTimeRange.getUnit();
        ProcessingTimeUnit fallbackUnit = ProcessingTimeUnit.UNKNOWN;
        try {
            if (!(unit == null || StringsKt.isBlank(unit))) {
                // The unit is recognised by its first letter.
                for (ProcessingTimeUnit processingTimeUnit : ProcessingTimeUnit.values()) {
                    // Upper-casing with Locale.ROOT keeps the match independent of the device
                    // language, so "months" and "Months" both compare as 'M'; the first constant
                    // in declaration order with that letter wins.
                    if (processingTimeUnit.letter == unit.toUpperCase(Locale.ROOT).charAt(0)) {
                        return processingTimeUnit;
                    }
                }
                // Thrown only to reach the catch below, which records the unmatched string.
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            // Reached only when the unit is null or blank; the exception is recorded, not thrown.
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("String is blank. Can't convert to the Range."));
        } catch (NoSuchElementException e) {
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            String format = String.format("Can't parse string %s to the Range", unit);
            reporter.recordException(new RuntimeException(format));
        }
        // Shared result of both failure paths.
        return fallbackUnit;
    }
}
