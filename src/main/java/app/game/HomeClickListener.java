package app.game;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final ResultFragment resultFragment;

    public HomeClickListener(ResultFragment fragment) {
        this.resultFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Routes through back handling, which the callback registered in onCreate turns into
        // finishing the activity.
        resultFragment.getActivity().onBackPressed();
    }
}
