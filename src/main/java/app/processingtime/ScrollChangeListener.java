/*
 * Turns vertical scroll changes of the list into the shared view model's scrollingDown flag and
 * ignores moves of 10 pixels or less.
 */
package app.processingtime;

import android.view.View;

import app.main.SharedViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangeListener implements View.OnScrollChangeListener {

    public final ProcessingTimeFragment fragment;

    public ScrollChangeListener(ProcessingTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int x, int y, int oldX, int oldY) {
        ProcessingTimeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int distance = oldY - y;
        // Ignore small scroll jitter
        if (Math.abs(distance) > 10) {
            SharedViewModel viewModel = fragment.getSharedViewModel();
            // Example: oldY 100 and y 120 give a distance of -20, which passes the threshold, and
            // since oldY is below y, scrollingDown is set true.
            if (oldY < y) {
                viewModel.scrollingDown.setValue(true);
            } else {
                viewModel.scrollingDown.setValue(false);
            }
        }
    }
}
