/*
 * Drives AiChatDialogActivity through Robolectric. One test opens it from the home screen's last
 * entry, then covers sending, rejecting empty input, regenerating, copying and deleting a reply,
 * and clearing the dialog. The other streams a scripted reply that is stopped midway and that
 * contains lines which cannot be parsed. The open helper must run before send, since it sets the
 * shared chat and stop fields.
 */
package com.valtaza.bitai.lib.ui;

import static com.valtaza.bitai.lib.model.ChatTestSupport.line;
import static com.valtaza.bitai.lib.model.ChatTestSupport.rows;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.valtaza.bitai.lib.model.ChatTestSupport;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import hfmc.mylt.kenu.R;

@RunWith(RobolectricTestRunner.class)
public class AiChatDialogActivityTest {
    private AiChatDialogActivity chat;
    /**
     * The stop-response view; it is visible only while a reply streams.
     */
    private View stop;

    @Rule
    public final ExternalResource chatState = ChatTestSupport.rule();

    @Test
    public void chatsFromTheLauncher() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout entries = home.findViewById(R.id.llHomeEntries);
        // The last entry in the launcher row starts the chat screen.
        entries.getChildAt(entries.getChildCount() - 1).performClick();
        assertEquals(AiChatDialogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        open();
        RecyclerView list = chat.findViewById(R.id.rvMsg);

        // Empty input is refused: no row is added, and a tip toast appears.
        assertFalse(send(""));
        assertEquals(chat.getString(R.string.ai_empty_msg_tip), toast());
        assertTrue(send("你好"));
        // A finished exchange means two rows and the stop view hidden again.
        TestSupport.waitUntil(() -> rows().size() == 2 && stop.getVisibility() == View.GONE);
        assertTrue(rows().get(0).isSend);
        assertFalse(rows().get(1).isSend);
        // The list shows the rows in order: the question at position 0 and the reply at position
        // 1.
        TestSupport.waitUntil(() -> list.getChildCount() == 2 && text(list, 1).equals(rows().get(1).content));
        assertEquals("你好", text(list, 0));

        AiChatMsg reply = rows().get(1);
        // Regenerating keeps the reply's row id but gives it a new msgId, and the row count stays
        // at 2.
        list.getChildAt(1).findViewById(R.id.ivUpdate).performClick();
        TestSupport.waitUntil(() -> stop.getVisibility() == View.GONE && !reply.msgId.equals(rows().get(1).msgId));
        assertEquals(2, rows().size());
        assertEquals(reply.id, rows().get(1).id);

        list.getChildAt(1).findViewById(R.id.ivMoreFunc).performClick();
        PopupWindow popup = shadowOf(chat.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvCopy).performClick();
        // Copying closes the popup, and the clipboard then holds the reply text.
        assertFalse(popup.isShowing());
        assertEquals(chat.getString(R.string.have_copy), toast());
        ClipboardManager clipboard = chat.getSystemService(ClipboardManager.class);
        assertEquals(rows().get(1).content, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        list.getChildAt(1).findViewById(R.id.ivMoreFunc).performClick();
        // Delete first asks for confirmation, so the row stays until confirm runs.
        popup.getContentView().findViewById(R.id.tvDel).performClick();
        assertEquals(2, rows().size());
        confirm();
        assertEquals(1, rows().size());
        // Only the sent question remains.
        assertTrue(rows().get(0).isSend);

        // Clearing also waits for confirmation before any row goes.
        chat.findViewById(R.id.tvClear).performClick();
        assertEquals(1, rows().size());
        confirm();
        assertTrue(rows().isEmpty());
        TestSupport.waitUntil(() -> list.getChildCount() == 0);
    }

    @Test
    public void stopEndsTheReplyAndUnparseableLinesAreSkipped() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        // The script sends one chunk, an empty line and a non-JSON line, then waits at null for
        // the gate before sending two more chunks.
        HttpServer server = ChatTestSupport.scriptedChat(gate, line("春"), "", "not json", null, line("春天"), line("春天来"));
        try {
            open();
            send("你好");
            // Running main tasks one at a time catches the reply while the stop view is shown.
            ChatTestSupport.stepUntil(() -> stop.getVisibility() == View.VISIBLE);
            stop.performClick();
            // The gate opens only after stop, so the later chunks come after the reply has ended
            // and must not change the row.
            gate.countDown();
            TestSupport.waitUntil(() -> stop.getVisibility() == View.GONE);
            assertEquals("春", rows().get(1).content);

            // The latch is already at zero, so this time the whole script streams without a pause.
            send("你好");
            TestSupport.waitUntil(() -> "春天来".equals(rows().get(1).content));
        } finally {
            server.stop(0);
        }
    }

    private void open() {
        chat = Robolectric.buildActivity(AiChatDialogActivity.class).setup().get();
        // The activity's views appear asynchronously, so the test waits for the send button before
        // looking up the stop view.
        TestSupport.waitUntil(() -> chat.findViewById(R.id.tvSend) != null);
        stop = chat.findViewById(R.id.llStopResp);
    }

    /** Types and sends; true when the input was taken (and cleared). */
    private boolean send(String text) {
        EditText input = chat.findViewById(R.id.etInput);
        input.setText(text);
        int before = rows().size();
        chat.findViewById(R.id.tvSend).performClick();
        // Taken means the input was cleared and exactly one row was added for the question.
        return input.length() == 0 && rows().size() == before + 1;
    }

    private static String text(RecyclerView list, int position) {
        // Reads the content text of the item view at that list position.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvContent)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> true);
    }
}
