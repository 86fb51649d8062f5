/*
 * Observer for the current-status page; the target is cast to CaseCurrentStatusFragment and the
 * value to CaseStatus. It writes form, number and status, then finds the last-update date. That
 * date is the service's change date parsed in US English, or, if parsing fails, the newest history
 * date. With no date it shows the raw change date and blank day counts. Otherwise the earliest
 * history date, never later than the last update, gives the days since the first update, and both
 * counts are whole days up to now.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.mycases.CaseCurrentStatusFragment;

import com.zenlador.uscisprocessingtime.dto.cases.CaseCurrentStatus;
import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus;

import databinding.CaseCurrentStatusBinding;

import entity.CaseStatusHistory;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;

import java.util.Locale;

/**
 * Renders a case status on the current-status page (kind 1): form, case number, status, the last
 * update date, and the days since the first recorded update and since the last status.
 */
public final class ResultObserver implements Observer {
    public final int kind;
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        CaseCurrentStatusFragment fragment = (CaseCurrentStatusFragment) this.target;
        CaseStatus caseStatus = (CaseStatus) value;
        // A null status leaves the page as it is.
        if (caseStatus == null) {
            return;
        }
        CaseCurrentStatusBinding binding = fragment.binding;
        CaseCurrentStatus current = caseStatus.getCaseCurrentStatus();
        binding.caseForm.setText(current.getForm());
        binding.caseNumber.setText(current.getCaseNumber());
        binding.caseStatus.setText(current.getStatus());

        // The change date as the service writes it, else the newest recorded status date.
        DateTime lastUpdate = null;
        try {
            // "March 3, 2021" parses to midnight of that day in the default time zone; any runtime
            // failure falls through to the history.
            lastUpdate = DateTime.parse(current.getChangeDate(), DateTimeFormat.forPattern("MMMM d, yyyy").withLocale(Locale.US));
        } catch (RuntimeException e) {
            // Keeps the newest history date; it stays null when the history is empty.
            for (CaseStatusHistory history : caseStatus.getCaseStatusHistoryEntity()) {
                DateTime date = new DateTime(history.statusDate);
                if (lastUpdate == null || date.isAfter(lastUpdate)) {
                    lastUpdate = date;
                }
            }
        }
        if (lastUpdate == null) {
            // The day counts are cleared so that none from an earlier status remain on the page.
            binding.caseStatusUpdateDate.setText(current.getChangeDate());
            binding.daysSinceFirstUpdateData.setText("");
            binding.daysSinceLastUpdateData.setText("");
            return;
        }
        // Starting at lastUpdate keeps the first update at or before the last one.
        DateTime firstUpdate = lastUpdate;
        for (CaseStatusHistory history : caseStatus.getCaseStatusHistoryEntity()) {
            DateTime date = new DateTime(history.statusDate);
            if (date.isBefore(firstUpdate)) {
                firstUpdate = date;
            }
        }
        DateTime now = new DateTime();
        // Printed with the fragment's dateFormat, not the pattern used for parsing.
        binding.caseStatusUpdateDate.setText(fragment.dateFormat.print(lastUpdate));
        // Days.daysBetween counts whole days only, so an update 47 hours ago shows 1.
        binding.daysSinceFirstUpdateData.setText(String.valueOf(Days.daysBetween(firstUpdate, now).getDays()));
        binding.daysSinceLastUpdateData.setText(String.valueOf(Days.daysBetween(lastUpdate, now).getDays()));
    }
}
