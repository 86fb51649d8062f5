package comparisons;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's compareBy(selectors) under the name the processing-time adapter uses: compares by the
 * first selector, then the next on a tie.
 */
public final class SelectorComparator<T> implements Comparator<T> {
    private final Function1[] selectors;

    public SelectorComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(T first, T second) {
        return ComparisonsKt.compareValuesBy(first, second, selectors);
    }
}
