/*
 * Turns a tap on a drop-down row into a new selection in the fragment view model's forms LiveData,
 * keeping the same list and replacing only the selected index.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.uscisprocessingtime.dto.DropDownData;
import com.zenlador.uscisprocessingtime.dto.form.Form;
import com.zenlador.uscisprocessingtime.view.configuration.fragment.ConfigurationFragment;

import java.util.List;

public final class FormItemClickListener implements AdapterView.OnItemClickListener {

    public final ConfigurationFragment fragment;

    public FormItemClickListener(ConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View v, final int position, final long id) {
        final DropDownData<Form> current = fragment.getViewModel().forms.getValue();
        // No data, no collection or a null row at position leaves the LiveData untouched.
        if (current == null) return;
        final List<Form> collection = current.getCollection();
        if (collection == null) return;
        // The selection is stored as indexOf of the tapped form, which is the first equal element.
        // With list [A, B, A], a tap at position 2 selects index 0.
        final Form selected = collection.get(position);
        if (selected == null) return;
        // publish the same list again with the tapped item as the selection
        fragment.getViewModel().forms.setValue(new DropDownData<>(
                fragment.getViewModel().forms.getValue().getCollection(),
                fragment.getViewModel().forms.getValue().getCollection().indexOf(selected)));
    }
}
