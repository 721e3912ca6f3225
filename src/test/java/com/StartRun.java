/*
 * Drives the app's first three screens by hand: each activity is built with Robolectric from the
 * intent the previous one started. The launcher and the main screen wait on network replies from
 * the stub server, through AppTest's waitFor and settle. The advertisement screen runs on looper
 * time advanced in steps of one second. Once the main screen's product list has rows, the view
 * tree is walked for its visible texts and drawn twice into a bitmap.
 */
package com;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityAdvertisement;
import com.activity.ActivityLaunch;
import com.activity.ActivityMainHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (mvn -B -ntp test -Dtest=StartRun): starts the stub server and the launcher under Robolectric,
 * follows the first launch's guide (or a later launch's welcome page) to the main screen, prints the texts that screen shows and saves target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("server " + server.url());
        Activity launch = Robolectric.buildActivity(ActivityLaunch.class).setup().get();
        // Polls with peek so the started intent stays queued for getNextStartedActivity on the
        // next line.
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        System.out.println("launcher -> " + intent.getComponent().getShortClassName() + " " + intent.getStringExtra("stringurl"));
        Activity ad = Robolectric.buildActivity(ActivityAdvertisement.class, intent).setup().get();
        // The guide's visibility decides the path; when it is hidden, control goes straight to the
        // countdown loop below.
        if (ad.findViewById(org.obvaren.fcjy.R.id.rvguide).getVisibility() == View.VISIBLE) {
            // the first launch shows the guide; its last page's button goes on to the main screen
            ViewPager guide = (ViewPager) ad.findViewById(org.obvaren.fcjy.R.id.viewpager);
            // Jumping without animation, for example to index 2 of a 3-page adapter, makes the
            // last page's button current without idling the looper.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            System.out.println("guide, last page: " + ((TextView) ad.findViewById(org.obvaren.fcjy.R.id.btn)).getText());
            ad.findViewById(org.obvaren.fcjy.R.id.btn).performClick();
        }
        // Each pass advances the main looper by one second and prints tvTime, so the countdown
        // shows; the loop has no cap and ends only when the screen starts an activity.
        while (shadowOf(ad).peekNextStartedActivity() == null) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("welcome page: " + ((TextView) ad.findViewById(org.obvaren.fcjy.R.id.tvTime)).getText());
        }
        intent = shadowOf(ad).getNextStartedActivity();
        System.out.println("welcome page -> " + intent.getComponent().getShortClassName());
        Activity main = Robolectric.buildActivity(ActivityMainHome.class, intent).setup().get();
        View decor = main.getWindow().getDecorView();
        ViewGroup products = (ViewGroup) main.findViewById(org.obvaren.fcjy.R.id.rvProduct);
        // Waits for the product list's first row, which means the reply has arrived and the
        // adapter has laid out.
        waitFor(() -> products.getChildCount() > 0);
        // Twenty rounds sleep about 6 s of real time (15 × 20 ms each) and advance the looper 10
        // s, so the remaining requests and image loads can finish.
        for (int i = 0; i < 20; i++) {
            settle();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        StringBuilder texts = new StringBuilder();
        print(decor, texts);
        System.out.println("main screen shows:" + texts);
        // At w360dp-h640dp-xhdpi the 2x scale gives a screen of 720 by 1280 pixels, which the
        // decor view fills after layout.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Glide cross-fades each picture in from its placeholder, timed from the first draw
        decor.draw(new Canvas(bitmap));
        // The first draw starts the fades' clock; advancing one second and drawing again over the
        // same bitmap paints the finished pictures.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(bitmap));
        // A relative path, so it resolves against the working directory; mkdirs creates target if
        // a clean build removed it.
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot " + png.getAbsolutePath());
    }

    /**
     * Depth-first, with a " | " before each visible non-empty TextView (buttons included), e.g. "
     * | A | B"; a view that isn't shown fails both tests, so its whole subtree is skipped.
     */
    private static void print(View v, StringBuilder out) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" | ").append(((TextView) v).getText());
        }
        for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
