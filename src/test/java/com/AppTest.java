package com;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.common.UserUntil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Base of the app's tests: one stub server per JVM (the `server` setting points at it) and the wait for network replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    static {
        if (server == null) {
            server = StubServer.start();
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
        new android.widget.ProgressBar(RuntimeEnvironment.getApplication());
    }

    /**
     * Idles the main looper between short real sleeps until the condition holds (replies arrive on OkHttp's thread); the
     * condition runs under the server's lock, so its reads of the server's data never meet a request being handled.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                synchronized (server.lock()) {
                    if (condition.call()) {
                        return;
                    }
                }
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
        com.squareup.okhttp.Response response = new com.squareup.okhttp.OkHttpClient().newCall(new com.squareup.okhttp.Request.Builder()
                .url(server.url() + "apps/register/login/sign/aggregation/")
                .post(new com.squareup.okhttp.FormEncodingBuilder().add("mphone", phone).add("password", password).build())
                .build()).execute();
        JSONObject list = com.alibaba.fastjson.JSON.parseObject(response.body().string()).getJSONObject("list");
        UserUntil.Login(RuntimeEnvironment.getApplication());
        UserUntil.setToken(RuntimeEnvironment.getApplication(), list.getString("token"));
        UserUntil.setRid(RuntimeEnvironment.getApplication(), list.getString("rid"));
        return list.getString("token");
    }
}
