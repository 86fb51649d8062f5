package app.observers;

import androidx.lifecycle.Observer;

import app.processingtime.ProcessingTimeFragment;

/**
 * Shows the refresh state of the processing-time view model as the fragment's spinner.
 */
public final class StateObserver implements Observer {
    public final int kind;
    public final Object target;

    public StateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        ProcessingTimeFragment fragment = (ProcessingTimeFragment) this.target;
        fragment.binding.swipeContainer.setRefreshing((Boolean) value);
    }
}
