package game;

import android.view.View;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * The back button of the image memory game: goes through back handling, which leaves the game.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final CardFindFragment fragment;

    public BackButtonListener(CardFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Going through the dispatcher runs any registered back callbacks, the same as the system
        // back key.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
