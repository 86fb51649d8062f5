/*
 * Shows processing times in a RecyclerView inside a pull-to-refresh container and refreshes them
 * through the view model. onCreateView builds the binding that onViewCreated and onResume read, so
 * those must run after it. onViewCreated wires the adapter and observers to the view model's
 * LiveData and to the database's latest-entry flow. onResume starts a refresh, with a posted
 * BackgroundTask showing the spinner, when the time saved in the activity's preferences is missing
 * or more than six hours old.
 */
package app.processingtime;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlador.uscisprocessingtime.R;
import com.zenlador.uscisprocessingtime.database.AppDatabase;

import app.cases.ResultAdapter;

import app.databinding.LayoutBinding;

import app.main.SharedViewModel;

import app.mycases.CasesCallback;
import app.mycases.CasesObserver;

import app.observers.StateObserver;

import repository.ProcessingTimeRepository;

import app.ui.ProcessingTimeAdapter;

import app.viewmodel.ProcessingTimeViewModel;
import app.viewmodel.ProcessingTimeViewModelFactory;

import java.util.Date;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProcessingTimeFragment extends Fragment {

    public final Lazy viewModel;
    public final Lazy sharedViewModel;

    public ViewGroup container;
    /**
     * Set only in onCreateView; the other methods assert it is non-null, so they throw if called
     * before it.
     */
    public LayoutBinding binding;

    public static final int DEFAULT_MODE = 0;

    /**
     * Preference key holding the last refresh attempt as milliseconds from Date.getTime.
     */
    public final String lastRefreshKey = "PT_REFRESH_TIME";

    public ProcessingTimeFragment() {
        ViewModelInitializer initializer = new ViewModelInitializer();
        // Both view models are created lazily on first getValue(). Their stores come from
        // the activity, so other fragments resolving the same way share them.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProcessingTimeViewModel.class), new ViewModelStoreProvider(this), initializer);
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new SecondaryViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this));
    }

    /**
     * The view model lazy invokes this on its first getValue to make the factory. It opens the
     * database singleton's DAO through requireContext, so that first access must happen while the
     * fragment is attached.
     */
    public class ViewModelInitializer extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            Fragment fragment = ProcessingTimeFragment.this;
            return new ProcessingTimeViewModelFactory(
                    fragment, null, new ProcessingTimeRepository(AppDatabase.Companion.getInstance(fragment.requireContext()).processingTimeDao()));
        }

        public ViewModelInitializer() {
            super(0);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.container = container;
        // Inflated with attachToRoot false; the root itself is the ConstraintLayout that is passed
        // twice to LayoutBinding.
        View rootView = inflater.inflate(R.layout.fragment_processing_time_view, container, false);
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int missingId = R.id.processingTimeRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.processingTimeRecyclerView);
        if (recyclerView != null) {
            missingId = R.id.processingTimeSwipeContainer;
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.processingTimeSwipeContainer);
            if (swipeLayout != null) {
                this.binding = new LayoutBinding(layout, layout, recyclerView, swipeLayout);
                return this.binding.root;
            }
        }
        // Reached only when a required view is missing. missingId names the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        LayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // A direction of -1 asks about scrolling up, so false means the list is at its top, and
        // scrollingDown is reset.
        if (!binding.recyclerView.canScrollVertically(-1)) {
            getSharedViewModel().scrollingDown.setValue(false);
        }
        Activity activity = getActivity();
        SharedPreferences preferences;
        // getActivity returns null when the fragment is detached, which leaves preferences null.
        if (activity != null) {
            preferences = activity.getPreferences(Activity.MODE_PRIVATE);
        } else {
            preferences = null;
        }
        // Refresh at most once every six hours
        if (preferences == null || !preferences.contains(lastRefreshKey)) {
            // With null preferences, saveRefreshTime writes nothing, so this branch is taken on
            // every resume until the activity is available; a missing key means no refresh has
            // been recorded yet.
            saveRefreshTime(preferences);
            binding.swipeContainer.post(new BackgroundTask(this, 0));
        } else if (new Date().after(new Date(preferences.getLong(lastRefreshKey, (new Date()).getTime()) + 21600000))) {
            // Reached when the saved time plus 21,600,000 ms is strictly before now. For a save at
            // T, a resume at exactly T plus 21,600,000 does not refresh, and one ms later does.
            // The time is saved before refreshing, so the window counts from the attempt, whatever
            // its result.
            saveRefreshTime(preferences);
            binding.swipeContainer.post(new BackgroundTask(this, 0));
        } else {
            // Inside the window, neither the spinner nor the refresh starts.
            return;
        }
        // Reached from both refreshing branches, which post the same spinner task.
        getViewModel().refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        LayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Every scroll change of the list pushes its direction to the shared view model.
        binding.recyclerView.setOnScrollChangeListener(new ScrollChangeListener(this));
        ProcessingTimeAdapter adapter = new ProcessingTimeAdapter(requireActivity());
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again if the view is recreated.
        getViewModel().processingTimes.observe(getViewLifecycleOwner(), new CasesObserver(adapter, 1));
        binding.recyclerView.setAdapter(adapter);
        // A pull gesture is handled by CasesCallback, which receives this fragment.
        binding.swipeContainer.setOnRefreshListener(new CasesCallback(this));
        getViewModel().refreshStatus.observe(getViewLifecycleOwner(), new StateObserver(this, 3));
        getViewModel().refreshResult.observe(getViewLifecycleOwner(), new ResultAdapter(this, 3));
        // The database's change signal: a newly chosen configuration shows without a pull.
        FlowLiveDataConversions.asLiveData(AppDatabase.Companion.getInstance(requireContext()).processingTimeDao().observeLatest())
                .observe(getViewLifecycleOwner(), latest -> getViewModel().follow(latest));
    }

    /**
     * The first call creates the view model through ViewModelInitializer and the activity's store.
     */
    public final ProcessingTimeViewModel getViewModel() {
        return (ProcessingTimeViewModel) viewModel.getValue();
    }

    /**
     * Stores the current time under lastRefreshKey. Null preferences or a null editor make it a
     * no-op, and apply updates memory at once while writing to disk in the background.
     */
    public final void saveRefreshTime(SharedPreferences preferences) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                SharedPreferences.Editor editorWithTime = editor.putLong(lastRefreshKey,
                        (new Date()).getTime());
                if (editorWithTime != null) {
                    editorWithTime.apply();
                }
            }
        }
    }

    /**
     * The first call creates SharedViewModel with the activity's default factory from
     * ViewModelFactoryProvider.
     */
    public final SharedViewModel getSharedViewModel() {
        return (SharedViewModel) sharedViewModel.getValue();
    }

}
