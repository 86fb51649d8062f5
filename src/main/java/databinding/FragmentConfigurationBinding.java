/*
 * Inflates the configuration layout and finds each of its required views once. inflate is the
 * entry point: it looks up six ids below the root, stops at the first one missing, and casts each
 * view to its field's type. The constructor only stores its arguments, so it expects views that
 * are already found and of the right type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenlador.uscisprocessingtime.R;

/**
 * View binding of fragment_configuration: the three drop-downs, the case number field with its add
 * button, and the list of case numbers.
 */
public final class FragmentConfigurationBinding {
    /**
     * The layout's own root; inflate casts it, so the layout's top element must be a LinearLayout,
     * or the cast throws ClassCastException.
     */
    public final LinearLayout root;
    public final TextInputLayout formMenu;
    public final TextInputLayout formSubTypeMenu;
    public final TextInputLayout officeMenu;
    public final TextInputEditText caseConfigurationTextField;
    public final Button addCase;
    public final RecyclerView casesConfigurationRecyclerView;

    public FragmentConfigurationBinding(LinearLayout root, TextInputLayout formMenu, TextInputLayout formSubTypeMenu,
                                        TextInputLayout officeMenu, TextInputEditText caseConfigurationTextField,
                                        Button addCase, RecyclerView casesConfigurationRecyclerView) {
        this.root = root;
        this.formMenu = formMenu;
        this.formSubTypeMenu = formSubTypeMenu;
        this.officeMenu = officeMenu;
        this.caseConfigurationTextField = caseConfigurationTextField;
        this.addCase = addCase;
        this.casesConfigurationRecyclerView = casesConfigurationRecyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, parent must not be null, because addView is called on it directly.
     */
    public static FragmentConfigurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; the parent is passed only so the root's layout parameters
        // are built for it, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Position in this array is the only link to the casts below: views[0] to views[2] become
        // the three TextInputLayouts, views[3] the edit text, views[4] the Button and views[5] the
        // RecyclerView. Reordering one side without the other swaps fields or throws
        // ClassCastException.
        int[] ids = {R.id.formMenu, R.id.formSubTypeMenu, R.id.officeMenu, R.id.caseConfigurationTextField,
                R.id.addCase, R.id.casesConfigurationRecyclerView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches only below root, not root itself.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // A missing id ends the loop at once with its resource name in the message, for
                // example the addCase id when that button is absent; the ids after it are never
                // looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentConfigurationBinding((LinearLayout) root, (TextInputLayout) views[0], (TextInputLayout) views[1],
                (TextInputLayout) views[2], (TextInputEditText) views[3], (Button) views[4], (RecyclerView) views[5]);
    }
}
