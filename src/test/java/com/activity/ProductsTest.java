/*
 * Robolectric tests that drive the product screens against a test server and compare what each
 * screen shows or starts with the rows in `server.data()`, the in-memory store the server answers
 * from. They cover several areas: the products tab, product detail, category browsing and search,
 * the category picker, the QR scanner, the release form and the company product grid. The static
 * helpers at the bottom do three things. Some read that store (`row`, `rows`, `product`,
 * `company`, `favorite`). Some create data through the server's HTTP endpoints (`freshUser`,
 * `addProducts`, `manageCompany`) or remove it (`dropProducts`). The rest read a row's price views
 * (`price`, `shownPrice`). Direct edits to store rows are made inside `synchronized
 * (server.lock())`, and tests that edit seed rows put the old values back in `finally` blocks.
 * `server.down` and `server.refuse` switch the server into failing or refusing modes for the
 * failure cases.
 */
package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTest;
import com.adapter.ClassifySecondAdapter;
import com.adapter.CompanyProductAdapter;
import com.adapter.CompanyProductManageAdapter;
import com.adapter.ProductDeatilAdapter;
import com.adapter.ProductSearchAdapter;
import com.adapter.homeadapter.HomeOneProductAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.common.UserUntil;
import com.entity.ClassifyEntity;
import com.entity.CompanyPrductEntity;
import com.entity.HomeOneEntitly;
import com.entity.ProductDetailEntity;
import com.entity.ProductListEntity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quarevex.Fragment3;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.view.TextViewPrice;
import com.zxing.ActivityString;
import com.zxing.CaptureActivity;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Extends `AppTest`, which supplies `server` and the `waitFor`, `count`, `text`, `toast`,
 * `spinning`, `scrollToEnd`, `login` and `settle` helpers used unqualified throughout.
 */
public class ProductsTest extends AppTest {

    @Test
    public void productsTabPagesToTheLastPageAndOpensADetail() {
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        home.findViewById(R.id.mRelThree).performClick();
        // Idling the main looper lets the fragment transaction started by the tab click run, so
        // `Fragment3` and its view exist before the next line searches for them.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment3).findFirst().get().getView();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.rvProduct);
        JSONArray products = server.data().getJSONArray("products");
        int n = products.size();
        // The first page holds at most ten rows. With 25 products the list shows 10, then 20 after
        // one scroll, then all 25.
        waitFor(() -> count(list) == Math.min(10, n));
        // The carousel's `ViewPager` is the first child of the first child of the `ivCarousel`
        // view.
        ViewPager carousel = (ViewPager) ((ViewGroup) ((ViewGroup) tab.findViewById(R.id.ivCarousel)).getChildAt(0)).getChildAt(0);
        assertEquals(server.data().getJSONArray("carousel").size(), carousel.getAdapter().getCount());
        // Three seconds of main-looper time is enough for the carousel to advance once, from item
        // 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, carousel.getCurrentItem());

        scrollToEnd(tab);
        waitFor(() -> count(list) == Math.min(20, n));
        // The third page may be short or empty; the test waits for the spinner to stop rather than
        // for a row count.
        scrollToEnd(tab);
        waitFor(() -> !spinning(tab));
        // A further scroll after the last page must not start another load, so the spinner stays
        // off and the count stays at `n`.
        scrollToEnd(tab);
        assertFalse(spinning(tab));
        assertEquals(n, count(list));

        // Clearing earlier intents makes `getNextStartedActivity` return the one started by the
        // row click.
        shadowOf(home).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityProductDetail.class.getName(), detail.getComponent().getClassName());
        // The first row is the last product in the store's array, because the server lists
        // products newest first.
        assertEquals(products.getJSONObject(n - 1).getString("product_id"), detail.getStringExtra("id"));
        tab.findViewById(R.id.btn_fenlei).performClick();
        assertEquals(ActivityClassifyProduct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.btn_saoyisao).performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void productDetailShowsPricesAndPicturesCollectsSharesAndChats() throws Exception {
        // Picks a product with a single price (no comma) and at least two pictures, so the second
        // picture can be clicked.
        JSONObject p = product(x -> !x.getString("price").contains(",") && x.getJSONArray("pic_url").size() > 1);
        ActivityProductDetail one = detail(p.getString("product_id"));
        assertEquals(p.getString("title"), text(one, R.id.title));
        assertEquals(p.getString("price"), price(one));
        // A single price keeps the range part `llPrice` hidden.
        assertEquals(View.GONE, one.findViewById(R.id.llPrice).getVisibility());
        assertEquals(company(p).getString("name"), text(one, R.id.companyName));
        ViewPager pictures = (ViewPager) ((ViewGroup) ((ViewGroup) one.findViewById(R.id.imagecycleview)).getChildAt(0)).getChildAt(0);
        int pics = p.getJSONArray("pic_url").size();
        assertEquals(pics, pictures.getAdapter().getCount());
        // Clicking the picture at index 1 opens the preview at that index, so its counter reads
        // "2/" followed by the total.
        pictures.getChildAt(1).performClick();
        Activity shown = Robolectric.buildActivity(ActivityImageWebPerview.class, shadowOf(one).getNextStartedActivity()).setup().get();
        assertEquals("2/" + pics, text(shown, R.id.tv_imgPostion));
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.image_preview)).getCurrentItem());
        one.findViewById(R.id.llCompany).performClick();
        Intent company = shadowOf(one).getNextStartedActivity();
        assertEquals(ActivityCompany.class.getName(), company.getComponent().getClassName());
        assertEquals(p.getString("company_id"), company.getStringExtra("id"));
        // No user is logged in yet, so collecting opens the login screen instead of saving a
        // favorite.
        one.findViewById(R.id.llCollect).performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());

        JSONObject range = product(x -> x.getString("price").contains(","));
        ActivityProductDetail two = detail(range.getString("product_id"));
        // A comma price such as "12,30" is shown as the range "12-30", with `llPrice` visible.
        assertEquals(range.getString("price").replace(",", "-"), price(two));
        assertEquals(View.VISIBLE, two.findViewById(R.id.llPrice).getVisibility());
        // Id "0" matches no product, so the detail screen shows its not-found toast.
        Robolectric.buildActivity(ActivityProductDetail.class, new Intent().putExtra("id", "0")).setup();
        waitFor(() -> "该产品不存在".equals(toast()));

        // A brand-new user has no favorites, so the collect icon starts in its uncollected state.
        String user = freshUser();
        ActivityProductDetail in = detail(range.getString("product_id"));
        assertEquals(R.mipmap.ic_product_collect, icon(in));
        // Collecting toggles: the first click adds a favorite row and switches the icon; the
        // second click removes the row and switches the icon back.
        in.findViewById(R.id.llCollect).performClick();
        waitFor(() -> icon(in) == R.mipmap.ic_collects);
        assertEquals("收藏成功", toast());
        assertNotNull(favorite(user, range.getString("product_id")));
        in.findViewById(R.id.llCollect).performClick();
        waitFor(() -> icon(in) == R.mipmap.ic_product_collect);
        assertNull(favorite(user, range.getString("product_id")));

        in.findViewById(R.id.ivShare).performClick();
        // The share dialog's `llWEIXIN` option starts an `ACTION_SEND` intent whose subject is the
        // title and whose text ends with the product's page address on the test server.
        ShadowDialog.getLatestDialog().findViewById(R.id.llWEIXIN).performClick();
        Intent share = shadowOf(in).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(range.getString("title"), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "page/product/" + range.getString("product_id")));

        // The private-chat intent's URI has the path "conversation", a `targetId` of "c_" plus the
        // company id, and the company name as its title.
        in.findViewById(R.id.llPrivate).performClick();
        Intent chat = shadowOf(in).getNextStartedActivity();
        assertEquals("conversation", chat.getData().getPathSegments().get(0));
        assertEquals("c_" + range.getString("company_id"), chat.getData().getQueryParameter("targetId"));
        assertEquals(company(range).getString("name"), chat.getData().getQueryParameter("title"));
    }

    @Test
    public void categoriesOpenTheirProductsWhichSwitchPageAndSearch() {
        // The left tree lists the top-level categories; the right list shows the second-level rows
        // of the selected one, two for the first category in the seed.
        ActivityClassifyProduct cats = Robolectric.buildActivity(ActivityClassifyProduct.class).setup().get();
        ListView tree = (ListView) cats.findViewById(R.id.listviews);
        waitFor(() -> tree.getAdapter() != null);
        assertEquals(server.data().getJSONArray("product_category").size(), tree.getAdapter().getCount());
        RecyclerView second = (RecyclerView) cats.findViewById(R.id.rvProduct);
        assertEquals(2, count(second));
        // each second-level row's third-level cells open their own category (seed: 111 under 棉布, 121 under 化纤面料)
        for (int i = 0; i < 2; i++) {
            ((RecyclerView) second.getChildAt(i).findViewById(R.id.rvProduct)).getChildAt(0).performClick();
            assertEquals(i == 0 ? "111" : "121", shadowOf(cats).getNextStartedActivity().getStringExtra("cid"));
        }
        // Tapping tree row 1 selects the second category. Its "see all products" button then
        // starts the product list with cid "2".
        shadowOf(tree).performItemClick(1);
        assertEquals("查看服装辅料下所有产品", text(cats, R.id.goclassify));
        cats.findViewById(R.id.goclassify).performClick();
        Intent intent = shadowOf(cats).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("cid"));

        ActivitySecondaryClassify products = Robolectric.buildActivity(ActivitySecondaryClassify.class, intent).setup().get();
        RecyclerView list = (RecyclerView) products.findViewById(R.id.rvProduct);
        // `category_id` holds comma-separated ids. A product matches if any of its ids starts with
        // "2", so "21,212" matches and "11" does not. `rows` puts them newest first, as the list
        // shows them.
        List<JSONObject> inCat = rows(x -> Arrays.stream(x.getString("category_id").split(",")).anyMatch(c -> c.startsWith("2")));
        waitFor(() -> count(list) == inCat.size());
        // Category results are laid out as a grid. After a search the list switches to a linear
        // layout (checked further down).
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        list.getChildAt(0).performClick();
        assertEquals(inCat.get(0).getString("product_id"), shadowOf(products).getNextStartedActivity().getStringExtra("id"));

        int n = server.data().getJSONArray("products").size();
        // An empty search term lists every product, paged ten at a time.
        products.findViewById(R.id.btn_search).performClick();
        waitFor(() -> count(list) == Math.min(10, n));
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        scrollToEnd(products.getWindow().getDecorView());
        waitFor(() -> count(list) == Math.min(20, n));
        ((TextView) products.findViewById(R.id.edittext)).setText("拉链");
        products.findViewById(R.id.btn_search).performClick();
        // The search matches the term in either the title or the short title.
        List<JSONObject> zips = rows(x -> (x.getString("title") + x.getString("short_title")).contains("拉链"));
        waitFor(() -> count(list) == zips.size());
        assertEquals(zips.get(0).getString("title"), text(list.getChildAt(0), R.id.tvTitle));
    }

    @Test
    public void categoryPickerReturnsItsChoiceToTheProductForm() throws Exception {
        // Logs in the seed user before opening the product form.
        login("13800000000", "123456");
        ActivityAddProductMessage form = Robolectric.buildActivity(ActivityAddProductMessage.class).setup().get();
        settle();
        form.findViewById(R.id.llClass).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        // The picker is built from the exact intent the form started, so its result can later be
        // delivered back to the form with `receiveResult`.
        ActivitySelectionSort sort = Robolectric.buildActivity(ActivitySelectionSort.class, pick).setup().get();
        ExpandableListView groups = (ExpandableListView) sort.findViewById(R.id.expandlist);
        // With group 1 expanded, flat position 0 is group 0, position 1 is group 1 and position 2
        // is group 1's first child, the row used below.
        groups.expandGroup(1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = groups.getChildAt(2);
        row.findViewById(R.id.tvName).performClick();
        GridView three = (GridView) row.findViewById(R.id.gvThree);
        shadowOf(three).performItemClick(1);
        // Choosing a second-level row and then a third-level cell lists both names, each quoted
        // and followed by a space.
        assertEquals("\"纽扣\" \"金属纽扣\" ", text(sort, R.id.tv2));
        sort.findViewById(R.id.btn_ok).performClick();
        assertTrue(sort.isFinishing());
        Intent result = shadowOf(sort).getResultIntent();
        // Ids come back with trailing commas. The lists are sorted in place because only their
        // contents are compared, not their order.
        assertEquals(new ArrayList<>(Arrays.asList("21,", "212,")), sorted(result.getStringArrayListExtra("id")));
        shadowOf(form).receiveResult(pick, shadowOf(sort).getResultCode(), result);
        // The form shows the returned names joined in the order they were returned.
        assertEquals(String.join("", result.getStringArrayListExtra("name")), text(form, R.id.etClass));
        assertEquals(new ArrayList<>(Arrays.asList("\"纽扣\" ", "\"金属纽扣\" ")), sorted(result.getStringArrayListExtra("name")));
    }

    @Test
    public void scannerDecodesACameraFrameIntoTextOrAWebPage() throws Exception {
        // Plain text decodes to `ActivityString`; `scan` also checks that this screen shows the
        // text.
        assertEquals("春季面料展销会", scan("春季面料展销会").getStringExtra("string"));
        // a fixed address: zxing misses a few of the codes that the server's random port would give
        String url = "https://api.example/page/product/1";
        // Text starting with "http" opens `ActivityWeb`, which loads the address.
        Intent web = scan(url);
        assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
        ActivityWeb page = Robolectric.buildActivity(ActivityWeb.class, web).setup().get();
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Returns the intent the capture screen starts after decoding a QR code of `text` from a
     * synthetic camera frame.
     */
    private Intent scan(String text) throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceHolder holder = ((SurfaceView) capture.findViewById(R.id.svPreview)).getHolder();
        // Calls `surfaceCreated` on each callback registered with the fake holder, as a real
        // surface would, so the capture screen's camera set-up runs before `mCamera` is read.
        for (SurfaceHolder.Callback c : shadowOf((SurfaceView) capture.findViewById(R.id.svPreview)).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(capture, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Encodes the code at the preview size. The UTF-8 hint keeps Chinese text intact.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // Builds a YUV 4:2:0 frame: width*height luminance bytes followed by half as many chroma
        // bytes. At 640x480 that is 307200 + 153600 = 460800 bytes. The value 128 makes the chroma
        // neutral.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Writes luminance only, 0 for dark modules and 255 for light ones, row by row.
                frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        // A frame of the right length but with no code must not decode, so nothing starts.
        shadowOf(camera).invokePreviewCallback(new byte[frame.length]);
        assertNull(shadowOf(capture).getNextStartedActivity());
        // The real frame decodes, and the capture screen finishes after starting its result
        // screen.
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(capture.isFinishing());
        Intent next = shadowOf(capture).getNextStartedActivity();
        // For non-http text, builds the started `ActivityString` and checks that it shows the
        // decoded text.
        if (!text.startsWith("http")) {
            ActivityString shown = Robolectric.buildActivity(ActivityString.class, next).setup().get();
            assertEquals(text, text(shown, R.id.tvName));
        }
        return next;
    }

    private static ActivityProductDetail detail(String id) {
        ActivityProductDetail a = Robolectric.buildActivity(ActivityProductDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityProductDetail.class).putExtra("id", id)).setup().get();
        // The title stays empty until the product has loaded, so a non-empty title means the
        // detail is filled.
        waitFor(() -> !text(a, R.id.title).isEmpty());
        return a;
    }

    /** Registers and logs in a new user, returning its user id. */
    private static String freshUser() throws Exception {
        // Makes "137" plus eight digits. `nanoTime % 100000000` is padded to nine digits by adding
        // 100000000, and `substring(1)` drops the leading 1 while keeping any zeros. For example,
        // 4521 becomes 100004521, then "00004521", giving "13700004521".
        String phone = "137" + String.valueOf(System.nanoTime() % 100000000 + 100000000).substring(1);
        // Registers through the server's HTTP endpoint. Closing the response body releases the
        // connection.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "apps/register/register/sign/aggregation/")
                .post(new FormEncodingBuilder().add("mphone", phone).add("password", "123456").add("repassword", "123456").build()).build()).execute().body().close();
        login(phone, "123456");
        // Finds the new user's id in the store by its phone number.
        return row("users", x -> x.getString("mphone").equals(phone)).getString("user_id");
    }

    /**
     * Returns the first row of the named array that matches, in array order, or null if none does.
     */
    private static JSONObject row(String list, Predicate<JSONObject> p) {
        return server.data().getJSONArray(list).stream().map(o -> (JSONObject) o).filter(p).findFirst().orElse(null);
    }

    /** The products that match, newest first (as the server lists them). */
    private static List<JSONObject> rows(Predicate<JSONObject> p) {
        List<JSONObject> l = server.data().getJSONArray("products").stream().map(o -> (JSONObject) o).filter(p).collect(Collectors.toList());
        // Reversed because the server lists products newest first, which is the reverse of the
        // store's order.
        Collections.reverse(l);
        return l;
    }

    private static JSONObject product(Predicate<JSONObject> p) {
        return row("products", p);
    }

    private static JSONObject company(JSONObject product) {
        return row("companies", x -> x.getString("company_id").equals(product.getString("company_id")));
    }

    /**
     * A product favorite is a row with this user, this `aid` and `favorite_category` "2"; null
     * means it is absent.
     */
    private static JSONObject favorite(String user, String aid) {
        return row("favorites", f -> f.getString("user_id").equals(user) && f.getString("favorite_category").equals("2") && f.getString("aid").equals(aid));
    }

    /**
     * Joins `tvPrice1` and `tvPrice2`. When the range part `llPrice` is visible it appends "-" and
     * the upper bound from `tvPrice3` and `tvPrice4`. Unlike `shownPrice`, it reads `tvPrice2`
     * whether or not that view is visible.
     */
    private static String price(Activity a) {
        View v = a.findViewById(R.id.tvmPrice);
        String s = text(v, R.id.tvPrice1) + text(v, R.id.tvPrice2);
        return v.findViewById(R.id.llPrice).getVisibility() == View.VISIBLE ? s + "-" + text(v, R.id.tvPrice3) + text(v, R.id.tvPrice4) : s;
    }

    private static ArrayList<String> sorted(ArrayList<String> l) {
        // Sorts in place by natural order and returns the same list.
        l.sort(null);
        return l;
    }

    @Test
    public void productsTabEndsFailedLoadsAndShowsAnEmptySearch() {
        // The server is down before the home screen opens, so the tab's very first load fails.
        server.down(true);
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        home.findViewById(R.id.mRelThree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment3 f = (Fragment3) home.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof Fragment3).findFirst().get();
        View tab = f.getView();
        // Reads the fragment's private loading dialog; a failed load must still dismiss it.
        Dialog loading = ReflectionHelpers.getField(f, "dialog");
        // the first load fails before any page has built the grid
        waitFor(() -> !loading.isShowing());
        assertEquals("网络错误", toast());
        server.down(false);
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) tab.findViewById(R.id.refresh);
        // With the server back, a refresh loads page one.
        refresh.autoRefresh();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.rvProduct);
        int n = server.data().getJSONArray("products").size();
        waitFor(() -> count(list) == Math.min(10, n));
        // A failed load-more must stop the spinner. The next load-more then brings page two.
        server.down(true);
        loadMore(refresh);
        waitFor(() -> !spinning(tab));
        server.down(false);
        loadMore(refresh);
        waitFor(() -> count(list) == Math.min(20, n));

        // `refuse` makes the server answer with the given message, which the tab shows as a toast.
        server.refuse("稍后再试");
        refresh.autoRefresh();
        waitFor(() -> !spinning(tab));
        assertEquals("稍后再试", toast());
        server.refuse(null);
        ((TextView) tab.findViewById(R.id.edittext)).setText("无此产品");
        // Pressing Enter in the search box searches; a term with no match empties the list.
        tab.findViewById(R.id.edittext).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> count(list) == 0);
    }

    @Test
    public void companyProductsEndAFailedLoadAndReloadPageOneOnReturn() throws Exception {
        login("13800000000", "123456");
        server.down(true);
        // A company screen opened while the server is down must dismiss its dialog and show the
        // network error.
        ActivityProductMessage failed = Robolectric.buildActivity(ActivityProductMessage.class, new Intent().putExtra("id", "1").putExtra("url", "")).setup().get();
        Dialog loading = ReflectionHelpers.getField(failed, "dialog");
        waitFor(() -> !loading.isShowing());
        assertEquals("网络错误", toast());
        server.down(false);

        // Eleven extra products give company 1 more than one page. The `finally` block removes
        // them even if an assertion fails.
        List<String> ids = addProducts(11, "重载布料");
        try {
            ActivityController<ActivityProductMessage> c = Robolectric.buildActivity(ActivityProductMessage.class, new Intent().putExtra("id", "1").putExtra("url", "")).setup();
            RecyclerView rv = (RecyclerView) c.get().findViewById(R.id.recyclerview);
            // `all` counts every company-1 product: seed products plus the eleven added.
            int all = rows(x -> x.getString("company_id").equals("1")).size();
            waitFor(() -> count(rv) == 10);
            loadMore(c.get().findViewById(R.id.refresh));
            waitFor(() -> count(rv) == all);
            // Running the lifecycle back to resumed, as on return from another screen, reloads
            // page one, so exactly ten rows remain.
            c.pause().stop().restart().start().resume();
            waitFor(() -> count(rv) == 10);
        } finally {
            dropProducts(ids);
        }
    }

    @Test
    public void categoryRefreshLoadsTheTappedCategoryAndAFailedOneEnds() {
        ActivityClassifyProduct cats = Robolectric.buildActivity(ActivityClassifyProduct.class).setup().get();
        ListView tree = (ListView) cats.findViewById(R.id.listviews);
        waitFor(() -> tree.getAdapter() != null);
        shadowOf(tree).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) cats.findViewById(R.id.refresh);
        refresh.autoRefresh();
        RecyclerView rv = (RecyclerView) cats.findViewById(R.id.rvProduct);
        // After tapping tree row 1 and refreshing, the list holds the products whose whole
        // `category_id` string starts with "2".
        List<JSONObject> inCat = rows(x -> x.getString("category_id").startsWith("2"));
        waitFor(() -> !spinning(cats.getWindow().getDecorView()));
        assertEquals(inCat.size(), count(rv));
        rv.getChildAt(0).performClick();
        assertEquals(inCat.get(0).getString("product_id"), shadowOf(cats).getNextStartedActivity().getStringExtra("id"));

        // A refresh while the server is down must stop the spinner and show the network error.
        server.down(true);
        refresh.autoRefresh();
        waitFor(() -> !spinning(cats.getWindow().getDecorView()));
        assertEquals("网络错误", toast());
    }

    @Test
    public void titleSearchKeepsItsResultsAtTheLastPageAndEndsAFailedRefresh() throws Exception {
        login("13800000000", "123456");
        List<String> ids = addProducts(11, "重载布料");
        try {
            // A cid that is a product title makes this screen search by title. All eleven products
            // match, giving pages of 10 and 1.
            ActivitySecondaryClassify search = Robolectric.buildActivity(ActivitySecondaryClassify.class, new Intent().putExtra("cid", "重载布料")).setup().get();
            RecyclerView rv = (RecyclerView) search.findViewById(R.id.rvProduct);
            View root = search.getWindow().getDecorView();
            waitFor(() -> count(rv) == 10);
            loadMore(search.findViewById(R.id.refresh));
            waitFor(() -> count(rv) == 11);
            // A load-more past the last page must end without adding rows. `settle` lets any late
            // response land before the count is checked.
            loadMore(search.findViewById(R.id.refresh));
            waitFor(() -> !spinning(root));
            settle();
            assertEquals(11, count(rv));

            ((TextView) search.findViewById(R.id.edittext)).setText("无此产品");
            // A search with no match shows the empty-result toast and clears the list.
            assertEquals("暂无搜索结果！", clickForToast(search.findViewById(R.id.btn_search)));
            waitFor(() -> count(rv) == 0);

            server.down(true);
            ((MaterialRefreshLayout) search.findViewById(R.id.refresh)).autoRefresh();
            waitFor(() -> !spinning(root));
            assertEquals("网络错误", toast());
        } finally {
            dropProducts(ids);
        }
    }

    @Test
    public void productDetailKeepsOpenOnOtherKeysAndWithoutPhoneNumbers() {
        // Blanks both phone numbers of company 1 under the server lock and restores them in
        // `finally`, so other tests see the seed values.
        JSONObject c = find("companies", "company_id", "1");
        String tel = c.getString("telephone"), sub = c.getString("subphone");
        synchronized (server.lock()) {
            c.put("telephone", "");
            c.put("subphone", "");
        }
        try {
            ActivityProductDetail a = detail("1");
            a.findViewById(R.id.llPhone).performClick();
            // If a dialog opens, it is confirmed. Either way no activity, such as a dialer, may
            // start without a number.
            if (ShadowDialog.getLatestDialog().isShowing()) {
                click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            }
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            synchronized (server.lock()) {
                c.put("telephone", tel);
                c.put("subphone", sub);
            }
        }
        ActivityProductDetail b = detail("1");
        // A key other than Back leaves the detail screen open.
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(b.isFinishing());
        WebView web = (WebView) b.findViewById(R.id.webView);
        // While the embedded web view can go back, a full Back press (down then up) goes back in
        // the page once and keeps the screen open.
        shadowOf(web).setCanGoBack(true);
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(b.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void productFormLoadsAProductWithoutPicturesAndEndsAFailedUpload() throws Exception {
        login("13800000000", "123456");
        JSONObject p = find("products", "product_id", "1");
        Object pics = p.get("pic_url");
        // Loads product 1 with an empty picture list, waits until the form shows its title, then
        // restores the pictures.
        synchronized (server.lock()) {
            p.put("pic_url", new JSONArray());
        }
        ActivityAddProductMessage form;
        try {
            form = Robolectric.buildActivity(ActivityAddProductMessage.class, new Intent().putExtra("productid", "1")).setup().get();
            waitFor(() -> text(form, R.id.etTitle).equals(p.getString("title")));
        } finally {
            synchronized (server.lock()) {
                p.put("pic_url", pics);
            }
        }
        // Adds a detail picture while the server is down. The failed upload must toast the error
        // and dismiss the loading dialog.
        form.findViewById(R.id.img_add_detail).performClick();
        server.down(true);
        pick(form, 1);
        waitFor(() -> "网络错误".equals(toast()));
        Dialog loading = ReflectionHelpers.getField(form, "dialog");
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void releaseSentAgainAfterARefusalKeepsItsCategories() throws Exception {
        login("13800000000", "123456");
        // The release screen's input extras. `classid` carries two category ids with a trailing
        // comma, as the picker returns them.
        Intent i = new Intent().putExtra("price", "10").putExtra("title", "重发布料").putExtra("ftitle", "全棉").putExtra("mimgtv", "")
                .putStringArrayListExtra("carousel", new ArrayList<>(Collections.singletonList(server.url() + "img/p1.png")))
                .putExtra("id", "").putExtra("classid", "21,212,");
        ActivityProductRelease release = Robolectric.buildActivity(ActivityProductRelease.class, i).setup().get();
        // The first send is refused and shows the server's message. The second send succeeds and
        // finishes the screen.
        server.refuse("稍后再试");
        release.findViewById(R.id.ivRelease).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "稍后再试".equals(toast()));
        server.refuse(null);
        release.findViewById(R.id.ivRelease).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(release::isFinishing);
        JSONObject p = find("products", "title", "重发布料");
        try {
            // The stored categories keep both ids, without the trailing comma.
            assertEquals("21,212", p.getString("category_id"));
        } finally {
            dropProducts(Collections.singletonList(p.getString("product_id")));
        }
    }

    /** Adds n products to the seed user's company (logged in) through the server, returning their ids. */
    private static List<String> addProducts(int n, String title) throws Exception {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            // Each post uses the logged-in user's token, and titles are numbered from 1, such as
            // "重载布料1". The new id is read from the response's `list.product_id`.
            String body = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "apps/company/productAdd/sign/aggregation/")
                    .post(new FormEncodingBuilder().add("token", UserUntil.getToken(RuntimeEnvironment.getApplication())).add("id", "")
                            .add("title", title + i).add("short_title", "").add("price", "10").add("carousel", server.url() + "img/p1.png")
                            .add("summary", "").add("sale_category_id", "21").build()).build()).execute().body().string();
            ids.add(JSON.parseObject(body).getJSONObject("list").getString("product_id"));
        }
        return ids;
    }

    private static void dropProducts(List<String> ids) {
        synchronized (server.lock()) {
            // Removes the products straight from the store under the server lock.
            server.data().getJSONArray("products").removeIf(o -> ids.contains(((JSONObject) o).getString("product_id")));
        }
    }

    /** Scrolls the refresh layout's content to its end and pulls up there, as a user asks for the next page. */
    private static void loadMore(View refresh) {
        // The refresh layout's parent is the scrolling container. It is scrolled to its end before
        // the pull-up that asks for the next page.
        scrollToEnd((View) refresh.getParent());
        swipeUp(refresh);
    }

    @Test
    public void manageGridTakesPagesOnTheMainThreadReloadsPageOneOnReturnAndDeletesAllLoaded() throws Exception {
        // A new company with eleven products has exactly two pages, of 10 and 1.
        String id = manageCompany(11);
        ActivityController<ActivityProductManage> screen =
                Robolectric.buildActivity(ActivityProductManage.class, new Intent().putExtra("id", id)).setup();
        ActivityProductManage manage = screen.get();
        RecyclerView grid = (RecyclerView) manage.findViewById(R.id.rvProduct);
        waitFor(() -> count(grid) == 10);
        settle();
        scrollToEnd(manage.getWindow().getDecorView());
        // page 2 arrives on OkHttp's thread; the grid's list changes only when the main thread takes it
        for (int i = 0; i < 50; i++) {
            // Fifty 20 ms waits, about one second, during which the grid must still show ten rows.
            Thread.sleep(20);
            assertEquals(10, count(grid));
        }
        waitFor(() -> count(grid) == 11);

        // back from a product: page 1 again, each product once
        screen.pause().stop().restart().start().resume();
        waitFor(() -> count(grid) == 10);
        settle();
        assertEquals(10, count(grid));

        // the list is back to one page: from its top, reaching its end loads page 2 again
        ((View) grid.getParent().getParent()).scrollTo(0, 0);
        scrollToEnd(manage.getWindow().getDecorView());
        waitFor(() -> count(grid) == 11);
        // Checking the select-all box and deleting removes every product the grid has loaded. The
        // test waits until the company has none left in the store.
        manage.mBinding.cbCheckBox.setChecked(true);
        manage.findViewById(R.id.tvDelete).performClick();
        waitFor(() -> rows(x -> id.equals(x.getString("company_id"))).isEmpty());
    }

    @Test
    public void manageFailedLoadMoreStopsAndTheNextOneBringsThatPage() throws Exception {
        String id = manageCompany(11);
        ActivityProductManage manage = Robolectric.buildActivity(ActivityProductManage.class, new Intent().putExtra("id", id)).setup().get();
        RecyclerView grid = (RecyclerView) manage.findViewById(R.id.rvProduct);
        View root = manage.getWindow().getDecorView();
        waitFor(() -> count(grid) == 10);
        settle();
        // A load-more while the server is down must end with the error toast and no spinner. The
        // grid is then scrolled back up so the next scroll to the end triggers a new load.
        server.down(true);
        scrollToEnd(root);
        waitFor(() -> "网络错误".equals(toast()) && !spinning(root));
        server.down(false);
        // A refused load-more also ends, with the server's message as the toast. After that, the
        // third attempt brings page two.
        server.refuse("服务器维护中");
        ((View) grid.getParent().getParent()).scrollTo(0, 0);
        scrollToEnd(root);
        waitFor(() -> "服务器维护中".equals(toast()) && !spinning(root));
        server.refuse(null);
        ((View) grid.getParent().getParent()).scrollTo(0, 0);
        scrollToEnd(root);
        waitFor(() -> count(grid) == 11);
        // the other cases count the seed's products
        post("company/productDel", "token", UserUntil.getToken(RuntimeEnvironment.getApplication()),
                "id", rows(x -> id.equals(x.getString("company_id"))).stream().map(x -> x.getString("product_id")).collect(Collectors.joining(",")));
        assertTrue(rows(x -> id.equals(x.getString("company_id"))).isEmpty());
    }

    @Test
    public void manageSelectAllAndDeleteBeforeTheListHasLoaded() {
        // With every load failing, select-all and delete act on an empty list and must leave the
        // screen open.
        server.down(true);
        ActivityProductManage manage = Robolectric.buildActivity(ActivityProductManage.class, new Intent().putExtra("id", "1")).setup().get();
        settle();
        manage.mBinding.cbCheckBox.performClick();
        manage.findViewById(R.id.tvDelete).performClick();
        settle();
        assertFalse(manage.isFinishing());
    }

    @Test
    public void manageRowsCountACheckedProductOnceAndANewListStartsUnchecked() {
        // Two rows, products 5 and 8.
        List<CompanyPrductEntity.ListBean.ProductListBean> beans = JSON.parseArray(
                "[{\"product_id\":\"5\",\"title\":\"a\",\"price\":\"1\"},{\"product_id\":\"8\",\"title\":\"b\",\"price\":\"2\"}]",
                CompanyPrductEntity.ListBean.ProductListBean.class);
        RecyclerView.Adapter adapter = new CompanyProductManageAdapter(RuntimeEnvironment.getApplication(), beans);
        RecyclerView.ViewHolder one = holder(adapter, 0), two = holder(adapter, 1);
        ((CompoundButton) one.itemView.findViewById(R.id.cbCheckBox)).setChecked(true);
        // the checked row scrolls back into the holder that showed the unchecked one
        adapter.bindViewHolder(two, 0);
        // The adapter's static `mDataId` holds product 5 once, even after its checked state is
        // bound into the second holder.
        assertEquals(Collections.singletonList("5"), CompanyProductManageAdapter.mDataId);
        ((CompoundButton) two.itemView.findViewById(R.id.cbCheckBox)).setChecked(false);
        assertEquals(Collections.emptyList(), CompanyProductManageAdapter.mDataId);

        // the screen builds a new adapter on each load; its rows show unchecked, so nothing stays selected
        ((CompoundButton) two.itemView.findViewById(R.id.cbCheckBox)).setChecked(true);
        // Constructing a new adapter clears `mDataId`.
        new CompanyProductManageAdapter(RuntimeEnvironment.getApplication(), beans);
        assertEquals(Collections.emptyList(), CompanyProductManageAdapter.mDataId);
    }

    @Test
    public void priceRowsReusedShowOnlyTheirOwnPrice() {
        // Mixes ranges and single prices, with and without decimals. Each adapter binds all four
        // rows into one holder in turn, so a reused row must not keep a range part from the
        // previous row.
        String json = "[{\"product_id\":\"1\",\"title\":\"a\",\"price\":\"12,30\"},{\"product_id\":\"2\",\"title\":\"b\",\"price\":\"12.5\"},"
                + "{\"product_id\":\"3\",\"title\":\"c\",\"price\":\"12.5,30.5\"},{\"product_id\":\"4\",\"title\":\"d\",\"price\":\"12\"}]";
        List<String> prices = Arrays.asList("12-30", "12.5", "12.5-30.5", "12");
        Context app = RuntimeEnvironment.getApplication();
        ProductSearchAdapter search = new ProductSearchAdapter(app, new ArrayList<>(), R.layout.recyclerview_product_search_item);
        search.refresh(JSON.parseArray(json, ProductListEntity.ListBean.ProductListBean.class));
        for (RecyclerView.Adapter a : Arrays.<RecyclerView.Adapter>asList(search,
                new CompanyProductAdapter(app, JSON.parseArray(json, CompanyPrductEntity.ListBean.ProductListBean.class)),
                new CompanyProductManageAdapter(app, JSON.parseArray(json, CompanyPrductEntity.ListBean.ProductListBean.class)),
                new HomeOneProductAdapter(app, JSON.parseArray(json, HomeOneEntitly.ListBean.ProductBean.class)),
                new ProductDeatilAdapter(app, JSON.parseArray(json, ProductDetailEntity.ListBean.RecommendBean.class)))) {
            assertEquals(4, a.getItemCount());
            RecyclerView.ViewHolder h = holder(a, 0);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                a.bindViewHolder(h, i);
                shown.add(shownPrice(h.itemView));
            }
            assertEquals(a.getClass().getSimpleName(), prices, shown);
        }
        // `TextViewPrice` is built with no attributes and given the same four raw prices directly.
        TextViewPrice view = new TextViewPrice(app, null);
        List<String> shown = new ArrayList<>();
        for (String p : Arrays.asList("12,30", "12.5", "12.5,30.5", "12")) {
            view.setmPrice(p);
            shown.add(shownPrice(view));
        }
        assertEquals(prices, shown);
    }

    @Test
    public void categoryRowReusedForAChildWithoutLogoShowsNoImage() {
        // Three children: one with a logo address, one with an empty logo and one with no logo
        // field.
        List<ClassifyEntity.ListBean.CategoryBean.ChildBean> children = JSON.parseArray("[{\"cid\":\"11\",\"name\":\"棉布\",\"logo\":\""
                + server.url() + "img/p1.png\"},{\"cid\":\"12\",\"name\":\"化纤面料\",\"logo\":\"\"},{\"cid\":\"13\",\"name\":\"纽扣\"}]",
                ClassifyEntity.ListBean.CategoryBean.ChildBean.class);
        RecyclerView.Adapter adapter = new ClassifySecondAdapter(RuntimeEnvironment.getApplication(), children);
        RecyclerView.ViewHolder h = holder(adapter, 0);
        ImageView logo = (ImageView) h.itemView.findViewById(R.id.ivImage2);
        assertNotNull(logo.getDrawable());
        // Rebinding the holder to a child without a logo must clear the image the previous child
        // set, for both the empty case and the missing case.
        adapter.bindViewHolder(h, 1);
        assertNull(logo.getDrawable());
        adapter.bindViewHolder(h, 0);
        adapter.bindViewHolder(h, 2);
        assertNull(logo.getDrawable());
    }

    /** A fresh logged-in user's company with n products, returning its id. */
    private static String manageCompany(int n) throws Exception {
        // Builds "139" plus eight digits the same way as `freshUser`.
        String phone = "139" + String.valueOf(System.nanoTime() % 100000000 + 100000000).substring(1);
        post("register/register", "mphone", phone, "password", "123456", "repassword", "123456");
        String token = login(phone, "123456");
        // The company application returns the new company's id under `list.company_id`.
        String id = post("company/apply", "token", token, "name", "管理企业" + phone, "category_id", "4", "telephone", phone,
                "address", "测试路1号").getJSONObject("list").getString("company_id");
        for (int i = 1; i <= n; i++) {
            post("company/productAdd", "token", token, "id", "", "title", "管理产品" + i, "short_title", "副标题", "price", "10.5",
                    "carousel", server.url() + "img/p1.png", "summary", "", "sale_category_id", "21");
        }
        return id;
    }

    /** A holder of the adapter's row, bound to the position, as a list lays it out. */
    private static RecyclerView.ViewHolder holder(RecyclerView.Adapter a, int pos) {
        // A parent `RecyclerView` with a layout manager to create the row in, as a real list
        // would.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RecyclerView.ViewHolder h = a.createViewHolder(parent, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h;
    }

    /** The price the row's price views show, "12.5" or a range "12-30.5". */
    private static String shownPrice(View v) {
        // Hidden `tvPrice2` and `tvPrice4` add nothing, so only the visible parts of the price are
        // compared.
        String s = text(v, R.id.tvPrice1) + shownText(v, R.id.tvPrice2);
        return v.findViewById(R.id.llPrice).getVisibility() == View.VISIBLE ? s + "-" + text(v, R.id.tvPrice3) + shownText(v, R.id.tvPrice4) : s;
    }

    private static String shownText(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE ? text(v, id) : "";
    }
}
