/*
 * Opens the server-fed screens from the launcher and checks them against the JSON files the
 * StandInServer answers from. It covers quotation and joke paging, failed and empty loads, the
 * constellation picker and pairing result, paged resources with favourites, and the saved
 * collection list. Before each test the server is started and the CollectionStore singleton is
 * dropped. The helpers tap a launcher entry, build whichever activity was last started, and read
 * text, icons and adapter data.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import flc.ast.adapter.CollectionAdapter;
import flc.ast.adapter.ConstellationAdapter;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.CollectionBean;
import flc.ast.bean.ConstellationBean;
import flc.ast.dialog.ConstellationDialog;
import hfmc.mylt.kenu.R;
import stark.common.apis.ApiManager;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResourceBean;
import standin.StandInServer;
import store.CollectionStore;

/** The screens fed by the stand-in server, opened from the launcher as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {
    /**
     * Number of resources the list is expected to load per page; resources.json must hold more
     * than this for load-more to show a change.
     */
    private static final int PAGE_SIZE = 8;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Drops any store kept in the static field by an earlier test, so favourites are read
        // again from this test's preferences.
        freshStore();
    }

    /** J4, types 1 and 3: the category's sentences one by one; past either end only a hint. */
    @Test
    public void chatSpeechQuotationsWalkToBothEnds() throws Exception {
        ChatSpeechActivity screen = open("土味情话");
        List<String> sentences = new ArrayList<>();
        for (JsonElement category : data("quotations.json")) {
            // Only the category whose id equals ChatSpeechActivity.chatSpeechId is collected; it
            // is read after open, so it follows the entry just tapped.
            if (category.getAsJsonObject().get("id").getAsInt() == ChatSpeechActivity.chatSpeechId) {
                category.getAsJsonObject().getAsJsonArray("sentences").forEach(s -> sentences.add(s.getAsString()));
            }
        }
        int last = sentences.size() - 1;
        // At least two sentences are needed for the final step back, from last to last - 1, to be
        // checked.
        assertTrue(last > 0);
        TextView content = screen.findViewById(R.id.tvChatSpeechContent);
        TestSupport.waitUntil(() -> content.length() > 0);
        assertEquals(sentences.get(0), content.getText().toString());
        // The latest dialog the screen showed is expected to be dismissed once the first sentence
        // is on the card.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Stepping back from index 0 only shows the first-item hint and keeps sentence 0 on the
        // card.
        screen.findViewById(R.id.ivChatSpeechLast).performClick();
        assertEquals(screen.getString(R.string.first_least_hint), TestSupport.toast());
        assertEquals(sentences.get(0), content.getText().toString());
        for (int i = 1; i <= last; i++) {
            screen.findViewById(R.id.ivChatSpeechNext).performClick();
            assertEquals(sentences.get(i), content.getText().toString());
        }
        // Next at the last index shows the last-item hint and keeps sentence last; one step back
        // then gives last - 1.
        screen.findViewById(R.id.ivChatSpeechNext).performClick();
        assertEquals(screen.getString(R.string.last_least_hint), TestSupport.toast());
        assertEquals(sentences.get(last), content.getText().toString());
        screen.findViewById(R.id.ivChatSpeechLast).performClick();
        assertEquals(sentences.get(last - 1), content.getText().toString());
    }

    /** J4, type 2: jokes newest first; a failed load (either kind) shows its message, the card empty;
     * an empty joke page shows neither. */
    @Test
    public void chatSpeechJokesAndFailedLoad() throws Exception {
        List<JsonObject> jokes = new ArrayList<>();
        data("jokes.json").forEach(j -> jokes.add(j.getAsJsonObject()));
        // The time strings are compared as text, descending, to build the newest-first order the
        // screen is expected to follow.
        jokes.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        List<String> newestFirst = jokes.stream().map(j -> j.get("content").getAsString()).collect(Collectors.toList());

        ChatSpeechActivity screen = open("笑话");
        TextView content = screen.findViewById(R.id.tvChatSpeechContent);
        TestSupport.waitUntil(() -> content.length() > 0);
        List<String> shown = new ArrayList<>();
        // Cleared so the loop below ends at the first toast raised while paging.
        ShadowToast.reset();
        // For n jokes at most n + 1 texts are recorded, so a screen that never toasts cannot loop
        // forever; that case then fails in subList below.
        while (TestSupport.toast() == null && shown.size() <= newestFirst.size()) {
            shown.add(content.getText().toString());
            screen.findViewById(R.id.ivChatSpeechNext).performClick();
        }
        // The screen may start anywhere in the newest-first list, but it must walk forward through
        // a contiguous run. For example, first = 2 with three shown texts must equal jokes 2, 3
        // and 4.
        int first = newestFirst.indexOf(shown.get(0));
        assertTrue(shown.size() > 1 && first >= 0);
        assertEquals(newestFirst.subList(first, first + shown.size()), shown);

        // With the server stopped, both the joke entry and the quotation entry must fail to load.
        StandInServer.stop();
        try {
            for (String entry : new String[]{"笑话", "土味情话"}) {
                ShadowToast.reset();
                ChatSpeechActivity failed = open(entry);
                // Waits for the failure toast; its wording is not fixed, only non-empty.
                TestSupport.waitUntil(() -> TestSupport.toast() != null);
                assertFalse(TestSupport.toast().isEmpty());
                assertEquals(0, ((TextView) failed.findViewById(R.id.tvChatSpeechContent)).length());
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
            // A successful answer that holds no jokes leaves the card empty, with no message.
            URI url = URI.create(ApiManager.serverUrl());
            // A plain JDK HttpServer takes the address of ApiManager.serverUrl(), which is free
            // only because the StandInServer was stopped above.
            HttpServer noJokes = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
            noJokes.createContext("/", ex -> {
                // Every path answers code 0 with an empty data array: a success that holds no
                // jokes.
                byte[] body = "{\"code\":0,\"message\":\"success\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            noJokes.start();
            try {
                ShadowToast.reset();
                ChatSpeechActivity empty = open("笑话");
                // No toast appears in this case, so the dialog's dismissal is the sign that
                // loading ended.
                TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
                assertNull(TestSupport.toast());
                assertEquals(0, ((TextView) empty.findViewById(R.id.tvChatSpeechContent)).length());
            } finally {
                // Stopped with no delay so the finally below can restart the StandInServer on the
                // same address.
                noJokes.stop(0);
            }
        } finally {
            // Runs even when an assertion above fails, so the server comes back up for the rest of
            // the run.
            TestSupport.startServer();
        }
    }

    /**
     * J6: each card's sign is picked (the last one too) and shows on its card, confirm asks for a
     * missing one, then the result screen shows both cards and the seven pairing texts.
     */
    @Test
    public void constellationPickBothThenPairing() throws Exception {
        ConstellationActivity screen = open("星座配对");
        View confirm = screen.findViewById(R.id.ivConstellationConfirm);
        confirm.performClick();
        assertEquals(screen.getString(R.string.select_man_constellation_tips), TestSupport.toast());
        String[] names = screen.getResources().getStringArray(R.array.constellation_name);
        // man is the last sign, so picking at the far end of the list is covered; woman is index
        // 2.
        int man = names.length - 1;
        int woman = 2;
        int manIcon = pick(screen, R.id.flConstellationMan, man).getIcon();
        assertEquals(names[man], text(screen, R.id.tvManResultName));
        assertEquals(manIcon, icon(screen, R.id.ivManResultIcon));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llManSelected).getVisibility());
        // With only the man's sign chosen, confirm now asks for the woman's.
        confirm.performClick();
        assertEquals(screen.getString(R.string.select_woman_constellation_tips), TestSupport.toast());

        int womanIcon = pick(screen, R.id.flConstellationWoman, woman).getIcon();
        assertEquals(names[woman], text(screen, R.id.tvWomanResultName));
        assertEquals(womanIcon, icon(screen, R.id.ivWomanResultIcon));
        // Picking the woman's sign leaves the man's card as it was.
        assertEquals(names[man], text(screen, R.id.tvManResultName));
        confirm.performClick();

        Activity result = started(screen);
        assertTrue(result instanceof ConstellationResultActivity);
        assertEquals(names[man], text(result, R.id.tvManResultName));
        assertEquals(names[woman], text(result, R.id.tvWomanResultName));
        assertEquals(manIcon, icon(result, R.id.ivManResultIcon));
        assertEquals(womanIcon, icon(result, R.id.ivWomanResultIcon));
        // score, conclusion, proportion, lasting, dating, love, attention
        int[] texts = {R.id.tvPairingIndex, R.id.tvConstellationResultTips, R.id.tvPairedSpecificGravity,
                R.id.tvEverlasting, R.id.tvSuggest, R.id.tvTwoLove, R.id.tvAttention};
        // The pairing texts load asynchronously; the score label is waited for before all seven
        // are checked.
        TestSupport.waitUntil(() -> !text(result, R.id.tvPairingIndex).isEmpty());
        for (int id : texts) {
            assertFalse(text(result, id).isEmpty());
        }
        assertTrue(text(result, R.id.tvConstellationResultTips).contains(names[man]));
        assertTrue(text(result, R.id.tvConstellationResultTips).contains(names[woman]));
    }

    /**
     * J7: page 1 on opening, load more appends page 2, refresh goes back to page 1; the selector
     * toggles a stored favourite; a card opens the web view.
     */
    @Test
    public void morePagesFavouriteAndOpen() throws Exception {
        List<String> names = new ArrayList<>();
        data("resources.json").forEach(item -> names.add(item.getAsJsonObject().get("name").getAsString()));
        // More than one page is needed so load-more has something to append.
        assertTrue(names.size() > PAGE_SIZE);
        MoreActivity screen = open("更多");
        RecyclerView list = screen.findViewById(R.id.rvMore);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        TestSupport.waitUntil(() -> adapter.getItemCount() > 0);
        assertEquals(names.subList(0, PAGE_SIZE), names(adapter));

        SmartRefreshLayout refresh = screen.findViewById(R.id.freshLayout);
        // Waits until the opening load has finished, since the next line needs autoLoadMore to
        // report that it started.
        TestSupport.waitUntil(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        TestSupport.waitUntil(() -> adapter.getItemCount() > PAGE_SIZE);
        // Page 2 is appended after page 1. With PAGE_SIZE 8 and, for example, 12 resources, the
        // list holds names 0 to 11; min caps the end at the file's length.
        assertEquals(names.subList(0, Math.min(names.size(), 2 * PAGE_SIZE)), names(adapter));
        TestSupport.waitUntil(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        // Refresh replaces the list with page 1 again, so the count drops back to PAGE_SIZE.
        TestSupport.waitUntil(() -> adapter.getItemCount() == PAGE_SIZE);
        assertEquals(names.subList(0, PAGE_SIZE), names(adapter));

        StkResourceBean first = adapter.getItem(0);
        // card() dereferences view holders, so the first two cards must be laid out first.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        card(list, 0, R.id.ivHomeSelector).performClick();
        // An always-true condition idles the main looper once, so the work posted by the click
        // runs before the check.
        TestSupport.waitUntil(() -> true);
        assertTrue(card(list, 0, R.id.ivHomeSelector).isSelected());
        // Reloaded from preferences, so the check covers what was saved, not only the in-memory
        // list.
        List<CollectionBean> stored = freshStore().getCollectionBeans();
        assertEquals(1, stored.size());
        assertEquals(first.getRead_url(), stored.get(0).getUrl());
        assertEquals(first.getName(), stored.get(0).getName());
        // A second tap on the same selector removes the favourite from both the card and the saved
        // store.
        card(list, 0, R.id.ivHomeSelector).performClick();
        TestSupport.waitUntil(() -> true);
        assertFalse(card(list, 0, R.id.ivHomeSelector).isSelected());
        assertTrue(freshStore().getCollectionBeans().isEmpty());

        StkResourceBean second = adapter.getItem(1);
        assertOpensWeb(screen, card(list, 1, R.id.llHome), second.getRead_url(), second.getName());
    }

    /**
     * J8: the stored favourites listed as selected; a card opens the web view; the selector removes
     * one for good; the empty state shows with none (at the start and once the last is removed).
     */
    @Test
    public void collectionListOpenRemoveUntilEmpty() throws Exception {
        CollectionActivity empty = open("我的收藏");
        // With nothing saved, the list is hidden and the empty image shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvCollection).getVisibility());
        CollectionStore store = freshStore();
        CollectionBean second = new CollectionBean("https://example.org/read/5", "second");
        store.add(new CollectionBean("https://example.org/read/3", "first"));
        store.add(second);
        // Saved, then the singleton is dropped, so the screen opened next reads both favourites
        // back from preferences.
        store.save();
        freshStore();

        CollectionActivity screen = open("我的收藏");
        RecyclerView list = screen.findViewById(R.id.rvCollection);
        CollectionAdapter adapter = (CollectionAdapter) list.getAdapter();
        assertEquals(View.GONE, screen.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, adapter.getItemCount());
        assertTrue(card(list, 0, R.id.ivHomeSelector).isSelected());
        assertTrue(card(list, 1, R.id.ivHomeSelector).isSelected());
        assertOpensWeb(screen, card(list, 1, R.id.llHome), second.getUrl(), second.getName());

        // Removing card 0 leaves only the second favourite, both on screen and in the saved store,
        // and the list stays visible.
        card(list, 0, R.id.ivHomeSelector).performClick();
        TestSupport.waitUntil(() -> true);
        assertEquals(1, adapter.getItemCount());
        assertEquals(second.getUrl(), adapter.getItem(0).getUrl());
        List<CollectionBean> stored = freshStore().getCollectionBeans();
        assertEquals(1, stored.size());
        assertEquals(second.getUrl(), stored.get(0).getUrl());
        assertEquals(View.VISIBLE, list.getVisibility());

        // Removing the last favourite empties the store and swaps the list for the empty image.
        card(list, 0, R.id.ivHomeSelector).performClick();
        TestSupport.waitUntil(() -> true);
        assertEquals(0, adapter.getItemCount());
        assertTrue(freshStore().getCollectionBeans().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Opens the card's picker; confirm is refused until a scroll to the sign has settled. */
    private static ConstellationBean pick(Activity screen, int card, int position) {
        screen.findViewById(card).performClick();
        ConstellationDialog dialog = (ConstellationDialog) ShadowDialog.getLatestDialog();
        RecyclerView picker = dialog.findViewById(R.id.rvConstellation);
        TestSupport.waitUntil(() -> picker.getChildCount() > 0);
        List<ConstellationBean> signs = ((ConstellationAdapter) picker.getAdapter()).getData();
        // The picker must list one sign for each name in constellation_name.
        assertEquals(screen.getResources().getStringArray(R.array.constellation_name).length, signs.size());
        dialog.findViewById(R.id.ivCollectionClose).performClick();
        assertEquals(screen.getString(R.string.select_constelltaion_tips), TestSupport.toast());
        assertTrue(dialog.isShowing());
        // Scrolls by position rows, taking every row to be as tall as the first. For example,
        // position 2 with 120 px rows scrolls 240 px.
        picker.smoothScrollBy(0, position * picker.getChildAt(0).getHeight());
        // Both must hold before confirming: the scroll has stopped, and dialog.tmpPos is no longer
        // -1.
        TestSupport.waitUntil(() -> picker.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && dialog.tmpPos != -1);
        dialog.findViewById(R.id.ivCollectionClose).performClick();
        assertFalse(dialog.isShowing());
        // The callers compare this bean's name and icon with the card, which would catch a scroll
        // that landed on a different sign.
        return signs.get(position);
    }

    /** Taps the launcher entry with this text and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(String entry) throws Exception {
        // A fresh HomeActivity for each call, so its next started intent is the one the click
        // below produces.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout entries = home.findViewById(R.id.llHomeEntries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button button = (Button) entries.getChildAt(i);
            // If no entry's text matches, nothing is clicked, and started() then fails with a
            // NullPointerException on the missing intent.
            if (entry.contentEquals(button.getText())) button.performClick();
        }
        // Unchecked cast: the caller's declared type must match the activity the entry starts, or
        // a ClassCastException follows at the call site.
        return (T) started(home);
    }

    private static Activity started(Activity from) throws Exception {
        // Takes the last intent the activity started, loads its class by name, and builds that
        // activity through setup, that is, created, started and resumed.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    /** A data file the stand-in server answers from. */
    private static JsonArray data(String name) {
        // Looked up relative to the StandInServer class's package; a missing file gives a null
        // stream and fails when the reader is built.
        return JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("data/" + name), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    /** The store as a new process reads it from the preferences (it has no reset of its own). */
    private static CollectionStore freshStore() {
        // Clears the static field sInstance by reflection, so getInstance builds a new store.
        ReflectionHelpers.setStaticField(CollectionStore.class, "sInstance", null);
        return CollectionStore.getInstance();
    }

    private static View card(RecyclerView list, int position, int id) {
        // A position without a laid-out view holder throws a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the card: the web view opens url, titled name. */
    private static void assertOpensWeb(Activity screen, View card, String url, String name) throws Exception {
        card.performClick();
        Activity web = started(screen);
        // The exact base web view class is required, not a subclass.
        assertEquals(BaseWebviewActivity.class, web.getClass());
        assertEquals(name, web.getTitle().toString());
        // The WebView is expected to be the first child of the content frame.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    private static List<String> names(HomeAdapter adapter) {
        return adapter.getData().stream().map(StkResourceBean::getName).collect(Collectors.toList());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int icon(Activity screen, int id) {
        // Drawables are compared by the resource id they were created from, read through
        // Robolectric's drawable shadow.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
