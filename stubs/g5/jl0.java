// Stands in for an ads SDK listener that takes a context.
package g5;

import android.content.Context;

public interface jl0 {
    void d(Context context);
}
