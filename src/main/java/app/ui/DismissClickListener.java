/*
 * Dialog button listener whose behavior follows a fixed action code: 0 leaves the dialog untouched
 * in the handler, and any other value, 1 included, dismisses it explicitly.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // nothing to do
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    // Not called; left empty.
    private final void dismissDialog(DialogInterface dialog, int which) {
    }
}
