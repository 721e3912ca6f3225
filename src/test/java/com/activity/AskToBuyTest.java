/*
 * Robolectric tests for buying requests. They cover the category pages with search and paging, the
 * detail screen, publishing and editing a request (form, category picker, rich-text editor and
 * preview), and a company's own list and manage screens. Tests put extra requests directly into
 * the server's needs array with addNeeds or pricedNeeds and remove them with drop in finally, so
 * the shared data is restored even when an assertion fails. server.down makes the server fail, to
 * check the error toasts and how the lists recover. Checks then read stored requests through
 * count, newest, find and favorite.
 */
package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSONArray;
import com.adapter.CompanyNeddManageAdapter;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUntil;
import com.view.imageviewtext.RichEditor;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AskToBuyTest extends AppTest {

    @Test
    public void browseCategoriesPageSearchAndOpenARequest() throws Exception {
        // Eleven extra requests for company 3 in category 3 make that category span more than one
        // page of ten.
        List<JSONObject> added = addNeeds(11, "3", "3");
        // The last added request gets a price with a trailing comma; its row shows just 7.
        added.get(10).put("price", "7,");
        try {
            ActivityAskToBuyClassify a = classify();
            // Three category tabs are expected, and each tab view's second child holds its label.
            assertEquals(3, a.binding.indicator.getChildCount());
            assertEquals("辅料求购", ((TextView) ((ViewGroup) a.binding.indicator.getChildAt(1)).getChildAt(1)).getText().toString());
            ListView first = page(a, "1");
            // The first page shows at most ten rows, or fewer if category 1 has fewer stored
            // requests.
            waitFor(() -> rows(first) == Math.min(10, count("category_id", "1")));
            assertEquals(newest("category_id", "1").getString("title"), rowTitle(first, 0));

            ListView l = openTab(a, 2, "3");
            waitFor(() -> rows(l) == 10);
            // Newest first: addNeeds gives the last added request (index 10) the highest need_id,
            // so it leads.
            assertEquals("加量求购10", rowTitle(l, 0));
            assertEquals("7", text(l.getAdapter().getView(0, null, l), R.id.tvPrice1));
            // Swiping up on the list's parent asks for the next page, which brings the count to at
            // most twenty.
            swipeUp((View) l.getParent());
            waitFor(() -> rows(l) == Math.min(20, count("category_id", "3")));

            // The search replaces the page's rows with the matches. The one match has id 7, which
            // the click passes to the detail screen.
            a.binding.edittext.setText("纽扣");
            a.binding.search.performClick();
            waitFor(() -> rows(l) == 1);
            assertEquals("求购纽扣打孔机", rowTitle(l, 0));
            shadowOf(l).performItemClick(0);
            assertEquals("7", next(a, ActivityAsToBuyDetail.class).getStringExtra("id"));
        } finally {
            drop(added);
        }
    }

    @Test
    public void detailShowsTheRequestCollectsSharesChatsAndOpensTheCompany() throws Exception {
        // Opened while logged out, so collecting starts the log-in screen instead of saving a
        // favorite.
        ActivityAsToBuyDetail out = detail("1");
        assertEquals("求购精梳棉纱 40支", text(out, R.id.title));
        assertEquals("月需50吨", text(out, R.id.shorttitle));
        // The price range is split across four views, two for each end.
        assertEquals("23.00-25.00", text(out, R.id.tvPrice1) + text(out, R.id.tvPrice2) + "-" + text(out, R.id.tvPrice3) + text(out, R.id.tvPrice4));
        assertEquals("30", text(out, R.id.tvTime));
        assertEquals("50吨", text(out, R.id.tvNum));
        assertEquals("杭州锦华纺织有限公司", text(out, R.id.companyName));
        assertEquals(1, carousel(out).getAdapter().getCount());
        // The body is loaded as a page url. The test fetches that url to check the served html,
        // where the image url starts with the server's base url.
        String web = shadowOf((WebView) out.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.url() + "page/need/1", web);
        assertTrue(get(web).contains("<p>要求条干均匀。</p><img src=\"" + server.url() + "img/dn1a.png\">"));
        out.findViewById(R.id.tvImage).performClick();
        assertEquals(Collections.singletonList(server.url() + "img/dn1a.png"), next(out, ActivityImageWebPerview.class).getStringArrayListExtra("list"));
        out.findViewById(R.id.llCollect).performClick();
        next(out, ActivityLogin.class);
        out.findViewById(R.id.llCompany).performClick();
        assertEquals("1", next(out, ActivityCompany.class).getStringExtra("id"));

        // Favorites are looked up for user_id 2 after logging in as this user. Collecting twice
        // adds and then removes the favorite, with the icon following each state.
        login("13900000001", "123456");
        ActivityAsToBuyDetail in = detail("1");
        assertNull(favorite("2", "1"));
        in.findViewById(R.id.llCollect).performClick();
        waitFor(() -> favorite("2", "1") != null && icon(in) == R.mipmap.ic_collects);
        in.findViewById(R.id.llCollect).performClick();
        waitFor(() -> favorite("2", "1") == null && icon(in) == R.mipmap.ic_product_collect);

        // The llWEIXIN row of the share dialog starts a plain ACTION_SEND, with the title as
        // subject and the page url at the end of the text.
        in.findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llWEIXIN).performClick();
        Intent share = shadowOf(in).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("求购精梳棉纱 40支", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "page/need/1"));
        in.findViewById(R.id.llPrivate).performClick();
        Intent chat = shadowOf(in).getNextStartedActivity();
        // The chat targets the company as c_ plus its id, titled with the company name.
        assertEquals("c_1", chat.getData().getQueryParameter("targetId"));
        assertEquals("杭州锦华纺织有限公司", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void companyUserPublishesARequest() throws Exception {
        login("13800000000", "123456");
        String title = "求购涤棉坯布样品";
        String typed = "<p>需要涤棉混纺坯布</p>";
        try {
            ActivityAskToBuyManage m = Robolectric.buildActivity(ActivityAskToBuyManage.class, new Intent().putExtra("id", "1")).setup().get();
            m.findViewById(R.id.tvAddProdut).performClick();
            ActivityAddAskToBuy form = form(m);
            set(form, R.id.etTitle, title);
            set(form, R.id.etFTitle, "幅宽160cm");
            set(form, R.id.etNum, "5000米");
            // Typing 12.345 one character at a time, the price field keeps only two decimals,
            // leaving 12.34.
            for (char c : "12.345".toCharArray()) {
                ((TextView) form.findViewById(R.id.etStart)).append(String.valueOf(c));
            }
            assertEquals("12.34", text(form, R.id.etStart));
            // tvadd reveals the second price field so a range can be entered.
            form.findViewById(R.id.tvadd).performClick();
            assertEquals(View.VISIBLE, form.findViewById(R.id.llPriceq).getVisibility());
            set(form, R.id.etEnd, "15");
            set(form, R.id.tvDate, "20");

            form.findViewById(R.id.llClass).performClick();
            // The picker is built from the intent the form started for a result, so back can
            // answer that exact request.
            ShadowActivity.IntentForResult pickCategory = shadowOf(form).getNextStartedActivityForResult();
            ActivityAsktobuySelectionSort sort = Robolectric.buildActivity(ActivityAsktobuySelectionSort.class, pickCategory.intent).setup().get();
            ListView cats = (ListView) sort.findViewById(R.id.listviews);
            assertEquals(3, cats.getAdapter().getCount());
            shadowOf(cats).performItemClick(2);
            // The picker's label wraps the chosen name in quotes and a trailing space, and the
            // form copies it unchanged.
            assertEquals("\"设备求购\" ", text(sort, R.id.tv2));
            sort.findViewById(R.id.btn_ok).performClick();
            back(form, pickCategory, sort);
            assertEquals("\"设备求购\" ", text(form, R.id.etClass));

            form.findViewById(R.id.img_add_detail).performClick();
            // Picks two pictures for the carousel, then waits until the list shows both.
            pick(form, 2);
            AdapterView<?> pictures = (AdapterView<?>) form.findViewById(R.id.horizontialListview);
            waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 2);

            form.findViewById(R.id.llImageTv).performClick();
            ShadowActivity.IntentForResult write = shadowOf(form).getNextStartedActivityForResult();
            ActivityImageViewText editor = Robolectric.buildActivity(ActivityImageViewText.class, write.intent).setup().get();
            RichEditor rich = (RichEditor) editor.findViewById(R.id.mEditor);
            // The editor is a WebView with a script interface registered as RE. Its onInput is
            // called through reflection with typed, as if the page had reported the text.
            Object page = shadowOf((WebView) rich).getJavascriptInterface("RE");
            Method input = page.getClass().getDeclaredMethod("onInput", String.class);
            input.setAccessible(true);
            input.invoke(page, typed);
            editor.findViewById(R.id.ivImage).performClick();
            pick(editor, 1);
            // The inserted picture follows the typed html, with an upload url on the server.
            waitFor(() -> rich.getHtml().startsWith(typed + "<img src=\"" + server.url() + "upload/"));
            editor.findViewById(R.id.btnEdit).performClick();
            back(form, write, editor);
            assertEquals("图文详情已编辑", text(form, R.id.tvImgName));

            // Clears earlier starts so open finds the preview that btnEdit starts.
            shadowOf(form).clearNextStartedActivities();
            form.findViewById(R.id.btnEdit).performClick();
            ActivityAddAskToBuyARelease preview = open(form, ActivityAddAskToBuyARelease.class);
            assertEquals(title, text(preview, R.id.title));
            assertEquals("20", text(preview, R.id.tvTime));
            assertEquals("5000米", text(preview, R.id.tvNum));
            assertEquals("杭州锦华纺织有限公司", text(preview, R.id.companyName));
            assertEquals(2, carousel(preview).getAdapter().getCount());
            // The preview shows the same html the editor produced.
            assertEquals(rich.getHtml(), ((RichEditor) preview.findViewById(R.id.mEditor)).getHtml());
            release(preview);
            waitFor(() -> preview.isFinishing() && toast().equals("发布成功"));

            JSONObject made = newest("company_id", "1");
            assertEquals(title, made.getString("title"));
            // The stored price joins both ends with a comma: 12.34 stays as is and 15 becomes
            // 15.00.
            assertEquals("12.34,15.00", made.getString("price"));
            assertEquals("3", made.getString("category_id"));
            assertEquals("20", made.getString("days"));
            assertEquals("5000米", made.getString("num"));
            assertEquals(2, made.getJSONArray("pic_url").size());
            // Picture paths are stored relative, under upload/, and fetching one through the
            // server url returns a non-empty body.
            assertTrue(made.getJSONArray("pic_url").getString(1).startsWith("upload/"));
            assertTrue(get(server.url() + made.getJSONArray("pic_url").getString(1)).length() > 0);
            // The summary's image src is stored as a relative /upload/ path.
            assertTrue(made.getString("summary").startsWith(typed + "<img src=\"/upload/"));

            // The new request is the first row of category 3's page.
            ListView l = openTab(classify(), 2, "3");
            waitFor(() -> rows(l) > 0);
            assertEquals(title, rowTitle(l, 0));
        } finally {
            // Removed by title, because the app made this request and it is not in any addNeeds
            // list.
            server.data().getJSONArray("needs").removeIf(n -> title.equals(((JSONObject) n).getString("title")));
        }
    }

    @Test
    public void publishFormRefusesBadInputAndSendsNothing() throws Exception {
        login("13800000000", "123456");
        int needs = server.data().getJSONArray("needs").size();
        ActivityAddAskToBuy form = Robolectric.buildActivity(ActivityAddAskToBuy.class).setup().get();
        refused(form, "请输入标题");
        set(form, R.id.etTitle, "求购测试布");
        refused(form, "请输入副标题");
        set(form, R.id.etFTitle, "测试");
        refused(form, "请输入价钱");
        set(form, R.id.etStart, "20");
        set(form, R.id.etEnd, "10");
        // A start price above the end price is refused.
        refused(form, "开始价钱不可大于结束价钱");
        set(form, R.id.etEnd, "30");
        set(form, R.id.tvDate, "100");
        // More than 99 days is refused, and so is an empty days field.
        refused(form, "有效天数不得大于99天");
        set(form, R.id.tvDate, "");
        refused(form, "请输入有效天数");
        set(form, R.id.tvDate, "99");
        AdapterView<?> pictures = (AdapterView<?>) form.findViewById(R.id.horizontialListview);
        // Two rounds of three pictures: n takes 3, then 6. shown copies n for the lambda because n
        // changes. Six pictures go over the limit of five.
        for (int n = 3; n <= 6; n += 3) {
            int shown = n;
            form.findViewById(R.id.img_add_detail).performClick();
            pick(form, 3);
            waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == shown);
        }
        refused(form, "轮播图不能超过五张！");
        // None of the refused attempts added a request to the server.
        assertEquals(needs, server.data().getJSONArray("needs").size());
    }

    @Test
    public void companyManagesItsRequests() throws Exception {
        // Three requests for company 1 in category 2. The last one (index 2) is the newest and
        // tops the manage list.
        List<JSONObject> mine = addNeeds(3, "1", "2");
        try {
            login("13800000000", "123456");
            ActivityAskToBuy own = Robolectric.buildActivity(ActivityAskToBuy.class, new Intent().putExtra("id", "1")).setup().get();
            // The manage button becomes visible only after the screen loads, so the test waits for
            // it.
            waitFor(() -> own.findViewById(R.id.toButton).getVisibility() == View.VISIBLE);
            own.findViewById(R.id.toButton).performClick();
            ActivityAskToBuyManage m = open(own, ActivityAskToBuyManage.class);
            RecyclerView rv = (RecyclerView) m.findViewById(R.id.rvProduct);
            int all = count("company_id", "1");
            waitFor(() -> count(rv) == all);
            settle();
            assertEquals("加量求购2", text(item(rv, 0), R.id.tvTitle));

            item(rv, 0).performClick();
            ActivityAddAskToBuy form = form(m);
            waitFor(() -> text(form, R.id.etTitle).equals("加量求购2"));
            assertEquals("修改求购信息", text(form, R.id.tvToolBar));
            // The stored 1.00 and 10 days show unchanged in the edit form.
            assertEquals("1.00", text(form, R.id.etStart));
            assertEquals("10", text(form, R.id.tvDate));
            set(form, R.id.etTitle, "求购改后的标题");
            form.findViewById(R.id.btnEdit).performClick();
            ActivityAddAskToBuyARelease preview = open(form, ActivityAddAskToBuyARelease.class);
            release(preview);
            waitFor(() -> preview.isFinishing() && toast().equals("修改成功"));
            // mine holds the stored objects, so the edit shows in them directly, and the category
            // stays 2.
            assertEquals("求购改后的标题", mine.get(2).getString("title"));
            assertEquals("2", mine.get(2).getString("category_id"));

            // Rows 1 and 2 are older requests. Deleting them drops two rows, while the edited
            // newest request stays in the needs array.
            item(rv, 1).findViewById(R.id.cbCheckBox).performClick();
            item(rv, 2).findViewById(R.id.cbCheckBox).performClick();
            m.findViewById(R.id.tvDelete).performClick();
            waitFor(() -> count(rv) == all - 2);
            assertTrue(server.data().getJSONArray("needs").contains(mine.get(2)));
            assertEquals(all - 2, count("company_id", "1"));

            item(rv, 0).performClick();
            ActivityAddAskToBuy again = form(m);
            waitFor(() -> text(again, R.id.etTitle).equals("求购改后的标题"));
            set(again, R.id.etTitle, "过期后的标题");
            // With a bad token the release is refused. The app starts the log-in screen and clears
            // the stored token, and the server record keeps the earlier title.
            UserUntil.setToken(RuntimeEnvironment.getApplication(), "expired");
            again.findViewById(R.id.btnEdit).performClick();
            ActivityAddAskToBuyARelease stale = open(again, ActivityAddAskToBuyARelease.class);
            release(stale);
            waitFor(() -> shadowOf(stale).peekNextStartedActivity() != null);
            next(stale, ActivityLogin.class);
            assertEquals("", UserUntil.getToken(RuntimeEnvironment.getApplication()));
            assertEquals("求购改后的标题", mine.get(2).getString("title"));
        } finally {
            drop(mine);
        }
    }

    @Test
    public void companyHomeListsItsRequestsPageByPage() throws Exception {
        List<JSONObject> added = addNeeds(11, "3", "3");
        try {
            ActivityCompany home = Robolectric.buildActivity(ActivityCompany.class, new Intent().putExtra("id", "3")).setup().get();
            waitFor(() -> home.findViewById(R.id.zsvView).getVisibility() == View.VISIBLE);
            // The fourth entry of the company home's grid opens the company's request list.
            item((RecyclerView) home.findViewById(R.id.rvGridView), 3).performClick();
            ActivityAskToBuy a = open(home, ActivityAskToBuy.class);
            RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerview);
            waitFor(() -> count(rv) == 10);
            settle();
            assertEquals("萧山宏远纺机制造厂", text(a, R.id.tvCompanyName));
            assertEquals(View.GONE, a.findViewById(R.id.toButton).getVisibility());
            assertEquals("加量求购10", text(item(rv, 0), R.id.tvTitle));
            // Scrolling the whole window to its end loads the next page, after which every request
            // of company 3 is listed.
            scrollToEnd(a.getWindow().getDecorView());
            waitFor(() -> count(rv) == count("company_id", "3"));
            item(rv, 0).performClick();
            // Row 0 is the newest request, the last one added.
            assertEquals(added.get(10).getString("need_id"), next(a, ActivityAsToBuyDetail.class).getStringExtra("id"));
        } finally {
            drop(added);
        }
    }

    @Test
    public void failedPictureUploadStopsTheLoadingAndSaysSo() throws Exception {
        login("13800000000", "123456");
        ActivityAddAskToBuy form = Robolectric.buildActivity(ActivityAddAskToBuy.class).setup().get();
        // With the server failing, the upload must close its loading dialog and show the
        // network-error toast.
        server.down(true);
        form.findViewById(R.id.img_add_detail).performClick();
        pick(form, 1);
        waitFor(() -> toast().equals("网络错误"));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailWithoutPhoneNumbersAndOtherKeysKeepTheScreen() throws Exception {
        // Company 3's telephone is emptied for this test and restored in finally, because the
        // record is shared.
        JSONObject company = find("companies", "company_id", "3");
        String phone = company.getString("telephone");
        company.put("telephone", "");
        try {
            ActivityAsToBuyDetail d = detail("10");
            d.findViewById(R.id.llPhone).performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            // If the app asks before dialing, confirming must still start nothing.
            if (ask != null) {
                click(ask.getWindow().getDecorView(), "确定");
            }
            assertNull(shadowOf(d).getNextStartedActivity());
            // An unhandled key must not close the screen.
            d.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            assertTrue(!d.isFinishing());
        } finally {
            company.put("telephone", phone);
        }
    }

    @Test
    public void companyRequestListRecoversFromFailuresAndReloadsOnReturn() throws Exception {
        List<JSONObject> added = addNeeds(11, "3", "3");
        try {
            // The first load fails. autoRefresh then retries with the server back up and fills ten
            // rows.
            server.down(true);
            ActivityController<ActivityAskToBuy> c = Robolectric.buildActivity(ActivityAskToBuy.class, new Intent().putExtra("id", "3")).setup();
            ActivityAskToBuy a = c.get();
            RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerview);
            waitFor(() -> toast().equals("网络错误"));
            server.down(false);
            refresh(a).autoRefresh();
            waitFor(() -> count(rv) == 10 && !spinning(a));

            server.down(true);
            // Resets the toasts so the wait below matches the new error, not the earlier one.
            ShadowToast.reset();
            loadMore(a);
            waitFor(() -> toast().equals("网络错误") && !spinning(a));
            server.down(false);
            loadMore(a);
            // The failed page is retried rather than skipped, so the list grows to 15 rows.
            waitFor(() -> count(rv) == 15);

            // Returning to the screen reloads from the first page, back to ten rows.
            c.pause().resume();
            waitFor(() -> count(rv) == 10);
            settle();
            assertEquals(10, count(rv));

            // A failed refresh leaves no row views after 100 ms of looper time.
            server.down(true);
            refresh(a).autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, rv.getChildCount());
        } finally {
            drop(added);
        }
    }

    @Test
    public void categoryPageKeepsItsRowsWhenMorePagesFailOrRunOut() throws Exception {
        List<JSONObject> added = addNeeds(11, "3", "3");
        try {
            ActivityAskToBuyClassify a = classify();
            ListView l = openTab(a, 2, "3");
            waitFor(() -> rows(l) == 10);
            server.down(true);
            swipeUp((View) l.getParent());
            // The failed page must stop the spinner and keep the ten rows; the next swipe then
            // loads the rest.
            waitFor(() -> toast().equals("网络错误") && !spinning((ViewGroup) l.getParent()));
            server.down(false);
            swipeUp((View) l.getParent());
            waitFor(() -> rows(l) == count("category_id", "3"));

            // The search term matches the eleven added titles: ten rows first, then one more page.
            // A further swipe finds nothing, so the count stays 11.
            a.binding.edittext.setText("加量求购");
            a.binding.search.performClick();
            waitFor(() -> rows(l) == 10);
            swipeUp((View) l.getParent());
            waitFor(() -> rows(l) == 11);
            swipeUp((View) l.getParent());
            settle();
            assertEquals(11, rows(l));
        } finally {
            drop(added);
        }
    }

    private static com.cjj.MaterialRefreshLayout refresh(Activity a) {
        // The pull-to-refresh layout that wraps each list screen under id refresh.
        return (com.cjj.MaterialRefreshLayout) a.findViewById(R.id.refresh);
    }

    private static boolean spinning(Activity a) {
        return spinning(refresh(a));
    }

    /** Scrolls the screen's list back up and down to its end, which asks for the next page. */
    private static void loadMore(Activity a) {
        // Resets each child's scroll first, so the following scroll to the end reaches the end
        // again.
        ViewGroup refresh = refresh(a);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            refresh.getChildAt(i).scrollTo(0, 0);
        }
        scrollToEnd(a.getWindow().getDecorView());
    }

    @Test
    public void companyGridRowsShowTheirOwnPricesAfterMoreRowsArrive() throws Exception {
        // Mixed price forms check that rows built before more rows arrive still show their own
        // request's price afterwards.
        List<JSONObject> added = pricedNeeds("3");
        try {
            ActivityAskToBuy a = Robolectric.buildActivity(ActivityAskToBuy.class, new Intent().putExtra("id", "3")).setup().get();
            RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerview);
            waitFor(() -> count(rv) == 10);
            settle();
            // Binds row 0 once before the second page arrives.
            item(rv, 0);
            loadMore(a);
            waitFor(() -> count(rv) == 15);
            assertPrices(rv);
            // The detail screen of the comma-ended request shows 7.
            assertEquals("7", text(detail(added.get(0).getString("need_id")), R.id.tvPrice1));
        } finally {
            drop(added);
        }
    }

    @Test
    public void manageRowsKeepPricesAndChecksAsMoreArriveAndReloadOnReturn() throws Exception {
        List<JSONObject> added = pricedNeeds("1");
        try {
            login("13800000000", "123456");
            ActivityController<ActivityAskToBuyManage> c = Robolectric.buildActivity(ActivityAskToBuyManage.class, new Intent().putExtra("id", "1")).setup();
            ActivityAskToBuyManage m = c.get();
            RecyclerView rv = (RecyclerView) m.findViewById(R.id.rvProduct);
            waitFor(() -> count(rv) == 10);
            settle();
            // Checks a row before the next page arrives. Unchecking the same row afterwards must
            // leave the adapter's static mDataId empty, which shows the check stayed with that
            // request.
            item(rv, 0).findViewById(R.id.cbCheckBox).performClick();
            loadMore(m);
            waitFor(() -> count(rv) == 15);
            assertPrices(rv);
            item(rv, 0).findViewById(R.id.cbCheckBox).performClick();
            assertTrue(CompanyNeddManageAdapter.mDataId.isEmpty());
            // Row 10 is pricedNeeds index 0, whose price "7," shows as 7 in the form.
            item(rv, 10).performClick();
            ActivityAddAskToBuy form = form(m);
            waitFor(() -> text(form, R.id.etStart).equals("7"));

            // a row checked and left is not selected in the reloaded list
            item(rv, 1).findViewById(R.id.cbCheckBox).performClick();
            c.pause().resume();
            waitFor(() -> count(rv) == 10);
            settle();
            assertEquals(10, count(rv));
            assertTrue(CompanyNeddManageAdapter.mDataId.isEmpty());
        } finally {
            drop(added);
        }
    }

    @Test
    public void selectAllAndSearchBeforeTheirListsArriveDoNothing() throws Exception {
        login("13800000000", "123456");
        server.down(true);
        ActivityAskToBuyManage m = Robolectric.buildActivity(ActivityAskToBuyManage.class, new Intent().putExtra("id", "1")).setup().get();
        m.findViewById(R.id.cbCheckBox).performClick();
        assertTrue(!((android.widget.CheckBox) m.findViewById(R.id.cbCheckBox)).isChecked());

        ActivityAskToBuyClassify a = Robolectric.buildActivity(ActivityAskToBuyClassify.class).setup().get();
        a.binding.edittext.setText("纽扣");
        a.binding.search.performClick();
        assertEquals(0, a.binding.indicator.getChildCount());
    }

    /** Adds 11 requests of the company whose prices take turns between whole single and decimal range forms, one with a trailing comma. */
    private static List<JSONObject> pricedNeeds(String company) {
        List<JSONObject> added = addNeeds(11, company, "2");
        for (int i = 0; i < added.size(); i++) {
            // Index 0 gets "7,", even indexes get "5", and odd indexes get "5.5,6.5".
            added.get(i).put("price", i == 0 ? "7," : i % 2 == 0 ? "5" : "5.5,6.5");
        }
        return added;
    }

    /** Each row shows its own request's price, e.g. "5.5,6.5" as 5.5-6.5. */
    private static void assertPrices(RecyclerView rv) {
        // Hidden second parts add nothing, and the range part is added only when llPrice is
        // visible. The expected text swaps the comma for a dash, so "5.5,6.5" expects 5.5-6.5 and
        // "5" expects 5.
        for (int i = 0; i < count(rv); i++) {
            View r = item(rv, i);
            String shown = text(r, R.id.tvPrice1) + shown(r, R.id.tvPrice2);
            if (r.findViewById(R.id.llPrice).getVisibility() == View.VISIBLE) {
                shown += "-" + text(r, R.id.tvPrice3) + shown(r, R.id.tvPrice4);
            }
            assertEquals(find("needs", "title", text(r, R.id.tvTitle)).getString("price").replace(',', '-'), shown);
        }
    }

    private static String shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE ? text(row, id) : "";
    }

    /** Adds n requests of a company and category to the server (removed by drop). */
    private static List<JSONObject> addNeeds(int n, String company, String category) {
        // need_id is 9000 plus the array's size at that moment, so each added request gets the
        // next id. With 20 stored, the ids run 9020, 9021 and so on. Titles end in the loop index.
        List<JSONObject> added = new ArrayList<>();
        JSONArray needs = server.data().getJSONArray("needs");
        for (int i = 0; i < n; i++) {
            JSONObject need = new JSONObject();
            need.put("need_id", String.valueOf(9000 + needs.size()));
            need.put("company_id", company);
            need.put("category_id", category);
            need.put("title", "加量求购" + i);
            need.put("short_title", "测试用");
            need.put("price", "1.00");
            need.put("days", "10");
            need.put("num", "1吨");
            need.put("pic_url", new JSONArray());
            need.put("summary", "");
            need.put("ctime", "2024-05-01 10:00");
            needs.add(need);
            added.add(need);
        }
        return added;
    }

    private static void drop(List<JSONObject> needs) {
        // Removes by equality with the same objects, so requests edited in place are still
        // removed.
        server.data().getJSONArray("needs").removeAll(needs);
    }

    private static int count(String key, String value) {
        int n = 0;
        for (Object o : server.data().getJSONArray("needs")) {
            // A request without the key never matches, because value.equals(null) is false.
            n += value.equals(((JSONObject) o).getString(key)) ? 1 : 0;
        }
        return n;
    }

    private static JSONObject newest(String key, String value) {
        JSONObject best = null;
        for (Object o : server.data().getJSONArray("needs")) {
            JSONObject n = (JSONObject) o;
            // Compares need_id as numbers, so 9010 beats 999. Returns null when nothing matches.
            if (value.equals(n.getString(key)) && (best == null || n.getIntValue("need_id") > best.getIntValue("need_id"))) {
                best = n;
            }
        }
        return best;
    }

    private static JSONObject favorite(String user, String aid) {
        for (Object o : server.data().getJSONArray("favorites")) {
            JSONObject f = (JSONObject) o;
            // Matches only favorites with favorite_category 4, the kind the detail screen's
            // collect button makes in these tests.
            if (f.getString("user_id").equals(user) && f.getString("favorite_category").equals("4") && f.getString("aid").equals(aid)) {
                return f;
            }
        }
        return null;
    }

    /** The buying-request screen as the home page opens it, with its first page made. */
    private static ActivityAskToBuyClassify classify() throws Exception {
        // Opens the screen from the home page's request button and builds it from the intent the
        // home page started.
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        main.findViewById(R.id.llNedd).performClick();
        Intent intent = next(main, ActivityAskToBuyClassify.class);
        ActivityAskToBuyClassify a = Robolectric.buildActivity(ActivityAskToBuyClassify.class, intent).setup().get();
        waitFor(() -> page(a, "1") != null);
        return a;
    }

    private static ListView openTab(ActivityAskToBuyClassify a, int tab, String cid) {
        a.binding.indicator.getChildAt(tab).performClick();
        waitFor(() -> page(a, cid) != null);
        return page(a, cid);
    }

    private static ListView page(ActivityAskToBuyClassify a, String cid) {
        // The support library gives no fragment list until the category reply has added the pages.
        if (a.getSupportFragmentManager().getFragments() == null) {
            return null;
        }
        // Returns the list of the fragment whose arguments carry this category id; fragments with
        // no view yet are skipped.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getView() != null && cid.equals(f.getArguments().getString("id"))) {
                return (ListView) f.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    private static int rows(ListView l) {
        // Returns -1 before any adapter is set, so a wait for a row count cannot pass before the
        // list exists.
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    private static String rowTitle(ListView l, int i) {
        // Builds a fresh row view for position i; the title id comes from the refresh library's R.
        return text(l.getAdapter().getView(i, null, l), com.cjj.R.id.title);
    }

    private static ActivityAsToBuyDetail detail(String id) {
        ActivityAsToBuyDetail d = Robolectric.buildActivity(ActivityAsToBuyDetail.class, new Intent().putExtra("id", id)).setup().get();
        // Waits until the title is filled, which follows the server's reply.
        waitFor(() -> !text(d, R.id.title).isEmpty());
        return d;
    }

    /** The request form opened from the manage screen, once its form data has arrived. */
    private static ActivityAddAskToBuy form(Activity from) {
        ActivityAddAskToBuy form = open(from, ActivityAddAskToBuy.class);
        // Reads the form's urlString field through reflection; a non-empty value means the form's
        // data has arrived.
        waitFor(() -> !ReflectionHelpers.<String>getField(form, "urlString").isEmpty());
        return form;
    }

    private static void refused(ActivityAddAskToBuy form, String hint) {
        // Clears earlier starts and counts toasts first, so the checks below see only what this
        // click caused.
        shadowOf(form).clearNextStartedActivities();
        int shown = ShadowToast.shownToastCount();
        form.findViewById(R.id.btnEdit).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(hint, toast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Confirms the preview's release dialog. */
    private static void release(ActivityAddAskToBuyARelease preview) {
        preview.findViewById(R.id.ivRelease).performClick();
        // Asserts that the dialog had a button with this label to click.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private static void back(Activity to, ShadowActivity.IntentForResult request, Activity from) {
        // Answers the exact request the form started, with the result code and data the finished
        // screen set.
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static String get(String url) throws Exception {
        com.squareup.okhttp.Response r = new com.squareup.okhttp.OkHttpClient().newCall(new com.squareup.okhttp.Request.Builder().url(url).build()).execute();
        // Fails the test on any status other than 200.
        assertEquals(200, r.code());
        return r.body().string();
    }

    private static ViewPager carousel(Activity a) {
        // The ViewPager sits two levels inside the image cycle view.
        return (ViewPager) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.imagecycleview)).getChildAt(0)).getChildAt(0);
    }

    private static void set(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }
}
