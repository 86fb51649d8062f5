package app.ui2;

import androidx.recyclerview.widget.DiffUtil;

import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks compare whole CaseStatus objects, so a change to any field that equality covers
 * counts as a different item.
 */
public final class CaseStatusDiffCallback extends DiffUtil.ItemCallback {
    public static final CaseStatusDiffCallback INSTANCE = new CaseStatusDiffCallback();

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        CaseStatus oldItem = (CaseStatus) obj;
        CaseStatus newItem = (CaseStatus) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        CaseStatus oldItem = (CaseStatus) obj;
        CaseStatus newItem = (CaseStatus) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
