package support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import guess.anime.character.name.quiz.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stub.StubHttpsServer;

/** What the app's tests share: the stand-in server, the sounds, the preferences and the clock. */
public final class TestSupport {
    public static final String PKG = "guess.anime.character.name.quiz";

    private TestSupport() {
    }

    /** Starts the game-server stand-in, registers the app's sounds and forgets served requests. */
    public static void setUp() throws Exception {
        StubHttpsServer.start(Path.of(System.getProperty("stub.data")), Path.of(System.getProperty("stub.keyStore")),
                "changeit", 443);
        // Each test starts with an empty request log, so counts on served see only its own
        // requests.
        StubHttpsServer.served.clear();
        // ShadowMediaPlayer needs info for each source it plays; each sound gets 500 ms length and
        // no preparation delay.
        for (int id : new int[] {R.raw.tap, R.raw.success, R.raw.successold, R.raw.woosh, R.raw.timer,
                R.raw.game_fail_sound}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + PKG + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    public static String stubFile(String hostAndPath) throws Exception {
        // Trimmed, so it matches stored values only after they are trimmed too.
        return Files.readString(Path.of(System.getProperty("stub.data"), hostAndPath)).trim();
    }

    public static SharedPreferences prefs() {
        // The same preferences file the app uses, named after the package.
        return RuntimeEnvironment.getApplication().getSharedPreferences(PKG, Context.MODE_PRIVATE);
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (!online) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /** Runs the main looper, without moving the clock, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Real time with a 15 s cap, since the condition can wait on the server thread and idle
        // runs only what is due now.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A finger's tap: unlike performClick, a disabled view does not take it. */
    public static void tap(View view) {
        // Down and up at the same time at (1,1) inside the view; a disabled view takes the touch
        // without clicking.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Moves the clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
