/*
 * Sets the loading text and makes the dialog non-cancelable, so neither back nor an outside tap
 * closes it; whoever shows it must dismiss it.
 */
package dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import guess.anime.character.name.quiz.R;

/**
 * A progress dialog shown while data loads.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.loading));
        setCancelable(false);
    }
}
