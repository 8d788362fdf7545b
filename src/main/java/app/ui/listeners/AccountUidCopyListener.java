/*
 * On a long press, copies the signed-in Firebase user's UID to the clipboard and confirms with a
 * short toast. The UID is read at press time, not when the listener is built, so it follows
 * sign-in changes.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseUser;
import app.auth.AuthProvider;
import com.synerix.talk.now.android.R;
import com.synerix.talk.now.android.ui.AccountActivity;
import kotlin.text.StringsKt;
public final class AccountUidCopyListener implements View.OnLongClickListener {
    public final AccountActivity activity;

    public AccountUidCopyListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = AccountActivity.DEFAULT_INT;
        FirebaseUser currentUser = AuthProvider.getAuth().getCurrentUser();
        // Starts empty so that a missing user and a null UID both fall through to the blank check
        // below.
        String str = "";
        if (currentUser != null) {
            String str2 = currentUser.getUid();
            str = str2 == null ? "" : str2;
        }
        AccountActivity accountActivity = this.activity;
        Object systemService = accountActivity.getSystemService("clipboard");
        ClipboardManager clipboardManager = null;
        if (systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager) systemService;
        }
        // Returning false when nothing was copied leaves the long press unconsumed for other
        // handling.
        if (!StringsKt.isBlank(str) && clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("uid", str));
            // Toast duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(accountActivity, R.string.popup_toast_uid_copy_done, 0).show();
            return true;
        }
        return false;
    }
}
