/*
 * Feeds a three-page ViewPager2 showing a case's current status, history and statistics, and keeps
 * a text view describing the shown page. The three template fragments made in the constructor hold
 * the status, and createFragment copies each template's statusLiveData value into fresh fragments
 * before returning the one for the position. currentPage is changed from outside by
 * NextPageClickListener and PreviousPageClickListener, which then move the pager and call
 * updateDescription.
 */
package app.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.mycases.CaseCurrentStatusFragment;
import app.mycases.CaseHistoryFragment;
import app.mycases.CaseStatisticFragment;

import com.zenlador.uscisprocessingtime.R;

public final class CaseStatusPagerAdapter extends FragmentStateAdapter {

    public final FragmentActivity activity;
    public final ViewPager2 viewPager;
    public final TextView descriptionView;
    /**
     * Three pages: 0 status, 1 history, 2 statistics; the page listeners wrap around using this
     * count.
     */
    public final int pageCount;
    /**
     * Index of the shown page as tracked by the page listeners; it starts at 0, the status page.
     */
    public int currentPage;
    public final CaseCurrentStatusFragment statusFragment;
    public final CaseHistoryFragment historyFragment;
    public final CaseStatisticFragment statisticFragment;

    public CaseStatusPagerAdapter(FragmentActivity fragmentActivity, ViewPager2 viewPager, TextView descriptionView) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
        this.viewPager = viewPager;
        this.descriptionView = descriptionView;
        this.pageCount = 3;
        // The three fragments built here hold the card's status; createFragment hands the pager a
        // new fragment with that status each time it asks, as FragmentStateAdapter requires.
        this.statusFragment = new CaseCurrentStatusFragment();
        this.historyFragment = new CaseHistoryFragment();
        this.statisticFragment = new CaseStatisticFragment();
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        // A page the pager destroyed and shows again gets a new fragment, never one it had before.
        final CaseCurrentStatusFragment statusFragment = new CaseCurrentStatusFragment();
        final CaseHistoryFragment historyFragment = new CaseHistoryFragment();
        final CaseStatisticFragment statisticFragment = new CaseStatisticFragment();
        // Each fresh fragment takes its template's current status value, so a recreated page shows
        // whatever status was last set on the matching template.
        statusFragment.statusLiveData.setValue(this.statusFragment.statusLiveData.getValue());
        historyFragment.statusLiveData.setValue(this.historyFragment.statusLiveData.getValue());
        statisticFragment.statusLiveData.setValue(this.statisticFragment.statusLiveData.getValue());
        switch (position) {
            case 0:
                return statusFragment;
            case 1:
                return historyFragment;
            case 2:
                return statisticFragment;
            // Positions outside 0 to 2 fall back to the status page; getItemCount keeps the pager
            // within that range.
            default:
                return statusFragment;
        }
    }

    /**
     * Writes the description for currentPage into the given view; for example, after moving to
     * page 1 it shows case_history_description, and any other index leaves the text as it was.
     */
    public final void updateDescription(TextView view) {
        int textId;
        switch (this.currentPage) {
            case 0:
                textId = R.string.case_status_description;
                break;
            case 1:
                textId = R.string.case_history_description;
                break;
            case 2:
                textId = R.string.case_statistic_description;
                break;
            default:
                return;
        }
        // getText keeps any styling held in the string resource.
        view.setText(this.activity.getText(textId));
    }
}
