/*
 * Success callback for the same progress write, logged at warning level under the firestores tag
 * so both outcomes appear together.
 */
package app.deeplink;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** Logs a successful Firestore write. */
public final class LogSuccessListener implements OnSuccessListener {
    public LogSuccessListener() {}

    @Override
    public void onSuccess(Object result) {
        Log.w("firestores", "DocumentSnapshot successfully written!");
    }
}
