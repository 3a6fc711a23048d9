/*
 * Opens the four dialogue titles from one HomeActivity, builds a SpeechArtActivity from each
 * click's intent, and checks the title, tips visibility, adapter type and dialogue count. For the
 * first dialogue, each line's avatar must match its speaker. Tapping its last line must copy that
 * line to the clipboard and show the success toast. 找话题 is expected to use TalkAdapter and show
 * the tips; the other titles use SpeechArtAdapter.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import flc.ast.adapter.SpeechArtAdapter;
import flc.ast.adapter.TalkAdapter;
import flc.ast.bean.ChatDialogue;
import flc.ast.bean.ChatItem;

import hfmc.mylt.kenu.R;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeechArtActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** J5: every title from the launcher lists its dialogues; a tap on a nested line copies it. */
    @Test
    public void eachTitleShowsItsDialoguesAndATapCopiesALine() {
        String[] titles = {"哄女生", "幽默聊天", "聊前十句", "找话题"};
        // Expected dialogue counts, matched index for index with titles.
        int[] counts = {7, 7, 10, 6};
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout entries = home.findViewById(R.id.llHomeEntries);
        for (int t = 0; t < titles.length; t++) {
            // The last button with matching text wins; if none matches, entry stays null and
            // performClick throws.
            Button entry = null;
            for (int i = 0; i < entries.getChildCount(); i++) {
                if (titles[t].equals(((Button) entries.getChildAt(i)).getText().toString())) {
                    entry = (Button) entries.getChildAt(i);
                }
            }
            entry.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            SpeechArtActivity screen = Robolectric.buildActivity(SpeechArtActivity.class, next).setup().get();
            // Idles the main looper once so the outer and nested lists lay out before their
            // children are read.
            TestSupport.waitUntil(() -> true);

            assertEquals(titles[t], ((TextView) screen.findViewById(R.id.tvSpeechArtTitle)).getText().toString());
            boolean talk = "找话题".equals(titles[t]);
            assertEquals(talk ? View.VISIBLE : View.GONE, screen.findViewById(R.id.tvSpeechArtTips).getVisibility());
            RecyclerView outer = screen.findViewById(R.id.rvSpeechArt);
            assertTrue(talk ? outer.getAdapter() instanceof TalkAdapter : outer.getAdapter() instanceof SpeechArtAdapter);
            // Both adapters are read through BaseQuickAdapter of ChatDialogue, the shared base
            // this cast relies on.
            List<ChatDialogue> dialogues = ((BaseQuickAdapter<ChatDialogue, ?>) outer.getAdapter()).getData();
            assertEquals(counts[t], dialogues.size());

            // Each line of the first dialogue shows its speaker's avatar; then its last line is tapped.
            RecyclerView child = outer.getChildAt(0).findViewById(talk ? R.id.rvTalkChild : R.id.rvSpeechArtChild);
            List<ChatItem> lines = dialogues.get(0).getChatItemList();
            // Every line of the first dialogue must be laid out as a child row, so getChildAt(i)
            // below matches line i.
            assertEquals(lines.size(), child.getChildCount());
            for (int i = 0; i < lines.size(); i++) {
                View row = child.getChildAt(i);
                boolean man = lines.get(i).sex == ChatItem.Sex.MAN;
                if (talk) {
                    // In the talk layout each row holds both avatars and hides the other
                    // speaker's; for example, a MAN line hides ivTalkChildWoman.
                    int hidden = man ? R.id.ivTalkChildWoman : R.id.ivTalkChildMan;
                    assertEquals(View.GONE, row.findViewById(hidden).getVisibility());
                } else {
                    ImageView avatar = row.findViewById(R.id.ivSpeechArtChildAvatar);
                    // In the other layout a single avatar view shows aanan for MAN and aanv
                    // otherwise, compared by source resource id.
                    assertEquals(man ? R.drawable.aanan : R.drawable.aanv,
                            shadowOf(avatar.getDrawable()).getCreatedFromResId());
                }
            }
            child.getChildAt(lines.size() - 1).performClick();
            ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
            assertNotNull(clipboard.getPrimaryClip());
            assertEquals(lines.get(lines.size() - 1).content, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // The toast shows its text in its own view's message field.
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals(screen.getString(R.string.copy_success), toast.getText().toString());
            // Clipboard and toasts are cleared so the next title's checks cannot pass on this
            // title's copy.
            clipboard.clearPrimaryClip();
            ShadowToast.reset();
        }
    }
}
