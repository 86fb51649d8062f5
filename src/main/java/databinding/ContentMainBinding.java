/*
 * Keeps direct references to the main screen's views, so the fragment can reach its tabs, pager
 * and action buttons without looking them up again. The constructor stores what it is given and
 * checks nothing.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout fragment_content_main; ContentMainFragment finds the views. */
public final class ContentMainBinding {
    /**
     * Private, unlike the other fields, so code outside reaches the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Three of the five views are FloatingActionButtons, so they are told apart by field name and
     * by the order of the constructor's parameters.
     */
    public final FloatingActionButton filterActionButton;
    public final FloatingActionButton goToConfigurationActionButton;
    public final ViewPager2 mainContentViewPager;
    public final FloatingActionButton showConfigurationOptionsActionButton;
    public final TabLayout topTabs;

    public ContentMainBinding(ConstraintLayout rootView, FloatingActionButton filterActionButton,
            FloatingActionButton goToConfigurationActionButton, ViewPager2 mainContentViewPager,
            FloatingActionButton showConfigurationOptionsActionButton, TabLayout topTabs) {
        this.rootView = rootView;
        this.filterActionButton = filterActionButton;
        this.goToConfigurationActionButton = goToConfigurationActionButton;
        this.mainContentViewPager = mainContentViewPager;
        this.showConfigurationOptionsActionButton = showConfigurationOptionsActionButton;
        this.topTabs = topTabs;
    }

    /**
     * Returns the same ConstraintLayout the binding was built with; it is the view to hand on as
     * the screen's content.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
