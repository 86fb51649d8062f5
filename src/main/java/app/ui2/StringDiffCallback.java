package app.ui2;

import androidx.recyclerview.widget.DiffUtil;

import runtime.Checks;

/**
 * Both callbacks treat two case strings as the same only when Checks.areEqual reports them equal.
 */
public final class StringDiffCallback extends DiffUtil.ItemCallback {
    public static final StringDiffCallback INSTANCE = new StringDiffCallback();

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        String oldItem = (String) obj;
        String newItem = (String) obj2;
        return Checks.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        String oldItem = (String) obj;
        String newItem = (String) obj2;
        return Checks.areEqual(oldItem, newItem);
    }
}
