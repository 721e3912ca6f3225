/*
 * Drives the search screens end to end under Robolectric, reaching the search page the way a user
 * does, from the home page's search icon. Each test picks a kind in the drop-down, submits a word,
 * follows the started intent to the results screen and compares the rows laid out against the
 * server's seed data. The helpers share one pattern: an action starts an activity, and follow
 * takes that intent off the shadow queue and builds the next screen from it. Server state such as
 * server.down is shared across tests and is switched back after use. The history tests also touch
 * the stored keyword table.
 */
package com.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchTest extends AppTest {

    /** Opens the search from the home page's search icon, as a user does. */
    private static ActivitySearch openSearch() {
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        settle();
        main.findViewById(R.id.IvSeeks).performClick();
        return (ActivitySearch) follow(main, ActivitySearch.class);
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call consumes one start.
     * Building the new activity with that same intent passes its extras on to it.
     */
    private static Activity follow(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Picks a kind in the drop-down under the kind's label. */
    private static void chooseKind(ActivitySearch search, String kind) {
        // The click opens a popup whose content is read back as a ListView. Every item whose text
        // equals kind is clicked, so a duplicate entry would be clicked twice. The final assert
        // holds only if the label took the chosen text.
        search.findViewById(R.id.rl_search_id).performClick();
        ListView drop = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < drop.getAdapter().getCount(); i++) {
            if (kind.equals(drop.getAdapter().getItem(i).toString())) {
                drop.performItemClick(null, i, i);
            }
        }
        assertEquals(kind, ((TextView) search.findViewById(R.id.tv_value)).getText().toString());
    }

    private static ActivitySearchEnter search(ActivitySearch search, String word) {
        ((TextView) search.findViewById(R.id.edittext)).setText(word);
        search.findViewById(R.id.btn_search).performClick();
        return (ActivitySearchEnter) follow(search, ActivitySearchEnter.class);
    }

    /** The seed's products whose title or short title holds the word, as the server reads them. */
    private static List<String> products(String word) {
        List<String> titles = new ArrayList<>();
        for (Object o : server.data().getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            if (p.getString("title").contains(word) || String.valueOf(p.getString("short_title")).contains(word)) {
                titles.add(p.getString("title"));
            }
        }
        return titles;
    }

    /**
     * Sorts in place and returns the same list, so both sides of a comparison ignore the order in
     * which rows arrive.
     */
    private static List<String> sorted(List<String> list) {
        java.util.Collections.sort(list);
        return list;
    }

    private static List<String> shown(RecyclerView list, int textId) {
        // RecyclerView only creates children once it is measured and laid out. The 480-wide, up to
        // 100000-high pass makes room for every row, so getChildCount covers the whole adapter,
        // not just a screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return titles;
    }

    @Test
    public void searchProducts() {
        ActivitySearch search = openSearch();
        chooseKind(search, "产品搜索");
        ActivitySearchEnter results = search(search, "帆布");
        RecyclerView list = (RecyclerView) results.findViewById(R.id.rv_search);
        waitFor(() -> list.getAdapter() != null);
        // Both lists are sorted, so this checks that the same titles appear, each as often,
        // whatever order the server returns.
        assertEquals(sorted(products("帆布")), sorted(shown(list, R.id.tvTitle)));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(ActivityProductDetail.class.getName(), detail.getComponent().getClassName());

        ((TextView) results.findViewById(R.id.edittext)).setText("无此产品");
        results.findViewById(R.id.btn_search).performClick();
        waitFor(() -> results.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.findViewById(R.id.refresh).getVisibility());
    }

    /** Company names, news titles and circle posts each come from their own endpoint and list shape. */
    @Test
    public void eachKindShowsItsOwnMatches() {
        // Each row is {kind, word, text view id}, with the id stored as a string and parsed back
        // on use. The word must appear in every row shown for that kind.
        String[][] kinds = {{"商家搜索", "纺织", "" + R.id.tv_name}, {"资讯搜索", "纺织", "" + R.id.tvTitle}, {"行业圈搜索", "帆布", "" + R.id.tvTitle}};
        for (String[] kind : kinds) {
            ActivitySearch search = openSearch();
            // The first kind is never picked, so the test relies on it being the kind the search
            // page starts with.
            if (!kind[0].equals("商家搜索")) {
                chooseKind(search, kind[0]);
            }
            ActivitySearchEnter results = search(search, kind[1]);
            RecyclerView list = (RecyclerView) results.findViewById(R.id.rv_search);
            waitFor(() -> list.getAdapter() != null);
            List<String> shown = shown(list, Integer.parseInt(kind[2]));
            assertFalse(kind[0], shown.isEmpty());
            for (String text : shown) {
                assertTrue(kind[0] + ": " + text, text.contains(kind[1]));
            }
        }
    }

    @Test
    public void emptyWordPagesThroughAllProducts() {
        ActivitySearch search = openSearch();
        chooseKind(search, "产品搜索");
        ActivitySearchEnter results = search(search, "");
        RecyclerView list = (RecyclerView) results.findViewById(R.id.rv_search);
        waitFor(() -> list.getAdapter() != null);
        int all = products("").size();
        // The empty word matches everything, so the first page holds min(10, all). For example, 25
        // products give 10 rows and, after scrolling, 20; 7 products give 7 both times.
        assertEquals(Math.min(10, all), list.getAdapter().getItemCount());
        // Scrolling far past the end triggers the load of the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(20, all));
    }

    /** A search again that the network fails shows the no-data page in place of the list, for each kind. */
    @Test
    public void failedSearchShowsNoData() {
        String[][] kinds = {{"商家搜索", "纺织"}, {"资讯搜索", "纺织"}, {"产品搜索", "帆布"}, {"行业圈搜索", "帆布"}};
        for (String[] kind : kinds) {
            ActivitySearch search = openSearch();
            if (!kind[0].equals("商家搜索")) {
                chooseKind(search, kind[0]);
            }
            ActivitySearchEnter results = search(search, kind[1]);
            // The first search must succeed before the failure. The 100 ms idle lets its pending
            // main-thread work finish, so it cannot overwrite the no-data state.
            waitFor(() -> ((RecyclerView) results.findViewById(R.id.rv_search)).getAdapter() != null);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            server.down(true);
            results.findViewById(R.id.btn_search).performClick();
            waitFor(() -> results.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
            assertEquals(kind[0], View.GONE, results.findViewById(R.id.refresh).getVisibility());
            // Switched back on every pass, so the next kind's openSearch and first search reach
            // the server.
            server.down(false);
        }
    }

    /** The next page reaches the list only on the main thread, together with the adapter's notice. */
    @Test
    public void nextPageJoinsTheListOnTheMainThread() throws Exception {
        ActivitySearch search = openSearch();
        chooseKind(search, "产品搜索");
        ActivitySearchEnter results = search(search, "");
        RecyclerView list = (RecyclerView) results.findViewById(R.id.rv_search);
        waitFor(() -> list.getAdapter() != null);
        list.scrollBy(0, 100000);
        // Blocking the test thread does not run the main looper. A page fetched in that second
        // therefore cannot reach the adapter yet, and the count must still be the first page's 10.
        Thread.sleep(1000);
        assertEquals(10, list.getAdapter().getItemCount());
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(20, products("").size()));
    }

    @Test
    public void history() {
        // nanoTime makes the word unique, so rows kept from other searches cannot be counted.
        String word = "历史" + System.nanoTime();
        ActivitySearch first = openSearch();
        chooseKind(first, "资讯搜索");
        search(first, word);
        // The same word is searched twice, yet the loop below must find it in exactly one row:
        // repeats must not add rows.
        search(first, word);
        ActivitySearch again = openSearch();
        ListView history = (ListView) again.findViewById(R.id.lv_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        int rows = 0;
        // The last adapter item is the clear-all footer, not a keyword, so it is left out.
        for (int i = 0; i < history.getAdapter().getCount() - 1; i++) {
            if (word.equals(((com.db.KeyWordBean) history.getAdapter().getItem(i)).getKeyword())) {
                rows++;
                history.performItemClick(null, i, i);
            }
        }
        assertEquals(1, rows);
        // Both search() calls consumed their own starts on first, so the only intent queued on
        // again comes from the history row click.
        Intent repeat = shadowOf(again).getNextStartedActivity();
        assertEquals(word, repeat.getStringExtra("title"));
        assertEquals("资讯搜索", repeat.getStringExtra("id"));

        // The footer has to be laid out before getChildAt can return its view for the click.
        history.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        history.layout(0, 0, 480, history.getMeasuredHeight());
        int footer = history.getAdapter().getCount() - 1;
        history.performItemClick(history.getChildAt(footer), footer, footer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickButton(dialog.getWindow().getDecorView(), "确定");
        assertEquals(View.GONE, history.getVisibility());
        // A freshly opened search page also hides the list, so clearing reached the stored
        // keywords and not only this adapter.
        assertEquals(View.GONE, openSearch().findViewById(R.id.lv_history).getVisibility());
    }

    /** With the clear-all footer scrolled out of view, the last row shown still searches its word. */
    @Test
    public void lastShownHistoryRowSearchesItsWord() {
        com.db.SQLKeyWord db = new com.db.SQLKeyWord(org.robolectric.RuntimeEnvironment.getApplication());
        // Thirty keywords are written straight to the table, far more than fit into 400 pixels.
        // The clear-all footer therefore falls out of view.
        for (int i = 0; i < 30; i++) {
            com.db.KeyWordBean bean = new com.db.KeyWordBean();
            bean.setKeyword("词" + i);
            bean.setSearch_id("产品搜索");
            db.insert(bean);
        }
        ActivitySearch search = openSearch();
        ListView history = (ListView) search.findViewById(R.id.lv_history);
        history.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 480, 400);
        int last = history.getLastVisiblePosition();
        assertTrue(last < history.getAdapter().getCount() - 1);
        // getChildAt counts from the first visible row, not from the adapter start, so the
        // position is shifted by getFirstVisiblePosition.
        history.performItemClick(history.getChildAt(last - history.getFirstVisiblePosition()), last, last);
        Intent repeat = follow(search, ActivitySearchEnter.class).getIntent();
        assertEquals(((com.db.KeyWordBean) history.getAdapter().getItem(last)).getKeyword(), repeat.getStringExtra("title"));
    }

    /**
     * Depth-first walk that clicks every Button whose text equals text. It does not stop at the
     * first match.
     */
    private static void clickButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickButton(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
