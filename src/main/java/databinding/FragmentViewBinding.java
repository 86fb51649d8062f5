/*
 * Keeps direct references to the my-cases tab's list, its pull-to-refresh container and two
 * ConstraintLayouts. It stores them as given; its constructor checks nothing.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of layout fragment_my_cases_view; MyCasesFragment finds the views. */
public final class FragmentViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeContainer;
    public final ConstraintLayout myCasesLayout;

    /**
     * root and myCasesLayout share a type, so their order in the call decides which field gets
     * which view.
     */
    public FragmentViewBinding(ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeContainer,
            ConstraintLayout myCasesLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
        this.myCasesLayout = myCasesLayout;
    }
}
