/*
 * Returns the hosting activity's ViewModelStore each time it is invoked, scoping view models to
 * the activity; requireActivity throws while the fragment is detached.
 */
package app.mycases;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
  public final Fragment owner;

  public ViewModelStoreGetter(Fragment fragment) {
    super(0);
    this.owner = fragment;
  }

  @Override
  public Object invoke() {
    ViewModelStore store = this.owner.requireActivity().getViewModelStore();
    return store;
  }
}
