/*
 * Stand-in for the sign-in and leaderboard service (not rebuilt here); see README.md. It logs what
 * it is sent. A sign-in would store "signinID" and "userDisplayName"; nothing writes them, so a
 * player is signed out.
 */
package signin;

import android.util.Log;

public final class PlayerServices {
    private PlayerServices() {
    }

    public static void unlockAchievements(String achievementIds) {
        Log.i("PlayerServices", "unlock achievements " + achievementIds);
    }

    public static void submitScore(String totalScore) {
        Log.i("PlayerServices", "leaderboard total score " + totalScore);
    }
}
