package com.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppTest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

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
        waitFor(() -> Arrays.stream(texts).allMatch(shown(a.getWindow().getDecorView(), new StringBuilder()).toString()::contains));
    }

    /** The field of the server's row with the given id, or else with the highest id (the first row of a page). */
    static String newest(String table, String idKey, String field, String... id) {
        JSONObject top = null;
        for (Object o : server.data().getJSONArray(table)) {
            JSONObject row = (JSONObject) o;
            top = id.length > 0 ? (row.getString(idKey).equals(id[0]) ? row : top)
                    : top == null || row.getIntValue(idKey) > top.getIntValue(idKey) ? row : top;
        }
        return top.getString(field);
    }

    /** The launcher asks the server for the welcome page and hands it to the welcome ad. */
    static ActivityAdvertisement advertisement() {
        ActivityLaunch launch = Robolectric.buildActivity(ActivityLaunch.class).setup().get();
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        assertEquals(ActivityAdvertisement.class.getName(), intent.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        JSONObject welcome = JSON.parseObject(intent.getStringExtra("stringurl")).getJSONObject("list");
        assertEquals(server.data().getJSONObject("welcome").getString("start_time"), welcome.getString("start_time"));
        return Robolectric.buildActivity(ActivityAdvertisement.class, intent).setup().get();
    }

    @Test
    public void startCountsDownToTheHomePage() {
        ActivityAdvertisement ad = advertisement();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) ad.findViewById(R.id.tvTime)).getText().toString().endsWith(" 跳过"));
        assertNull(shadowOf(ad).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent home = shadowOf(ad).getNextStartedActivity();
        assertEquals(ActivityMainHome.class.getName(), home.getComponent().getClassName());
        assertTrue(ad.isFinishing());
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class, home).setup().get();
        waitShown(main, newest("products", "product_id", "title"), newest("needs", "need_id", "title"), newest("news", "id", "title"),
                server.data().getJSONArray("product_category").getJSONObject(0).getString("name"));
    }

    @Test
    public void skipGoesToTheMainScreenAtOnce() {
        ActivityAdvertisement ad = advertisement();
        ad.findViewById(R.id.flskip).performClick();
        assertEquals(ActivityMainHome.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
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
        waitShown(main, user.getString("username"), newest("companies", "company_id", "name", user.getString("company_id")));
        main.findViewById(R.id.mRelOne).performClick();
        waitShown(main, newest("products", "product_id", "title"), newest("news", "id", "title"));
    }
}
