/*
 * Supplies the app's two main tabs: createFragment builds a fresh MyCasesFragment or
 * ProcessingTimeFragment for each ViewPager2 page, and onConfigureTab, called by a
 * TabLayoutMediator, sets the matching tab label. Both use the same positions, 0 for my cases and
 * 1 for processing time, so labels line up with pages.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.mycases.MyCasesFragment;
import app.processingtime.ProcessingTimeFragment;

import com.zenlador.uscisprocessingtime.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class MainTabsAdapter extends FragmentStateAdapter implements TabLayoutMediator.TabConfigurationStrategy {

    public final FragmentActivity activity;

    public MainTabsAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions other than 0 or 1 leave the tab's text unset.
        switch (position) {
            case 0:
                tab.setText(activity.getText(R.string.main_tab_my_cases));
                return;
            case 1:
                tab.setText(activity.getText(R.string.main_tab_processing_time));
                return;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new MyCasesFragment();
            case 1:
                return new ProcessingTimeFragment();
            default:
                // Not reached while getItemCount returns 2; it falls back to the first tab.
                return new MyCasesFragment();
        }
    }
}
