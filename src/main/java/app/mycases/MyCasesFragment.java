/*
 * Shows the user's case statuses in a swipe-refreshable list. Two activity-scoped view models are
 * resolved lazily: CasesViewModel through a factory backed by the app database, and
 * StatusViewModel through the activity's default factory. onCreateView builds the binding that
 * every later callback reads. onViewCreated wires the LiveData flow: selected form to filter,
 * filtered list to adapter, loading to spinner, and forms to the status view model. onResume
 * reloads at most once per 30 minutes, using a timestamp kept in the activity's private
 * preferences.
 */
package app.mycases;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.CaseStatusAdapter;
import cases.CasesFactory;
import app.cases.CasesViewModel;

import com.zenlador.uscisprocessingtime.R;
import com.zenlador.uscisprocessingtime.database.AppDatabase;

import databinding.FragmentViewBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import observers.DispatchingObserver;
import refresh.SwipeRefreshHandler;
import repository.CaseDetailsRepository;
import repository.CasesRepository;
import viewmodel.StatusViewModel;

import java.util.Date;

public final class MyCasesFragment extends Fragment {
  public static final int DEFAULT_MODE = 0;
  public FragmentViewBinding binding;
  public ViewGroup container;
  /**
   * Resolved on the first getCasesViewModel call, which needs the fragment attached to an
   * activity.
   */
  public final Lazy casesViewModelLazy;
  public final String refreshTimeKey;
  public final Lazy statusViewModelLazy;

  public MyCasesFragment() {
    // Runs only when the lazy first resolves. It builds both repositories over the AppDatabase
    // singleton and passes null as the second factory argument.
    final class CaseViewModelFactory extends Lambda implements Function0 {
      public CaseViewModelFactory() {
        super(0);
      }

      @Override
      public Object invoke() {
        MyCasesFragment fragment = MyCasesFragment.this;
        AppDatabase.Companion companion = AppDatabase.Companion;
        return new CasesFactory(
            fragment,
            null,
            new CasesRepository(companion.getInstance(fragment.requireContext()).casesConfigurationDao()),
            new CaseDetailsRepository(companion.getInstance(MyCasesFragment.this.requireContext()).casesStatusHistoryDao()));
      }
    }
    CaseViewModelFactory factory = new CaseViewModelFactory();
    // The activity's store is used, so this view model is shared with the activity and survives
    // recreation of the fragment.
    this.casesViewModelLazy =
        FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(CasesViewModel.class), new ViewModelStoreGetter(this), factory);
    this.statusViewModelLazy =
        FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(StatusViewModel.class),
            new SecondViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this));
    this.refreshTimeKey = "MC_REFRESH_TIME";
  }

  /**
   * Each null step ends silently. Otherwise the current epoch milliseconds are written
   * asynchronously through apply.
   */
  public final void saveRefreshTime(SharedPreferences sharedPreferences) {
    if (sharedPreferences != null) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      if (editor != null) {
        SharedPreferences.Editor editorWithTime =
                editor.putLong(this.refreshTimeKey, new Date().getTime());
        if (editorWithTime != null) {
          editorWithTime.apply();
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // false leaves attaching the view to the fragment framework.
    View rootView = layoutInflater.inflate(R.layout.fragment_my_cases_view, viewGroup, false);
    // missingId tracks which lookup is pending. It is moved to the swipe container id before that
    // lookup, so the exception names the view that was absent.
    int missingId = R.id.caseStatusRecyclerView;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.caseStatusRecyclerView);
    if (recyclerView != null) {
      missingId = R.id.myCasesSwipeContainer;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.myCasesSwipeContainer);
      if (swipeRefreshLayout != null) {
        this.binding = new FragmentViewBinding(
            (ConstraintLayout) rootView, recyclerView, swipeRefreshLayout,
            (ConstraintLayout) rootView);
        this.container = viewGroup;
        return (ConstraintLayout) rootView;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  @Override
  public void onResume() {
    SharedPreferences sharedPreferences = null;
    super.onResume();
    // canScrollVertically(-1) is false when the list is at its top, so the scroll-up control is
    // hidden.
    if (!this.binding.recyclerView.canScrollVertically(-1)) {
      getStatusViewModel().scrollUpVisible.setValue(Boolean.FALSE);
    }
    Activity activity = getActivity();
    if (activity != null) {
      sharedPreferences = activity.getPreferences(Activity.MODE_PRIVATE);
    }
    // reloads only when the stored refresh time is older than 30 minutes
    if (sharedPreferences != null && sharedPreferences.contains(this.refreshTimeKey)) {
      // 1800000 ms is 30 minutes. If the stored time is 10:00, a resume at 10:31 saves the new
      // time, shows the spinner and reloads. A resume at 10:20 returns before loadCases.
      if (new Date().after(new Date(sharedPreferences.getLong(this.refreshTimeKey, new Date().getTime()) + 1800000))) {
        saveRefreshTime(sharedPreferences);
        this.binding.swipeContainer
                .post(new RefreshSpinnerRunnable(this, 1));
      } else {
        return;
      }
    } else {
      // When the key is missing or there is no activity, a reload always happens. With null
      // preferences, saveRefreshTime does nothing.
      saveRefreshTime(sharedPreferences);
      this.binding.swipeContainer
              .post(new RefreshSpinnerRunnable(this, 1));
    }
    // The selected form may be null, meaning every case.
    getCasesViewModel().loadCases(getStatusViewModel().selectedForm.getValue());
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    this.binding.recyclerView.setOnScrollChangeListener(new ScrollVisibilityListener(this));
    this.binding.swipeContainer.setOnRefreshListener(
            new SwipeRefreshHandler(this));
    // Tying observers to the view lifecycle detaches them when the view is destroyed, so
    // recreating the view does not stack duplicates.
    getStatusViewModel().selectedForm.observe(getViewLifecycleOwner(), new CaseFilterObserver(this));
    CaseStatusAdapter adapter = new CaseStatusAdapter(requireActivity());
    getCasesViewModel().filteredCaseStatuses.observe(getViewLifecycleOwner(), new AdapterObserver(adapter));
    this.binding.recyclerView.setAdapter(adapter);
    getCasesViewModel().isLoading.observe(
        getViewLifecycleOwner(), new CasesObserver(this, 0));
    getCasesViewModel().forms.observe(getViewLifecycleOwner(), new CasesCallback(this));
    getCasesViewModel().errorMessage.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 2));
    // The database's change signal: added or removed case numbers load without a pull.
    FlowLiveDataConversions.asLiveData(getCasesViewModel().casesRepository.getActiveCases()).observe(getViewLifecycleOwner(),
        cases -> getCasesViewModel().followCases(cases, getStatusViewModel().selectedForm.getValue()));
  }

  public final CasesViewModel getCasesViewModel() {
    // getValue creates the view model on first access and then returns the same instance.
    return (CasesViewModel) this.casesViewModelLazy.getValue();
  }

  public final StatusViewModel getStatusViewModel() {
    return (StatusViewModel) this.statusViewModelLazy.getValue();
  }
}
