/*
 * Screen that lists servers in tabbed pages and returns the chosen server to the activity that
 * started it. onCreate connects a pager adapter to the tab layout. When onServerSelected is called
 * with a choice, it packs that server into an OK result and closes the screen.
 */
package com.peltatia.vpn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.Window;

import android.support.v4.content.res.ResourcesCompat;

import com.peltatia.setu.vpn.freevpn.R;
import com.peltatia.vpn.MainPagerAdapter;
import com.peltatia.vpn.ServerSelectListener;
import com.peltatia.vpn.model.Server;

public class ServersActivity extends AppCompatActivity implements ServerSelectListener {
    @Override
    public void onServerSelected(Server searchedServer) {
        Intent result = new Intent();
        // The caller reads the server from the "server" extra of its activity result. putExtra
        // accepts it only because Server is Parcelable or Serializable.
        result.putExtra("server", searchedServer);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        }
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Creates one tab per adapter page and keeps tab selection and page selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without calling setResult, so the caller gets a cancelled
        // result and no server.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
