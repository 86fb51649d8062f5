package app.processingtime;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import jb.a_2;

import kb.j_2;
import kb.l_2;

/**
 * Supplies the ViewModelStore for the fragment's view model, taken from fragment.R() instead of
 * the fragment's own store.
 */
public final class ViewModelStoreProvider extends l_2 implements a_2 {

    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        j_2.k(viewModelStore,  "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
