package app.mycases;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.Producer;
import kotlinsupport.FunctionBase;

public final class ViewModelStoreGetter extends FunctionBase implements Producer {
  public final Fragment $this_viewModels;

  public ViewModelStoreGetter(Fragment fragment) {
    super(0);
    this.$this_viewModels = fragment;
  }

  @Override
  public Object produce() {
    ViewModelStore store = this.$this_viewModels.requireActivity().getViewModelStore();
    return store;
  }
}
