package app.mycases;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondViewModelStoreGetter extends Lambda implements Function0 {
  public final Fragment $this_activityViewModels;

  public SecondViewModelStoreGetter(Fragment fragment) {
    super(0);
    this.$this_activityViewModels = fragment;
  }

  @Override
  public Object invoke() {
    ViewModelStore store = this.$this_activityViewModels.requireActivity().getViewModelStore();
    return store;
  }
}
