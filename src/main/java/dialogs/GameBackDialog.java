package dialogs;

import android.app.Activity;
import android.content.Context;

import guess.anime.character.name.quiz.R;

/**
 * Asks whether to leave the game; yes finishes the activity, no dismisses the dialog.
 */
public class GameBackDialog extends ExitDialog {

    public GameBackDialog(Context context, Activity activity) {
        super(context, activity);
        // Replaces only the message set by ExitDialog; both buttons stay.
        setMessage(context.getString(R.string.leave_game));
    }
}
