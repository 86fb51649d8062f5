/*
 * Maps a tap on an office drop-down row onto the view model's offices LiveData. It publishes a new
 * DropDownData with the same collection and the tapped office's index as the selection.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.uscisprocessingtime.dto.DropDownData;
import com.zenlador.uscisprocessingtime.dto.office.Office;
import com.zenlador.uscisprocessingtime.view.configuration.fragment.ConfigurationFragment;

import java.util.List;

public final class OfficeItemClickListener implements AdapterView.OnItemClickListener {

    public final ConfigurationFragment fragment;

    public OfficeItemClickListener(ConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View v, final int position, final long id) {
        final DropDownData<Office> officeCurrent = fragment.getViewModel().offices.getValue();
        // Missing data, a missing collection or a null office at position each end the handler
        // with no update.
        if (officeCurrent == null) return;
        final List<Office> officeCollection = officeCurrent.getCollection();
        if (officeCollection == null) return;
        // Observers see the index from indexOf, the first office equal to this one. That index
        // differs from position when an equal office appears earlier in the list.
        final Office officeSelected = officeCollection.get(position);
        if (officeSelected == null) return;
        // publish the same list again with the tapped item as the selection
        fragment.getViewModel().offices.setValue(new DropDownData<>(
                fragment.getViewModel().offices.getValue().getCollection(),
                fragment.getViewModel().offices.getValue().getCollection().indexOf(officeSelected)));
    }

}
