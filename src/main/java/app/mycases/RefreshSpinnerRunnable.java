package app.mycases;

/** Posted to the my-cases tab's swipe container when it refreshes on opening: shows the refresh spinner. */
public final class RefreshSpinnerRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshSpinnerRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        MyCasesFragment fragment = (MyCasesFragment) target;
        fragment.binding.swipeContainer.setRefreshing(true);
    }
}
