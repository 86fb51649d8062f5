package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of fragment_processing_time_view: the root layout, its list and the swipe container
 * around the list.
 */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeContainer;

    public LayoutBinding(ConstraintLayout root, ConstraintLayout layout, RecyclerView recyclerView,
                         SwipeRefreshLayout swipeContainer) {
        this.root = root;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }
}
