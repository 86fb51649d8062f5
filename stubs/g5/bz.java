// Stands in for an ads SDK client built once per process from a context, a component and a flag value.
package g5;

import android.content.Context;

public class bz {
    public static final Object b = new Object();

    public final Context context;
    public final o70 component;
    public final String value;

    public bz(Context context, o70 component, String value) {
        this.context = context;
        this.component = component;
        this.value = value;
    }
}
