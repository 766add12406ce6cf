/*
 * Builds a two-button alert around an activity: the positive button hands that activity to
 * FinishActivityListener. GameBackDialog reuses both buttons and only replaces the message.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import app.wordle.listeners.FinishActivityListener;

import guess.anime.character.name.quiz.R;

/**
 * Asks whether to leave; yes finishes the activity, no dismisses the dialog.
 */
public class ExitDialog extends AlertDialog {

    public ExitDialog(Context context, Activity activity) {
        super(context);
        setMessage(context.getString(R.string.exit_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.yes), new FinishActivityListener(activity));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.no), (dialog, which) -> dialog.dismiss());
    }
}
