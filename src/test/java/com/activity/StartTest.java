/*
 * Covers app start and the main screen's tabs against the local server's seed data. A launch is
 * followed through the launcher to the welcome ad, on to the guide or the countdown, and then to
 * the main screen. Each tab's shown texts are compared with values computed from server.data().
 * Tests that change the seed do so under server.lock() and put it back in a finally block, because
 * the data is shared with later tests. Failures are simulated through server.down and
 * server.refuse, which are switched back before the final checks.
 */
package com.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUntil;
import com.quarevex.FragmentHome1;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartTest extends AppTest {

    /** The texts of the shown TextViews (hidden tabs excluded), one a line. */
    static StringBuilder shown(View v, StringBuilder out) {
        if (v.isShown() && v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Waits until each text shows (in a TextView's text). */
    static void waitShown(Activity a, String... texts) {
        // Each poll dumps the whole window's shown text anew. It passes once every wanted text is
        // a substring of that dump.
        waitFor(() -> Arrays.stream(texts).allMatch(shown(a.getWindow().getDecorView(), new StringBuilder()).toString()::contains));
    }

    /** The field of the server's row with the given id, or else with the highest id (the first row of a page). */
    static String newest(String table, String idKey, String field, String... id) {
        JSONObject top = null;
        for (Object o : server.data().getJSONArray(table)) {
            JSONObject row = (JSONObject) o;
            // With an id, the last row whose idKey string equals id[0] wins. Without one, the row
            // with the highest integer idKey wins, for example ids 3, 7, 5 give row 7, and a tie
            // keeps the earlier row. No matching row leaves top null, and the return then throws.
            top = id.length > 0 ? (row.getString(idKey).equals(id[0]) ? row : top)
                    : top == null || row.getIntValue(idKey) > top.getIntValue(idKey) ? row : top;
        }
        return top.getString(field);
    }

    /** The launcher asks the server for the welcome page and hands it to the welcome ad. */
    static ActivityAdvertisement advertisement() {
        ActivityLaunch launch = Robolectric.buildActivity(ActivityLaunch.class).setup().get();
        // peek leaves the intent queued, so the get below still finds it.
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        assertEquals(ActivityAdvertisement.class.getName(), intent.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // The launcher hands the welcome reply to the ad page as a JSON string; its list object
        // must carry the server's start_time.
        JSONObject welcome = JSON.parseObject(intent.getStringExtra("stringurl")).getJSONObject("list");
        assertEquals(server.data().getJSONObject("welcome").getString("start_time"), welcome.getString("start_time"));
        return Robolectric.buildActivity(ActivityAdvertisement.class, intent).setup().get();
    }

    /** The main screen's home page. */
    static View home(ActivityMainHome main) {
        // get() throws if the home fragment is not among the attached fragments.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentHome1).findFirst().get().getView();
    }

    /** Scrolls the list under root back to its top and down to its end again, which loads more. */
    static void pullUp(View root) {
        ViewGroup refresh = (ViewGroup) root.findViewById(R.id.refresh);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            // Every child of the refresh container is scrolled to its top first, so the scroll to
            // the end crosses the bottom edge again.
            refresh.getChildAt(i).scrollBy(0, -100000);
        }
        scrollToEnd(root);
    }

    @Test
    public void startCountsDownToTheHomePage() {
        UserUntil.setGuide(RuntimeEnvironment.getApplication(), "guide"); // a later launch: the guide was seen
        ActivityAdvertisement ad = advertisement();
        // One second into the countdown the label ends in " 跳过" and nothing has started yet. By
        // four seconds in total the main screen must be started and the ad finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) ad.findViewById(R.id.tvTime)).getText().toString().endsWith(" 跳过"));
        assertNull(shadowOf(ad).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent home = shadowOf(ad).getNextStartedActivity();
        assertEquals(ActivityMainHome.class.getName(), home.getComponent().getClassName());
        assertTrue(ad.isFinishing());
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class, home).setup().get();
        // The home page shows the newest product, need and news item, plus the first product
        // category name.
        waitShown(main, newest("products", "product_id", "title"), newest("needs", "need_id", "title"), newest("news", "id", "title"),
                server.data().getJSONArray("product_category").getJSONObject(0).getString("name"));
    }

    /** The first launch shows the guide, whose last page goes on to the main screen; the next launch the welcome page. */
    @Test
    public void firstLaunchShowsTheGuideOnce() {
        // No guide flag is set here, so the first launch shows the guide.
        ActivityAdvertisement first = advertisement();
        assertEquals(View.VISIBLE, first.findViewById(R.id.rvguide).getVisibility());
        ViewPager pager = (ViewPager) first.findViewById(R.id.viewpager);
        // Jumps straight to the last guide page, without animation, before pressing its button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        first.findViewById(R.id.btn).performClick();
        assertEquals(ActivityMainHome.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The second launch goes through the same path but must show the ad, not the guide.
        ActivityAdvertisement next = advertisement();
        assertEquals(View.VISIBLE, next.findViewById(R.id.rvadvertisement).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.rvguide).getVisibility());
        assertEquals(next.getString(R.string.app_name) + "1.0", text(next, R.id.TvAppName));
    }

    @Test
    public void skipGoesToTheMainScreenAtOnce() {
        UserUntil.setGuide(RuntimeEnvironment.getApplication(), "guide");
        ActivityAdvertisement ad = advertisement();
        ad.findViewById(R.id.flskip).performClick();
        assertEquals(ActivityMainHome.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
        // Five seconds covers the whole countdown. No second start may happen after the skip.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the countdown is cancelled", shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsFirstPageFromTheServer() throws Exception {
        login("13800000000", "123456");
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        main.findViewById(R.id.mRelTwo).performClick();
        JSONArray newsCategories = server.data().getJSONArray("news_category");
        waitShown(main, newsCategories.getJSONObject(0).getString("cname"), newsCategories.getJSONObject(1).getString("cname"),
                newest("news", "id", "title"));
        main.findViewById(R.id.mRelThree).performClick();
        waitShown(main, newest("products", "product_id", "title"));
        main.findViewById(R.id.mRelFour).performClick();
        waitShown(main, "全部", server.data().getJSONArray("circle_category").getJSONObject(0).getString("title"),
                newest("circle", "id", "content"));
        main.findViewById(R.id.mRelMy).performClick();
        JSONObject user = server.data().getJSONArray("users").getJSONObject(0);
        // The "my" tab shows the logged-in user's name and the name of the company whose id is the
        // user's company_id.
        waitShown(main, user.getString("username"), newest("companies", "company_id", "name", user.getString("company_id")));
        main.findViewById(R.id.mRelOne).performClick();
        waitShown(main, newest("products", "product_id", "title"), newest("news", "id", "title"));
    }

    /** Seven categories lay out in a grid too. */
    @Test
    public void sevenCategoriesShowOnTheHomePage() {
        JSONArray categories = server.data().getJSONArray("product_category");
        // A copy of the seed rows, so the finally block can restore the shared array after the
        // test.
        List<Object> seed = new ArrayList<>(categories);
        try {
            // The lock keeps the server from reading the array while rows are added.
            synchronized (server.lock()) {
                // Pads the list up to seven rows, so the last added name is 分类6.
                for (int i = categories.size(); i < 7; i++) {
                    categories.add(new JSONObject().fluentPut("cid", "90" + i).fluentPut("name", "分类" + i).fluentPut("logo", ""));
                }
            }
            waitShown(Robolectric.buildActivity(ActivityMainHome.class).setup().get(), "分类6");
        } finally {
            synchronized (server.lock()) {
                categories.clear();
                categories.addAll(seed);
            }
        }
    }

    /** A carousel link to a detail page that names no id opens as a web page. */
    @Test
    public void carouselLinkWithoutAnIdOpensAsAWebPage() {
        JSONArray carousel = server.data().getJSONArray("carousel");
        JSONObject link = new JSONObject().fluentPut("name", "展会").fluentPut("thumbnail", "img/banner1.png").fluentPut("url", "page/news?flag=news_detail");
        synchronized (server.lock()) {
            // Put first so the pager's first slide is the link under test; it is removed in the
            // finally block whatever the outcome.
            carousel.add(0, link);
        }
        try {
            ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
            // The ViewPager sits two levels inside the carousel view, each time as the first
            // child.
            ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) home(main).findViewById(R.id.ivCarousel)).getChildAt(0)).getChildAt(0);
            waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == carousel.size());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            View slide = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The slide shown is the child whose left edge equals the pager's scroll offset.
                slide = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : slide;
            }
            slide.performClick();
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
            // The relative url is resolved against the server's base url before it is handed to
            // the web page.
            assertEquals(server.url() + "page/news?flag=news_detail", web.getStringExtra("url"));
        } finally {
            synchronized (server.lock()) {
                carousel.remove(link);
            }
        }
    }

    /** A failed or refused pull-up ends its spinner, and the next one brings the page that failed, added on the main thread. */
    @Test
    public void homePullUpAfterAFailureBringsTheNextPage() throws Exception {
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        View home = home(main);
        RecyclerView products = (RecyclerView) home.findViewById(R.id.rvProduct);
        int n = server.data().getJSONArray("products").size();
        waitFor(() -> count(products) == Math.min(10, n));
        // Pass 0 fails the load through server.down, pass 1 makes the server refuse it with a
        // message. Each pass must end the spinner, and the server is put back right after.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                server.down(true);
            } else {
                server.refuse("稍后再试");
            }
            pullUp(home);
            waitFor(() -> !spinning(home));
            server.down(false);
            server.refuse(null);
        }
        pullUp(home);
        // After the sleep the list still holds only the first page. The wait then expects 20 rows,
        // not 30, so the page that failed is the one loaded, not a page beyond it.
        Thread.sleep(1000);
        assertEquals(Math.min(10, n), count(products));
        waitFor(() -> count(products) == Math.min(20, n));
    }

    /** The news tab left before its categories arrive lets their reply go. */
    @Test
    public void newsTabLeftBeforeItsCategoriesArrive() {
        ActivityController<ActivityMainHome> c = Robolectric.buildActivity(ActivityMainHome.class).setup();
        c.get().findViewById(R.id.mRelTwo).performClick();
        // Attaches the news fragment now, so its category request is already running when the
        // activity is torn down.
        c.get().getSupportFragmentManager().executePendingTransactions();
        c.pause().stop().destroy();
        // The test passes when the late reply, handled after destroy, throws nothing.
        settle();
    }
}
