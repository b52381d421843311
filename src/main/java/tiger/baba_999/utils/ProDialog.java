/*
 * Wraps one non-cancelable ProgressDialog per activity. The show and dismiss calls check isShowing
 * first, so repeated calls do no harm.
 */
package tiger.baba_999.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Progress dialog shown while a request runs. Dismissing it when it is not showing does nothing.
 */
public class ProDialog {
    ProgressDialog dialog;

    public ProDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        // The dialog cannot be cancelled, so only DismissDialog closes it. Every ShowDialog needs
        // a matching DismissDialog in each callback path.
        dialog.setCancelable(false);
    }

    public void ShowDialog() {
        // The isShowing check means calling this twice in a row, as LoginActivity can, shows only
        // one dialog.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void DismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
