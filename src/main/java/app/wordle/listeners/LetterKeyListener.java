/*
 * Click handler for a keyboard key that types one letter chosen by the index passed at
 * construction. The mapping is 0 to N, 1 to T, 2 to Y and 3 to C, and any other value gives I; the
 * letter is handed to game.addLetter.
 */
package app.wordle.listeners;

import android.view.View;

import com.rentavik.wordle.FiveLetter;

public final class LetterKeyListener implements View.OnClickListener {
    public final FiveLetter game;
    public final int action;

    public LetterKeyListener(FiveLetter game, int index) {
        this.action = index;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        String str = "C";
        String str2 = "T";
        String str3 = "N";
        String str4 = "Y";
        String str5 = "I";
        switch (this.action) {

            case 0: {
                game.addLetter(str3);
                return;
            }
            case 1: {
                game.addLetter(str2);
                return;
            }
            case 2: {
                game.addLetter(str4);
                return;
            }
            case 3: {
                game.addLetter(str);
                return;
            }
            // Any index outside 0 to 3 falls through to I, so this key always types something.
            default: {
                game.addLetter(str5);
                return;
            }
        }
    }
}
