/*
 * Drives article writing from the launcher. Confirm with no topic starts nothing, a word count is
 * chosen in a dialog, and the article screen is built from the launcher's started intent. Copy is
 * refused while the reply is partial and succeeds once the shown text equals the stored reply. The
 * chat rows from ChatTestSupport must be empty after the screen is destroyed.
 */
package flc.ast.activity;

import static com.valtaza.bitai.lib.model.ChatTestSupport.rows;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtaza.bitai.lib.model.ChatTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import hfmc.mylt.kenu.R;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    /**
     * JUnit runs this ExternalResource's before and after steps around each test method; rows()
     * and stepUntil work on the chat state it covers.
     */
    @Rule
    public final ExternalResource chatState = ChatTestSupport.rule();

    @Test
    public void writesAnArticleFromTheLauncher() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivArticleConfirm).performClick();
        // With no topic typed, confirm only shows the tips toast, and no activity is started.
        assertEquals(home.getString(R.string.et_article_tips), toast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.tvArticleNumber).performClick();
        Dialog numberDialog = ShadowDialog.getLatestDialog();
        ((EditText) numberDialog.findViewById(R.id.etNumberContent)).setText("500");
        numberDialog.findViewById(R.id.ivNumberConfirm).performClick();
        ((EditText) home.findViewById(R.id.etContent)).setText("春天");
        home.findViewById(R.id.ivArticleConfirm).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<ArticleActivity> controller = Robolectric.buildActivity(ArticleActivity.class, next).setup();
        ArticleActivity article = controller.get();
        assertEquals(article.getString(R.string.number_name, 500),
                ((TextView) article.findViewById(R.id.tvArticleNumberCount)).getText().toString());
        TextView content = article.findViewById(R.id.tvArticleContent);
        View copy = article.findViewById(R.id.ivArticleCopy);
        // A reply chunk is stored, the request has not finished: copy is refused.
        ChatTestSupport.stepUntil(() -> rows().size() == 2);
        copy.performClick();
        assertEquals(article.getString(R.string.article_loading), toast());

        String copied = article.getString(R.string.copy_success);
        // Copy is retried on every loop turn until a copy succeeds and the shown text equals row
        // 1's content, which means the reply has finished.
        TestSupport.waitUntil(() -> {
            copy.performClick();
            return copied.equals(toast()) && content.getText().toString().equals(rows().get(1).content);
        });
        // Row 0 is the request, formatted from the send_content template with 500 and the topic.
        assertEquals(article.getString(R.string.send_content, 500, "春天"), rows().get(0).content);
        assertTrue(content.getText().toString().contains("春天"));
        ClipboardManager clipboard = article.getSystemService(ClipboardManager.class);
        assertEquals(content.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        article.findViewById(R.id.ivArticleBack).performClick();
        assertTrue(article.isFinishing());
        // The rows are expected to be cleared once the controller takes the screen through pause,
        // stop and destroy; isFinishing alone does not destroy it.
        controller.pause().stop().destroy();
        assertTrue(rows().isEmpty());
    }
}
