package com.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSONObject;
import com.common.LSharePreference;
import com.entity.MyInfo;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityApplyCompanyBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

public class ApplyCompanyTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands the result of the screen opened last from `from` back to it. */
    private static void back(Activity from, Activity opened) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivity(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    private static ActivityApplyCompanyBinding binding(Activity a) {
        return android.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Picks a picture file in the selector the form opens and waits for its upload. */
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

    private static JSONObject company(String userPhone) {
        for (Object u : server.data().getJSONArray("users")) {
            if (userPhone.equals(((JSONObject) u).getString("mphone"))) {
                for (Object c : server.data().getJSONArray("companies")) {
                    if (((JSONObject) c).getString("company_id").equals(((JSONObject) u).getString("company_id"))) {
                        return (JSONObject) c;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void applyForACompany() throws Exception {
        String phone = String.format("16%09d", System.nanoTime() % 1000000000L);
        new com.squareup.okhttp.OkHttpClient().newCall(new com.squareup.okhttp.Request.Builder().url(server.url() + "apps/register/register/sign/aggregation/")
                .post(new com.squareup.okhttp.FormEncodingBuilder().add("mphone", phone).add("password", "123456").add("repassword", "123456").build())
                .build()).execute();
        login(phone, "123456");
        ActivityApplyCompany a = Robolectric.buildActivity(ActivityApplyCompany.class).setup().get();
        ActivityApplyCompanyBinding b = binding(a);
        settle();
        b.etCompanyName.setText("测试申请公司" + phone);
        b.llCategory.performClick();
        ActivityCategory category = open(a, ActivityCategory.class);
        RecyclerView cats = (RecyclerView) category.findViewById(R.id.rvCategory);
        cats.measure(0, 0);
        cats.layout(0, 0, 480, 800);
        cats.getChildAt(1).performClick();
        category.findViewById(R.id.btnOK).performClick();
        assertEquals(7, shadowOf(category).getResultCode());
        back(a, category);
        assertEquals("辅料", b.etCompanybusiness.getText().toString());

        LSharePreference.getInstance(app).setString("locLat", "30.1");
        LSharePreference.getInstance(app).setString("loclng", "120.2");
        ((View) b.tvArea.getParent()).performClick();
        ActivitySetAddressMap map = open(a, ActivitySetAddressMap.class);
        settle();
        map.findViewById(R.id.IvSeeks).performClick();
        open(map, ActivitySearchMap.class);
        shadowOf(map).getNextStartedActivity();
        map.findViewById(R.id.iv_center).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        back(a, map);
        b.etAddress.setText("文三路1号");
        b.etPhone1.setText("0571-1234567");
        pick(a, b.ivHead, "logo.png");
        waitFor(() -> b.ivHead.getDrawable() != null);
        b.toButton.performClick();
        waitFor(a::isFinishing);
        JSONObject c = company(phone);
        System.out.println(c);
        assertNotNull(c);
    }
}
