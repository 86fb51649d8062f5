/*
 * Click handler for a forward button on the case status pager: it advances the adapter's
 * currentPage, scrolls the ViewPager2 there with animation, and refreshes the description text.
 */
package app.ui;

import android.view.View;

public final class NextPageClickListener implements View.OnClickListener {
  public final CaseStatusPagerAdapter adapter;

  public NextPageClickListener(CaseStatusPagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    CaseStatusPagerAdapter adapter = this.adapter;
    // Wraps around to the first page after the last one.
    int next = adapter.currentPage + 1;
    // With pageCount 3, from page 2 next becomes 3, which resets to 0.
    if (next >= adapter.pageCount) {
      next = 0;
    }
    adapter.currentPage = next;
    adapter.viewPager.setCurrentItem(next, true);
    // currentPage must be set before this call, since updateDescription reads it to pick the text.
    adapter.updateDescription(adapter.descriptionView);
  }
}
