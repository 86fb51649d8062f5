/*
 * Builds the current-status card: it inflates the card layout, finds sixteen required child views
 * in a fixed order and wraps them, with the root, in a CaseCurrentStatusBinding stored in binding.
 * If any lookup comes back null, creation stops with a NullPointerException naming that view's
 * resource, so a half-filled binding is never stored. Once the view exists, onViewCreated
 * subscribes a ResultObserver to statusLiveData under the view's lifecycle owner. Because the
 * Fragment lifecycle runs onCreateView before onViewCreated, binding is already set when that
 * observer is registered. Values set on statusLiveData are delivered only while the view is at
 * least started.
 */
package app.mycases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zenlador.uscisprocessingtime.R;
import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus;

import app.ui.ResultObserver;

import databinding.CaseCurrentStatusBinding;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Locale;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class CaseCurrentStatusFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Parent passed to the last successful onCreateView; it can be null when the fragment is not
     * given a parent view.
     */
    public ViewGroup container;
    /**
     * Stays null until onCreateView finds every required view, and is replaced each time the view
     * is created again.
     */
    public CaseCurrentStatusBinding binding;
    /**
     * Joda formatter fixed to US English: the full month name, the day with no leading zero, a
     * comma, then the four-digit year, so day 5 prints as "5" and not "05".
     */
    public final DateTimeFormatter dateFormat = DateTimeFormat.forPattern("MMMM d, yyyy").withLocale(Locale.US);
    /**
     * Starts with no value; observation is attached in onViewCreated, and a value set earlier is
     * delivered once the observer becomes active.
     */
    public final MutableLiveData<CaseStatus> statusLiveData = new MutableLiveData<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kotlin runtime check that throws at once if inflater is null, before any inflation work.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot false the view is only returned, and the fragment manager adds it
        // itself; passing container still lets the root's layout parameters be resolved against
        // the parent.
        View view = inflater.inflate(R.layout.fragment_case_card_current_status_view, container, false);
        // Id of the view looked up last; reported if that view is missing.
        int missingId = R.id.caseForm;
        // findChildViewById searches the inflated view's descendants by id; the cast needs the
        // layout to declare a TextView there, or a ClassCastException is thrown instead of the
        // missing-view error.
        TextView caseForm = (TextView) ViewBindings.findChildViewById(view, R.id.caseForm);
        if (caseForm != null) {
            missingId = R.id.caseFormLabel;
            TextView caseFormLabel = (TextView) ViewBindings.findChildViewById(view, R.id.caseFormLabel);
            if (caseFormLabel != null) {
                missingId = R.id.caseNumber;
                TextView caseNumber = (TextView) ViewBindings.findChildViewById(view, R.id.caseNumber);
                if (caseNumber != null) {
                    missingId = R.id.caseNumberLabel;
                    TextView caseNumberLabel = (TextView) ViewBindings.findChildViewById(view, R.id.caseNumberLabel);
                    if (caseNumberLabel != null) {
                        missingId = R.id.caseStatus;
                        TextView caseStatus = (TextView) ViewBindings.findChildViewById(view, R.id.caseStatus);
                        if (caseStatus != null) {
                            missingId = R.id.caseStatusLabel;
                            TextView caseStatusLabel = (TextView) ViewBindings.findChildViewById(view, R.id.caseStatusLabel);
                            if (caseStatusLabel != null) {
                                missingId = R.id.caseStatusUpdateDate;
                                TextView caseStatusUpdateDate = (TextView) ViewBindings.findChildViewById(view, R.id.caseStatusUpdateDate);
                                if (caseStatusUpdateDate != null) {
                                    missingId = R.id.caseStatusUpdateDateLabel;
                                    TextView caseStatusUpdateDateLabel = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.caseStatusUpdateDateLabel);
                                    if (caseStatusUpdateDateLabel != null) {
                                        missingId = R.id.datesContainer;
                                        // This one and the two layout lookups further down are
                                        // cast to LinearLayout rather than TextView, so the layout
                                        // must use that type for these three ids.
                                        LinearLayout datesContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.datesContainer);
                                        if (datesContainer != null) {
                                            missingId = R.id.daysLabel;
                                            TextView daysLabel = (TextView) ViewBindings.findChildViewById(view, R.id.daysLabel);
                                            if (daysLabel != null) {
                                                missingId = R.id.daysSinceFirstUpdateData;
                                                TextView daysSinceFirstUpdateData = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.daysSinceFirstUpdateData);
                                                if (daysSinceFirstUpdateData != null) {
                                                    missingId = R.id.daysSinceFirstUpdateLabel;
                                                    TextView daysSinceFirstUpdateLabel = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.daysSinceFirstUpdateLabel);
                                                    if (daysSinceFirstUpdateLabel != null) {
                                                        missingId = R.id.daysSinceFirstUpdateLayout;
                                                        LinearLayout daysSinceFirstUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(
                                                                view, R.id.daysSinceFirstUpdateLayout);
                                                        if (daysSinceFirstUpdateLayout != null) {
                                                            missingId = R.id.daysSinceLastStatusLayout;
                                                            LinearLayout daysSinceLastStatusLayout = (LinearLayout) ViewBindings
                                                                    .findChildViewById(view, R.id.daysSinceLastStatusLayout);
                                                            if (daysSinceLastStatusLayout != null) {
                                                                missingId = R.id.daysSinceLastUpdateData;
                                                                TextView daysSinceLastUpdateData = (TextView) ViewBindings.findChildViewById(
                                                                        view, R.id.daysSinceLastUpdateData);
                                                                if (daysSinceLastUpdateData != null) {
                                                                    missingId = R.id.daysSinceLastUpdateLabel;
                                                                    TextView daysSinceLastUpdateLabel = (TextView) ViewBindings
                                                                            .findChildViewById(view, R.id.daysSinceLastUpdateLabel);
                                                                    if (daysSinceLastUpdateLabel != null) {
                                                                        // Reached only after all sixteen lookups succeed;
                                                                        // the inflated root itself must be a LinearLayout
                                                                        // for this cast.
                                                                        LinearLayout root = (LinearLayout) view;
                                                                        // The found views go in after the root, in the same
                                                                        // order they were looked up.
                                                                        binding = new CaseCurrentStatusBinding(root,
                                                                                caseForm, caseFormLabel, caseNumber,
                                                                                caseNumberLabel, caseStatus,
                                                                                caseStatusLabel, caseStatusUpdateDate,
                                                                                caseStatusUpdateDateLabel,
                                                                                datesContainer, daysLabel,
                                                                                daysSinceFirstUpdateData,
                                                                                daysSinceFirstUpdateLabel,
                                                                                daysSinceFirstUpdateLayout,
                                                                                daysSinceLastStatusLayout,
                                                                                daysSinceLastUpdateData,
                                                                                daysSinceLastUpdateLabel);
                                                                        // Stored only on success; a failed lookup throws
                                                                        // before container or binding changes.
                                                                        this.container = container;
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // "package:type/name" form, so the message names the layout entry rather than a raw
        // integer.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Tying the observer to the view lifecycle removes it when the view is destroyed, and a
        // fresh one is added on the next onViewCreated; observing with the fragment itself would
        // stack observers across view re-creations.
        statusLiveData.observe(this.getViewLifecycleOwner(), new ResultObserver(this, 1));
    }
}
