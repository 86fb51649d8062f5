package app.mycases;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentHostCallback;

import androidx.core.content.ContextCompat;

import com.zenlador.uscisprocessingtime.R;

import kotlin.text.StringsKt;

public final class CaseHistoryShareListener implements PopupMenu.OnMenuItemClickListener {

    public final CaseHistoryFragment caseFragment;

    public CaseHistoryShareListener(CaseHistoryFragment caseFragment) {
        this.caseFragment = caseFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();

        // Acts only on history_share, and only when caseStatusText is not blank; otherwise
        // false is returned and the click is not consumed.
        if (R.id.history_share == itemId
                && !StringsKt.isBlank(caseFragment.caseStatusText)) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, caseFragment.caseStatusText);
            sendIntent.setType("text/plain");

            // A null title gives the chooser its default system title.
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            Context host = caseFragment.getContext();

            // getContext() is null while the fragment is detached; there is then no context to start the
            // chooser from.
            if(host == null) {
                throw new IllegalStateException("Fragment " + caseFragment + " not attached to Activity");
            }

            ContextCompat.startActivity(host, shareIntent, null);
            // Returning true consumes the menu click.
            return true;
        }
        return false;
    }
}
