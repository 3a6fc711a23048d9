/*
 * Starts the StandInServer and builds a HomeActivity through setup, idles the main looper once,
 * then walks the window's decor view depth-first. Each visible TextView prints its text, or its
 * hint when the text is empty. An invisible view returns before recursion, so its whole subtree is
 * skipped.
 */
package flc.ast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the app under Robolectric with the stand-in server up; prints the
 * texts the home screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void showHomeScreen() {
        TestSupport.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A condition that is already true still idles the main looper once for 50 ms, so posted
        // layout and load work runs before printing.
        TestSupport.waitUntil(() -> true);
        System.out.println("== Home screen (" + home.getClass().getName() + ") shows:");
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // When the hint is null as well, this prints "(hint) null".
            String text = textView.getText().length() > 0 ? textView.getText().toString() : "(hint) " + textView.getHint();
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + text);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
