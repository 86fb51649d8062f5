// Stands in for the ads measurement (Open Measurement) tree walker's node processor.
package g5;

import android.view.View;

import org.json.JSONObject;

public interface hh1 {
    JSONObject e(View view);

    void f(View view, JSONObject json, gh1 visitor, boolean flag);
}
