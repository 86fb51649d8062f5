/*
 * Records which form subtype row was tapped by republishing the view model's formSubtypes LiveData
 * with the same collection and the tapped subtype's index selected.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.uscisprocessingtime.dto.DropDownData;
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypeEnriched;
import com.zenlador.uscisprocessingtime.view.configuration.fragment.ConfigurationFragment;

import java.util.List;

public final class SubtypeItemClickListener implements AdapterView.OnItemClickListener {

    public final ConfigurationFragment fragment;

    public SubtypeItemClickListener(ConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View v, final int position, final long id) {
        final DropDownData<FormSubtypeEnriched> subtypeCurrent = fragment.getViewModel().formSubtypes.getValue();
        // Each guard returns without publishing: when no value is set, when the collection is
        // null, or when the row at position is null.
        if (subtypeCurrent == null) return;
        final List<FormSubtypeEnriched> subtypeCollection = subtypeCurrent.getCollection();
        if (subtypeCollection == null) return;
        // The selection becomes indexOf of this subtype, the first equal element, so duplicates
        // resolve to the earliest one. With [X, Y, X], a tap at position 2 selects index 0.
        final FormSubtypeEnriched subtypeSelected = subtypeCollection.get(position);
        if (subtypeSelected == null) return;
        // publish the same list again with the tapped item as the selection
        fragment.getViewModel().formSubtypes.setValue(new DropDownData<>(
                fragment.getViewModel().formSubtypes.getValue().getCollection(),
                fragment.getViewModel().formSubtypes.getValue().getCollection().indexOf(subtypeSelected)));
    }

}
