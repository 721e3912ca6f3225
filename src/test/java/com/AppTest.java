package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.activity.MultiImageSelectorActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUntil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Base of the app's tests: one stub server per JVM (the `server` setting points at it) and the wait for network replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    static {
        if (server == null) {
            server = StubServer.start();
            // Set before any test runs, so code reading the `server` property sees the stub's URL.
            System.setProperty("server", server.url());
        }
    }

    /**
     * AppCompat 23.2.1 wraps an activity's Resources without a class loader, so under Robolectric the first framework
     * drawable it inflates (a ProgressBar's spinner) is loaded outside the sandbox; inflating one through the
     * application first caches the sandbox's class.
     */
    @Before
    public void cacheFrameworkDrawables() {
        new ProgressBar(RuntimeEnvironment.getApplication());
    }

    /** A test that took the network down or made the server refuse leaves it working for the next. */
    @After
    public void serverBack() {
        server.down(false);
        server.refuse(null);
    }

    /**
     * Idles the main looper between short real sleeps until the condition holds (replies arrive on OkHttp's thread); the
     * condition runs under the server's lock, so its reads of the server's data never meet a request being handled.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        // 10 second real-time deadline.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Runs posted callbacks first, so replies delivered to the main thread count
                // before the check.
                shadowOf(Looper.getMainLooper()).idle();
                synchronized (server.lock()) {
                    if (condition.call()) {
                        return;
                    }
                }
                // The deadline is checked after the condition, so a condition that holds at the
                // last moment still passes.
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the replies of the last clicks arrive and the main looper run them. */
    protected static void settle() {
        try {
            // A fixed 15 × 20 ms, about 300 ms, of real time. It waits on no condition.
            for (int i = 0; i < 15; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs the seed user (or another) in as ActivityLogin does, through the server's log-in endpoint. */
    protected static String login(String phone, String password) throws Exception {
        com.squareup.okhttp.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + "apps/register/login/sign/aggregation/")
                .post(new FormEncodingBuilder().add("mphone", phone).add("password", password).build())
                .build()).execute();
        // The reply must carry a "list" object; if it is missing, getString here throws
        // NullPointerException.
        JSONObject list = JSON.parseObject(response.body().string()).getJSONObject("list");
        UserUntil.Login(RuntimeEnvironment.getApplication());
        UserUntil.setToken(RuntimeEnvironment.getApplication(), list.getString("token"));
        UserUntil.setRid(RuntimeEnvironment.getApplication(), list.getString("rid"));
        return list.getString("token");
    }

    /** A POST to the server's API as another device would send it, and its reply. */
    protected static JSONObject post(String action, String... kv) throws Exception {
        FormEncodingBuilder form = new FormEncodingBuilder();
        // kv holds key, value pairs. An odd length throws ArrayIndexOutOfBoundsException on kv[i +
        // 1].
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // For example, action "register/login" posts to the same URL that login() uses.
        return JSON.parseObject(new OkHttpClient().newCall(new Request.Builder().url(server.url() + "apps/" + action + "/sign/aggregation/")
                .post(form.build()).build()).execute().body().string());
    }

    /** The server's record of the user with this phone, or null. */
    protected static JSONObject user(String phone) {
        return find("users", "mphone", phone);
    }

    /** The first record of the server's list whose key has the value, or null. */
    protected static JSONObject find(String list, String key, String value) {
        // Reads the server's data directly; inside waitFor it runs under the server's lock.
        for (Object o : server.data().getJSONArray(list)) {
            // A null value throws. A record without the key gives null from getString and never
            // matches.
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The intent the activity started last, after checking that it opens the expected screen. */
    protected static Intent next(Activity from, Class<?> cls) {
        // Consumes the intent, so the next call sees a different one.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Builds the screen the activity started last, after checking it is the expected one. */
    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        // setup() runs create, start and resume.
        return Robolectric.buildActivity(cls, next(from, cls)).setup().get();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the app's last toast, "" before any. */
    protected static String toast() {
        // Each toast must have a custom view with tv_toast, or this throws.
        return ShadowToast.getLatestToast() == null ? "" : text(ShadowToast.getLatestToast().getView(), R.id.tv_toast);
    }

    /** Clicks and waits for the toast that answers it. */
    protected static String clickForToast(View v) {
        // Counted before the click, so a toast from an earlier action cannot satisfy the wait.
        int n = ShadowToast.shownToastCount();
        v.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > n);
        return toast();
    }

    /** Clicks the first text view under v that shows the label. */
    protected static boolean click(View v, String label) {
        // Depth-first in child order. If the first match has no click listener, performClick
        // returns false and the search goes on.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Rows in the list's adapter, -1 before it has one. */
    protected static int count(RecyclerView rv) {
        // -1 tells "no adapter yet" apart from an empty list (0).
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Lays a list out at phone width with all its rows and returns one. */
    protected static View item(RecyclerView rv, int pos) {
        // Unspecified height lays every row out, so any position has a holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Lays a list out at phone size and returns its row. */
    protected static View row(RecyclerView rv, int pos) {
        // Exactly 1080 × 1920 lays out only the rows that fit. A later position has no holder and
        // throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Scrolls the content of the refresh layout under root to its end. */
    protected static void scrollToEnd(View root) {
        // Lets 100 ms of posted work run so the content is laid out first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup refresh = (ViewGroup) root.findViewById(R.id.refresh);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            // Spinners are skipped. 100000 px overshoots any content, so the scroll ends at the
            // bottom.
            if (!(refresh.getChildAt(i) instanceof ProgressBar)) {
                refresh.getChildAt(i).scrollBy(0, 100000);
            }
        }
    }

    /** Whether the refresh layout under root (or root itself) shows its refresh or load-more spinner. */
    protected static boolean spinning(View root) {
        // findViewById also matches root itself when root has that id.
        ViewGroup refresh = (ViewGroup) root.findViewById(R.id.refresh);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ProgressBar && refresh.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Pulls up on the view, as a user asking for the next page does. */
    protected static void swipeUp(View v) {
        long t = SystemClock.uptimeMillis();
        // A 300 px upward drag, from y 500 to y 200, with all three events at one timestamp.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    /** The resource of the collect button's icon. */
    protected static int icon(Activity a) {
        return shadowOf(a.findViewById(R.id.ivCollec).getBackground()).getCreatedFromResId();
    }

    /** Puts n new pictures in the device's picture folder and chooses them in the picker `from` opened. */
    protected static void pick(Activity from, int n) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            File f = new File(dir, "p" + System.nanoTime() + ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
            // Each picture is dated a second ahead of now, 1 ms apart from the next.
            f.setLastModified(System.currentTimeMillis() + 1000 + i);
        }
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // The picker's start also sits in the started-activities list. Taking it here keeps next()
        // from returning it.
        shadowOf(from).getNextStartedActivity();
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, request.intent).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gvImages);
        for (int i = 0; i < n; i++) {
            grid.performItemClick(null, i, i);
        }
        picker.findViewById(R.id.btnDone).performClick();
        // Hands the picker's result code and data to `from` as an activity result.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
