package app.game;

import android.view.View;

/**
 * The back button of the letter-order level: goes through back handling, which leaves the level.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final WordQuizFragment game;

    public BackButtonListener(WordQuizFragment game) {
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        // Goes through the dispatcher so registered back callbacks run instead of a direct finish.
        game.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
