package com.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUntil;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

public class CircleTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Job 1: tabs from the server, each post drawn by its kind, paging, folding of a long text, the gallery. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleTabShowsThePostsOfEachCategory() throws Exception {
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            longText.append("这是一条很长的行业交流动态，用来看折叠和展开。");
        }
        String longId = post(newUser().getString("token"), "3", longText.toString(), "", "", 0);
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        FragmentDorviFen all = openCircle(main);

        ViewGroup tabs = (ViewGroup) Fragment4.fragment4.binding.tabstrip.getChildAt(0);
        JSONArray categories = server.data().getJSONArray("circle_category");
        assertEquals(1 + categories.size(), tabs.getChildCount());
        assertEquals("全部", text(tabs.getChildAt(0)));
        assertEquals(categories.getJSONObject(0).getString("title"), text(tabs.getChildAt(1)));

        ListView lv = list(all);
        assertEquals(10, lv.getAdapter().getCount());
        assertEquals(longId, all.list.get(0).getId());
        View first = lv.getChildAt(0);
        ViewGroup field = (ViewGroup) first.findViewById(R.id.item_text_field);
        TextView body = (TextView) field.getChildAt(0), toggle = (TextView) field.getChildAt(1);
        assertEquals("#行业交流# " + longText, body.getText().toString());
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals("全文", text(toggle));
        int folded = body.getHeight();
        toggle.performClick();
        settle();
        assertEquals("收起", text(toggle));
        assertTrue(body.getHeight() > folded);
        toggle.performClick();
        settle();
        assertEquals(folded, body.getHeight());
        assertEquals(View.GONE, ((ViewGroup) lv.getChildAt(1).findViewById(R.id.item_text_field)).getChildAt(1).getVisibility());

        // load more until the server has no more
        int total = server.data().getJSONArray("circle").size();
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
            JSONObject p = find("circle", "id", b.getId());
            View row = lv.getAdapter().getView(i, null, lv);
            assertTrue(text(((ViewGroup) row.findViewById(R.id.item_text_field)).getChildAt(0)).contains(p.getString("content")));
            String sm = p.getString("share_model");
            int images = p.getJSONArray("image").size();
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
                assertEquals(sm.isEmpty() ? images : find("companies", "company_id", p.getString("data_id")).getJSONArray("album").size(),
                        grid.getAdapter().getCount());
            } else {
                kinds.add(sm);
                assertEquals(View.VISIBLE, row.findViewById(R.id.newshare).getVisibility());
                assertEquals(b.getShare_title(), text(row.findViewById(R.id.web_title)));
                assertFalse(b.getShare_title().isEmpty());
            }
        }
        assertEquals(8, kinds.size());

        // a picture opens the gallery at that picture
        int multi = 0;
        while (all.list.get(multi).getImage().size() < 2 || !all.list.get(multi).getShare_model().isEmpty()) {
            multi++;
        }
        GridView grid = (GridView) lv.getAdapter().getView(multi, null, lv).findViewById(R.id.item_grid);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent gallery = next(main, ActivityImageWebPerview.class);
        assertEquals(all.list.get(multi).getImage(), gallery.getStringArrayListExtra("list"));
        ActivityImageWebPerview shown = Robolectric.buildActivity(ActivityImageWebPerview.class, gallery).setup().get();
        assertEquals("2/" + all.list.get(multi).getImage().size(), text(shown.findViewById(R.id.tv_imgPostion)));

        // another tab holds its category's posts only
        FragmentDorviFen supply = (FragmentDorviFen) Fragment4.fragment4.fragmentlist.get(1);
        tabs.getChildAt(1).performClick();
        waitFor(() -> supply.list.size() > 0 && list(supply).getAdapter() != null);
        for (MomentsInfo.ListBean b : supply.list) {
            assertEquals("1", find("circle", "id", b.getId()).getString("cid"));
        }
        assertEquals(Math.min(10, count("circle", "cid", "1")), supply.list.size());
    }

    /** Job 2: praise and collect from the list, and back; logged out, the log-in screen. */
    @Test
    public void praiseAndCollectFromTheList() throws Exception {
        String id = post(newUser().getString("token"), "3", "今天的帆布到货了", "", "", 0);
        UserUntil.OutLogin(app);
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        ListView lv = list(openCircle(main));
        lv.getChildAt(0).findViewById(R.id.praise).performClick();
        next(main, ActivityLogin.class);
        lv.getChildAt(0).findViewById(R.id.collect).performClick();
        next(main, ActivityLogin.class);

        JSONObject me = newUser();
        login(me.getString("phone"), "123456");
        String uid = me.getString("user_id");
        lv.getChildAt(0).findViewById(R.id.praise).performClick();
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
        JSONObject fav = find2("favorites", "user_id", uid, "aid", id);
        assertEquals("5", fav.getString("favorite_category"));
        assertEquals("今天的帆布到货了", fav.getString("title"));
        lv.getChildAt(0).findViewById(R.id.collect).performClick();
        waitFor(() -> background(lv.getChildAt(0).findViewById(R.id.collect)) == R.mipmap.collectfalse);
        assertNull(find2("favorites", "user_id", uid, "aid", id));
    }

    /** Job 3: the detail of a post; comment with an emoji, reply, delete one's comment, delete one's post. */
    @Test
    public void detailCommentsRepliesAndDeletes() throws Exception {
        JSONObject me = newUser();
        String mine = post(me.getString("token"), "3", "我自己的动态", "", "", 0);
        JSONObject author = api("register/login", "mphone", "13900000001", "password", "123456").getJSONObject("list");
        String id = post(author.getString("token"), "1", "两张图片的动态", "", "", 2);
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
        assertEquals(View.INVISIBLE, d.findViewById(R.id.del).getVisibility());
        assertEquals(1, comments.getAdapter().getCount());

        // a comment with an emoji from the panel
        d.findViewById(R.id.emoji).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View panel = d.findViewById(R.id.choose_emoticon_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        settle();
        GridView emojis = (GridView) ((ViewPager) panel.findViewById(R.id.viewpager)).getChildAt(0);
        emojis.performItemClick(null, 0, 0);
        EditText edit = (EditText) d.findViewById(R.id.editText);
        edit.append("好");
        assertEquals("[微笑]好", edit.getText().toString());
        assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);
        d.findViewById(R.id.send).performClick();
        waitFor(() -> comments.getAdapter().getCount() == 2);
        JSONObject mineComment = find2("circle_comments", "pid", id, "user_id", me.getString("user_id"));
        assertEquals("[微笑]好", mineComment.getString("content"));
        assertEquals("0", mineComment.getString("cid"));
        TextView shownEmoji = (TextView) comments.getAdapter().getView(1, null, comments).findViewById(R.id.content);
        assertEquals(1, ((Spanned) shownEmoji.getText()).getSpans(0, shownEmoji.length(), ImageSpan.class).length);

        // a reply to the author's comment
        comments.performItemClick(null, 0, 0);
        assertEquals("回复" + author.getString("username") + ":", edit.getHint().toString());
        edit.setText("明天来");
        d.findViewById(R.id.send).performClick();
        waitFor(() -> comments.getAdapter().getCount() == 3);
        JSONObject reply = find2("circle_comments", "pid", id, "content", "明天来");
        assertEquals(theirs, reply.getString("cid"));
        assertEquals("回复" + author.getString("username") + " : 明天来",
                text(comments.getAdapter().getView(2, null, comments).findViewById(R.id.content)));

        // deleting one's own comment, confirmed
        comments.performItemClick(null, 1, 1);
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

    /** Job 4: publishing a post with a category, an emoji and pictures (one taken back in the preview). */
    @Test
    public void publishAPostWithPictures() throws Exception {
        JSONObject me = newUser();
        login(me.getString("phone"), "123456");
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        FragmentDorviFen all = openCircle(main);
        Fragment4.fragment4.binding.publish.performClick();
        ActivityDorviFenPublish form = open(main, ActivityDorviFenPublish.class);
        ViewGroup tags = (ViewGroup) form.findViewById(R.id.tagviewtype);
        waitFor(() -> tags.getChildCount() == server.data().getJSONArray("circle_category").size());
        assertTrue(click(tags, "行业交流"));
        ((EditText) form.findViewById(R.id.publish_edit)).setText("新到一批面料\uD83D\uDE00");

        form.findViewById(R.id.img_add_detail).performClick();
        pick(form, 2);
        AdapterView<?> pictures = (AdapterView<?>) form.findViewById(R.id.horizontialListview);
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 2);
        pictures.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult preview = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ActivityImagePerview.class.getName(), preview.intent.getComponent().getClassName());
        ActivityImagePerview perview = Robolectric.buildActivity(ActivityImagePerview.class, preview.intent).setup().get();
        assertEquals("2/2", text(perview.findViewById(R.id.tv_imgPostion)));
        settle();
        assertTrue(click(perview.findViewById(R.id.toolbar), "删除"));
        assertEquals("1/1", text(perview.findViewById(R.id.tv_imgPostion)));
        perview.onBackPressed();
        shadowOf(form).receiveResult(preview.intent, shadowOf(perview).getResultCode(), shadowOf(perview).getResultIntent());
        waitFor(() -> pictures.getAdapter().getCount() == 1);

        form.findViewById(R.id.btn).performClick();
        waitFor(form::isFinishing);
        JSONObject p = find2("circle", "user_id", me.getString("user_id"), "content", "新到一批面料\uD83D\uDE00");
        assertEquals("3", p.getString("cid"));
        assertEquals(1, p.getJSONArray("image").size());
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
        ActivityDorviFenPublish form = Robolectric.buildActivity(ActivityDorviFenPublish.class).setup().get();
        ViewGroup tags = (ViewGroup) form.findViewById(R.id.tagviewtype);
        waitFor(() -> tags.getChildCount() > 0);
        EditText edit = (EditText) form.findViewById(R.id.publish_edit);
        assertEquals("内容和图片不能同时为空", clickForToast(form.findViewById(R.id.btn)));
        edit.setText("没有选分类");
        assertEquals("分类不能为空", clickForToast(form.findViewById(R.id.btn)));
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            tooLong.append("一二三四五六七八九十");
        }
        int n = ShadowToast.shownToastCount();
        edit.setText(tooLong);
        waitFor(() -> ShadowToast.shownToastCount() > n);
        assertEquals("输入的内容超过最大字数,请重新输入", toast());
        assertEquals(500, edit.length());
        assertNull(find("circle", "user_id", me.getString("user_id")));
    }

    /** Job 5: one's own posts by day, from the publish screen; one deleted from its detail. */
    @Test
    public void historyListsOwnPostsAndDeletesOne() throws Exception {
        JSONObject me = newUser();
        String first = post(me.getString("token"), "3", "第一条动态", "", "", 0);
        String second = post(me.getString("token"), "1", "第二条动态", "", "", 5);
        login(me.getString("phone"), "123456");
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        openCircle(main);
        Fragment4.fragment4.binding.publish.performClick();
        ActivityDorviFenPublish form = open(main, ActivityDorviFenPublish.class);
        form.findViewById(R.id.history).performClick();
        Intent intent = next(form, ActivityDorviFenHistory.class);
        org.robolectric.android.controller.ActivityController<ActivityDorviFenHistory> c =
                Robolectric.buildActivity(ActivityDorviFenHistory.class, intent).setup();
        ListView days = (ListView) c.get().findViewById(R.id.listview);
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 1);
        ViewGroup day = (ViewGroup) days.getAdapter().getView(0, null, days).findViewById(R.id.lin);
        assertEquals(2, day.getChildCount());
        assertEquals("第二条动态", text(day.getChildAt(0).findViewById(R.id.content)));
        assertEquals("共5张", text(day.getChildAt(0).findViewById(R.id.number)));
        assertEquals("第一条动态", text(day.getChildAt(1).findViewById(R.id.content)));
        assertEquals(View.INVISIBLE, day.getChildAt(1).findViewById(R.id.date).getVisibility());

        day.getChildAt(0).performClick();
        Intent open = next(c.get(), ActivityDorviFenDetail.class);
        assertEquals(second, open.getStringExtra("id"));
        ActivityDorviFenDetail d = Robolectric.buildActivity(ActivityDorviFenDetail.class, open).setup().get();
        waitFor(() -> d.findViewById(R.id.del).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.del).performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(d::isFinishing);
        assertNull(find("circle", "id", second));
        c.pause().resume();
        waitFor(() -> ((ViewGroup) days.getAdapter().getView(0, null, days).findViewById(R.id.lin)).getChildCount() == 1);
        assertEquals("第一条动态", text(((ViewGroup) days.getAdapter().getView(0, null, days).findViewById(R.id.lin)).getChildAt(0).findViewById(R.id.content)));
        assertNotNull(find("circle", "id", first));
    }

    /** Job 6: a shared product, request, news or company page opens its screen. */
    @Test
    public void sharedItemsOpenTheirScreens() throws Exception {
        String token = newUser().getString("token");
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
        Object[][] expected = {{ActivityCompany.class, company}, {ActivityInformationDetails.class, news},
                {ActivityAsToBuyDetail.class, need}, {ActivityProductDetail.class, product}};
        for (int i = 0; i < expected.length; i++) {
            lv.getAdapter().getView(i, null, lv).findViewById(R.id.newshare).performClick();
            assertEquals(expected[i][1], next(main, (Class<?>) expected[i][0]).getStringExtra("id"));
        }
    }

    // ---- helpers ----

    /** Opens the circle tab of the main screen and waits for the first page of "全部". */
    private static FragmentDorviFen openCircle(ActivityMainHome main) {
        main.findViewById(R.id.mRelFour).performClick();
        return shown(() -> { }, 0);
    }

    /** Runs a step that shows a circle page and waits for the page's rows. */
    private static FragmentDorviFen shown(Runnable step, int index) {
        step.run();
        waitFor(() -> Fragment4.fragment4 != null && Fragment4.fragment4.fragmentlist.size() > index
                && Fragment4.fragment4.fragmentlist.get(index).getView() != null);
        FragmentDorviFen page = (FragmentDorviFen) Fragment4.fragment4.fragmentlist.get(index);
        waitFor(() -> list(page).getAdapter() != null && list(page).getChildCount() > 0);
        return page;
    }

    private static ListView list(FragmentDorviFen page) {
        return (ListView) page.getView().findViewById(R.id.listview);
    }

    /** Opens the post in row `row` of the list as a tap does. */
    private static ActivityDorviFenDetail openDetail(ActivityMainHome main, ListView lv, int row, String id) {
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        Intent intent = next(main, ActivityDorviFenDetail.class);
        assertEquals(id, intent.getStringExtra("id"));
        ActivityDorviFenDetail d = Robolectric.buildActivity(ActivityDorviFenDetail.class, intent).setup().get();
        waitFor(() -> d.findViewById(R.id.nick) != null && !text(d.findViewById(R.id.nick)).isEmpty());
        return d;
    }

    /** Registers a fresh user through the server; its session (token, user_id, username) and phone. */
    private static JSONObject newUser() throws Exception {
        String phone = String.format("17%09d", System.nanoTime() % 1000000000L);
        JSONObject s = api("register/register", "mphone", phone, "password", "123456", "repassword", "123456").getJSONObject("list");
        s.put("phone", phone);
        return s;
    }

    /** Publishes a post through the server as the token's user, with n pictures; returns its id. */
    private static String post(String token, String cid, String content, String shareModel, String dataId, int n) throws Exception {
        List<String> img = new ArrayList<>(), suffix = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", b);
            img.add(Base64.getMimeEncoder().encodeToString(b.toByteArray()));
            suffix.add(".png");
        }
        return api("circle/add", "token", token, "id", "", "cid", cid, "content", content, "img", String.join(",", img),
                "suffix", String.join(",", suffix), "share_model", shareModel, "data_id", dataId).getJSONObject("list").getString("id");
    }

    private static JSONObject api(String path, String... kv) throws Exception {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "apps/" + path + "/sign/aggregation/")
                .post(form.build()).build()).execute().body().string();
        JSONObject o = JSON.parseObject(body);
        assertEquals(body, "40000", o.getString("code"));
        return o;
    }

    private static JSONObject find2(String list, String k1, String v1, String k2, String v2) {
        for (Object o : server.data().getJSONArray(list)) {
            JSONObject j = (JSONObject) o;
            if (v1.equals(j.getString(k1)) && v2.equals(j.getString(k2))) {
                return j;
            }
        }
        return null;
    }

    private static int count(String list, String key, String value) {
        int n = 0;
        for (Object o : server.data().getJSONArray(list)) {
            n += value.equals(((JSONObject) o).getString(key)) ? 1 : 0;
        }
        return n;
    }

    private static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void swipeUp(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
