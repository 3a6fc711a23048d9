/*
 * Opens HomeActivity and checks that its article slot holds an ArticleFragment. It then clicks
 * each of the 11 launcher entries, builds the activity named in each started Intent, and checks
 * that the activity does not finish itself on startup. setUp starts the server first.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.ArticleFragment;

import hfmc.mylt.kenu.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenOpensFromTheLauncher() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeArticle) instanceof ArticleFragment);
        LinearLayout entries = home.findViewById(R.id.llHomeEntries);
        assertEquals(11, entries.getChildCount());
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).performClick();
            // getNextStartedActivity removes the Intent it returns, so each pass sees only the one
            // from its own click.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertNotNull(next);
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The activity is built with the same Intent, so its extras reach it.
            Activity opened = Robolectric.buildActivity(screen, next).setup().get();
            TestSupport.waitUntil(() -> true);
            assertTrue(!opened.isFinishing());
        }
    }
}
