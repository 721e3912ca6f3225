/*
 * Drives the "my" tab of the main screen and the screens it reaches under Robolectric: person
 * data, favorites, messages, about, the guide and feedback. Tests register fresh users with server
 * posts or seed server arrays directly (favorites, site_messages), then drive the screens and
 * check the records through mine and first. myTab builds the main screen on its fifth tab, and
 * tapRow and tapShownRow find list rows by title, the second also checking that they are laid out.
 * pause and resume on the controller make the tab show who is logged in after each change.
 */
package com.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.common.UserUntil;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MyTabTest extends AppTest {
    /**
     * The application context, used for the cache directory where the test writes a picture.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Registers a fresh user and returns the token. */
    private static String register(String phone) throws Exception {
        // The token comes from the "list" object of the register answer.
        return post("register/register", "mphone", phone, "password", "123456", "repassword", "123456").getJSONObject("list").getString("token");
    }

    private static String phone() {
        // "15" plus nine zero-padded digits of nanoTime modulo 10^9, e.g. 12345 gives
        // "15000012345"; the tests use its last four digits.
        return String.format("15%09d", System.nanoTime() % 1000000000L);
    }

    /**
     * With key null every record of the user is kept; with a key, val must not be null and must
     * equal that field.
     */
    private static List<JSONObject> mine(String list, String userId, String key, String val) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : server.data().getJSONArray(list)) {
            JSONObject x = (JSONObject) o;
            if (userId.equals(x.getString("user_id")) && (key == null || val.equals(x.getString(key)))) {
                r.add(x);
            }
        }
        return r;
    }

    private static String first(String list, String key) {
        // The given field of the first record in a server list.
        return ((JSONObject) server.data().getJSONArray(list).get(0)).getString(key);
    }

    private static int rows(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // -1 while no adapter is set, so waits comparing with a count don't fail on a null
        // adapter.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The main screen on its fifth tab. */
    private static ActivityController<ActivityMainHome> myTab() {
        ActivityController<ActivityMainHome> c = Robolectric.buildActivity(ActivityMainHome.class).setup();
        // Index 4 is the fifth tab.
        c.get().switchFragment(4);
        return c;
    }

    /** Taps the my tab's list row that routes by href. */
    private static void tapRow(ActivityMainHome main, String title) {
        // The list and its adapter come after the tab's data loads, so this waits for both.
        waitFor(() -> main.findViewById(R.id.my_listview) != null && ((ListView) main.findViewById(R.id.my_listview)).getAdapter() != null);
        ListView list = (ListView) main.findViewById(R.id.my_listview);
        for (int i = 0; i < list.getCount(); i++) {
            com.entity.MyInfo.ListBean.SectionBean.SectionItemsBean b = (com.entity.MyInfo.ListBean.SectionBean.SectionItemsBean) list.getItemAtPosition(i);
            if (title.equals(b.getTitle())) {
                // The row is clicked by position alone, so no view is passed.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // A missing title fails the test rather than tapping nothing.
        fail("no row " + title);
    }

    /** Checks that the laid-out rows of the my tab show every item's title with its icon, then taps the shown row of the title. */
    private static void tapShownRow(ActivityMainHome main, String title) {
        settle();
        ListView list = (ListView) main.findViewById(R.id.my_listview);
        List<String> items = new ArrayList<>(), shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            String t = ((com.entity.MyInfo.ListBean.SectionBean.SectionItemsBean) list.getItemAtPosition(i)).getTitle();
            // Items without a title are left out of the expected list.
            if (t != null) {
                items.add(t);
            }
        }
        View hit = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String t = ((TextView) row.findViewById(R.id.item_title)).getText().toString();
            // A row counts as shown only when its normal layout is visible with a height above 0
            // and its icon has a background.
            if (row.findViewById(R.id.rl_nomal).isShown() && row.findViewById(R.id.rl_nomal).getHeight() > 0 && row.findViewById(R.id.item_icon).getBackground() != null) {
                shown.add(t);
                hit = title.equals(t) ? row : hit;
            }
        }
        // Every titled item must be laid out, with its icon, in list order.
        assertEquals(items, shown);
        list.performItemClick(hit, list.getPositionForView(hit), 0);
    }

    /** Confirms the delete dialog of the message screens. */
    private static void confirmDelete(Activity a) {
        a.findViewById(R.id.tvDelete).performClick();
        ViewGroup d = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Taps the dialog's button by its label.
        click(d, "确定删除");
    }

    /** A picture Glide has loaded (faded in, or straight from its cache), not its placeholder. */
    private static boolean loaded(ImageView v) {
        // Either kind of drawable means a real picture, not the placeholder.
        return v.getDrawable() instanceof TransitionDrawable || v.getDrawable() instanceof GlideBitmapDrawable;
    }

    /** The screen shows the text, in a view or in the page its web view was given. */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        // A web view counts by the HTML last given to loadDataWithBaseURL; otherwise child views
        // are searched depth-first.
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
            return shadowOf((WebView) v).getLastLoadDataWithBaseURL().data.contains(text);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void myTabShowsTheUserAndRoutesEachRow() throws Exception {
        ActivityController<ActivityMainHome> c = myTab();
        ActivityMainHome main = c.get();
        // Logged out, the name reads as a login prompt and the header opens the login screen.
        waitFor(() -> text(main, R.id.my_username).equals("点击登录"));
        main.findViewById(R.id.rl_person_data).performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login("13800000000", "123456");
        // Pause and resume make the tab show the new login.
        c.pause().resume();
        JSONObject u = user("13800000000");
        JSONObject company = null;
        for (Object o : server.data().getJSONArray("companies")) {
            // The user's company is found by company_id; with several matches the last one wins.
            company = u.getString("company_id").equals(((JSONObject) o).getString("company_id")) ? (JSONObject) o : company;
        }
        waitFor(() -> text(main, R.id.my_username).equals(u.getString("username")));
        assertEquals(company.getString("name"), text(main, R.id.my_company_name));
        waitFor(() -> loaded((ImageView) main.findViewById(R.id.my_head_pic)));
        // The five favorite rows map in order to favorite_category 1 to 5.
        String[] collects = {"资讯收藏", "产品收藏", "企业收藏", "求购收藏", "行业圈收藏"};
        for (int i = 0; i < collects.length; i++) {
            tapRow(main, collects[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ActivityMyCollect.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getIntExtra("favorite_category", 0));
        }
        tapRow(main, "企业主页");
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCompany.class.getName(), home.getComponent().getClassName());
        assertEquals(company.getString("company_id"), home.getStringExtra("id"));
        tapRow(main, "发布产品");
        assertEquals(ActivityAddProductMessage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapShownRow(main, "关于我们");
        assertEquals(ActivityAboutApp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.message).performClick();
        assertEquals(ActivityMyMessage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rl_person_data).performClick();
        assertEquals(ActivityPersonData.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A fresh user has no company: the company name is empty, the name ends with the last four
        // digits of the phone, and the apply row replaces the owner rows.
        String phone = phone();
        register(phone);
        login(phone, "123456");
        c.pause().resume();
        waitFor(() -> text(main, R.id.my_company_name).equals("") && text(main, R.id.my_username).endsWith(phone.substring(7)));
        tapRow(main, "申请入驻");
        assertEquals(ActivityApplyCompany.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapShownRow(main, "关于我们");
        assertEquals(ActivityAboutApp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personDataChangesNameAndPicture() throws Exception {
        String phone = phone();
        register(phone);
        login(phone, "123456");
        ActivityController<ActivityMainHome> c = myTab();
        ActivityMainHome main = c.get();
        // A new user's default name ends with the phone's last four digits: for "15000012345",
        // substring(7) is "2345".
        waitFor(() -> text(main, R.id.my_username).equals("用户" + phone.substring(7)));
        main.findViewById(R.id.rl_person_data).performClick();
        ActivityPersonData a = open(main, ActivityPersonData.class);
        waitFor(() -> text(a, R.id.tv_phone).equals(phone));
        assertEquals("用户" + phone.substring(7), text(a, R.id.et_username));

        // A 24 by 24 PNG in the cache directory stands as the picked head picture.
        File f = new File(app.getCacheDir(), "head.png");
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        a.findViewById(R.id.rl_head).performClick();
        Intent selector = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        // The picker's answer is a list of paths under "select_result", given back as the system
        // would.
        shadowOf(a).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        ((TextView) a.findViewById(R.id.et_username)).setText("新名字" + phone.substring(7));
        // the uploaded picture shows (Glide fades it in over the placeholder)
        waitFor(() -> loaded((ImageView) a.findViewById(R.id.iv_head_pic)));
        // btn_ok saves and closes; the record then holds the new name and an uploaded picture
        // under "upload/".
        a.findViewById(R.id.btn_ok).performClick();
        waitFor(a::isFinishing);
        JSONObject u = user(phone);
        assertEquals("新名字" + phone.substring(7), u.getString("username"));
        assertTrue(u.getString("head_pic").startsWith("upload/"));
        c.pause().resume();
        waitFor(() -> text(main, R.id.my_username).equals("新名字" + phone.substring(7)));
    }

    @Test
    public void collectionsListDeleteAndOpen() throws Exception {
        String phone = phone();
        register(phone);
        login(phone, "123456");
        String uid = user(phone).getString("user_id");
        // One row per favorite_category 1 to 5: server list, id field, title field; screens and
        // buttons share this index.
        String[][] items = {{"news", "id", "title"}, {"products", "product_id", "title"}, {"companies", "company_id", "name"},
                {"needs", "need_id", "title"}, {"circle", "id", "content"}};
        Class<?>[] screens = {ActivityInformationDetails.class, ActivityProductDetail.class, ActivityCompany.class, ActivityAsToBuyDetail.class, ActivityDorviFenDetail.class};
        int[] buttons = {R.id.ivCollec, R.id.llCollect, R.id.ivCollec, R.id.llCollect, R.id.collect};
        String[] aids = new String[5], titles = new String[5];
        // Each item is the first record of its list, favorited from its own detail screen; the
        // wait checks that one favorite of that category exists.
        for (int i = 0; i < 5; i++) {
            aids[i] = first(items[i][0], items[i][1]);
            Activity d = Robolectric.buildActivity((Class<Activity>) screens[i], new Intent().putExtra("id", aids[i])).setup().get();
            String title = titles[i] = first(items[i][0], items[i][2]);
            waitFor(() -> shows(d.getWindow().getDecorView(), title));
            d.findViewById(buttons[i]).performClick();
            String cat = String.valueOf(i + 1);
            waitFor(() -> mine("favorites", uid, "favorite_category", cat).size() == 1);
        }
        ActivityMainHome main = myTab().get();
        String[] collects = {"资讯收藏", "产品收藏", "企业收藏", "求购收藏", "行业圈收藏"};
        for (int i = 0; i < 5; i++) {
            tapRow(main, collects[i]);
            ActivityMyCollect a = open(main, ActivityMyCollect.class);
            waitFor(() -> rows(a, R.id.rv_collect) == 1);
            RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_collect);
            // A row shows at most the first ten characters of the title.
            assertTrue(shows(row(rv, 0), titles[i].substring(0, Math.min(10, titles[i].length()))));
            row(rv, 0).performClick();
            Intent opened = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(aids[i], opened.getStringExtra("id"));
            // News and product rows delete by swiping; the other three use edit mode with check
            // boxes.
            if (i < 2) {
                // slide the row open and tap its delete
                View r = row(rv, 0);
                // Ten moves of 40 px from x = 900 reach x = 500 within 120 ms, a left swipe that
                // must scroll the row open.
                float y = r.getTop() + r.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
                for (int k = 1; k <= 10; k++) {
                    rv.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, 900 - k * 40, y, 0));
                }
                rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 500, y, 0));
                assertTrue(r.getScrollX() > 0);
                r.findViewById(R.id.tv_delete).performClick();
                assertEquals(0, rv.getAdapter().getItemCount());
            } else {
                a.findViewById(R.id.btn_edit).performClick();
                assertEquals(View.VISIBLE, a.findViewById(R.id.ll_layout).getVisibility());
                CheckBox all = (CheckBox) a.findViewById(R.id.cbx_collect_all);
                // Circle and need rows use select-all; for the company row, ticking its only row
                // must tick select-all as well.
                if (i >= 3) {
                    all.performClick();
                } else {
                    row(rv, 0).findViewById(R.id.rl_cbx).performClick();
                    assertTrue(((CheckBox) row(rv, 0).findViewById(R.id.cbx)).isChecked());
                    assertTrue(all.isChecked());
                }
                a.findViewById(R.id.tvDelete).performClick();
                waitFor(() -> a.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
            }
            int cat = i + 1;
            // Each way of deleting must also remove the favorite on the server.
            waitFor(() -> mine("favorites", uid, "favorite_category", String.valueOf(cat)).isEmpty());
        }
    }

    /** A row deleted above a checked row leaves the check on that row, in the company and the product favorites. */
    @Test
    public void deletingARowKeepsTheChecksBelowIt() throws Exception {
        String phone = phone();
        String token = register(phone);
        // Per kind: favorite_category, server list, id field, row title, and the id of the view
        // that ticks a row, which differs between the two screens.
        String[][] kinds = {{"3", "companies", "company_id", "企业收藏", "" + R.id.rl_cbx}, {"2", "products", "product_id", "产品收藏", "" + R.id.cbx}};
        for (String[] kind : kinds) {
            for (int i = 0; i < 2; i++) {
                // Favorites of the first two records of each list are added before login, so each
                // list opens with two rows.
                post("general/collectAdd", "token", token, "favorite_category", kind[0], "aid", ((JSONObject) server.data().getJSONArray(kind[1]).get(i)).getString(kind[2]));
            }
        }
        login(phone, "123456");
        ActivityMainHome main = myTab().get();
        for (String[] kind : kinds) {
            tapRow(main, kind[3]);
            ActivityMyCollect a = open(main, ActivityMyCollect.class);
            waitFor(() -> rows(a, R.id.rv_collect) == 2);
            RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_collect);
            a.findViewById(R.id.btn_edit).performClick();
            // Ticks the second row, then deletes the first; the remaining row, now at position 0,
            // must still be ticked.
            row(rv, 1).findViewById(Integer.parseInt(kind[4])).performClick();
            row(rv, 0).findViewById(R.id.tv_delete).performClick();
            assertEquals(1, rv.getAdapter().getItemCount());
            assertTrue(kind[3], ((CheckBox) row(rv, 0).findViewById(R.id.cbx)).isChecked());
        }
    }

    /** A product row that showed no picture and a whole price, rebound to a product with both, shows them. */
    @Test
    public void productFavoriteRowShowsItsOwnPictureAndPrice() throws Exception {
        String phone = phone();
        String token = register(phone);
        JSONArray products = server.data().getJSONArray("products");
        // A copy of the first product with a new id, a whole price and no pictures, added as a
        // second favorite beside the original.
        JSONObject plain = JSON.parseObject(products.getJSONObject(0).toJSONString())
                .fluentPut("product_id", "9" + phone.substring(5)).fluentPut("price", "12").fluentPut("pic_url", new JSONArray());
        // The shared list changes only under server.lock(), and the finally removes the copy so
        // the data returns to its earlier contents for other tests.
        synchronized (server.lock()) {
            products.add(plain);
        }
        try {
            post("general/collectAdd", "token", token, "favorite_category", "2", "aid", products.getJSONObject(0).getString("product_id"));
            post("general/collectAdd", "token", token, "favorite_category", "2", "aid", plain.getString("product_id"));
            login(phone, "123456");
            ActivityMainHome main = myTab().get();
            tapRow(main, "产品收藏");
            ActivityMyCollect a = open(main, ActivityMyCollect.class);
            waitFor(() -> rows(a, R.id.rv_collect) == 2);
            RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_collect);
            // The first row is the plain copy, with its picture hidden.
            assertEquals(View.GONE, row(rv, 0).findViewById(R.id.iv_collect_img).getVisibility());
            row(rv, 0).findViewById(R.id.tv_delete).performClick();
            View left = row(rv, 0);
            // The row left after the delete must show its own picture and the decimal part of its
            // price.
            assertEquals(View.VISIBLE, left.findViewById(R.id.iv_collect_img).getVisibility());
            assertEquals(View.VISIBLE, left.findViewById(R.id.tvPrice2).getVisibility());
            assertEquals(".50", text(left, R.id.tvPrice2));
        } finally {
            synchronized (server.lock()) {
                products.remove(plain);
            }
        }
    }

    /** A failed pull-up ends its spinner and asks for the same page again; a delete then reloads from page 1. */
    @Test
    public void siteMessagesPageOnAfterAFailureAndReloadAfterADelete() throws Exception {
        String phone = phone();
        register(phone);
        String uid = user(phone).getString("user_id");
        // Ids are offset by nanoTime, e.g. a remainder of 3 gives base 9500060 and ids 9500061 to
        // 9500072.
        long base = 9500000 + System.nanoTime() % 99999 * 20;
        for (int i = 1; i <= 12; i++) {
            server.data().getJSONArray("site_messages").add(new JSONObject().fluentPut("message_id", String.valueOf(base + i))
                    .fluentPut("user_id", uid).fluentPut("title", "通知" + i).fluentPut("content", "内容" + i).fluentPut("ctime", "2024-07-01 08:00"));
        }
        login(phone, "123456");
        ActivityAppLetter letters = Robolectric.buildActivity(ActivityAppLetter.class).setup().get();
        View root = letters.getWindow().getDecorView();
        // The first page holds ten of the twelve messages.
        waitFor(() -> rows(letters, R.id.rv_msg) == 10);
        server.down(true);
        // The pull-up while the server is down must stop its spinner; once the server is back, the
        // same pull-up loads the remaining two.
        StartTest.pullUp(root);
        waitFor(() -> !StartTest.spinning(root));
        server.down(false);
        StartTest.pullUp(root);
        waitFor(() -> rows(letters, R.id.rv_msg) == 12);
        letters.findViewById(R.id.btn_edit).performClick();
        row((RecyclerView) letters.findViewById(R.id.rv_msg), 0).findViewById(R.id.cbx).performClick();
        // After one delete the server holds 11 and the list reloads from page 1, showing 10 rows.
        confirmDelete(letters);
        waitFor(() -> mine("site_messages", uid, null, null).size() == 11);
        waitFor(() -> rows(letters, R.id.rv_msg) != 12);
        settle();
        assertEquals(10, rows(letters, R.id.rv_msg));
    }

    @Test
    public void messagesFromOtherUsersListOpenAndDelete() throws Exception {
        String phone = phone();
        String mine = register(phone);
        String uid = user(phone).getString("user_id");
        // A second, fixed account writes the replies that reach the fresh user as messages.
        String other = post("register/login", "mphone", "13900000001", "password", "123456").getJSONObject("list").getString("token");
        String post = post("circle/add", "token", mine, "id", "", "cid", "3", "content", "我的帖子" + phone, "img", "", "suffix", "").getJSONObject("list").getString("id");
        post("circle/comment", "token", other, "pid", post, "cid", "0", "content", "评论一");
        post("circle/comment", "token", other, "pid", post, "cid", "0", "content", "评论二");
        String news = first("news", "id");
        String comment = post("news/comment", "token", mine, "pid", news, "cid", "0", "content", "我的评论").getJSONObject("list").getString("comment_id");
        post("news/comment", "token", other, "pid", news, "cid", comment, "content", "回复一");
        post("news/comment", "token", other, "pid", news, "cid", comment, "content", "回复二");
        // site messages come from the platform: two for this user
        long base = 9000000 + System.nanoTime() % 99999 * 10;
        for (int i = 1; i <= 2; i++) {
            server.data().getJSONArray("site_messages").add(new JSONObject().fluentPut("message_id", String.valueOf(base + i))
                    .fluentPut("user_id", uid).fluentPut("title", "通知" + i).fluentPut("content", "内容" + i).fluentPut("ctime", "2024-07-0" + i + " 08:00"));
        }
        login(phone, "123456");
        ActivityMainHome main = myTab().get();
        // The badge counts the two circle comments and the two news replies, 2 + 2 = 4; the site
        // messages don't add to it.
        waitFor(() -> text(main, R.id.TvNum).equals("4"));
        main.findViewById(R.id.message).performClick();
        ActivityMyMessage m = open(main, ActivityMyMessage.class);
        assertEquals("4", text(m, R.id.tvindustryCircle));

        m.findViewById(R.id.rlSite).performClick();
        ActivityAppLetter letters = open(m, ActivityAppLetter.class);
        waitFor(() -> rows(letters, R.id.rv_msg) == 2);
        RecyclerView rv = (RecyclerView) letters.findViewById(R.id.rv_msg);
        // Newest first: the top row is the second notice.
        row(rv, 0).performClick();
        ActivitySiteMessageDetail detail = open(letters, ActivitySiteMessageDetail.class);
        assertEquals("通知2", text(detail, R.id.tvTitle));
        assertEquals("内容2", text(detail, R.id.tvContent));
        letters.findViewById(R.id.btn_edit).performClick();
        row(rv, 0).findViewById(R.id.cbx).performClick();
        confirmDelete(letters);
        waitFor(() -> mine("site_messages", uid, null, null).size() == 1);
        assertEquals("通知1", mine("site_messages", uid, null, null).get(0).getString("title"));
        waitFor(() -> rows(letters, R.id.rv_msg) == 1);
        letters.findViewById(R.id.btn_edit).performClick();
        letters.findViewById(R.id.cbx_collect_all).performClick();
        confirmDelete(letters);
        waitFor(() -> letters.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertTrue(mine("site_messages", uid, null, null).isEmpty());

        // Opening circle messages hides the count on the message screen.
        m.findViewById(R.id.rlCircle).performClick();
        ActivityCircleMessage1 circle = open(m, ActivityCircleMessage1.class);
        assertEquals(View.GONE, m.findViewById(R.id.tvindustryCircle).getVisibility());
        waitFor(() -> rows(circle, R.id.rv_msg) == 2);
        RecyclerView crv = (RecyclerView) circle.findViewById(R.id.rv_msg);
        assertEquals("评论二", ((TextView) row(crv, 0).findViewById(R.id.tv_content)).getText().toString());
        // A comment row opens the circle detail of the post it was written on.
        row(crv, 0).performClick();
        Intent opened = shadowOf(circle).getNextStartedActivity();
        assertEquals(ActivityDorviFenDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals(post, opened.getStringExtra("id"));
        circle.findViewById(R.id.btn_edit).performClick();
        row(crv, 0).findViewById(R.id.cbx).performClick();
        confirmDelete(circle);
        waitFor(() -> rows(circle, R.id.rv_msg) == 1);
        assertEquals("评论一", ((TextView) row(crv, 0).findViewById(R.id.tv_content)).getText().toString());

        m.findViewById(R.id.rlNews).performClick();
        ActivityNewsMessage newsMsg = open(m, ActivityNewsMessage.class);
        waitFor(() -> rows(newsMsg, R.id.rv_msg) == 2);
        RecyclerView nrv = (RecyclerView) newsMsg.findViewById(R.id.rv_msg);
        assertEquals("回复二", ((TextView) row(nrv, 0).findViewById(R.id.tv_content)).getText().toString());
        newsMsg.findViewById(R.id.btn_edit).performClick();
        newsMsg.findViewById(R.id.cbx_collect_all).performClick();
        confirmDelete(newsMsg);
        waitFor(() -> newsMsg.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        // the server now counts only the circle comment left
        JSONObject my = JSON.parseObject(new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + "apps/member/index/sign/aggregation/?token=" + mine).build()).execute().body().string());
        assertEquals("1", my.getJSONObject("list").getString("message_count"));
    }

    @Test
    public void aboutShowsVersionGuideAndLogsOut() throws Exception {
        login("13800000000", "123456");
        ActivityController<ActivityMainHome> c = myTab();
        ActivityMainHome main = c.get();
        tapRow(main, "关于我们");
        ActivityAboutApp about = open(main, ActivityAboutApp.class);
        // The about screen shows the version text.
        assertEquals("版本 1.0", text(about, R.id.tv_version));
        about.findViewById(R.id.rvguide).performClick();
        ActivityAdvertisement guide = open(about, ActivityAdvertisement.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        int[] pictures = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4};
        for (int i = 0; i < 4; i++) {
            // Each page is measured and laid out at 1080 by 1920 so the shown child is the one
            // whose left edge equals the pager's scroll.
            pager.setCurrentItem(i, false);
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 1920);
            View shown = null;
            for (int k = 0; k < pager.getChildCount(); k++) {
                shown = pager.getChildAt(k).getLeft() == pager.getScrollX() ? pager.getChildAt(k) : shown;
            }
            assertEquals(pictures[i], shadowOf(shown.getBackground()).getCreatedFromResId());
            // Opened from about, no page of the guide shows the button.
            assertEquals(View.GONE, guide.findViewById(R.id.btn).getVisibility());
        }
        // Logging out closes the about screen and clears the saved token to an empty string.
        about.findViewById(R.id.btn_out_login).performClick();
        assertTrue(about.isFinishing());
        assertEquals("", UserUntil.getToken(about));
        c.pause().resume();
        waitFor(() -> text(main, R.id.my_username).equals("点击登录"));
    }

    @Test
    public void feedbackRefusesShortTextAndKeepsAValidOne() throws Exception {
        String phone = phone();
        register(phone);
        login(phone, "123456");
        ActivityMainHome main = myTab().get();
        tapRow(main, "关于我们");
        ActivityAboutApp about = open(main, ActivityAboutApp.class);
        about.findViewById(R.id.feedback).performClick();
        ActivityFeedBack f = open(about, ActivityFeedBack.class);
        TextView edit = (TextView) f.findViewById(R.id.editFeedback);
        // An empty text and a three-character one each get their own toast, and neither stores a
        // record.
        f.findViewById(R.id.btnSendFeedback).performClick();
        settle();
        assertEquals("请输入您的建议！", toast());
        edit.setText("太短了");
        f.findViewById(R.id.btnSendFeedback).performClick();
        settle();
        assertEquals("反馈建议应该不少于10字！", toast());
        String uid = user(phone).getString("user_id");
        assertTrue(mine("feedback", uid, null, null).isEmpty());
        // Fourteen characters pass the minimum of ten; the screen closes and the server keeps this
        // text.
        edit.setText("希望增加按地区筛选企业的功能");
        f.findViewById(R.id.btnSendFeedback).performClick();
        waitFor(f::isFinishing);
        assertEquals("希望增加按地区筛选企业的功能", mine("feedback", uid, null, null).get(0).getString("content"));
    }
}
