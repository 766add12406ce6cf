package flip;

import android.view.View;

import com.rentavik.wordle.cards.GuessFlipFragment;

/**
 * The back button of the level picker: goes through back handling, which leaves it.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final GuessFlipFragment fragment;

    public BackButtonClickListener(GuessFlipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Going through the dispatcher runs any registered back callbacks, the same as the system
        // back key.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
