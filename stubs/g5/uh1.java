// Stands in for the ads measurement tree walker (a child-views callback), visiting a root view with a node processor.
package g5;

import android.view.View;

import org.json.JSONObject;

public interface uh1 extends gh1 {
    void a(View root, hh1 processor, JSONObject json);
}
