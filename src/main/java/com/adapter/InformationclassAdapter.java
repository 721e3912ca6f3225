/*
 * Pages a ViewPager over fragments the caller builds, taking each tab title from the same index.
 * titles needs at least as many entries as the fragment list.
 */
package com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * News category pages; page i shows fragment i under tab title i.
 */
public class InformationclassAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private List<Fragment> fragmentList;

    public InformationclassAdapter(FragmentManager fm, List<String> titles, List<Fragment> list) {
        super(fm);
        this.titles = titles;
        this.fragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance from the list is handed back whenever the pager asks to rebuild a page
        // it dropped.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
