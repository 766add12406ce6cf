/*
 * Builds a titled alert with two link buttons and no cancel button; pressing either one closes the
 * dialog and starts StartActivity with the page address in the "deeplinkURL" extra.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.rentavik.wordle.StartActivity;

import guess.anime.character.name.quiz.R;

/**
 * The grown-ups' links: privacy and terms, each opened through StartActivity's deep link.
 */
public class ParentsDialog extends AlertDialog {

    public ParentsDialog(Context context, Activity activity) {
        super(context);
        setTitle(context.getString(R.string.for_parents));
        setButton(BUTTON_POSITIVE, context.getString(R.string.privacy),
                (dialog, which) -> openLink(activity, "http://brand.example/privacy"));
        setButton(BUTTON_NEUTRAL, context.getString(R.string.terms),
                (dialog, which) -> openLink(activity, "http://brand.example/terms"));
    }

    /**
     * Starts StartActivity from the given activity, not from the dialog's context, with
     * deeplinkURL as its only extra.
     */
    private static void openLink(Activity activity, String url) {
        activity.startActivity(new Intent(activity, StartActivity.class).putExtra("deeplinkURL", url));
    }
}
