/*
 * Tests AiChatDialog.sendMsg against the test server. Streamed chunks update a single stored reply
 * row, and a follow-up question links to the previous reply through parentMsgId. A chat URL that
 * is not found ends with code 2 and is then replaced in preferences, and a URL lookup that
 * finishes before the sender waits still lets the message go through. The rule gives each test a
 * fresh database and re-pointed chat preferences.
 */
package com.valtaza.bitai.lib.model;

import static com.valtaza.bitai.lib.model.ChatTestSupport.chatPrefs;
import static com.valtaza.bitai.lib.model.ChatTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.callback.AiReplyCallback;
import flc.ast.TestSupport;
import hfmc.mylt.kenu.R;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AiChatDialogTest {
    /**
     * The preferences key that holds the chat endpoint URL.
     */
    private static final String KEY_API_URL = "key_api_url";

    @Rule
    public final ExternalResource chatState = ChatTestSupport.rule();

    /**
     * Records every reply chunk and the final result; a non-null finish is the signal that send
     * waits for.
     */
    private static class Recorder implements AiReplyCallback {
        final List<AiReply> replies = new ArrayList<>();
        AiReqRet finish;

        @Override
        public void onGetReply(@NonNull AiReply chatReply) {
            replies.add(chatReply);
        }

        @Override
        public void onFinish(AiReqRet reqRet) {
            finish = reqRet;
        }
    }

    private static Recorder send(String content) {
        Recorder recorder = new Recorder();
        new AiChatDialog().sendMsg(content, recorder);
        TestSupport.waitUntil(() -> recorder.finish != null);
        return recorder;
    }

    @Test
    public void chunksUpdateOneRowAndTheNextQuestionContinuesTheThread() {
        Recorder first = send("你好");
        // More than one reply shows that the answer arrived in chunks.
        assertTrue(first.replies.size() > 1);
        List<AiChatMsg> rows = rows();
        // One exchange stores two rows, the question and the reply. The reply row is updated in
        // place, so it ends with the last chunk's text.
        assertEquals(2, rows.size());
        AiChatMsg reply = rows.get(1);
        assertEquals(first.replies.get(first.replies.size() - 1).text, reply.content);
        assertEquals("你好", reply.sendContent);
        // The first question in the dialog has no parent.
        assertNull(reply.parentMsgId);

        send("再说一遍");
        rows = rows();
        // The second exchange adds two more rows; its new reply points back to the first reply's
        // msgId.
        assertEquals(4, rows.size());
        assertNotEquals(reply.msgId, rows.get(3).msgId);
        assertEquals(reply.msgId, rows.get(3).parentMsgId);
    }

    @Test
    public void notFoundRefreshesTheChatUrl() {
        // Appending "nothing" to the server URL gives a path the server does not serve.
        String missing = Utils.getApp().getString(R.string.server_url) + "nothing";
        chatPrefs().edit().putString(KEY_API_URL, missing).commit();
        Recorder failed = send("你好");
        // A not-found reply finishes with code 2 and delivers its message as the one reply chunk.
        assertEquals(2, failed.finish.code);
        assertEquals(1, failed.replies.size());
        assertEquals(failed.finish.msg, failed.replies.get(0).text);

        // The URL is replaced in the background, so the test waits until the stored value changes.
        TestSupport.waitUntil(() -> !missing.equals(chatPrefs().getString(KEY_API_URL, missing)));
        Recorder next = send("你好");
        assertEquals(0, next.finish.code);
        // Row 3 is the reply of the second exchange, since the failed exchange also left two rows.
        assertEquals(next.replies.get(next.replies.size() - 1).text, rows().get(3).content);
    }

    @Test
    public void aLookupAnsweredBeforeTheWaitIsNotLost() {
        // The lookup runs and answers on the asking thread, so its notify comes before wait().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Trampoline runs IO and main-thread work inline. The finally block resets both so later
        // tests get real threads again.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // With no stored URL, sendMsg must look one up first.
            assertFalse(chatPrefs().contains(KEY_API_URL));
            assertEquals(0, send("你好").finish.code);
            assertTrue(chatPrefs().contains(KEY_API_URL));
        } finally {
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
    }
}
