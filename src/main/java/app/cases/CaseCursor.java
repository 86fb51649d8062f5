package app.cases;

/**
 * Holder whose source receives the query results passed by DispatchTask kind 0.
 */
public final class CaseCursor implements i1.b_2 {
    public i0_2.d_2 source;
}
