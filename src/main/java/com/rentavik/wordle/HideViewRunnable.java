/*
 * Hides the resultPanel of the given FiveLetter by setting it GONE, so it also takes no layout
 * space.
 */
package com.rentavik.wordle;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    private final FiveLetter letter;

    public HideViewRunnable(FiveLetter letter) {
        this.letter = letter;
    }

    @Override
    public final void run() {
        letter.resultPanel.setVisibility(View.GONE);
    }
}
