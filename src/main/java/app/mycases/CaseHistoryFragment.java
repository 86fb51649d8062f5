/*
 * Builds the history card: it inflates its layout, finds six required child views in order and
 * stores them in a CaseHistoryBinding, throwing NullPointerException that names the first view it
 * cannot find. onViewCreated then subscribes a ResultAdapter to statusLiveData for the life of the
 * view and gives the share button a CaseHistoryMenuListener. That listener opens a popup whose
 * share item sends caseStatusText through the system chooser. caseStatusText starts empty, and
 * sharing does nothing while it is blank.
 */
package app.mycases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zenlador.uscisprocessingtime.R;
import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus;

import app.cases.ResultAdapter;

import databinding.CaseHistoryBinding;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Locale;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class CaseHistoryFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public CaseHistoryBinding binding;

    public ViewGroup container;
    public LayoutInflater layoutInflater;
    /**
     * Abbreviated month pattern with US English, so months print in short form, unlike the full
     * month name on the current-status card.
     */
    public final DateTimeFormatter dateFormat = DateTimeFormat.forPattern("MMM d, yyyy").withLocale(Locale.US);
    /**
     * Read by CaseHistoryShareListener when the share item is tapped; while it is empty or only
     * whitespace, that tap is not handled.
     */
    public String caseStatusText = "";
    public final MutableLiveData<CaseStatus> statusLiveData = new MutableLiveData<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_case_card_history_view, container, false);
        // Id of the view looked up last; reported if that view is missing.
        int missingId = R.id.caseNumberLabel;
        TextView caseNumberLabel = (TextView) ViewBindings.findChildViewById(view, R.id.caseNumberLabel);
        if (caseNumberLabel != null) {
            missingId = R.id.historyCaseNumber;
            TextView historyCaseNumber = (TextView) ViewBindings.findChildViewById(view, R.id.historyCaseNumber);
            if (historyCaseNumber != null) {
                missingId = R.id.historyLabel;
                TextView historyLabel = (TextView) ViewBindings.findChildViewById(view, R.id.historyLabel);
                if (historyLabel != null) {
                    missingId = R.id.historyMyCasesContentScrollView;
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view,
                            R.id.historyMyCasesContentScrollView);
                    if (scrollView != null) {
                        missingId = R.id.historyTable;
                        TableLayout historyTable = (TableLayout) ViewBindings.findChildViewById(view, R.id.historyTable);
                        if (historyTable != null) {
                            missingId = R.id.shareCaseHistoryButton;
                            ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.shareCaseHistoryButton);
                            if (shareButton != null) {
                                // The chained assignment stores the binding in the field and keeps
                                // a local copy whose root is returned.
                                CaseHistoryBinding newBinding = binding = new CaseHistoryBinding((LinearLayout) view,
                                        caseNumberLabel, historyCaseNumber, historyLabel, scrollView, historyTable,
                                        shareButton);
                                // Like container, the inflater is kept only when every view was
                                // found.
                                layoutInflater = inflater;
                                this.container = container;
                                return newBinding.root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        statusLiveData.observe(this.getViewLifecycleOwner(), new ResultAdapter(this, 2));
        // binding is already set because onCreateView ran first; the listener keeps the fragment
        // and reads the button from binding on each click.
        binding.shareCaseHistoryButton.setOnClickListener(new CaseHistoryMenuListener(this));
    }
}
