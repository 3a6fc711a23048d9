package flc.ast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import hfmc.mylt.kenu.R;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server at the app's server setting, and waits for asynchronous work. */
public final class TestSupport {

    public static void startServer() {
        StandInServer.start(Utils.getApp().getString(R.string.server_url));
    }

    /** Runs the main looper, its clock moving on, until the condition holds; at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The ten-second limit is wall-clock time, but idleFor moves the looper clock 50 ms per
        // round, so the looper clock can run well past ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked only after an idle step, so even a condition that always
            // holds costs one 50 ms step.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The real sleep gives work on other threads, such as network calls and the
                // server, time to post results to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The latest toast's text (ToastUtils puts it in the view's message field), or null. */
    public static String toast() {
        // This is null when no toast has shown since the last ShadowToast.reset.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
