/*
 * Handles taps on several keyboard keys, each chosen by the index given at construction. Indices
 * 0, 1 and 2, and any value outside 0 to 3, type a fixed letter through game.addLetter; index 3
 * erases instead. Erasing picks the first row whose flag in game.preferences ("setOne" through
 * "setSix") is still false, so it only touches the row being typed and never a submitted one. In
 * that row it blanks the tile whose position equals the guess list's size and drops the list's
 * last letter, which keeps the tile text and the list in step.
 */
package app.wordle.listeners;

import android.view.View;
import android.widget.TextView;

import com.rentavik.wordle.FiveLetter;

import java.util.ArrayList;

/**
 * One instance is built per key, and the same class serves both letter keys and the erase key,
 * told apart only by action.
 */
public final class BackspaceKeyListener implements View.OnClickListener {
    public final FiveLetter game;
    /**
     * Selects the key's behaviour in onClick: 0 to 3 have fixed meanings, and any other value
     * falls to the default letter.
     */
    public final int action;

    public BackspaceKeyListener(FiveLetter game, int index) {
        this.action = index;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        TextView textView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        ArrayList<String> letters;
        // Every branch returns, so one tap adds at most one letter or clears at most one tile.
        switch (this.action) {

            case 0: {
                // Actions 0, 1 and 2 add M, S and X and return at once without reading any row
                // state; game.addLetter decides where the letter lands.
                game.addLetter("M");
                return;
            }
            case 1: {
                game.addLetter("S");
                return;
            }
            case 2: {
                game.addLetter("X");
                return;
            }
            case 3: {
                //delete first word code
                if (!game.preferences.getBoolean("setOne", false)) {

                    // The row's list holds the letters typed so far, so its size is also the
                    // column of the last filled tile. With 3 letters, rowOneTile3 is blanked and
                    // the letter at index 2 is removed.
                    int size = game.guessOne.size();
                    if (size != 1) {
                        if (size != 2) {
                            if (size != 3) {
                                if (size != 4) {
                                    if (size != 5) {
                                        // A size of 0 means there is nothing to erase, and sizes
                                        // above 5 are ignored too, so the tap does nothing.
                                        return;
                                    }
                                    textView5 = game.rowOneTile5;
                                } else textView5 = game.rowOneTile4;
                            } else textView5 = game.rowOneTile3;
                        } else textView5 = game.rowOneTile2;
                        textView5.setText("");
                        letters = game.guessOne;
                        // Removing at index size-1 takes the newest letter; the matching tile was
                        // blanked just above, so the screen and the list both shrink by one.
                        letters.remove(letters.size() - 1);
                        return;
                    }
                    // A single letter is the separate case: clearing the list has the same result
                    // as removing its only element, and tile 1 is blanked.
                    textView5 = game.rowOneTile1;
                    textView5.setText("");
                    letters = game.guessOne;
                    letters.clear();
                } else {
                    // Row one is already submitted, so the same check moves on to row two; each
                    // later row is reached only when every earlier flag is true.
                    if (!game.preferences.getBoolean("setTwo", false)) {

                        int size2 = game.guessTwo.size();
                        if (size2 != 1) {
                            if (size2 != 2) {
                                if (size2 != 3) {
                                    if (size2 != 4) {
                                        if (size2 != 5) {
                                            return;
                                        }
                                        textView4 = game.rowTwoTile5;
                                    } else textView4 = game.rowTwoTile4;
                                } else textView4 = game.rowTwoTile3;
                            } else textView4 = game.rowTwoTile2;
                            textView4.setText("");
                            letters = game.guessTwo;
                            letters.remove(letters.size() - 1);
                            return;
                        }
                        textView4 = game.rowTwoTile1;
                        textView4.setText("");
                        letters = game.guessTwo;
                        letters.clear();
                    } else {

                        // Row three uses the same size-to-tile mapping with rowThreeTile1 to
                        // rowThreeTile5 and guessThree.
                        if (!game.preferences.getBoolean("setThree", false)) {

                            int size3 = game.guessThree.size();
                            if (size3 != 1) {
                                if (size3 != 2) {
                                    if (size3 != 3) {
                                        if (size3 != 4) {
                                            if (size3 != 5) {
                                                return;
                                            }
                                            textView3 = game.rowThreeTile5;
                                        } else textView3 = game.rowThreeTile4;
                                    } else textView3 = game.rowThreeTile3;
                                } else textView3 = game.rowThreeTile2;
                                textView3.setText("");
                                letters = game.guessThree;
                                letters.remove(letters.size() - 1);
                                return;
                            }
                            textView3 = game.rowThreeTile1;
                            textView3.setText("");
                            letters = game.guessThree;
                            letters.clear();
                        } else {

                            if (!game.preferences.getBoolean("setFour", false)) {

                                int size4 = game.guessFour.size();
                                if (size4 != 1) {
                                    if (size4 != 2) {
                                        if (size4 != 3) {
                                            if (size4 != 4) {
                                                if (size4 != 5) {
                                                    return;
                                                }
                                                textView2 = game.rowFourTile5;
                                            } else textView2 = game.rowFourTile4;
                                        } else textView2 = game.rowFourTile3;
                                    } else textView2 = game.rowFourTile2;
                                    textView2.setText("");
                                    letters = game.guessFour;
                                    letters.remove(letters.size() - 1);
                                    return;
                                }
                                textView2 = game.rowFourTile1;
                                textView2.setText("");
                                letters = game.guessFour;
                                letters.clear();
                            } else {

                                // Row five is reached only after rows one to four are submitted,
                                // and it follows the same pattern with the rowFive tiles and
                                // guessFive.
                                if (!game.preferences.getBoolean("setFive", false)) {

                                    int size5 = game.guessFive.size();
                                    if (size5 != 1) {
                                        if (size5 != 2) {
                                            if (size5 != 3) {
                                                if (size5 != 4) {
                                                    if (size5 != 5) {
                                                        return;
                                                    }
                                                    textView = game.rowFiveTile5;
                                                } else textView = game.rowFiveTile4;
                                            } else textView = game.rowFiveTile3;
                                        } else textView = game.rowFiveTile2;
                                        textView.setText("");
                                        letters = game.guessFive;
                                        letters.remove(letters.size() - 1);
                                        return;
                                    }
                                    textView = game.rowFiveTile1;
                                    textView.setText("");
                                    letters = game.guessFive;
                                    letters.clear();

                                } else {

                                    // This is the last row; if "setSix" is also true, every row is
                                    // submitted and erasing does nothing.
                                    if (!(game.preferences.getBoolean("setSix", false))) {

                                        int size6 = game.guessSix.size();
                                        if (size6 != 1) {
                                            if (size6 != 2) {
                                                if (size6 != 3) {
                                                    if (size6 != 4) {
                                                        if (size6 != 5) {
                                                            return;
                                                        }
                                                        textView4 = game.rowSixTile5;
                                                    } else textView4 = game.rowSixTile4;
                                                } else textView4 = game.rowSixTile3;
                                            } else textView4 = game.rowSixTile2;
                                            textView4.setText("");
                                            letters = game.guessSix;
                                            letters.remove(letters.size() - 1);
                                            return;
                                        }
                                        textView4 = game.rowSixTile1;
                                        textView4.setText("");
                                        letters = game.guessSix;
                                        letters.clear();

                                    }

                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Every action other than 0 to 3 ends up here, so an unexpected index still types
                // H instead of being ignored.
                game.addLetter("H");
                return;
            }
        }
    }
}
