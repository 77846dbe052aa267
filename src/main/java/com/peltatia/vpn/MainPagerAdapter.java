/*
 * Feeds a view pager with a single page holding a ServerListFragment, titled the same at every
 * position; FragmentPagerAdapter calls getItem only for a position whose fragment it does not
 * already hold.
 */
package com.peltatia.vpn;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The server screen's tabs: one page listing the stored servers.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return new ServerListFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "All servers";
    }
}
