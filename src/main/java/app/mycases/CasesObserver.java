/*
 * Holds one target and serves three roles. apply decodes the blob in column 0 of a cursor row.
 * execute reschedules every active delivery context. onChanged, chosen by variant, either drives a
 * fragment's refresh spinner or submits a list to an adapter. Each role casts the target to its
 * own type, so the target must match the role used.
 */
package app.mycases;

import android.database.Cursor;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ProcessingTimeAdapter;
import databinding.FragmentViewBinding;
import eventstore.EventStore;
import local.RecordDecoder;
import scheduling.ContextScheduler;
import sync.SyncGuard;
import transport.DeliveryContext;

import java.util.List;
import java.util.Objects;

public final class CasesObserver implements Observer, SyncGuard.Section, EventStore.Mapper {
    // selects which of the observer behaviours this instance runs
    public final int variant;
    public final Object target;

    public CasesObserver(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        // The cursor must already sit on a row. requireNonNull makes a null decoder fail here,
        // before the blob is read.
        RecordDecoder decoder = (RecordDecoder) this.target;
        Cursor cursor = (Cursor) value;
        Objects.requireNonNull(decoder);
        return decoder.decode(cursor.getBlob(0));
    }

    @Override
    public Object execute() {
        ContextScheduler contextScheduler = (ContextScheduler) this.target;
        // Each active context is passed to the scheduler with 1 as its second argument. The
        // section has no result, hence null.
        for (DeliveryContext context : contextScheduler.store.loadActiveContexts()) {
            contextScheduler.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public void onChanged(Object value) {
        // Variant 0 expects a MyCasesFragment target and a Boolean value; MyCasesFragment
        // registers it on isLoading. Any other variant expects a ProcessingTimeAdapter and a List.
        switch (variant) {
            case 0:
                {
                    MyCasesFragment fragment = (MyCasesFragment) this.target;
                    Boolean refreshing = (Boolean) value;
                    FragmentViewBinding binding = fragment.binding;
                    SwipeRefreshLayout swipeContainer = binding.swipeContainer;
                    // The Boolean is unboxed here, so a null value would throw
                    // NullPointerException.
                    swipeContainer.setRefreshing(refreshing);
                    return;
                }
            default:
                {
                    ListAdapter adapter = (ProcessingTimeAdapter) this.target;
                    List list = (List) value;
                    // ListAdapter diffs the new list against the current one before updating rows.
                    adapter.submitList(list);
                    return;
                }
        }
    }
}
