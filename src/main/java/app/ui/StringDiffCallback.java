/*
 * Item comparison rules for the string list shown by CaseListAdapter.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks treat two case strings as the same only when Intrinsics.areEqual reports them equal.
 */
public final class StringDiffCallback extends DiffUtil.ItemCallback {
    public static final StringDiffCallback INSTANCE = new StringDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldValue, Object newValue) {
        String oldItem = (String) oldValue;
        String newItem = (String) newValue;
        // Two null entries also count as equal, since Intrinsics.areEqual returns true when both
        // arguments are null.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldValue, Object newValue) {
        String oldItem = (String) oldValue;
        String newItem = (String) newValue;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
