/*
 * Base for the app's screens. setContentView wraps each subclass layout in a shared drawer layout
 * and then sets up or hides the toolbar through two overridable hooks. The same call replaces the
 * static server manager, records the screen size in pixels and loads the settings map, so these
 * are only ready after a subclass has called setContentView. Pausing any subclass notifies
 * ActivityPauseHandler.
 */
package com.peltatia.vpn.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.peltatia.setu.vpn.freevpn.R;

import java.util.Map;

/**
 * A base activity that places the activity's layout inside a drawer layout
 * with an adjustable toolbar above the activity contents
 */
public abstract class BaseActivity extends AppCompatActivity {

    boolean initialized = false;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;

    /**
     * Static, so all subclasses share one instance, and each setContentView call replaces it with
     * a new one built on the current activity.
     */
    static com.peltatia.vpn.data.ServerManager serverManager;

    /**
     * Width and height in pixels of the default display, filled in by setContentView.
     */
    int screenWidth;
    int screenHeight;

    Map<String, String> settings;


    // Server selected
    public static com.peltatia.vpn.model.Server selectedServer = null;


    /**
     * Hook read inside setContentView, so an override cannot depend on fields that the subclass
     * sets after that call.
     */
    protected boolean shouldShowHomeUp() {
        return true;
    }

    /**
     * Returning false keeps the toolbar in the layout but GONE, and no support action bar is
     * installed.
     */
    protected boolean shouldShowToolbar() {
        return true;
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.peltatia.vpn.util.ActivityPauseHandler.onActivityPaused();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void setContentView(int layoutResID) {

        // Inflated without a parent because it becomes the window's root view below.
        drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        FrameLayout activityContainer = drawerLayout.findViewById(R.id.activity_content);
        // attachToRoot true places the subclass layout inside the drawer's content frame; this has
        // to happen before the drawer is set as content.
        getLayoutInflater().inflate(layoutResID, activityContainer, true);



        super.setContentView(drawerLayout);
        // The toolbar lookup only works after super.setContentView has attached the drawer layout.
        toolbar = findViewById(R.id.toolbar);
        if (shouldShowToolbar()) {
            setSupportActionBar(this.toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        // The action bar can be null when the toolbar was hidden, so the up button is set only
        // when one exists.
        if (shouldShowHomeUp() && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Initialize the server manager
        serverManager = new com.peltatia.vpn.data.ServerManager(this);

        // Get the device's dimensions
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        // Load settings
        settings = com.peltatia.vpn.util.SettingsLoader.load();

    }


}
