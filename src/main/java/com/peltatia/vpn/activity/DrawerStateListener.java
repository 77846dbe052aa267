/*
 * Drawer listener for MainActivity whose open and close callbacks are empty. The slide and state
 * callbacks keep SimpleDrawerListener's empty defaults, so drawer events trigger no action.
 */
package com.peltatia.vpn.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {

    final MainActivity mainActivity;

    DrawerStateListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
