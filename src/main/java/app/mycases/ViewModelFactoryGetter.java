/*
 * Supplies the hosting activity's default ViewModelProvider.Factory when a lazy view model first
 * resolves; requireActivity throws if the fragment is not attached then.
 */
package app.mycases;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
  public final Fragment owner;

  public ViewModelFactoryGetter(Fragment fragment) {
    super(0);
    this.owner = fragment;
  }

  @Override
  public Object invoke() {
    ViewModelProvider.Factory factory =
        this.owner.requireActivity().getDefaultViewModelProviderFactory();
    return factory;
  }
}
