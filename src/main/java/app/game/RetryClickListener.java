/*
 * Starts the level over: the retry button opens StartActivity with a link built from levelData,
 * the level name and a secondmainactivity flag of true, then finishes the current activity so back
 * does not return to the result screen; any exception is caught and the tap then does nothing.
 */
package app.game;

import android.content.Intent;
import android.view.View;

import com.rentavik.wordle.StartActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final ResultFragment resultFragment;

    public RetryClickListener(ResultFragment fragment) {
        this.resultFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultFragment fragment = this.resultFragment;
        try {

            Intent intent = new Intent(fragment.getActivity(), StartActivity.class);
            intent.putExtra("deeplinkURL", "http://quizgame.example/gameFlipPage/" + fragment.levelData);
            intent.putExtra("level", fragment.level);
            intent.putExtra("secondmainactivity", true);
            fragment.getActivity().startActivity(intent);
            fragment.getActivity().finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
