/*
 * Item comparison rules for the ListAdapter in ProcessingTimeAdapter, consulted when a new list of
 * subtypes is submitted.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeSubtypeEnriched;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks compare whole ProcessingTimeSubtypeEnriched objects by equality, so any change in
 * an enriched subtype redraws its card.
 */
public final class ProcessingTimeDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final ProcessingTimeDiffCallback INSTANCE = new ProcessingTimeDiffCallback();

    /**
     * Because identity here is full equality, a subtype whose data changed is seen as one item
     * removed and another inserted, not as one item updated. DiffUtil calls areContentsTheSame
     * only for pairs this method has already matched.
     */
    @Override
    public boolean areItemsTheSame(Object oldValue, Object newValue) {
        ProcessingTimeSubtypeEnriched oldItem = (ProcessingTimeSubtypeEnriched) oldValue;
        ProcessingTimeSubtypeEnriched newItem = (ProcessingTimeSubtypeEnriched) newValue;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldValue, Object newValue) {
        ProcessingTimeSubtypeEnriched oldItem = (ProcessingTimeSubtypeEnriched) oldValue;
        ProcessingTimeSubtypeEnriched newItem = (ProcessingTimeSubtypeEnriched) newValue;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
