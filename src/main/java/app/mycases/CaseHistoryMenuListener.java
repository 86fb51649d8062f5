/*
 * On every click it builds a new popup anchored at the fragment's share button and fills it from
 * case_history_popup_menu. Item taps go to a CaseHistoryShareListener for the same fragment, which
 * does the sharing.
 */
package app.mycases;

import android.content.Context;
import android.os.Build;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.zenlador.uscisprocessingtime.R;

public final class CaseHistoryMenuListener implements View.OnClickListener {
    public final CaseHistoryFragment caseFragment;

    public CaseHistoryMenuListener(CaseHistoryFragment caseFragment) {
        this.caseFragment = caseFragment;
    }

    @Override
    public void onClick(View view) {
        Context context = caseFragment.getContext();

        PopupMenu popup = new PopupMenu(context, caseFragment.binding.shareCaseHistoryButton);

        // setForceShowIcon exists only from API 29 (Q), so older devices skip it and show the menu
        // with default icon handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popup.setForceShowIcon(true);
        }
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.case_history_popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new CaseHistoryShareListener(caseFragment));
        popup.show();
    }

}
