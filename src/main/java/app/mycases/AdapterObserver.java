package app.mycases;

import androidx.lifecycle.Observer;

import adapters.CaseStatusAdapter;

import java.util.List;

/** Hands each new list of case statuses to the my-cases adapter. */
public final class AdapterObserver implements Observer {
    public final CaseStatusAdapter adapter;

    public AdapterObserver(CaseStatusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object value) {
        adapter.submitList((List) value);
    }
}
