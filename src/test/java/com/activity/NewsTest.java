package com.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppTest;

import org.junit.Test;
import org.obvaren.fcjy.R;
import org.robolectric.Robolectric;

public class NewsTest extends AppTest {
    @Test
    public void newsTab() {
        ActivityMainHome main = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        main.switchFragment(1);
        settle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        System.out.println("TABS " + pager.getAdapter().getCount() + " " + pager.getAdapter().getPageTitle(0));
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        System.out.println("ITEMS " + list.getAdapter().getItemCount() + " children " + list.getChildCount());
        View sv = (View) list.getParent().getParent();
        System.out.println("SV " + sv + " h=" + sv.getHeight() + " childh=" + ((ViewGroup) sv).getChildAt(0).getHeight());
        sv.scrollTo(0, 100000);
        settle();
        System.out.println("ITEMS " + list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        System.out.println("OPEN " + i + " " + i.getExtras());
    }
}
