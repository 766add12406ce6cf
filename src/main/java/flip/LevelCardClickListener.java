/*
 * Subclasses supply a level name and level data. A click starts StartActivity with a link built
 * from the data, plus the level name and a secondmainactivity flag set to true.
 */
package flip;

import android.content.Intent;
import android.view.View;

import com.rentavik.wordle.StartActivity;
import com.rentavik.wordle.cards.GuessFlipFragment;

/**
 * Opens a level of the letter-order game through StartActivity's gameFlipPage link, with the
 * level's word list.
 */
public abstract class LevelCardClickListener implements View.OnClickListener {
    public final GuessFlipFragment fragment;
    public final String level;
    public final String levelData;

    protected LevelCardClickListener(GuessFlipFragment fragment, String level, String levelData) {
        this.fragment = fragment;
        this.level = level;
        this.levelData = levelData;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.requireActivity(), StartActivity.class);
        // levelData is appended unchanged after the gameFlipPage/ path, so it must already be a
        // valid path segment.
        intent.putExtra("deeplinkURL", "http://quizgame.example/gameFlipPage/" + levelData);
        intent.putExtra("level", level);
        intent.putExtra("secondmainactivity", true);
        fragment.requireActivity().startActivity(intent);
    }
}
