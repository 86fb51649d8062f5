package refresh;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mycases.MyCasesFragment;

/** Pull to refresh on the my-cases tab: loads the cases again and stores the refresh time. */
public final class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final MyCasesFragment fragment;

    public SwipeRefreshHandler(MyCasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.getCasesViewModel().loadCases(fragment.getStatusViewModel().selectedForm.getValue());
        Activity activity = fragment.getActivity();
        fragment.saveRefreshTime(activity != null ? activity.getPreferences(Activity.MODE_PRIVATE) : null);
    }
}
