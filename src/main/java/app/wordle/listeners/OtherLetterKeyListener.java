/*
 * Click handler for a keyboard key that types one letter chosen by the index passed at
 * construction. The mapping is 0 to O, 1 to B, 2 to Z and 3 to D, and any other value gives J; the
 * letter is handed to game.addLetter.
 */
package app.wordle.listeners;

import android.view.View;

import com.rentavik.wordle.FiveLetter;

public final class OtherLetterKeyListener implements View.OnClickListener {
    public final FiveLetter game;
    public final int action;

    public OtherLetterKeyListener(FiveLetter game, int index) {
        this.action = index;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        String str = "J";
        String str2 = "D";
        String str3 = "Z";
        String str4 = "B";
        String str5 = "O";
        switch (this.action) {

            case 0: {
                game.addLetter(str5);
                return;
            }
            case 1: {
                game.addLetter(str4);
                return;
            }
            case 2: {
                game.addLetter(str3);
                return;
            }
            case 3: {
                game.addLetter(str2);
                return;
            }
            // Any index outside 0 to 3 falls through to J, so this key always types something.
            default: {
                game.addLetter(str);
                return;
            }
        }
    }
}
