package androidx.emoji2.text;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mycases.MyCasesFragment;

/** Posted to the my-cases tab's swipe container (kind 1): shows the refresh spinner. */
public class k_2 implements Runnable {
    public final int kind;
    public final Object target;

    public k_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        MyCasesFragment fragment = (MyCasesFragment) target;
        ((SwipeRefreshLayout) fragment.binding.swipeContainer).setRefreshing(true);
    }
}
