package app.mycases;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import functions.Producer;
import kotlinsupport.FunctionBase;

public final class ViewModelFactoryGetter extends FunctionBase implements Producer {
  public final Fragment $this_activityViewModels;

  public ViewModelFactoryGetter(Fragment fragment) {
    super(0);
    this.$this_activityViewModels = fragment;
  }

  @Override
  public Object produce() {
    ViewModelProvider.Factory factory =
        this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    return factory;
  }
}
