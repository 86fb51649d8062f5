package app.mycases;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
  public final Fragment $this_viewModels;

  public ViewModelStoreGetter(Fragment fragment) {
    super(0);
    this.$this_viewModels = fragment;
  }

  @Override
  public Object invoke() {
    ViewModelStore store = this.$this_viewModels.requireActivity().getViewModelStore();
    return store;
  }
}
