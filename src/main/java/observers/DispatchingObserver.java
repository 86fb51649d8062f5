package observers;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

/** Observer shared by several screens; kind selects the behaviour. Kind 2 shows a message in a toast. */
public final class DispatchingObserver implements Observer {
    public final int kind;
    public final Object target;

    public DispatchingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        Fragment fragment = (Fragment) this.target;
        String message = (String) value;
        if (message != null) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
