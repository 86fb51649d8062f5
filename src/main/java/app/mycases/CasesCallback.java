/*
 * Holds one target and serves three callbacks, each casting the target differently. It handles a
 * swipe refresh on a ProcessingTimeFragment, the deferred arrival of an auth provider on an
 * AuthCredentialsProvider, and forwarding the forms list into a MyCasesFragment's status view
 * model.
 */
package app.mycases;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import auth.AuthCredentialsProvider;
import authapi.AuthProvider;
import inject.DeferredValue;
import inject.ValueProvider;
import listeners.ChangeListener;
import app.processingtime.ProcessingTimeFragment;

import java.util.List;

public final class CasesCallback implements Observer, SwipeRefreshLayout.OnRefreshListener, DeferredValue.Handler {
    public final Object target;

    public CasesCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        ProcessingTimeFragment fragment = (ProcessingTimeFragment) this.target;
        fragment.getViewModel().refresh();
        Activity activity = fragment.getActivity();
        // When the fragment is detached there is no activity, so null is passed instead of
        // preferences.
        fragment.saveRefreshTime(activity != null ? activity.getPreferences(Activity.MODE_PRIVATE) : null);
    }

    @Override
    public void handle(ValueProvider provider) {
        AuthCredentialsProvider credentials = (AuthCredentialsProvider) this.target;
        // The lock is held from setting the provider through registering the token listener. The
        // inner synchronized block on the same object is reentrant, so it does not deadlock.
        // tokenCounter is bumped before the listener sees the current user.
        synchronized (credentials) {
            credentials.authProvider = (AuthProvider) provider.get();
            synchronized (credentials) {
                credentials.tokenCounter++;
                ChangeListener listener = credentials.listener;
                if (listener != null) {
                    listener.onValue(credentials.getUser());
                }
            }
            credentials.authProvider.addTokenListener(credentials.tokenListener);
        }
    }

    @Override
    public void onChanged(Object value) {
        MyCasesFragment fragment = (MyCasesFragment) this.target;
        List list = (List) value;
        // Copies the forms emitted by CasesViewModel into StatusViewModel.forms, which lives in
        // the activity's store.
        fragment.getStatusViewModel().forms.setValue(list);
    }
}
