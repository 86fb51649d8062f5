/*
 * Tells DiffUtil how to compare two CaseStatus items when a list is submitted; identity and
 * contents are checked by the same equality, so an item only counts as the same when everything
 * its equals compares matches.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus;

import kotlin.jvm.internal.Intrinsics;

public final class CaseStatusDiffCallback extends DiffUtil.ItemCallback {
    public static final CaseStatusDiffCallback INSTANCE = new CaseStatusDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldValue, Object newValue) {
        CaseStatus oldItem = (CaseStatus) oldValue;
        CaseStatus newItem = (CaseStatus) newValue;
        // Null-safe equals: two nulls match, one null does not; since both checks agree, any
        // change shows up as a removal plus an insertion rather than an in-place update.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldValue, Object newValue) {
        CaseStatus oldItem = (CaseStatus) oldValue;
        CaseStatus newItem = (CaseStatus) newValue;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
