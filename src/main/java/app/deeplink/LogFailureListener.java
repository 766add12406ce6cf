/*
 * Failure callback for the player-progress Firestore write; it logs the exception as a warning
 * under the firestores tag.
 */
package app.deeplink;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a failed Firestore write. */
public final class LogFailureListener implements OnFailureListener {
    public LogFailureListener() {}

    @Override
    public void onFailure(Exception e) {
        Log.w("firestores", "Error adding document", e);
    }
}
