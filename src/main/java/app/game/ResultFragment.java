package app.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.fragment.app.n_2;

import guess.anime.character.name.quiz.R;

/**
 * Shows the final score and offers retry or home.
 */
public class ResultFragment extends n_2 {
    public String level = "";
    public String levelData = "";
    public TextView resultText;

    @Override
    public final void M(View v) {
        // Each argument read is guarded on its own, so a failure keeps the "" default for that
        // field only.
        try {
            this.levelData = this.v.getString("levelData");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.level = this.v.getString("level");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.resultText = (TextView) v.findViewById(R.id.resultText);

        ImageView homeButton = (ImageView) v.findViewById(R.id.homeButton);
        ((Button) v.findViewById(R.id.retryButton)).setOnClickListener(new RetryClickListener(this));
        homeButton.setOnClickListener(new HomeClickListener(this));
        int time = 0;
        int wordNumber = 0;
        try {
            // With no arguments, time and wordNumber stay 0.
            if (this.v != null) {
                time = this.v.getInt("totalTime");
                wordNumber = this.v.getInt("wordNumber");
            }
            // Branching on minutes over 60 prints time/60 as minutes and time%60 as seconds. For
            // example, time 3900 gives 65 min 0 seconds. Otherwise only time/60 is printed,
            // labelled seconds.
            if ((time / 60) > 60) {
                int hours = (time / 60);
                int sec = (time % 60);
                this.resultText.setText("you solved " + wordNumber + " words in " + hours + " min " + sec + " seconds");
            } else {
                this.resultText.setText("you solved " + wordNumber + " words in " + (time / 60) + " seconds");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void B(Bundle bundle) {
        super.B(bundle);
        try {
            // Back press closes the hosting activity
            o_2 backCallback = new o_2(true) {
                @Override
                public final void a() {
                    try {
                        ResultFragment.this.j().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                P().c().a(this, backCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // The value 4 is View.SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar while the
            // result is shown.
            j().getWindow().getDecorView().setSystemUiVisibility(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = layoutInflater.inflate(R.layout.fragment_text_result, viewGroup, false);
        return view;
    }
}
