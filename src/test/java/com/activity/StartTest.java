package com.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTest {
    @Test
    public void start() {
        ActivityLaunch launch = Robolectric.buildActivity(ActivityLaunch.class).setup().get();
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent ad = shadowOf(launch).getNextStartedActivity();
        System.out.println("AD " + ad + " " + ad.getExtras());
        ActivityAdvertisement adv = Robolectric.buildActivity(ActivityAdvertisement.class, ad).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent home = shadowOf(adv).getNextStartedActivity();
        System.out.println("HOME " + home);
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class, home).setup().get();
        settle(); settle();
        for (int i = 1; i < 5; i++) { main.switchFragment(i); settle(); settle(); }
    }
}
