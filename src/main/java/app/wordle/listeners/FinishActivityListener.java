/*
 * Dialog button handler that closes the screen it was built with by calling finish on it.
 */
package app.wordle.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final Context activity;

    public FinishActivityListener(Context activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        // If the context is not an Activity, the cast throws; the exception is printed and the
        // click has no other effect.
        try {
            ((Activity) activity).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
