/*
 * Keeps direct references to the case-history card's views, so the fragment can reach them without
 * looking them up again. The constructor stores its arguments as given and checks none of them.
 * The history table sits alongside a scroll view and a share button.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/** View binding of layout fragment_case_card_history_view; CaseHistoryFragment finds the views. */
public final class CaseHistoryBinding {
    public final LinearLayout root;
    public final TextView caseNumberLabel;
    public final TextView caseNumberView;
    public final TextView historyLabel;
    /**
     * A NestedScrollView, so the history table can scroll inside a parent that also scrolls.
     */
    public final NestedScrollView historyMyCasesContentScrollView;
    public final TableLayout historyTable;
    public final ImageButton shareCaseHistoryButton;

    /**
     * The three TextViews come first in the parameter list; their order decides which field gets
     * each argument.
     */
    public CaseHistoryBinding(LinearLayout root, TextView caseNumberLabel, TextView caseNumberView,
            TextView historyLabel, NestedScrollView historyMyCasesContentScrollView, TableLayout historyTable,
            ImageButton shareCaseHistoryButton) {
        this.root = root;
        this.caseNumberLabel = caseNumberLabel;
        this.caseNumberView = caseNumberView;
        this.historyLabel = historyLabel;
        this.historyMyCasesContentScrollView = historyMyCasesContentScrollView;
        this.historyTable = historyTable;
        this.shareCaseHistoryButton = shareCaseHistoryButton;
    }
}
