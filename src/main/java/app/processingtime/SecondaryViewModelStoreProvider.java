package app.processingtime;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import jb.a_2;

import kb.j_2;
import kb.l_2;

/**
 * Same lookup as ViewModelStoreProvider, used for the shared view model so both resolve through
 * one store.
 */
public final class SecondaryViewModelStoreProvider extends l_2 implements a_2 {

    public final Fragment fragment;

    public SecondaryViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        j_2.k(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
