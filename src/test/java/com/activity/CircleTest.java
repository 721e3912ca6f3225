/*
 * Drives the circle screens end to end under Robolectric against a test server. Each test seeds
 * users, posts and comments through the server's form API, builds the activities, taps through
 * them, and then checks both the views and the server's stored data. Posts reach the lists newest
 * first, so a post made just before a screen opens is expected in row 0. The helpers at the end
 * share one path: newUser and post go through api, which submits a form and requires the success
 * code, while find2 and count read the server's data back. Most steps wait on a condition instead
 * of a fixed delay, because pages load off the main thread and their rows are added only when the
 * main looper runs.
 */
package com.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTest;
import com.adapter.CircleMessageAdapter;
import com.adapter.CircleSearchAdapter;
import com.adapter.CommonViewolder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.common.UserUntil;
import com.entity.CircleListEntity;
import com.entity.CircleMessageEntity;
import com.entity.MomentsInfo;
import com.quarevex.Fragment4;
import com.quarevex.FragmentDorviFen;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Server data and the static Fragment4.fragment4 outlive any one screen. Tests therefore look the
 * current fragment up through that field after opening the circle tab. They mostly act as a user
 * just registered by newUser, so records such as praises and favourites can be matched by that
 * user's id.
 */
public class CircleTest extends AppTest {
    /**
     * The application context, used to log out, to build intents for activities started directly,
     * and to construct adapters without an activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Tabs from the server, each post drawn by its kind, paging, folding of a long text, the gallery. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleTabShowsThePostsOfEachCategory() throws Exception {
        // Twelve copies of the sentence make a body long enough for the row to fold it and show
        // the expand toggle; the check on the second row relies on short posts not doing so.
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            longText.append("这是一条很长的行业交流动态，用来看折叠和展开。");
        }
        // Posted last, in category "3" with no pictures, so it is the newest post and comes first
        // in the 全部 list, where the row prefixes the body with that category's tag.
        String longId = post(newUser().getString("token"), "3", longText.toString(), "", "", 0);
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        FragmentDorviFen all = openCircle(main);

        // Child 0 of the tab strip holds the tab views: one fixed 全部 tab followed by one tab per
        // server category, in the server's order.
        ViewGroup tabs = (ViewGroup) Fragment4.fragment4.binding.tabstrip.getChildAt(0);
        JSONArray categories = server.data().getJSONArray("circle_category");
        assertEquals(1 + categories.size(), tabs.getChildCount());
        assertEquals("全部", text(tabs.getChildAt(0)));
        assertEquals(categories.getJSONObject(0).getString("title"), text(tabs.getChildAt(1)));

        ListView lv = list(all);
        // The first page holds ten rows, so the remaining posts arrive only through load-more.
        assertEquals(10, lv.getAdapter().getCount());
        assertEquals(longId, all.list.get(0).getId());
        View first = lv.getChildAt(0);
        ViewGroup field = (ViewGroup) first.findViewById(R.id.item_text_field);
        // Inside the text field, child 0 is the body and child 1 is the 全文/收起 toggle.
        TextView body = (TextView) field.getChildAt(0), toggle = (TextView) field.getChildAt(1);
        assertEquals("#行业交流# " + longText, body.getText().toString());
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals("全文", text(toggle));
        // NATIVE graphics mode gives the TextView a real layout, so expanding makes it taller and
        // collapsing returns it exactly to the folded height.
        int folded = body.getHeight();
        toggle.performClick();
        settle();
        assertEquals("收起", text(toggle));
        assertTrue(body.getHeight() > folded);
        toggle.performClick();
        settle();
        assertEquals(folded, body.getHeight());
        // The second row's text is short, so its toggle is GONE rather than merely hidden.
        assertEquals(View.GONE, ((ViewGroup) lv.getChildAt(1).findViewById(R.id.item_text_field)).getChildAt(1).getVisibility());

        // load more until the server has no more
        int total = server.data().getJSONArray("circle").size();
        // Each pass selects the last loaded row, swipes up on the refresh layout and waits for the
        // list to grow. The loop ends once the list holds every post the server has, for example
        // 10, then 20, then the total.
        while (all.list.size() < total) {
            int n = all.list.size();
            lv.setSelection(n - 1);
            settle();
            swipeUp((View) lv.getParent());
            waitFor(() -> all.list.size() > n);
        }
        assertEquals(total, lv.getAdapter().getCount());
        Set<String> kinds = new HashSet<>();
        for (int i = 0; i < total; i++) {
            MomentsInfo.ListBean b = all.list.get(i);
            // The server's copy of the post decides which row layout is expected.
            JSONObject p = find("circle", "id", b.getId());
            View row = lv.getAdapter().getView(i, null, lv);
            assertTrue(text(((ViewGroup) row.findViewById(R.id.item_text_field)).getChildAt(0)).contains(p.getString("content")));
            String sm = p.getString("share_model");
            int images = p.getJSONArray("image").size();
            // An empty share_model with no images is a plain text post whose content block is
            // hidden. With exactly one image the single-image view is used; with more images, or
            // for a shared company album, the grid is used. Any other share model is drawn as a
            // shared card with a non-empty title.
            if (sm.isEmpty() && images == 0) {
                kinds.add("text");
                assertEquals(View.GONE, row.findViewById(R.id.content).getVisibility());
            } else if (sm.isEmpty() && images == 1) {
                kinds.add("one picture");
                assertEquals(View.VISIBLE, row.findViewById(R.id.img_single).getVisibility());
            } else if (sm.isEmpty() || sm.equals("company_album")) {
                kinds.add(sm.isEmpty() ? "pictures" : sm);
                GridView grid = (GridView) row.findViewById(R.id.item_grid);
                assertEquals(View.VISIBLE, grid.getVisibility());
                // For a company album the grid shows the album of the company whose company_id
                // equals the post's data_id, not the post's own images.
                assertEquals(sm.isEmpty() ? images : find("companies", "company_id", p.getString("data_id")).getJSONArray("album").size(),
                        grid.getAdapter().getCount());
            } else {
                kinds.add(sm);
                assertEquals(View.VISIBLE, row.findViewById(R.id.newshare).getVisibility());
                assertEquals(b.getShare_title(), text(row.findViewById(R.id.web_title)));
                assertFalse(b.getShare_title().isEmpty());
            }
        }
        // Between the three plain layouts and the share models seen, the seed data must yield
        // eight distinct kinds.
        assertEquals(8, kinds.size());

        // a picture opens the gallery at that picture
        int multi = 0;
        // Finds the first plain post with at least two pictures; the loop has no bound, so the
        // seed data must contain one.
        while (all.list.get(multi).getImage().size() < 2 || !all.list.get(multi).getShare_model().isEmpty()) {
            multi++;
        }
        GridView grid = (GridView) lv.getAdapter().getView(multi, null, lv).findViewById(R.id.item_grid);
        // Taps the second picture (position 1). The gallery receives the post's whole image list
        // and shows a 1-based position, e.g. "2/3" for a post with three images.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent gallery = next(main, ActivityImageWebPerview.class);
        assertEquals(all.list.get(multi).getImage(), gallery.getStringArrayListExtra("list"));
        ActivityImageWebPerview shown = Robolectric.buildActivity(ActivityImageWebPerview.class, gallery).setup().get();
        assertEquals("2/" + all.list.get(multi).getImage().size(), text(shown.findViewById(R.id.tv_imgPostion)));

        // another tab holds its category's posts only
        FragmentDorviFen supply = (FragmentDorviFen) Fragment4.fragment4.fragmentlist.get(1);
        // Tapping the second tab shows fragment 1, whose posts must all belong to category "1".
        tabs.getChildAt(1).performClick();
        waitFor(() -> supply.list.size() > 0 && list(supply).getAdapter() != null);
        for (MomentsInfo.ListBean b : supply.list) {
            assertEquals("1", find("circle", "id", b.getId()).getString("cid"));
        }
        // That tab's first page is capped at ten, so 14 posts in category "1" give 10 rows and 4
        // give 4.
        assertEquals(Math.min(10, count("circle", "cid", "1")), supply.list.size());
    }

    /** Praise and collect from the list, and back; logged out, the log-in screen. */
    @Test
    public void praiseAndCollectFromTheList() throws Exception {
        // Posted first so the post is in row 0, then logged out so the praise and collect taps
        // take the logged-out path.
        String id = post(newUser().getString("token"), "3", "今天的帆布到货了", "", "", 0);
        UserUntil.OutLogin(app);
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        ListView lv = list(openCircle(main));
        // While logged out, each of praise and collect starts ActivityLogin instead of changing
        // the post.
        lv.getChildAt(0).findViewById(R.id.praise).performClick();
        next(main, ActivityLogin.class);
        lv.getChildAt(0).findViewById(R.id.collect).performClick();
        next(main, ActivityLogin.class);

        // A second user logs in; the post belongs to the first, so the praise and favourite
        // records made next are this new user's.
        JSONObject me = newUser();
        login(me.getString("phone"), "123456");
        String uid = me.getString("user_id");
        lv.getChildAt(0).findViewById(R.id.praise).performClick();
        // After a praise the row shows count 1 and the filled icon, and the server holds a
        // circle_praises record linking this user to the post. A second tap removes both and hides
        // the count with INVISIBLE, which keeps its space.
        waitFor(() -> text(lv.getChildAt(0).findViewById(R.id.praise_num)).equals("1"));
        assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.praise_num).getVisibility());
        assertEquals(R.mipmap.praisetrue, background(lv.getChildAt(0).findViewById(R.id.praise)));
        assertNotNull(find2("circle_praises", "user_id", uid, "circle_id", id));
        lv.getChildAt(0).findViewById(R.id.praise).performClick();
        waitFor(() -> background(lv.getChildAt(0).findViewById(R.id.praise)) == R.mipmap.praisefalse);
        assertEquals(View.INVISIBLE, lv.getChildAt(0).findViewById(R.id.praise_num).getVisibility());
        assertNull(find2("circle_praises", "user_id", uid, "circle_id", id));

        lv.getChildAt(0).findViewById(R.id.collect).performClick();
        waitFor(() -> background(lv.getChildAt(0).findViewById(R.id.collect)) == R.mipmap.collecttrue);
        // Collecting stores a favorites record keyed by aid, with favorite_category "5" and the
        // post's text as its title; a second tap deletes it.
        JSONObject fav = find2("favorites", "user_id", uid, "aid", id);
        assertEquals("5", fav.getString("favorite_category"));
        assertEquals("今天的帆布到货了", fav.getString("title"));
        lv.getChildAt(0).findViewById(R.id.collect).performClick();
        waitFor(() -> background(lv.getChildAt(0).findViewById(R.id.collect)) == R.mipmap.collectfalse);
        assertNull(find2("favorites", "user_id", uid, "aid", id));
    }

    /** The detail of a post; comment with an emoji, reply, delete one's comment, delete one's post. */
    @Test
    public void detailCommentsRepliesAndDeletes() throws Exception {
        JSONObject me = newUser();
        String mine = post(me.getString("token"), "3", "我自己的动态", "", "", 0);
        // Logs in as a seeded account through the API to get its token and username without
        // touching the UI.
        JSONObject author = api("register/login", "mphone", "13900000001", "password", "123456").getJSONObject("list");
        // The author's post is in category "1" with two pictures and is made after the user's own
        // post, so it is row 0 and the user's own post is row 1.
        String id = post(author.getString("token"), "1", "两张图片的动态", "", "", 2);
        // A top-level comment (cid "0") from the author; a reply must reference its returned
        // comment_id.
        String theirs = api("circle/comment", "token", author.getString("token"), "pid", id, "cid", "0", "content", "欢迎咨询")
                .getJSONObject("list").getString("comment_id");
        login(me.getString("phone"), "123456");
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        ListView lv = list(openCircle(main));

        ActivityDorviFenDetail d = openDetail(main, lv, 0, id);
        ListView comments = (ListView) d.findViewById(R.id.listview);
        waitFor(() -> comments.getAdapter() != null);
        assertEquals(author.getString("username"), text(d.findViewById(R.id.nick)));
        assertEquals("#供应# 两张图片的动态", text(((ViewGroup) d.findViewById(R.id.item_text_field)).getChildAt(0)));
        assertEquals(2, ((GridView) d.findViewById(R.id.item_grid)).getAdapter().getCount());
        // The viewer is not the author, so the delete control stays INVISIBLE.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.del).getVisibility());
        assertEquals(1, comments.getAdapter().getCount());

        // a comment with an emoji from the panel
        d.findViewById(R.id.emoji).performClick();
        // Runs 300 ms of main-looper time so the panel's delayed work completes before its
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View panel = d.findViewById(R.id.choose_emoticon_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        settle();
        // The emoji pager's first page is a GridView. Item 0 inserts its token text with an
        // ImageSpan, so "[微笑]好" holds exactly one span.
        GridView emojis = (GridView) ((ViewPager) panel.findViewById(R.id.viewpager)).getChildAt(0);
        emojis.performItemClick(null, 0, 0);
        EditText edit = (EditText) d.findViewById(R.id.editText);
        edit.append("好");
        assertEquals("[微笑]好", edit.getText().toString());
        assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);
        d.findViewById(R.id.send).performClick();
        waitFor(() -> comments.getAdapter().getCount() == 2);
        // The server stores the token text, not the image, and cid "0" marks a top-level comment;
        // the list rebuilds the span when it shows the comment.
        JSONObject mineComment = find2("circle_comments", "pid", id, "user_id", me.getString("user_id"));
        assertEquals("[微笑]好", mineComment.getString("content"));
        assertEquals("0", mineComment.getString("cid"));
        TextView shownEmoji = (TextView) comments.getAdapter().getView(1, null, comments).findViewById(R.id.content);
        assertEquals(1, ((Spanned) shownEmoji.getText()).getSpans(0, shownEmoji.length(), ImageSpan.class).length);

        // a reply to the author's comment
        comments.performItemClick(null, 0, 0);
        // Tapping the author's comment turns the next send into a reply. The hint names the
        // author, and the stored reply's cid is the author's comment_id.
        assertEquals("回复" + author.getString("username") + ":", edit.getHint().toString());
        edit.setText("明天来");
        d.findViewById(R.id.send).performClick();
        waitFor(() -> comments.getAdapter().getCount() == 3);
        JSONObject reply = find2("circle_comments", "pid", id, "content", "明天来");
        assertEquals(theirs, reply.getString("cid"));
        // A reply row joins 回复, the author's name, " : " and the reply text.
        assertEquals("回复" + author.getString("username") + " : 明天来",
                text(comments.getAdapter().getView(2, null, comments).findViewById(R.id.content)));

        // deleting one's own comment, confirmed
        comments.performItemClick(null, 1, 1);
        // Tapping one's own comment (row 1) asks for confirmation; 确定 deletes it on the server and
        // the list falls back to two rows.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> comments.getAdapter().getCount() == 2);
        assertNull(find("circle_comments", "comment_id", mineComment.getString("comment_id")));

        // one's own post is deleted from its detail, confirmed, and leaves the list
        ActivityDorviFenDetail own = openDetail(main, lv, 1, mine);
        waitFor(() -> own.findViewById(R.id.del).getVisibility() == View.VISIBLE);
        own.findViewById(R.id.del).performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(own::isFinishing);
        assertNull(find("circle", "id", mine));
        FragmentDorviFen all = (FragmentDorviFen) Fragment4.fragment4.fragmentlist.get(0);
        waitFor(() -> all.list.stream().noneMatch(b -> b.getId().equals(mine)));
    }

    /** Publishing a post with a category, an emoji and pictures (one taken back in the preview). */
    @Test
    public void publishAPostWithPictures() throws Exception {
        JSONObject me = newUser();
        login(me.getString("phone"), "123456");
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        FragmentDorviFen all = openCircle(main);
        Fragment4.fragment4.binding.publish.performClick();
        ActivityDorviFenPublish form = open(main, ActivityDorviFenPublish.class);
        ViewGroup tags = (ViewGroup) form.findViewById(R.id.tagviewtype);
        // The form offers one tag per server category; choosing 行业交流 makes the post category "3".
        waitFor(() -> tags.getChildCount() == server.data().getJSONArray("circle_category").size());
        assertTrue(click(tags, "行业交流"));
        ((EditText) form.findViewById(R.id.publish_edit)).setText("新到一批面料\uD83D\uDE00");

        form.findViewById(R.id.img_add_detail).performClick();
        // Two pictures are picked. Tapping picture 1 opens the preview for a result, showing
        // "2/2".
        pick(form, 2);
        AdapterView<?> pictures = (AdapterView<?>) form.findViewById(R.id.horizontialListview);
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 2);
        pictures.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult preview = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ActivityImagePerview.class.getName(), preview.intent.getComponent().getClassName());
        ActivityImagePerview perview = Robolectric.buildActivity(ActivityImagePerview.class, preview.intent).setup().get();
        assertEquals("2/2", text(perview.findViewById(R.id.tv_imgPostion)));
        settle();
        // Deleting in the preview leaves one picture ("1/1"). Back sets the result, but
        // Robolectric does not return it to the form by itself, so receiveResult hands it over.
        assertTrue(click(perview.findViewById(R.id.toolbar), "删除"));
        assertEquals("1/1", text(perview.findViewById(R.id.tv_imgPostion)));
        perview.onBackPressed();
        shadowOf(form).receiveResult(preview.intent, shadowOf(perview).getResultCode(), shadowOf(perview).getResultIntent());
        waitFor(() -> pictures.getAdapter().getCount() == 1);

        form.findViewById(R.id.btn).performClick();
        waitFor(form::isFinishing);
        JSONObject p = find2("circle", "user_id", me.getString("user_id"), "content", "新到一批面料\uD83D\uDE00");
        // The stored post keeps the chosen category and exactly the one picture left after the
        // preview.
        assertEquals("3", p.getString("cid"));
        assertEquals(1, p.getJSONArray("image").size());
        // The new post becomes the newest in 全部. Tab child 3 shows fragment 3, where the post is
        // also first and drawn with the single-image view.
        waitFor(() -> all.list.get(0).getId().equals(p.getString("id")));
        FragmentDorviFen talk = (FragmentDorviFen) Fragment4.fragment4.fragmentlist.get(3);
        shown(() -> ((ViewGroup) Fragment4.fragment4.binding.tabstrip.getChildAt(0)).getChildAt(3).performClick(), 3);
        assertEquals(p.getString("id"), talk.list.get(0).getId());
        assertEquals(View.VISIBLE, list(talk).getChildAt(0).findViewById(R.id.img_single).getVisibility());
    }

    /** The publish form's own checks: no text nor picture, no category, too long. */
    @Test
    public void publishFormRefusals() throws Exception {
        JSONObject me = newUser();
        login(me.getString("phone"), "123456");
        // Built directly rather than from the main screen, since only the form's own checks are
        // under test.
        ActivityDorviFenPublish form = Robolectric.buildActivity(ActivityDorviFenPublish.class).setup().get();
        ViewGroup tags = (ViewGroup) form.findViewById(R.id.tagviewtype);
        waitFor(() -> tags.getChildCount() > 0);
        EditText edit = (EditText) form.findViewById(R.id.publish_edit);
        // Submit is refused with a toast, first with both text and pictures empty, then with text
        // but no tag chosen.
        assertEquals("内容和图片不能同时为空", clickForToast(form.findViewById(R.id.btn)));
        edit.setText("没有选分类");
        assertEquals("分类不能为空", clickForToast(form.findViewById(R.id.btn)));
        // Sixty groups of ten characters make 600. Setting them shows a toast, and the field keeps
        // only the first 500.
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            tooLong.append("一二三四五六七八九十");
        }
        int n = ShadowToast.shownToastCount();
        edit.setText(tooLong);
        waitFor(() -> ShadowToast.shownToastCount() > n);
        assertEquals("输入的内容超过最大字数,请重新输入", toast());
        assertEquals(500, edit.length());
        // None of the refused submits created a post for this user.
        assertNull(find("circle", "user_id", me.getString("user_id")));
    }

    /** One's own posts by day, from the publish screen; one deleted from its detail. */
    @Test
    public void historyListsOwnPostsAndDeletesOne() throws Exception {
        JSONObject me = newUser();
        // Two posts on the same day: a text-only one in category "3" and, newer, one with five
        // pictures in category "1".
        String first = post(me.getString("token"), "3", "第一条动态", "", "", 0);
        String second = post(me.getString("token"), "1", "第二条动态", "", "", 5);
        login(me.getString("phone"), "123456");
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        openCircle(main);
        Fragment4.fragment4.binding.publish.performClick();
        ActivityDorviFenPublish form = open(main, ActivityDorviFenPublish.class);
        form.findViewById(R.id.history).performClick();
        Intent intent = next(form, ActivityDorviFenHistory.class);
        ActivityController<ActivityDorviFenHistory> c =
                Robolectric.buildActivity(ActivityDorviFenHistory.class, intent).setup();
        ListView days = (ListView) c.get().findViewById(R.id.listview);
        // Once loaded, the day list has more than one entry, and day 0 groups today's posts,
        // newest first.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 1);
        ViewGroup day = (ViewGroup) days.getAdapter().getView(0, null, days).findViewById(R.id.lin);
        assertEquals(2, day.getChildCount());
        assertEquals("第二条动态", text(day.getChildAt(0).findViewById(R.id.content)));
        // The entry's number shows the picture count, here 共5张 for five. The day's second entry
        // hides its date with INVISIBLE.
        assertEquals("共5张", text(day.getChildAt(0).findViewById(R.id.number)));
        assertEquals("第一条动态", text(day.getChildAt(1).findViewById(R.id.content)));
        assertEquals(View.INVISIBLE, day.getChildAt(1).findViewById(R.id.date).getVisibility());

        // Tapping the entry opens the detail with the post's id as the "id" extra.
        day.getChildAt(0).performClick();
        Intent open = next(c.get(), ActivityDorviFenDetail.class);
        assertEquals(second, open.getStringExtra("id"));
        ActivityDorviFenDetail d = Robolectric.buildActivity(ActivityDorviFenDetail.class, open).setup().get();
        waitFor(() -> d.findViewById(R.id.del).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.del).performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(d::isFinishing);
        assertNull(find("circle", "id", second));
        // Pausing and resuming the history makes it load again, after which the day holds only the
        // first post.
        c.pause().resume();
        waitFor(() -> ((ViewGroup) days.getAdapter().getView(0, null, days).findViewById(R.id.lin)).getChildCount() == 1);
        assertEquals("第一条动态", text(((ViewGroup) days.getAdapter().getView(0, null, days).findViewById(R.id.lin)).getChildAt(0).findViewById(R.id.content)));
        assertNotNull(find("circle", "id", first));
    }

    /** A shared product, request, news or company page opens its screen. */
    @Test
    public void sharedItemsOpenTheirScreens() throws Exception {
        String token = newUser().getString("token");
        // The first product, need, news item and company in the seed data become the targets of
        // four shared posts. Each post has a share_model naming its screen and a data_id.
        String product = server.data().getJSONArray("products").getJSONObject(0).getString("product_id");
        String need = server.data().getJSONArray("needs").getJSONObject(0).getString("need_id");
        String news = server.data().getJSONArray("news").getJSONObject(0).getString("id");
        String company = server.data().getJSONArray("companies").getJSONObject(0).getString("company_id");
        post(token, "1", "看看这个产品", "product_detail", product, 0);
        post(token, "2", "看看这个求购", "need_detail", need, 0);
        post(token, "3", "看看这篇资讯", "news_detail", news, 0);
        post(token, "4", "看看这家企业", "company_home", company, 0);
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        ListView lv = list(openCircle(main));
        // Later posts come first in the list, so the expected screens run in reverse order of
        // posting: company, news, need, product.
        Object[][] expected = {{ActivityCompany.class, company}, {ActivityInformationDetails.class, news},
                {ActivityAsToBuyDetail.class, need}, {ActivityProductDetail.class, product}};
        // Each row's shared card opens its screen with the target's id as the "id" extra.
        for (int i = 0; i < expected.length; i++) {
            lv.getAdapter().getView(i, null, lv).findViewById(R.id.newshare).performClick();
            assertEquals(expected[i][1], next(main, (Class<?>) expected[i][0]).getStringExtra("id"));
        }
    }

    /** The circle list: a recycled row without a company, failed load-mores and refresh, rows added on the main thread. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleListFailuresAndRecycledRows() throws Exception {
        // Twenty-five new posts fill the first page of ten, so later pages come only from
        // load-mores.
        String token = newUser().getString("token");
        for (int i = 0; i < 25; i++) {
            post(token, "3", "翻页用的动态" + i, "", "", 0);
        }
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        FragmentDorviFen all = openCircle(main);
        ListView lv = list(all);
        // The ListView sits directly in the MaterialRefreshLayout, which drives refresh and
        // load-more and shows the spinner.
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) lv.getParent();

        // a row recycled for a post without a company name hides the name and its line
        all.list.get(0).setCompany_name("锦华纺织");
        // The same row view is bound first for a post with a company name and then, passed back as
        // convertView, for one without. Both the name and its separating line must then be GONE.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals(View.VISIBLE, row.findViewById(R.id.company_name).getVisibility());
        all.list.get(0).setCompany_name(null);
        lv.getAdapter().getView(0, row, lv);
        assertEquals(View.GONE, row.findViewById(R.id.company_name).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.line).getVisibility());

        // load-mores refused, then failed, each end and the next asks for the same page
        server.refuse("稍后再试");
        // Selecting row 9, the last of the first page, triggers a load-more. The server refuses it
        // with a message, which appears as a toast.
        lv.setSelection(9);
        settle();
        assertEquals("稍后再试", toast());
        // The next load-more fails because the server is down. Once it is back, the load that
        // follows still brings page 2, so the list grows past ten.
        server.refuse(null);
        server.down(true);
        settle();
        server.down(false);
        waitFor(() -> all.list.size() > 10);
        // Every server post whose id is at or above the last loaded id must already be in the
        // list, so no page was skipped after the failures. Ids compare as numbers: with a last id
        // of 1040, every post from 1040 upward must be present.
        long last = Long.parseLong(all.list.get(all.list.size() - 1).getId());
        for (Object o : server.data().getJSONArray("circle")) {
            String id = ((JSONObject) o).getString("id");
            assertTrue(id, Long.parseLong(id) < last || all.list.stream().anyMatch(b -> b.getId().equals(id)));
        }

        // a page's rows reach the list on the main thread only
        lv.setSelection(all.list.size() - 1);
        // Measuring and laying out at the current size lets the new selection take effect, after
        // which the refresh layout's spinner must be running.
        lv.measure(View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(lv.getHeight(), View.MeasureSpec.EXACTLY));
        lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom());
        assertTrue(spinning(refresh));
        // A real-time sleep that does not run the main looper. The page may be fetched meanwhile,
        // but its rows are added only on the main thread, so the adapter still holds 20.
        Thread.sleep(1500);
        assertEquals(20, lv.getAdapter().getCount());
        waitFor(() -> all.list.size() > 20);

        // a refresh that fails leaves an empty list the list view was told of, and stops its spinner
        server.down(true);
        // With the server down, autoRefresh empties the list at once, so the count is 0 before the
        // request fails, and the spinner stops after the failure.
        refresh.autoRefresh();
        assertEquals(0, lv.getCount());
        waitFor(() -> !spinning(refresh));
    }

    /** The detail's controls do nothing before the post is shown (here its load failed). */
    @Test
    public void detailTapsBeforeThePostLoads() throws Exception {
        JSONObject me = newUser();
        // The post exists, but the detail opens while the server is down, so its load fails with a
        // toast and the post is never shown.
        String id = post(me.getString("token"), "3", "还没加载的动态", "", "", 0);
        login(me.getString("phone"), "123456");
        server.down(true);
        int n = ShadowToast.shownToastCount();
        ActivityDorviFenDetail d = Robolectric.buildActivity(ActivityDorviFenDetail.class,
                new Intent(app, ActivityDorviFenDetail.class).putExtra("id", id)).setup().get();
        waitFor(() -> ShadowToast.shownToastCount() > n);
        server.down(false);
        ((EditText) d.findViewById(R.id.editText)).setText("先评论");
        // Each control is tapped after the server is back. None may start an activity, send the
        // comment or praise the post, since the detail holds no post data.
        for (int v : new int[]{R.id.send, R.id.praise, R.id.collect, R.id.phone, R.id.company_name, R.id.item_text_field}) {
            d.findViewById(v).performClick();
        }
        settle();
        assertNull(shadowOf(d).getNextStartedActivity());
        assertNull(find("circle_comments", "content", "先评论"));
        assertNull(find2("circle_praises", "user_id", me.getString("user_id"), "circle_id", id));
    }

    /** The pictures posted are the ones shown, each with its suffix: after a second pick, and after the preview takes some or all back. */
    @Test
    public void publishPostsThePicturesShown() throws Exception {
        JSONObject me = newUser();
        login(me.getString("phone"), "123456");
        openCircle(Robolectric.buildActivity(ActivityMainHome.class).setup().get());
        // A uniquely named JPEG in the public Pictures folder, dated 100 s ahead. The expected
        // suffix order needs the single second pick to be this file, and the finally block deletes
        // it.
        File jpg = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "j" + System.nanoTime() + ".jpg");
        try {
            ActivityDorviFenPublish form = publishForm("两次选图");
            form.findViewById(R.id.img_add_detail).performClick();
            pick(form, 2);
            waitFor(() -> pictures(form) == 2);
            jpg.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
            jpg.setLastModified(System.currentTimeMillis() + 100000);
            form.findViewById(R.id.img_add_detail).performClick();
            pick(form, 1);
            waitFor(() -> pictures(form) == 3);
            // Two PNGs from the first pick, then the JPEG from the second, in that order, each
            // stored with its own suffix.
            assertEquals(Arrays.asList(".png", ".png", ".jpg"), posted(form, me, "两次选图"));

            ActivityDorviFenPublish some = publishForm("预览删一张");
            some.findViewById(R.id.img_add_detail).performClick();
            pick(some, 2);
            waitFor(() -> pictures(some) == 2);
            // Taking back one of two pictures leaves one PNG posted; taking back both leaves a
            // post with no pictures.
            takeBack(some, 1);
            waitFor(() -> pictures(some) == 1);
            assertEquals(Arrays.asList(".png"), posted(some, me, "预览删一张"));

            ActivityDorviFenPublish none = publishForm("预览全删");
            none.findViewById(R.id.img_add_detail).performClick();
            pick(none, 2);
            waitFor(() -> pictures(none) == 2);
            takeBack(none, 2);
            waitFor(() -> pictures(none) == 0);
            assertEquals(Collections.emptyList(), posted(none, me, "预览全删"));
        } finally {
            jpg.delete();
        }
    }

    /** One's history: one footer however often it loads, failed load-mores lose no page, coming back and a failed refresh. */
    @Test
    public void historyFailuresAndReturns() throws Exception {
        JSONObject me = newUser();
        // Fifteen posts on one day fill more than one page of the history.
        for (int i = 0; i < 15; i++) {
            post(me.getString("token"), "3", "历史" + i, "", "", 0);
        }
        login(me.getString("phone"), "123456");
        ActivityController<ActivityDorviFenHistory> c = Robolectric.buildActivity(ActivityDorviFenHistory.class).setup();
        ListView days = (ListView) c.get().findViewById(R.id.listview);
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) c.get().findViewById(R.id.refresh);
        // getCount includes the footer, so a count above one means at least one day row has
        // arrived.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 1);
        settle();

        // a refused or failed load-more stops its spinner and the next one asks for the same page
        server.refuse("稍后再试");
        int n = ShadowToast.shownToastCount();
        // Selecting row 1, past the single day row, asks for the next page. Refused, it shows the
        // server's message and stops the spinner; the swipe with the server down must stop it as
        // well.
        days.setSelection(1);
        waitFor(() -> ShadowToast.shownToastCount() > n);
        assertEquals("稍后再试", toast());
        waitFor(() -> !spinning(refresh));
        server.refuse(null);
        server.down(true);
        swipeUp(refresh);
        waitFor(() -> !spinning(refresh));
        server.down(false);
        swipeUp(refresh);
        // the page's day reaches the list on the main thread only
        Thread.sleep(1500);
        // Two entries (one day and the footer) remain after the sleep, because the new day is
        // added only when the main looper runs; only then do they become three.
        assertEquals(2, days.getAdapter().getCount());
        waitFor(() -> days.getAdapter().getCount() == 3);

        // coming back shows page 1 again in place of the pages shown, under one footer
        ListAdapter shown = days.getAdapter();
        // Resuming loads page 1 into a new adapter: one day row and exactly one footer, with no
        // second footer added.
        c.pause().resume();
        waitFor(() -> days.getAdapter() != shown);
        assertEquals(2, days.getAdapter().getCount());
        assertEquals(1, days.getFooterViewsCount());

        // a refresh that fails leaves an empty list the list view was told of
        server.down(true);
        refresh.autoRefresh();
        // After the failed refresh, only the footer is counted.
        assertEquals(1, days.getCount());
        waitFor(() -> !spinning(refresh));
    }

    /** Circle messages: failed refresh and load-more, rows added on the main thread, a recycled check, a delete reloading page 1. */
    @Test
    public void circleMessagesFailuresAndDelete() throws Exception {
        JSONObject me = newUser();
        // One post by the user, then twelve top-level comments on it from the seeded account, in
        // order. The message list shows the newest first, ten per page, so row 0 is index 11.
        String mine = post(me.getString("token"), "3", "有人评论的动态", "", "", 0);
        String other = api("register/login", "mphone", "13900000001", "password", "123456").getJSONObject("list").getString("token");
        List<String> comments = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            comments.add(api("circle/comment", "token", other, "pid", mine, "cid", "0", "content", "评论" + i)
                    .getJSONObject("list").getString("comment_id"));
        }
        login(me.getString("phone"), "123456");
        // The message hub is set up before the circle message screen is built.
        Robolectric.buildActivity(ActivityMyMessage.class).setup();
        ActivityCircleMessage1 a = Robolectric.buildActivity(ActivityCircleMessage1.class).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_msg);
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) a.findViewById(R.id.refresh);
        waitFor(() -> count(rv) == 10);

        // a refresh tells the list it was emptied, and one that fails stops its spinner
        boolean[] told = {false};
        // The flag becomes true only if the adapter reports a full data change during autoRefresh,
        // before the request fails.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        server.down(true);
        refresh.autoRefresh();
        assertTrue(told[0]);
        waitFor(() -> !spinning(refresh));
        server.down(false);
        refresh.autoRefresh();
        waitFor(() -> count(rv) == 10);

        // a failed load-more stops its spinner and the next one asks for the same page, added on the main thread
        server.down(true);
        // Scrolling to the end with the server down fails the load-more. The swipe after the
        // server is back must still fetch page 2, which brings the total to 12 once the main
        // looper runs.
        scrollToEnd(a.getWindow().getDecorView());
        waitFor(() -> !spinning(refresh));
        server.down(false);
        swipeUp(refresh);
        Thread.sleep(1500);
        assertEquals(10, count(rv));
        waitFor(() -> count(rv) == 12);

        // a row checked, bound again as a recycled row is, then unchecked: only the other row checked is deleted
        a.findViewById(R.id.btn_edit).performClick();
        // In edit mode row 0 (index 11) is checked. Binding a new holder at position 0 imitates
        // recycling, and the next click must then uncheck that row. Row 1 (index 10) is checked,
        // so only index 10 is hidden.
        row(rv, 0).findViewById(R.id.cbx).performClick();
        CircleMessageAdapter adapter = (CircleMessageAdapter) rv.getAdapter();
        adapter.onBindViewHolder(adapter.onCreateViewHolder(rv, 0), 0);
        row(rv, 0).findViewById(R.id.cbx).performClick();
        row(rv, 1).findViewById(R.id.cbx).performClick();
        a.findViewById(R.id.tvDelete).performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除"));
        // the list reloads from page 1
        waitFor(() -> count(rv) == 10 && rv.getAdapter() != adapter);
        // Deleted messages are recorded by comment id in the user's circle_msg_del list on the
        // server.
        JSONArray hidden = user(me.getString("phone")).getJSONArray("circle_msg_del");
        assertTrue(hidden.contains(comments.get(10)));
        assertFalse(hidden.contains(comments.get(11)));

        // a row checked on a screen left without deleting is not deleted with a later screen's choice
        ActivityCircleMessage1 left = Robolectric.buildActivity(ActivityCircleMessage1.class).setup().get();
        RecyclerView leftRows = (RecyclerView) left.findViewById(R.id.rv_msg);
        // The left screen checks row 0 (index 11) but never deletes. The later screen checks row
        // 1, which after the earlier deletion is index 9, and only that id may be added.
        waitFor(() -> count(leftRows) == 10);
        left.findViewById(R.id.btn_edit).performClick();
        row(leftRows, 0).findViewById(R.id.cbx).performClick();
        ActivityCircleMessage1 later = Robolectric.buildActivity(ActivityCircleMessage1.class).setup().get();
        RecyclerView laterRows = (RecyclerView) later.findViewById(R.id.rv_msg);
        waitFor(() -> count(laterRows) == 10);
        later.findViewById(R.id.btn_edit).performClick();
        row(laterRows, 1).findViewById(R.id.cbx).performClick();
        later.findViewById(R.id.tvDelete).performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除"));
        waitFor(() -> user(me.getString("phone")).getJSONArray("circle_msg_del").contains(comments.get(9)));
        assertFalse(user(me.getString("phone")).getJSONArray("circle_msg_del").contains(comments.get(11)));

        // a new list handed to the adapter is the one it shows
        CircleMessageAdapter fresh = new CircleMessageAdapter(app, new ArrayList<>(), R.layout.recyclerview_item_msg_industry_circle, new CheckBox(app));
        // Handing a new two-item list to refresh must make getItemCount report 2.
        fresh.refresh(Arrays.asList(new CircleMessageEntity.ListBean.CircleMessageBean(), new CircleMessageEntity.ListBean.CircleMessageBean()));
        assertEquals(2, fresh.getItemCount());
    }

    /** Circle search rows: new results are shown, and a row recycled from a post without pictures shows the next one's. */
    @Test
    public void circleSearchRowsFollowTheirPosts() {
        // One bean has no images; the other has one image served by the test server.
        CircleListEntity.ListBean text = new CircleListEntity.ListBean(), picture = new CircleListEntity.ListBean();
        picture.setImage(new ArrayList<>(Arrays.asList(server.url() + "img/welcome.png")));
        CircleSearchAdapter adapter = new CircleSearchAdapter(app, new ArrayList<>(Arrays.asList(text)), R.layout.recyclerview_circle_search_item);
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        CommonViewolder holder = adapter.onCreateViewHolder(rv, 0);
        // Bound to the text-only bean, the image view is GONE. After refresh puts the picture bean
        // at position 0, rebinding the same holder must make it VISIBLE.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.getView(R.id.ivImage).getVisibility());
        adapter.refresh(Arrays.asList(picture, text));
        assertEquals(2, adapter.getItemCount());
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.getView(R.id.ivImage).getVisibility());
    }

    // ---- helpers ----

    /** Opens the circle tab of the main screen and waits for the first page of "全部". */
    private static FragmentDorviFen openCircle(ActivityMainHome main) {
        // Tapping mRelFour opens the circle tab; shown is then called with an empty step to wait
        // for fragment 0, the 全部 page.
        main.findViewById(R.id.mRelFour).performClick();
        return shown(() -> { }, 0);
    }

    /** Runs a step that shows a circle page and waits for the page's rows. */
    private static FragmentDorviFen shown(Runnable step, int index) {
        // Waits in two stages. First Fragment4.fragment4 must exist with a fragment at index whose
        // view is created; then that page's list must have an adapter and at least one laid-out
        // child, so callers can use getChildAt(0).
        step.run();
        waitFor(() -> Fragment4.fragment4 != null && Fragment4.fragment4.fragmentlist.size() > index
                && Fragment4.fragment4.fragmentlist.get(index).getView() != null);
        FragmentDorviFen page = (FragmentDorviFen) Fragment4.fragment4.fragmentlist.get(index);
        waitFor(() -> list(page).getAdapter() != null && list(page).getChildCount() > 0);
        return page;
    }

    private static ListView list(FragmentDorviFen page) {
        // Requires the fragment's view to exist, as shown ensures; before that, getView() returns
        // null.
        return (ListView) page.getView().findViewById(R.id.listview);
    }

    /** Opens the post in row `row` of the list as a tap does. */
    private static ActivityDorviFenDetail openDetail(ActivityMainHome main, ListView lv, int row, String id) {
        // Passes the row's view, position and id as a tap does; the detail must be started with
        // the expected post id.
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        Intent intent = next(main, ActivityDorviFenDetail.class);
        assertEquals(id, intent.getStringExtra("id"));
        ActivityDorviFenDetail d = Robolectric.buildActivity(ActivityDorviFenDetail.class, intent).setup().get();
        // The detail counts as ready once the author's nickname text is non-empty.
        waitFor(() -> d.findViewById(R.id.nick) != null && !text(d.findViewById(R.id.nick)).isEmpty());
        return d;
    }

    /** Registers a fresh user through the server; its session (token, user_id, username) and phone. */
    private static JSONObject newUser() throws Exception {
        // "17" followed by nine zero-padded digits from the nanosecond clock. A remainder of 42,
        // for example, gives 17000000042, an 11-digit number.
        String phone = String.format("17%09d", System.nanoTime() % 1000000000L);
        JSONObject s = api("register/register", "mphone", phone, "password", "123456", "repassword", "123456").getJSONObject("list");
        // The phone is added to the session object so tests can log in with it later.
        s.put("phone", phone);
        return s;
    }

    /** Publishes a post through the server as the token's user, with n pictures; returns its id. */
    private static String post(String token, String cid, String content, String shareModel, String dataId, int n) throws Exception {
        // Each picture is a 40×30 PNG, MIME Base64 encoded, with one ".png" suffix per picture.
        // Base64 never contains a comma, so the comma-joined img field splits back into pictures.
        // With n = 0, both fields are empty strings.
        List<String> img = new ArrayList<>(), suffix = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", b);
            img.add(Base64.getMimeEncoder().encodeToString(b.toByteArray()));
            suffix.add(".png");
        }
        // An empty id field is sent along with the category, text, share model and data id; the
        // new post's id is read from list.id.
        return api("circle/add", "token", token, "id", "", "cid", cid, "content", content, "img", String.join(",", img),
                "suffix", String.join(",", suffix), "share_model", shareModel, "data_id", dataId).getJSONObject("list").getString("id");
    }

    private static JSONObject api(String path, String... kv) throws Exception {
        FormEncodingBuilder form = new FormEncodingBuilder();
        // Arguments are name/value pairs, so an odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // Every call goes to the server's base URL followed by "apps/", the path and
        // "/sign/aggregation/", as a form POST on a new client.
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "apps/" + path + "/sign/aggregation/")
                .post(form.build()).build()).execute().body().string();
        JSONObject o = JSON.parseObject(body);
        // Any other code fails the test, with the raw body as the message.
        assertEquals(body, "40000", o.getString("code"));
        return o;
    }

    private static JSONObject find2(String list, String k1, String v1, String k2, String v2) {
        for (Object o : server.data().getJSONArray(list)) {
            JSONObject j = (JSONObject) o;
            // v1 and v2 are compared with equals against the stored strings, so a missing field is
            // simply no match. The first match is returned, or null when there is none.
            if (v1.equals(j.getString(k1)) && v2.equals(j.getString(k2))) {
                return j;
            }
        }
        return null;
    }

    private static int count(String list, String key, String value) {
        int n = 0;
        for (Object o : server.data().getJSONArray(list)) {
            // Counts entries whose key equals value; 0 when none do.
            n += value.equals(((JSONObject) o).getString(key)) ? 1 : 0;
        }
        return n;
    }

    /** A publish form with the category chosen and the text typed. */
    private static ActivityDorviFenPublish publishForm(String content) {
        // Waits for the tags to load, chooses 行业交流, then types the given text.
        ActivityDorviFenPublish form = Robolectric.buildActivity(ActivityDorviFenPublish.class).setup().get();
        ViewGroup tags = (ViewGroup) form.findViewById(R.id.tagviewtype);
        waitFor(() -> tags.getChildCount() > 0);
        assertTrue(click(tags, "行业交流"));
        ((EditText) form.findViewById(R.id.publish_edit)).setText(content);
        return form;
    }

    /** The pictures the form shows. */
    private static int pictures(ActivityDorviFenPublish form) {
        AdapterView<?> pictures = (AdapterView<?>) form.findViewById(R.id.horizontialListview);
        // Returns -1 before the adapter is set, so a wait for 0 pictures is met only once the form
        // shows an empty list.
        return pictures.getAdapter() == null ? -1 : pictures.getAdapter().getCount();
    }

    /** Opens the preview at the first picture, takes n pictures back there and returns to the form. */
    private static void takeBack(ActivityDorviFenPublish form, int n) {
        ((AdapterView<?>) form.findViewById(R.id.horizontialListview)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult preview = shadowOf(form).getNextStartedActivityForResult();
        ActivityController<ActivityImagePerview> c = Robolectric.buildActivity(ActivityImagePerview.class, preview.intent).setup();
        ActivityImagePerview p = c.get();
        settle();
        for (int i = 0; i < n; i++) {
            assertTrue(click(p.findViewById(R.id.toolbar), "删除"));
        }
        // Back is pressed only if the preview is still open, so one that finished by itself is not
        // asked to go back. Its result is then handed to the form manually, and the preview is
        // destroyed.
        if (!p.isFinishing()) {
            p.onBackPressed();
        }
        shadowOf(form).receiveResult(preview.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        c.pause().stop().destroy();
    }

    /** Posts the form and returns the suffixes of the pictures the server stored, in order. */
    private static List<String> posted(ActivityDorviFenPublish form, JSONObject me, String content) {
        form.findViewById(R.id.btn).performClick();
        // The server record is found by user and text. Each stored image path's suffix runs from
        // its last dot, so ".../a1.png" gives ".png"; a path with no dot would throw.
        waitFor(form::isFinishing);
        List<String> r = new ArrayList<>();
        for (Object p : find2("circle", "user_id", me.getString("user_id"), "content", content).getJSONArray("image")) {
            r.add(((String) p).substring(((String) p).lastIndexOf('.')));
        }
        return r;
    }

    private static int background(View v) {
        // The resource id the background drawable was created from, compared with R.mipmap ids to
        // tell the filled icons from the empty ones.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static String text(View v) {
        // Throws ClassCastException for a view that is not a TextView.
        return ((TextView) v).getText().toString();
    }
}
