// Stands in for the transport runtime's JobInfoScheduler (the backend is not rebuilt): it keeps
// what it is built from.
package y3;

import android.content.Context;

public final class d_2 {
    public final Context context;
    public final z3.c_2 eventStore;
    public final f_2 config;

    public d_2(Context context, z3.c_2 eventStore, f_2 config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
