/*
 * Robolectric tests for applying for a company listing, editing that application, and the
 * nearby-companies map. Users and companies are made directly through the server's HTTP endpoints
 * with OkHttp (newUser, post, newCompany), while the screens are driven by clicks. Screens that
 * answer with a result are built separately, so back and pick deliver each result to the opener by
 * hand. After each flow the test reads the server's stored records through find to check what the
 * screens sent.
 */
package com.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.LSharePreference;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityApplyCompanyBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

public class ApplyCompanyTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Hands the result of the screen opened from `from` back to it. */
    private static void back(Activity from, Activity opened) {
        shadowOf(from).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    private static ActivityApplyCompanyBinding binding(Activity a) {
        // Takes the binding of the first child of the content view, where the screen's layout root
        // sits once the content is set.
        return android.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Picks a picture file in the selector the form opens and lets it upload (the form then loads the picture's URL). */
    private void pick(ActivityApplyCompany a, View button, String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        button.performClick();
        Intent selector = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        shadowOf(a).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** Picks a picture for an image of the form and waits until the form shows the uploaded one instead. */
    private void pickImage(ActivityApplyCompany a, ImageView v, String name) throws Exception {
        // Keeps the old drawable so the wait ends only once the view holds a different one.
        Drawable before = v.getDrawable();
        pick(a, v, name);
        waitFor(() -> v.getDrawable() != before);
    }

    /** A fresh user, logged in; returns the phone. */
    private static String newUser() throws Exception {
        // Uses the prefix 16 instead of the 15 used by the accounts tests, so phones here cannot
        // equal those. The last nine digits come from nanoTime.
        String phone = String.format("16%09d", System.nanoTime() % 1000000000L);
        // The registration reply is discarded; the following login call makes the user logged in.
        post("register/register", new FormEncodingBuilder().add("mphone", phone).add("password", "123456").add("repassword", "123456"));
        login(phone, "123456");
        return phone;
    }

    private static JSONObject post(String api, FormEncodingBuilder form) throws Exception {
        // Every endpoint is posted to apps/<api>/sign/aggregation/ under the server's base url,
        // and the reply body is parsed as a JSON object.
        return JSON.parseObject(new OkHttpClient().newCall(new com.squareup.okhttp.Request.Builder().url(server.url() + "apps/" + api + "/sign/aggregation/")
                .post(form.build()).build()).execute().body().string());
    }

    /** A company of a fresh logged-in user, made through the application endpoint; returns the company. */
    private static JSONObject newCompany(String name, String lat, String lng) throws Exception {
        // The token returned by login is what the apply call needs. The company id is read from
        // the reply's list and looked up in the server's companies, so edits made later through
        // the screens can be read back from the returned object.
        String token = login(newUser(), "123456");
        String id = post("company/apply", new FormEncodingBuilder().add("token", token).add("name", name).add("category_id", "3")
                .add("business", "织机配件").add("address", "工业路8号").add("telephone", "0571-7654321").add("subphone", "13512345678")
                .add("introduction", "老牌配件厂").add("cert", server.url() + "img/cert.png").add("lat", lat).add("lng", lng))
                .getJSONObject("list").getString("company_id");
        return find("companies", "company_id", id);
    }

    /** Taps the my tab's row with this title once the tab shows it. */
    private static void tapRow(ActivityMainHome main, String title) {
        // The position lives in a one-element array so the lambda can write it. The search reruns
        // on every check because the list may not exist or be filled yet. With no break, a title
        // that appears twice resolves to the last match.
        int[] at = {-1};
        waitFor(() -> {
            ListView list = (ListView) main.findViewById(R.id.my_listview);
            for (int i = 0; list != null && i < list.getCount(); i++) {
                if (title.equals(((com.entity.MyInfo.ListBean.SectionBean.SectionItemsBean) list.getItemAtPosition(i)).getTitle())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        ((ListView) main.findViewById(R.id.my_listview)).performItemClick(null, at[0], at[0]);
    }

    @Test
    public void applyForACompany() throws Exception {
        String phone = newUser();
        ActivityController<ActivityMainHome> home = Robolectric.buildActivity(ActivityMainHome.class).setup();
        ActivityMainHome main = home.get();
        // Switches to fragment 4, whose my_listview is the list tapRow searches.
        main.switchFragment(4);
        tapRow(main, "申请入驻");
        ActivityApplyCompany a = open(main, ActivityApplyCompany.class);
        ActivityApplyCompanyBinding b = binding(a);
        // The form shows a dialog when it opens; the test waits for that dialog to close and then
        // settles before typing into any field.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        b.etCompanyName.setText("测试申请公司" + phone);
        b.llCategory.performClick();
        ActivityCategory category = open(a, ActivityCategory.class);
        RecyclerView cats = (RecyclerView) category.findViewById(R.id.rvCategory);
        // Picks the second category row. The category screen answers with result code 7, not
        // RESULT_OK. Once the form receives it, the business field shows that category and the
        // server later stores category_id 2.
        row(cats, 1).performClick();
        category.findViewById(R.id.btnOK).performClick();
        assertEquals(7, shadowOf(category).getResultCode());
        back(a, category);
        assertEquals("辅料", text(b.etCompanybusiness));

        // The map screen starts from the point stored under locLat and loclng, and the stored
        // company is later expected at exactly 30.1, 120.2.
        LSharePreference.getInstance(app).setString("locLat", "30.1");
        LSharePreference.getInstance(app).setString("loclng", "120.2");
        ((View) b.tvArea.getParent()).performClick();
        ActivitySetAddressMap map = open(a, ActivitySetAddressMap.class);
        // Only checks that the search screen starts; the test then confirms the map's centre,
        // which sets RESULT_OK.
        map.findViewById(R.id.IvSeeks).performClick();
        open(map, ActivitySearchMap.class);
        map.findViewById(R.id.iv_center).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        back(a, map);
        b.etAddress.setText("文三路1号");
        b.etPhone1.setText("0571-1234567");
        pickImage(a, b.ivHead, "logo.png");
        pickImage(a, b.ivBgimg, "bg.png");
        // The certificate does not go into an image view, so the wait is on the cert list's
        // adapter holding one entry.
        pick(a, b.imgAddCert, "cert.png");
        waitFor(() -> b.horizontialListviewcert.getAdapter() != null && b.horizontialListviewcert.getAdapter().getCount() == 1);
        b.toButton.performClick();
        waitFor(a::isFinishing);

        // The user record now carries the new company's id, which leads to the stored company
        // checked field by field below.
        JSONObject u = find("users", "mphone", phone);
        JSONObject c = find("companies", "company_id", u.getString("company_id"));
        assertEquals("测试申请公司" + phone, c.getString("name"));
        assertEquals("2", c.getString("category_id"));
        assertEquals(30.1, c.getDoubleValue("lat"), 1e-3);
        assertEquals(120.2, c.getDoubleValue("lng"), 1e-3);
        assertEquals("0571-1234567", c.getString("telephone"));
        assertFalse(c.getString("logo").isEmpty());
        assertFalse(c.getString("bgimg").isEmpty());
        assertEquals(1, c.getJSONArray("cert").size());
        // the my tab now leads to the user's own company home, with its edit button
        home.pause().resume();
        tapRow(main, "企业主页");
        ActivityCompany company = open(main, ActivityCompany.class);
        waitFor(() -> text(company.findViewById(R.id.tvCompanyName)).equals(c.getString("name")));
        assertEquals(View.VISIBLE, company.findViewById(R.id.btnEditCode).getVisibility());
    }

    @Test
    public void editTheApplication() throws Exception {
        // The company is made through the server's apply endpoint, so the edit form starts from
        // stored values rather than typed ones.
        JSONObject c = newCompany("编辑前公司" + System.nanoTime(), "30.2", "120.3");
        Intent intent = new Intent(app, ActivityCompany.class).putExtra("id", c.getString("company_id"));
        ActivityCompany company = Robolectric.buildActivity(ActivityCompany.class, intent).setup().get();
        // The edit button becomes visible only after the company screen has loaded, so the test
        // waits for it.
        waitFor(() -> company.findViewById(R.id.btnEditCode).getVisibility() == View.VISIBLE);
        company.findViewById(R.id.btnEditCode).performClick();
        ActivityApplyCompany a = open(company, ActivityApplyCompany.class);
        ActivityApplyCompanyBinding b = binding(a);
        // The fields fill from the stored company; the test waits on the name and reads the rest
        // once it matches.
        waitFor(() -> text(b.etCompanyName).equals(c.getString("name")));
        assertEquals("织机配件", text(b.etCompanybusiness));
        assertEquals("工业路8号", text(b.etAddress));
        assertEquals("13512345678", text(b.etPhone2));
        assertEquals("老牌配件厂", text(b.etContent));
        assertEquals(1, b.horizontialListviewcert.getAdapter().getCount());

        b.etCompanyName.setText("编辑后公司" + c.getString("company_id"));
        b.etContent.setText("改过的介绍");
        b.toButton.performClick();
        waitFor(a::isFinishing);
        // c is the server's stored object, so it already holds the edit. Fields the form left
        // alone (category, subphone, the one certificate) keep their values.
        assertEquals("编辑后公司" + c.getString("company_id"), c.getString("name"));
        assertEquals("改过的介绍", c.getString("introduction"));
        assertEquals("3", c.getString("category_id"));
        assertEquals("13512345678", c.getString("subphone"));
        assertEquals(1, c.getJSONArray("cert").size());
        // the company home, still open behind the form, reloads on the form's ApplyBackBean
        waitFor(() -> text(company.findViewById(R.id.tvCompanyName)).equals("编辑后公司" + c.getString("company_id")));
    }

    @Test
    public void nearbyCompanies() throws Exception {
        // The company sits at 31.5, 121.0. The simulated fix below is 0.001 degrees of latitude
        // north of it, roughly 111 m, so it should be listed first and within 1000.
        JSONObject mine = newCompany("附近的公司" + System.nanoTime(), "31.5", "121.0");
        // Grants location and call permissions before the home screen asks for a fix and before
        // the call below.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        // Clearing the stored point lets the loop below tell when the app has saved a new fix.
        LSharePreference.getInstance(app).setString("locLat", "");
        LSharePreference.getInstance(app).setString("loclng", "");
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.501);
        fix.setLongitude(121.0);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
        // Polls at most ten times, each time idling the main looper for 3 s of simulated time plus
        // 200 ms of real time, and stops once locLat is non-empty.
        for (int i = 0; i < 10 && LSharePreference.getInstance(app).getString("locLat").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Thread.sleep(200);
        }
        // AMap hands the fix over in its own (shifted) coordinates
        String lat = LSharePreference.getInstance(app).getString("locLat"), lng = LSharePreference.getInstance(app).getString("loclng");
        // A tolerance of 0.01 degrees, about a kilometre, leaves room for the shift.
        assertEquals(31.501, Double.parseDouble(lat), 0.01);
        assertEquals(121.0, Double.parseDouble(lng), 0.01);

        main.findViewById(R.id.IvLoc).performClick();
        ActivityOverlayMap map = open(main, ActivityOverlayMap.class);
        RecyclerView rv = (RecyclerView) map.findViewById(R.id.rvNav);
        // More than one row means other companies are listed besides this one.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        map.findViewById(R.id.handle).performClick();
        // The handle's label shows the list's row count in brackets.
        assertEquals("查看附近企业(" + rv.getAdapter().getItemCount() + ")", text(map.findViewById(R.id.tv_look)));
        // nearest first, with the distance in metres
        View first = row(rv, 0);
        assertEquals(mine.getString("name"), text(first.findViewById(R.id.tvName)));
        assertTrue(Long.parseLong(text(first.findViewById(R.id.tvDistance))) < 1000);
        // Distances parse as whole numbers. Each row must be at least as far as the one before it,
        // so the list is sorted nearest first.
        long last = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            long m = Long.parseLong(text(row(rv, i).findViewById(R.id.tvDistance)));
            assertTrue(m >= last);
            last = m;
        }

        first.performClick();
        Intent companyHome = shadowOf(map).getNextStartedActivity();
        assertEquals(ActivityCompany.class.getName(), companyHome.getComponent().getClassName());
        assertEquals(mine.getString("company_id"), companyHome.getStringExtra("id"));
        // This company has both a telephone and a subphone, so the dialog lists both. Item 1 dials
        // the subphone given in newCompany.
        first.findViewById(R.id.rlPhone).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        Intent call = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13512345678", call.getDataString());
        // A seeded company with a single number gives a one-item dialog. This check runs only if
        // that company is among the rows.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text(row(rv, i).findViewById(R.id.tvName)).equals("萧山宏远纺机制造厂")) {
                row(rv, i).findViewById(R.id.rlPhone).performClick();
                assertEquals(1, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
                assertEquals("tel:13700000002", shadowOf(map).getNextStartedActivity().getDataString());
            }
        }
        first.findViewById(R.id.rlNavi).performClick();
        Intent navi = shadowOf(map).getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), navi.getComponent().getClassName());
        // The start point goes through LatLng so its numbers print as the url prints them. The end
        // is the company's stored point.
        com.amap.api.maps2d.model.LatLng from = new com.amap.api.maps2d.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        assertTrue(navi.getStringExtra("url").contains("from=" + from.latitude + "," + from.longitude + "(from)&to=31.5,121.0(to)"));
    }
}
