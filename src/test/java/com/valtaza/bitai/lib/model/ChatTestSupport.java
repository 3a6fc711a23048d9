package com.valtaza.bitai.lib.model;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.valtaza.bitai.lib.model.api.bit.BitAiChat;
import com.valtaza.bitai.lib.model.db.AiChatDbManager;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import flc.ast.TestSupport;
import stark.common.basic.utils.MD5Utils;
import util.SpUtils;

/** The AI chat's per-test state: server up, a fresh aiChat.db, chat preferences of this test's app. */
public final class ChatTestSupport {

    /** For @Rule: server up; aiChat.db reopened for this test's app and dropped after it. */
    public static ExternalResource rule() {
        return new ExternalResource() {
            @Override
            protected void before() {
                TestSupport.startServer();
                // Each Robolectric test has its own app, and a kept instance would still hold the
                // previous test's database.
                AiChatDbManager.sInstance = null;
                // Re-points BitAiChat's preferences before anything in the test sends.
                chatPrefs();
            }

            @Override
            protected void after() {
                AiChatDbManager.sInstance = null;
            }
        };
    }

    /** BitAiChat's "bitAiChat" preferences; its static holder outlives the per-test app, so it is re-pointed. */
    public static SharedPreferences chatPrefs() {
        try {
            // Reflection on the private static field; renaming the field makes every chat test
            // fail with AssertionError.
            Field holder = BitAiChat.class.getDeclaredField("sSpUtils");
            holder.setAccessible(true);
            SpUtils sp = SpUtils.getSp("bitAiChat");
            holder.set(null, sp);
            return sp.sp;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stored messages of AiChatDialog's default dialog, the one both screens use. */
    public static List<AiChatMsg> rows() {
        return AiChatDbManager.getInstance().aiChatMsgDao()
                .getMessagesByDialog(MD5Utils.strToMd5By16("AiChatDialog_defaultId"));
    }

    /** Runs main-thread tasks one at a time until the condition holds, to catch a reply mid-stream. */
    public static void stepUntil(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Gives up after 10 seconds of wall time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // When idle, sleeping lets background threads post work. Otherwise one task runs, so
            // the condition is checked between any two.
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
    }

    /** A chat endpoint for lines the stand-in never sends: 200 with the lines, null meaning "await gate". */
    public static HttpServer scriptedChat(CountDownLatch gate, String... lines) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request body is read in full before answering.
            ex.getRequestBody().readAllBytes();
            // A length of 0 makes the body chunked, so each line reaches the app as soon as it is
            // flushed.
            ex.sendResponseHeaders(200, 0);
            try (OutputStream os = ex.getResponseBody()) {
                for (String line : lines) {
                    if (line == null) {
                        // A null line holds the stream open mid-reply until the gate opens.
                        gate.await();
                    } else {
                        os.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                        os.flush();
                    }
                }
            } catch (Exception e) {
                // the app stopped reading
            }
        });
        server.start();
        // Points the app's chat URL at this server, replacing the real one.
        chatPrefs().edit().putString("key_api_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        return server;
    }

    /** A reply line as the chat endpoint sends it. */
    public static String line(String text) {
        // The text is inserted raw, so it must hold no quote or backslash.
        return "{\"id\":\"r1\",\"parentMessageId\":null,\"text\":\"" + text + "\"}";
    }
}
