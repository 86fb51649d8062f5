// Stands in for the ads measurement (Open Measurement) ad session: the view it measures.
package g5;

import android.view.View;

public class ug1 {
    private final View view;

    public ug1(View view) {
        this.view = view;
    }

    /** The ad view, or null once it is gone. */
    public View e() {
        return view;
    }
}
