/*
 * Binds each CaseStatus of the submitted list to an inflated case card. On every bind a fresh
 * CaseStatusPagerAdapter is built around the card's pager and description. The same status is
 * pushed into the live data of its three fragments, and only then are the adapter and both button
 * listeners attached and the description refreshed. CardHolder finds the card's views once, when
 * the card is inflated, and every later bind of that card reuses them.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.CaseStatusDiffCallback;
import app.ui.CaseStatusPagerAdapter;
import app.ui.NextPageClickListener;
import app.ui.PreviousPageClickListener;

import com.zenlador.uscisprocessingtime.R;
import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus;

/**
 * One card per case status on the my-cases tab: a three-page pager (current status, history,
 * statistics) with its description and previous and next buttons.
 */
public final class CaseStatusAdapter extends ListAdapter<CaseStatus, CaseStatusAdapter.CardHolder> {
    /**
     * Handed to every CaseStatusPagerAdapter that onBindViewHolder creates.
     */
    public final FragmentActivity activity;

    public CaseStatusAdapter(FragmentActivity activity) {
        // Submitted lists are compared item by item with the shared CaseStatusDiffCallback
        // instance.
        super(CaseStatusDiffCallback.INSTANCE);
        this.activity = activity;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the card itself.
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.case_status_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        CaseStatus status = getItem(position);
        // A new pager adapter on each bind replaces whatever a recycled card's pager held before.
        CaseStatusPagerAdapter pagerAdapter = new CaseStatusPagerAdapter(activity, holder.viewPager, holder.description);
        // All three pages get the status before the pager gets the adapter, so each fragment's
        // live data already holds a value when it is first observed.
        pagerAdapter.statusFragment.statusLiveData.setValue(status);
        pagerAdapter.historyFragment.statusLiveData.setValue(status);
        pagerAdapter.statisticFragment.statusLiveData.setValue(status);
        holder.viewPager.setAdapter(pagerAdapter);
        // Both buttons page through this bind's adapter, not through one left over from an earlier
        // bind.
        holder.previousButton.setOnClickListener(new PreviousPageClickListener(pagerAdapter));
        holder.nextButton.setOnClickListener(new NextPageClickListener(pagerAdapter));
        // Runs after the pager has its adapter.
        pagerAdapter.updateDescription(holder.description);
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final ViewPager2 viewPager;
        public final TextView description;
        public final View previousButton;
        public final View nextButton;

        /**
         * Runs once per inflated card; binds reuse these four references.
         */
        public CardHolder(View view) {
            super(view);
            viewPager = view.findViewById(R.id.caseCardPager);
            description = view.findViewById(R.id.caseCardDescription);
            previousButton = view.findViewById(R.id.previousPageButton);
            nextButton = view.findViewById(R.id.nextPageButton);
        }
    }
}
