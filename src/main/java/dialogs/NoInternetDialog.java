/*
 * Builds an alert with the no-internet message and one OK button that only dismisses it, leaving
 * the current screen as it was.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import guess.anime.character.name.quiz.R;

/**
 * Says that there is no network connection.
 */
public class NoInternetDialog extends AlertDialog {

    public NoInternetDialog(Context context, Activity activity) {
        super(context);
        setMessage(context.getString(R.string.no_internet));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
    }
}
