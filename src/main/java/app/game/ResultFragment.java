/*
 * Shows the end-of-game summary: onViewCreated reads level, levelData, totalTime and wordNumber
 * from the arguments, wires the retry and home buttons and writes how many words were solved and
 * in what time. onCreate registers a back callback that finishes the hosting activity, which the
 * home button also reaches through onBackPressed. The level strings stay in fields for
 * RetryClickListener to read.
 */
package app.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import guess.anime.character.name.quiz.R;

public class ResultFragment extends Fragment {
    /**
     * Both stay empty if there are no arguments, because the lookup then throws and is caught; a
     * missing key stores null instead.
     */
    public String level = "";
    public String levelData = "";
    public TextView resultText;

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        try {
            this.levelData = getArguments().getString("levelData");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.level = getArguments().getString("level");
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
            if (getArguments() != null) {
                // getInt returns 0 for a missing key, and without arguments both stay 0, giving
                // "you solved 0 words in 0 seconds".
                time = getArguments().getInt("totalTime");
                wordNumber = getArguments().getInt("wordNumber");
            }
            // Branching on minutes over 60 prints time/60 as minutes and time%60 as seconds. For
            // example, time 3900 gives 65 min 0 seconds. Otherwise the seconds are printed.
            if ((time / 60) > 60) {
                // Integer division puts the switch at 3660 seconds: 3659 / 60 is 60, so 3659 still
                // prints as plain seconds.
                int hours = (time / 60);
                int sec = (time % 60);
                this.resultText.setText("you solved " + wordNumber + " words in " + hours + " min " + sec + " seconds");
            } else {
                this.resultText.setText("you solved " + wordNumber + " words in " + time + " seconds");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Back press closes the hosting activity
            OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                @Override
                public final void handleOnBackPressed() {
                    try {
                        ResultFragment.this.getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                // Passing this as lifecycle owner ties the callback to the fragment, so it stops
                // handling back presses once the fragment is destroyed.
                requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = layoutInflater.inflate(R.layout.fragment_text_result, viewGroup, false);
        return view;
    }
}
