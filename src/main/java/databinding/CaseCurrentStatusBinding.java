/*
 * Keeps direct references to the current-status card's views, so the fragment can fill them
 * without looking each one up again. The constructor only stores what it is given and checks
 * nothing, so the caller must pass each view of the layout in parameter order. All fields are
 * final, which ties one binding to one inflated view tree; after a new inflation a new binding has
 * to be built.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of layout fragment_case_card_current_status_view; CaseCurrentStatusFragment finds the views. */
public final class CaseCurrentStatusBinding {
    public final LinearLayout root;
    /**
     * Most displayed values come as a pair: a view named for the value and one ending in Label;
     * both are plain TextViews, so the types alone don't show which is which.
     */
    public final TextView caseForm;
    public final TextView caseFormLabel;
    public final TextView caseNumber;
    public final TextView caseNumberLabel;
    public final TextView caseStatus;
    public final TextView caseStatusLabel;
    public final TextView caseStatusUpdateDate;
    public final TextView caseStatusUpdateDateLabel;
    /**
     * The three LinearLayout fields after root are containers; only root and these three are not
     * TextViews.
     */
    public final LinearLayout datesContainer;
    public final TextView daysLabel;
    public final TextView daysSinceFirstUpdateData;
    public final TextView daysSinceFirstUpdateLabel;
    public final LinearLayout daysSinceFirstUpdateLayout;
    public final LinearLayout daysSinceLastStatusLayout;
    public final TextView daysSinceLastUpdateData;
    public final TextView daysSinceLastUpdateLabel;

    /**
     * Every parameter but root is a TextView or LinearLayout, so swapping two of the same type
     * still compiles and only shows up as text in the wrong place.
     */
    public CaseCurrentStatusBinding(LinearLayout root, TextView caseForm, TextView caseFormLabel, TextView caseNumber,
            TextView caseNumberLabel, TextView caseStatus, TextView caseStatusLabel, TextView caseStatusUpdateDate,
            TextView caseStatusUpdateDateLabel, LinearLayout datesContainer, TextView daysLabel,
            TextView daysSinceFirstUpdateData, TextView daysSinceFirstUpdateLabel,
            LinearLayout daysSinceFirstUpdateLayout, LinearLayout daysSinceLastStatusLayout,
            TextView daysSinceLastUpdateData, TextView daysSinceLastUpdateLabel) {
        // Assignments follow the parameters one to one; adding a view means a new field, parameter
        // and line here, and a change at the place that builds the binding.
        this.root = root;
        this.caseForm = caseForm;
        this.caseFormLabel = caseFormLabel;
        this.caseNumber = caseNumber;
        this.caseNumberLabel = caseNumberLabel;
        this.caseStatus = caseStatus;
        this.caseStatusLabel = caseStatusLabel;
        this.caseStatusUpdateDate = caseStatusUpdateDate;
        this.caseStatusUpdateDateLabel = caseStatusUpdateDateLabel;
        this.datesContainer = datesContainer;
        this.daysLabel = daysLabel;
        this.daysSinceFirstUpdateData = daysSinceFirstUpdateData;
        this.daysSinceFirstUpdateLabel = daysSinceFirstUpdateLabel;
        this.daysSinceFirstUpdateLayout = daysSinceFirstUpdateLayout;
        this.daysSinceLastStatusLayout = daysSinceLastStatusLayout;
        this.daysSinceLastUpdateData = daysSinceLastUpdateData;
        this.daysSinceLastUpdateLabel = daysSinceLastUpdateLabel;
    }
}
