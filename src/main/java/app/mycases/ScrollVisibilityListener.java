/*
 * Turns vertical scroll changes in MyCasesFragment into a scrolling-down flag on the fragment's
 * StatusViewModel, and ignores moves of 10 pixels or less.
 */
package app.mycases;

import android.view.View;

import viewmodel.StatusViewModel;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {

    public final MyCasesFragment fragment;

    public ScrollVisibilityListener(MyCasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int distance = Math.abs(oldScrollY - scrollY);
        final int minDistance = 10;

        // For example, a move from 100 to 115 gives 15, which exceeds 10 and sets TRUE; a move
        // from 100 to 108 leaves the flag unchanged.
        if(minDistance < distance){
            StatusViewModel statusViewModel = fragment.getStatusViewModel();

            if(oldScrollY < scrollY) {
                statusViewModel.scrollingDown.setValue(Boolean.TRUE);
            }else {
                statusViewModel.scrollingDown.setValue(Boolean.FALSE);
            }
        }
    }
}
