/*
 * Tests article generation and quotation paging, both against the server that setUp starts and
 * against a local HttpServer stub. The call helper turns each callback request into a code,
 * message and data triple by waiting until the listener has set the code. Checks cover indented
 * paragraphs on the theme, page offsets, failure on a closed port, replacement of placeholders,
 * and paragraph sizes chosen by word count.
 */
package com.valtaza.articlegen.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpServer;
import com.valtaza.articlegen.lib.bean.QuotationsCategory;
import com.valtaza.articlegen.lib.bean.QuotationsSentence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.TestSupport;

import hfmc.mylt.kenu.R;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import stark.common.basic.retrofit.INewReqRetCallback;

import util.ParagraphSizes;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ArticleGenApiTest {

    /** What a call handed its listener: code, message, data. */
    @SuppressWarnings("unchecked")
    private static Object[] call(Consumer<INewReqRetCallback> request) {
        // The code slot doubles as the done signal: the wait ends once the listener has stored it.
        Object[] ret = new Object[3];
        request.accept((code, msg, data) -> {
            ret[0] = code;
            ret[1] = msg;
            ret[2] = data;
        });
        TestSupport.waitUntil(() -> ret[0] != null);
        return ret;
    }

    private static ArticleGenApi appServerApi() {
        // Points the API at the app's server_url string resource.
        return new ArticleGenApi(Utils.getApp().getString(R.string.server_url));
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * J9: an article on the theme, at least wordCount long, in indented paragraphs of the 1001..3000
     * band (the last one, unclosed, may be only its indent).
     */
    @Test
    public void genArticleGivesIndentedParagraphsOnTheTheme() {
        Object[] ret = call(l -> appServerApi().genArticle(null, "春天", 1200, l));
        assertEquals(0, ret[0]);
        // Each paragraph is one line that starts with two U+3000 ideographic spaces as its indent.
        String[] paragraphs = ((String) ret[2]).split("\n");
        assertTrue(paragraphs.length > 1);
        int length = 0;
        for (int i = 0; i < paragraphs.length; i++) {
            assertTrue(paragraphs[i].startsWith("\u3000\u3000"));
            // The last paragraph may be cut short, so only the closed ones must hold the theme and
            // reach the minimum size.
            if (i < paragraphs.length - 1) {
                assertTrue(paragraphs[i].contains("春天"));
                // MEDIUM[0] is 200, the smallest size for a 1200-word article.
                assertTrue(paragraphs[i].length() >= ParagraphSizes.MEDIUM[0]);
            }
            // The 2 indent characters are not counted, and the sum must reach the requested 1200.
            length += paragraphs[i].length() - 2;
        }
        assertTrue(length >= 1200);
    }

    /** J9: categories come page by page: page 2 of size 1 is the second of page 1 of size 2. */
    @Test
    public void getCategoriesPages() {
        QuotationsApi api = ArticleGenModule.quotationsApi();
        Object[] two = call(l -> api.getCategories(null, 1, 2, l));
        // Pages count from 1, with offset (page - 1) * size: page 2 of size 1 starts at offset 1,
        // which is the second item of the first two.
        Object[] second = call(l -> api.getCategories(null, 2, 1, l));
        assertEquals(0, two[0]);
        List<QuotationsCategory> first2 = (List<QuotationsCategory>) two[2];
        List<QuotationsCategory> page2 = (List<QuotationsCategory>) second[2];
        assertEquals(2, first2.size());
        assertEquals(1, page2.size());
        assertEquals(first2.get(1).id, page2.get(0).id);
        assertEquals(first2.get(1).name, page2.get(0).name);
        // The ids must differ so the match above cannot hold by accident.
        assertFalse(first2.get(0).id == first2.get(1).id);
    }

    /** J9: a listed category's sentences, page by page. */
    @Test
    public void getSentencesByCategoryPages() {
        QuotationsApi api = ArticleGenModule.quotationsApi();
        Object[] cats = call(l -> api.getCategories(null, 1, 1, l));
        int id = ((List<QuotationsCategory>) cats[2]).get(0).id;
        Object[] four = call(l -> api.getSentencesByCategory(null, id, 1, 4, l));
        // Page 2 of size 2 starts at offset 2, so it must equal items 2 and 3 of the first four.
        Object[] second = call(l -> api.getSentencesByCategory(null, id, 2, 2, l));
        assertEquals(0, four[0]);
        List<QuotationsSentence> first4 = (List<QuotationsSentence>) four[2];
        List<QuotationsSentence> page2 = (List<QuotationsSentence>) second[2];
        assertEquals(4, first4.size());
        assertEquals(2, page2.size());
        assertEquals(first4.get(2).sentence, page2.get(0).sentence);
        assertEquals(first4.get(3).sentence, page2.get(1).sentence);
        assertFalse(first4.get(0).sentence.isEmpty());
    }

    /** A request that reaches no server gives -1, its error message and no data, for every call. */
    @Test
    public void failedRequestsGiveMinusOne() throws Exception {
        int port;
        // Binding to port 0 takes a free port, and closing the socket leaves nothing listening
        // there.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String closed = "http://127.0.0.1:" + port + "/";
        QuotationsApi quotations = new QuotationsApi(closed);
        Object[][] rets = {
                call(l -> new ArticleGenApi(closed).genArticle(null, "春天", 500, l)),
                call(l -> quotations.getCategories(null, 1, 10, l)),
                call(l -> quotations.getSentencesByCategory(null, 1, 1, 10, l))};
        // All three calls must fail the same way: -1, a message, and no data.
        for (Object[] ret : rets) {
            assertEquals(-1, ret[0]);
            assertNotNull(ret[1]);
            assertNull(ret[2]);
        }
    }

    /** The server's sentences for the next genArticle answer, as JSON array items. */
    private static volatile String sentences;

    /** Serves genArticle with {@link #sentences}, the placeholder "#T#" and the theme the form sent. */
    private static HttpServer startArticleServer() throws Exception {
        // Port 0 lets the system choose a free port, which the test reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The form body is split on "&", and the value after the 6-character "theme=" prefix
            // is URL-decoded.
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String theme = "";
            for (String pair : form.split("&")) {
                if (pair.startsWith("theme=")) theme = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
            // The reply has code 0, the placeholder #T#, the echoed theme, and the sentences
            // string spliced in as array items.
            byte[] body = ("{\"code\":0,\"message\":\"ok\",\"data\":{\"placeHolder\":\"#T#\",\"theme\":\"" + theme
                    + "\",\"sentences\":[" + sentences + "]}}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The exact body length is sent as the content length.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }

    /**
     * Every placeholder is replaced and empty sentences are skipped; with one-character sentences
     * each closed paragraph is exactly one of the sizes of the band its word count falls in.
     */
    @Test
    public void paragraphRules() throws Exception {
        HttpServer server = startArticleServer();
        try {
            checkParagraphRules(new ArticleGenApi("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        } finally {
            // Stops the server at once, even when an assertion failed.
            server.stop(0);
        }
    }

    private static void checkParagraphRules(ArticleGenApi api) {
        // Four items: one with two placeholders, an empty sentence, an object with no sentence,
        // and one with one placeholder. Only the first and last may reach the text.
        sentences = "{\"sentence\":\"#T#与#T#。\"},{\"sentence\":\"\"},{},{\"sentence\":\"再说#T#\"}";
        // Placeholders become the theme and the two real sentences join in one indented paragraph
        // with no newline.
        assertEquals("\u3000\u3000海风与海风。再说海风", call(l -> api.genArticle(null, "海风", 1000, l))[2]);

        // 8000 one-character sentences give exactly 8000 characters of text, checked at the end.
        StringBuilder sb = new StringBuilder("{\"sentence\":\"字\"}");
        for (int i = 1; i < 8000; i++) sb.append(",{\"sentence\":\"字\"}");
        sentences = sb.toString();
        // The pairs sit on each side of a boundary: 1000 is SMALL; 1001 and 3000 are MEDIUM; 3001
        // and 5000 are LARGE; 5001 is HUGE.
        int[] wordCounts = {1000, 1001, 3000, 3001, 5000, 5001};
        int[][] bands = {ParagraphSizes.SMALL, ParagraphSizes.MEDIUM, ParagraphSizes.MEDIUM,
                ParagraphSizes.LARGE, ParagraphSizes.LARGE, ParagraphSizes.HUGE};
        for (int b = 0; b < wordCounts.length; b++) {
            int wordCount = wordCounts[b];
            String[] paragraphs = ((String) call(l -> api.genArticle(null, "字", wordCount, l))[2]).split("\n");
            Set<Integer> band = new HashSet<>();
            for (int size : bands[b]) band.add(size);
            int chars = 0;
            for (int i = 0; i < paragraphs.length; i++) {
                // Each paragraph is the indent followed only by the one character.
                assertTrue(paragraphs[i].matches("\u3000\u3000字*"));
                if (i < paragraphs.length - 1) {
                    // A size includes the indent: a SMALL paragraph of length 100 holds 98
                    // characters after its 2 indent spaces.
                    assertTrue(wordCount + ": " + paragraphs[i].length(), band.contains(paragraphs[i].length()));
                }
                chars += paragraphs[i].length() - 2;
            }
            assertEquals(8000, chars);
            // Even at HUGE's largest size of 500, 8000 characters need at least 16 paragraphs, so
            // more than 10 must appear.
            assertTrue(paragraphs.length > 10);
        }
    }
}
