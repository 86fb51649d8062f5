/*
 * Click handler for a back button on the case status pager: it moves the adapter's currentPage one
 * step back, scrolls the ViewPager2 there with animation, then refreshes the description for the
 * new page.
 */
package app.ui;

import android.view.View;

public final class PreviousPageClickListener implements View.OnClickListener {
  public final CaseStatusPagerAdapter adapter;

  public PreviousPageClickListener(CaseStatusPagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    CaseStatusPagerAdapter adapter = this.adapter;
    // Wraps around to the last page before the first one.
    int previous = adapter.currentPage - 1;
    if (previous < 0) {
      // With pageCount 3, from page 0 previous becomes -1, which turns into 2.
      previous = adapter.pageCount - 1;
    }
    adapter.currentPage = previous;
    adapter.viewPager.setCurrentItem(previous, true);
    adapter.updateDescription(adapter.descriptionView);
  }
}
