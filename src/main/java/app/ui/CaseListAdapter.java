/*
 * Shows a list of case-number strings in a RecyclerView: onCreateViewHolder inflates one row
 * layout and wraps it in a CaseViewHolder, and onBindViewHolder writes the string at the given
 * position into that row's text view, with list updates diffed through StringDiffCallback.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlador.uscisprocessingtime.R;

public final class CaseListAdapter extends ListAdapter {

    /**
     * Keeps the row's text view, looked up once when the row is created, so binding does not
     * search the view tree each time.
     */
    public static final class CaseViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public CaseViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.caseTextView);
        }
    }

    public CaseListAdapter() {
        super(StringDiffCallback.INSTANCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CaseViewHolder; the list's items
        // are read as strings.
        CaseViewHolder caseHolder = (CaseViewHolder) holder;
        String caseNumber = (String) getItem(position);
        caseHolder.textView.setText(caseNumber);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the row's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.case_list_item, parent, false);
        return new CaseViewHolder(view);
    }
}
