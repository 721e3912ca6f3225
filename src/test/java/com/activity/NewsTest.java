/*
 * Robolectric tests drive the news tab, the news detail page and the reply page against the test
 * server from the shared base class. They check both what the views show and what the server's
 * records hold afterwards. Helpers register a new user over HTTP, filter server records by field
 * values, flatten view texts, find views by class and open a detail page once its comments have
 * loaded. Tests act through clicks, scrolls and typed text, then poll with waitFor until the
 * screen or the records reach the expected state. server.down and server.refuse make later
 * requests fail or be refused; passing false or null turns that off.
 */
package com.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.quarevex.Fragment2;
import com.quarevex.FragmentInformation;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class NewsTest extends AppTest {

    /** Registers and logs in a fresh user; returns its user_id. */
    private static String freshUser() throws Exception {
        // The phone number is "16" plus nine digits taken from the nano clock, so it is always 11
        // characters; for example, a remainder of 42 gives "16000000042". This keeps each
        // registration distinct from earlier runs.
        String phone = String.format("16%09d", System.nanoTime() % 1000000000L);
        // The reply body is closed without being read; only the stored user matters, and it is
        // then logged in and looked up by phone.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "apps/register/register/sign/aggregation/")
                .post(new FormEncodingBuilder().add("mphone", phone).add("password", "123456").add("repassword", "123456").build()).build()).execute().body().close();
        login(phone, "123456");
        return user(phone).getString("user_id");
    }

    /** The server's records of a list that match key/value pairs. */
    private static List<JSONObject> rows(String list, String... kv) {
        // kv holds field/value pairs, so it must have an even length or kv[i + 1] throws. With no
        // pairs at all, every record of the list matches.
        List<JSONObject> r = new ArrayList<>();
        for (Object o : server.data().getJSONArray(list)) {
            boolean ok = true;
            for (int i = 0; i < kv.length; i += 2) {
                // Values are compared as strings through getString, which is why callers pass
                // numeric ids such as "1". A missing field gives null and fails the match. &=
                // keeps checking all pairs but cannot turn a failed match back into a pass.
                ok &= kv[i + 1].equals(((JSONObject) o).getString(kv[i]));
            }
            if (ok) {
                r.add((JSONObject) o);
            }
        }
        return r;
    }

    /** Every text under a view, joined by "|". */
    private static String text(View v) {
        if (v instanceof TextView) {
            // EditTexts and buttons are TextViews too, so their texts are collected as well. The
            // "|" after each text lets callers look for a whole text with contains(content + "|").
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The first view of a class under a view. */
    private static <T extends View> T find(View v, Class<T> c) {
        // The search is depth-first and tests the given view itself first, so a matching root is
        // returned unchanged. It returns null when nothing under the view matches.
        if (c.isInstance(v)) {
            return c.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static ActivityInformationDetails detail(String id) {
        Intent intent = new Intent().putExtra("id", id);
        ActivityInformationDetails a = Robolectric.buildActivity(ActivityInformationDetails.class, intent).setup().get();
        // The list shows at most 10 top-level comments (reply_to "0"), while the count label
        // includes replies. For example, 14 top-level comments and 3 replies mean waiting for 10
        // rows and "(17)". Returning earlier would let tests look up rows that are not laid out
        // yet.
        int top = Math.min(10, rows("news_comments", "news_id", id, "reply_to", "0").size());
        String num = "(" + rows("news_comments", "news_id", id).size() + ")";
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == top && ((TextView) a.findViewById(R.id.tvCommentNum)).getText().toString().equals(num));
        return a;
    }

    private static View row(ActivityInformationDetails a, String content) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        // Only rows currently laid out as children are searched, so a comment beyond the shown
        // rows yields null, just like a deleted one.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(content + "|")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The loaded page of the news tab of a category. */
    private static FragmentInformation tab(Fragment2 f2, String cid) {
        // Tabs are matched by the "id" argument each page fragment carries, which holds the
        // category's cid.
        for (Fragment f : f2.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getString("id").equals(cid)) {
                return (FragmentInformation) f;
            }
        }
        throw new AssertionError("no tab " + cid);
    }

    @Test
    public void newsTabListsCategoriesPagesAndOpensNews() {
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        main.findViewById(R.id.mRelTwo).performClick();
        settle();
        Fragment2 f2 = null;
        // The last Fragment2 among the activity's fragments is kept; the later getView call needs
        // one to have been attached by the tab click.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            f2 = f instanceof Fragment2 ? (Fragment2) f : f2;
        }
        ViewPager pager = (ViewPager) f2.getView().findViewById(R.id.viewpager);
        JSONArray cats = server.data().getJSONArray("news_category");
        waitFor(() -> pager.getAdapter() != null);
        // The pager has one page per news category, titled with the category's cname, in the
        // server's order.
        assertEquals(cats.size(), pager.getAdapter().getCount());
        for (int i = 0; i < cats.size(); i++) {
            assertEquals(cats.getJSONObject(i).getString("cname"), pager.getAdapter().getPageTitle(i));
        }
        FragmentInformation page = tab(f2, cats.getJSONObject(0).getString("cid"));
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recyclerview);
        int total = server.data().getJSONArray("news").size();
        // More than 10 news are required so that a second page exists for the paging checks below.
        assertTrue(total > 10);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10 && list.getChildCount() == 10);
        int newest = 0, newestWithImage = 0;
        for (Object n : server.data().getJSONArray("news")) {
            newest = Math.max(newest, ((JSONObject) n).getIntValue("id"));
            // newestWithImage is the highest id among news whose image array is not empty; the
            // carousel check later expects its first slide to open that one.
            newestWithImage = ((JSONObject) n).getJSONArray("image").isEmpty() ? newestWithImage : Math.max(newestWithImage, ((JSONObject) n).getIntValue("id"));
        }
        // The first row must show the newest news's title, so the list is ordered by descending
        // id.
        assertTrue(text(list.getChildAt(0)).contains(rows("news", "id", "" + newest).get(0).getString("title") + "|"));

        // the second tab lists its category only
        String cid = cats.getJSONObject(1).getString("cid");
        RecyclerView other = (RecyclerView) tab(f2, cid).getView().findViewById(R.id.recyclerview);
        waitFor(() -> other.getAdapter() != null && other.getAdapter().getItemCount() == Math.min(10, rows("news", "cid", cid).size()));

        // scrolling to the end loads page 2, also after a load that failed and one the server refused
        settle();
        // The list's grandparent is the ScrollView whose scroll to the bottom triggers loading the
        // next page.
        ScrollView sv = (ScrollView) list.getParent().getParent();
        server.down(true);
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        waitFor(() -> toast().equals("网络错误"));
        server.down(false);
        server.refuse("请稍后再试");
        // Scrolling back to the top before scrolling down again gives a fresh reach of the end.
        // Without it the scroll position would not change and no new load would start.
        sv.scrollTo(0, 0);
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        waitFor(() -> toast().equals("请稍后再试"));
        server.refuse(null);
        sv.scrollTo(0, 0);
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        // The third attempt succeeds and appends page 2. For example, with 15 news the list grows
        // to 15; with 25 it stops at 20.
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(total, 20));
        // every row is laid out in its own item's picture layout, and the list ends at its last row
        settle();
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            // The record is found by title, which requires news titles to be unique. The number of
            // images picks the row layout: one or two show the single image view, three show the
            // three-image layout.
            int pictures = rows("news", "title", ((TextView) r.findViewById(R.id.tvTitle)).getText().toString()).get(0).getJSONArray("image").size();
            assertEquals(pictures == 1 || pictures == 2, r.findViewById(R.id.ivImage).getVisibility() == View.VISIBLE);
            assertEquals(pictures == 3, r.findViewById(R.id.ll_layout).getVisibility() == View.VISIBLE);
        }
        // The list's height ends at its last row's bottom, so the list is sized to its rows inside
        // the scroll view.
        assertEquals(list.getHeight(), list.getChildAt(list.getChildCount() - 1).getBottom());

        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityInformationDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("" + newest, open.getStringExtra("id"));

        // the carousel's first slide opens the news its link names
        View cycle = page.getView().findViewById(R.id.iamgeCycleView);
        assertEquals(View.VISIBLE, cycle.getVisibility());
        ViewPager s = find(cycle, ViewPager.class);
        View slide = null;
        for (int i = 0; i < s.getChildCount(); i++) {
            // The slide on screen is the pager child whose left edge equals the pager's scroll
            // offset.
            slide = s.getChildAt(i).getLeft() == s.getScrollX() ? s.getChildAt(i) : slide;
        }
        slide.performClick();
        open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityInformationDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("" + newestWithImage, open.getStringExtra("id"));

        // the empty page after the last hides the carousel until a refresh brings it back
        sv.scrollTo(0, 0);
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        // Loading past the last page empties the carousel area. A pull-to-refresh then reloads the
        // first 10 news and shows the carousel again.
        waitFor(() -> cycle.getVisibility() == View.GONE);
        sv.scrollTo(0, 0);
        ((MaterialRefreshLayout) page.getView().findViewById(R.id.refresh)).autoRefresh();
        waitFor(() -> cycle.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void detailShowsArticleCommentsCollectAndShare() throws Exception {
        String me = freshUser();
        ActivityInformationDetails a = detail("1");
        JSONObject news = rows("news", "id", "1").get(0);
        String html = shadowOf((android.webkit.WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // Image sources in the content that start at the root, src="/…", must appear rewritten to
        // start with the server URL.
        assertTrue(html.contains(news.getString("title")) && html.contains(news.getString("content").replace("src=\"/", "src=\"" + server.url())));
        for (JSONObject c : rows("news_comments", "news_id", "1", "reply_to", "0")) {
            assertNotNull(c.getString("content"), row(a, c.getString("content")));
        }

        a.findViewById(R.id.ivCollec).performClick();
        // favorite_category "1" marks a news favorite. The first tap adds exactly one record;
        // settle waits out that request before the second tap removes it.
        waitFor(() -> rows("favorites", "user_id", me, "favorite_category", "1", "aid", "1").size() == 1);
        settle();
        a.findViewById(R.id.ivCollec).performClick();
        waitFor(() -> rows("favorites", "user_id", me, "favorite_category", "1", "aid", "1").isEmpty());

        a.findViewById(R.id.ivShare).performClick();
        // Item 0 of the share dialog sends an ACTION_SEND intent whose subject is the title and
        // whose text ends with the news page URL on the server.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(news.getString("title"), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "page/news/1"));
    }

    @Test
    public void commentWithEmojiPraiseAndDelete() throws Exception {
        String me = freshUser();
        ActivityInformationDetails a = detail("1");
        int count = rows("news_comments", "news_id", "1").size();
        EditText et = (EditText) a.findViewById(R.id.etComment);
        et.setText("好消息");
        // The cursor is put at the end so the emoticon is inserted after the typed text rather
        // than before it.
        et.setSelection(et.length());
        a.findViewById(R.id.tvComment).performClick();
        View panel = a.findViewById(R.id.choose_emoticon_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        settle();
        GridView grid = find(panel, GridView.class);
        // The first emoticon in the grid inserts "[微笑]" at the cursor.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("好消息[微笑]", et.getText().toString());
        a.findViewById(R.id.btn).performClick();
        waitFor(() -> rows("news_comments", "news_id", "1", "user_id", me).size() == 1);
        waitFor(() -> ((TextView) a.findViewById(R.id.tvCommentNum)).getText().equals("(" + (count + 1) + ")"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        // The new comment appears at the top of the list, and sending also clears the input and
        // hides the emoticon panel.
        waitFor(() -> text(list.getChildAt(0)).contains("好消息[微笑]|"));
        assertEquals("", et.getText().toString());
        assertEquals(View.GONE, panel.getVisibility());

        // the own comment carries the delete button
        View mine = row(a, "好消息[微笑]");
        // The delete button is visible only on the current user's own comments; the praise check
        // below asserts it is gone on a comment by user "1".
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvDelete).getVisibility());
        mine.findViewById(R.id.tvDelete).performClick();
        waitFor(() -> rows("news_comments", "news_id", "1", "user_id", me).isEmpty());
        waitFor(() -> row(a, "好消息[微笑]") == null);

        // then praise a comment below it, someone else's, and take it back
        JSONObject other = rows("news_comments", "news_id", "1", "reply_to", "0", "user_id", "1").get(0);
        String cid = other.getString("comment_id");
        // The praise count label starts from the number of praise records for that comment. One
        // tap raises it by one, and a second tap on the same row withdraws it.
        int praises = rows("news_praises", "comment_id", cid).size();
        View row = row(a, other.getString("content"));
        assertEquals(View.GONE, row.findViewById(R.id.tvDelete).getVisibility());
        row.findViewById(R.id.ivPraise).performClick();
        waitFor(() -> rows("news_praises", "comment_id", cid, "user_id", me).size() == 1);
        waitFor(() -> ((TextView) row(a, other.getString("content")).findViewById(R.id.tvPraiseCount)).getText().equals(String.valueOf(praises + 1)));
        row(a, other.getString("content")).findViewById(R.id.ivPraise).performClick();
        waitFor(() -> rows("news_praises", "comment_id", cid, "user_id", me).isEmpty());
        waitFor(() -> ((TextView) row(a, other.getString("content")).findViewById(R.id.tvPraiseCount)).getText().equals(String.valueOf(praises)));

        // an empty comment is refused on the phone
        et.setText("  ");
        a.findViewById(R.id.btn).performClick();
        settle();
        assertEquals(count, rows("news_comments", "news_id", "1").size());
    }

    @Test
    public void commentDeleteAndPraiseFollowTheirComments() throws Exception {
        freshUser();
        ActivityInformationDetails a = detail("1");
        EditText et = (EditText) a.findViewById(R.id.etComment);
        for (String c : new String[]{"甲", "乙", "丙"}) {
            et.setText(c);
            a.findViewById(R.id.btn).performClick();
            // Each comment waits for its row before the next is sent, so the three are stored and
            // listed in order.
            waitFor(() -> row(a, c) != null);
        }
        // a delete the server refuses keeps the comment
        server.refuse("删除失败");
        int toasts = ShadowToast.shownToastCount();
        row(a, "丙").findViewById(R.id.tvDelete).performClick();
        // Comparing with the earlier count of shown toasts ensures the refusal toast is a new one
        // and not an older toast with the same text.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertNotNull(row(a, "丙"));
        server.refuse(null);

        // two deletes tapped before either reply remove those two comments
        row(a, "丙").findViewById(R.id.tvDelete).performClick();
        row(a, "乙").findViewById(R.id.tvDelete).performClick();
        waitFor(() -> row(a, "丙") == null && row(a, "乙") == null && row(a, "甲") != null);

        // a praise tapped while a delete above it is on its way counts on its own comment
        JSONObject other = rows("news_comments", "news_id", "1", "reply_to", "0", "user_id", "1").get(0);
        // The expected label is computed before the taps: current praises for the other user's
        // comment plus one.
        String praises = String.valueOf(rows("news_praises", "comment_id", other.getString("comment_id")).size() + 1);
        row(a, "甲").findViewById(R.id.tvDelete).performClick();
        // The pauses leave time for the delete of "甲" to be in flight when the praise is tapped,
        // and for the praise to go out before the final wait.
        Thread.sleep(500);
        row(a, other.getString("content")).findViewById(R.id.ivPraise).performClick();
        Thread.sleep(500);
        waitFor(() -> row(a, "甲") == null && ((TextView) row(a, other.getString("content")).findViewById(R.id.tvPraiseCount)).getText().equals(praises));
    }

    @Test
    public void commentOpensRepliesAndReplyIsSent() throws Exception {
        String me = freshUser();
        ActivityInformationDetails a = detail("1");
        JSONObject c = rows("news_comments", "comment_id", "2").get(0);
        row(a, c.getString("content")).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityInformationReply.class.getName(), open.getComponent().getClassName());
        // Tapping a comment opens the reply page with that comment's id in the comment_id extra.
        assertEquals("2", open.getStringExtra("comment_id"));

        ActivityInformationReply r = Robolectric.buildActivity(ActivityInformationReply.class, open).setup().get();
        ListView replies = (ListView) r.findViewById(R.id.listview);
        int n = rows("news_comments", "reply_to", "2").size();
        waitFor(() -> replies.getAdapter().getCount() == n && r.findViewById(R.id.head).getVisibility() == View.VISIBLE);
        assertTrue(text(r.findViewById(R.id.rel_comment)).contains(c.getString("content") + "|"));
        // The first reply shown must match the first stored reply to comment 2, so replies are
        // listed in the server's order.
        assertTrue(text(replies.getAdapter().getView(0, null, replies)).contains(rows("news_comments", "reply_to", "2").get(0).getString("content") + "|"));

        ((EditText) r.findViewById(R.id.editText)).setText("同意楼上");
        r.findViewById(R.id.send).performClick();
        waitFor(() -> rows("news_comments", "reply_to", "2", "user_id", me, "content", "同意楼上").size() == 1);
        waitFor(() -> replies.getAdapter().getCount() == n + 1);
        // The new reply is appended at position n, after the existing replies, and the reply count
        // label becomes n + 1.
        assertTrue(text(replies.getAdapter().getView(n, null, replies)).contains("同意楼上|"));
        assertEquals(String.valueOf(n + 1), ((TextView) r.findViewById(R.id.comment_num)).getText().toString());
    }

    @Test
    public void loggedOutPraiseCollectAndCommentOpenLogin() {
        ActivityInformationDetails a = detail("1");
        // These totals are taken before any tap, with no user logged in, so the taps below must
        // leave all three lists unchanged.
        int comments = server.data().getJSONArray("news_comments").size();
        int praises = server.data().getJSONArray("news_praises").size();
        int favorites = server.data().getJSONArray("favorites").size();
        ((EditText) a.findViewById(R.id.etComment)).setText("看看");
        View[] taps = {((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.ivPraise),
                a.findViewById(R.id.ivCollec), a.findViewById(R.id.btn)};
        for (View tap : taps) {
            tap.performClick();
            // getNextStartedActivity removes the intent it returns, so each tap is checked against
            // the login screen it started itself.
            Intent open = shadowOf(a).getNextStartedActivity();
            assertEquals(ActivityLogin.class.getName(), open.getComponent().getClassName());
        }
        settle();
        // settle lets any requests the taps might have sent finish before the server's lists are
        // counted again.
        assertEquals(comments, server.data().getJSONArray("news_comments").size());
        assertEquals(praises, server.data().getJSONArray("news_praises").size());
        assertEquals(favorites, server.data().getJSONArray("favorites").size());
    }
}
