package app.processingtime;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import jb.a_2;

import kb.j_2;
import kb.l_2;

/**
 * Supplies fragment.R()'s default factory. Only the shared view model uses it, since it needs no
 * repository argument.
 */
public final class ViewModelFactoryProvider extends l_2 implements a_2 {

    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        j_2.k(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
