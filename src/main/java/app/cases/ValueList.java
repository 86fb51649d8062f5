package app.cases;

import java.util.List;

/**
 * Carries the values that DispatchTask kind 0 hands to the cursor source.
 */
public final class ValueList implements i1.d_2 {
    public List<Object> values;
}
