package app.settings;

import android.content.DialogInterface;

import com.b44t.messenger.DcAccounts;

import org.thoughtcrime.securesms.ApplicationContext;

/** The account dialog's buttons: kind 0 switches to a new account, kind 1 to the next existing one. */
public final class AccountActionListener implements DialogInterface.OnClickListener {
    public final AccountFragment fragment;
    public final int kind;

    public AccountActionListener(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DcAccounts accounts = ApplicationContext.accounts;
        if (kind == 0) {
            accounts.selectedId = accounts.addAccount();
        } else {
            int[] all = accounts.getAll();
            for (int i = 0; i < all.length; i++) {
                if (all[i] == accounts.selectedId) {
                    accounts.selectedId = all[(i + 1) % all.length];
                    break;
                }
            }
        }
    }
}
