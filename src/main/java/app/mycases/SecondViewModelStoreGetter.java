package app.mycases;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.Producer;
import kotlinsupport.FunctionBase;

public final class SecondViewModelStoreGetter extends FunctionBase implements Producer {
  public final Fragment $this_activityViewModels;

  public SecondViewModelStoreGetter(Fragment fragment) {
    super(0);
    this.$this_activityViewModels = fragment;
  }

  @Override
  public Object produce() {
    ViewModelStore store = this.$this_activityViewModels.requireActivity().getViewModelStore();
    return store;
  }
}
