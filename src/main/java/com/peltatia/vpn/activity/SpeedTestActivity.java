/*
 * Speed-test screen that binds its meter, needle, progress bar and text views into package-visible
 * fields, loads a banner ad and an interstitial ad, and then starts the test. The test work runs
 * off the main thread in a SpeedTestTask built with this activity. The small Runnables in this
 * package reach these fields through that task's activity to change text, visibility and the ad.
 * speedToAngle turns a speed into a needle angle, from 0 up to 240 for positive input. In
 * onCreate, the findViewById calls come before startPingThread, so the fields are set before the
 * background task starts.
 */
package com.peltatia.vpn.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltatia.setu.vpn.freevpn.R;
import com.peltatia.vpn.model.SpeedTestThread;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.HashSet;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SpeedTestActivity extends AppCompatActivity {
    RelativeLayout rootLayout;
    /**
     * Static, so these needle angles outlive this activity and are shared by every instance of it.
     */
    static int currentDegree = 0;
    static int lastDegree = 0;
    /**
     * Created and started at most once per activity instance, by startPingThread; null until then.
     */
    SpeedTestThread pingThread = null;
    MaterialProgressBar progressBar;
    TextView pingText;
    TextView downloadText;
    TextView uploadText;
    TextView serverText;
    TextView connectionStatusText;
    LinearLayout statsLayout;
    ImageView meterImage;
    ImageView needleImage;
    /**
     * Uses the pattern "#.##" set in onCreate, which gives at most two decimals and drops trailing
     * zeros.
     */
    DecimalFormat decimalFormat;
    HashSet<String> uniqueHosts;
    /**
     * Null until loadInterstitialAd runs in onCreate.
     */
    InterstitialAd interstitialAd;

    /**
     * Requests an ad for the banner in the layout. This must run after setContentView, because
     * findViewById returns null before then.
     */
    private void setupAdView() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        // The InterstitialAd instance is created once and reused; every call builds and passes a new request.
        if (this.interstitialAd == null) {
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        }

        AdRequest.Builder requestBuilderInterstitial = new AdRequest.Builder();
        // Marks the listed device id as a test device, so that device gets test ads for this
        // request.
        requestBuilderInterstitial.addTestDevice("9C84A3DF35E6989A0042325303A00037");
        this.interstitialAd.loadAd(requestBuilderInterstitial.build());
    }

    /**
     * Starts a SpeedTestThread only if this instance has none yet, then always starts a new thread
     * running a SpeedTestTask bound to this activity. Calling it twice gives two tasks but only
     * one SpeedTestThread.
     */
    private void startPingThread() {
        if (this.pingThread == null) {
            this.pingThread = new SpeedTestThread();
            this.pingThread.start();
        }
        new Thread(new SpeedTestTask(this)).start();
    }

    /**
     * Piecewise-linear speed to needle angle, truncated to int: 20 gives (20-10)*3+90 = 120, 75
     * gives (75-50)*1.2+180 = 210. The top band reaches 240 at 100; anything above 100 stays at 240.
     */
    public int speedToAngle(double speed) {
        // Speeds of 1 or less, zero and negatives included, are multiplied by 30: 0.5 gives 15 and
        // 0 gives 0.
        if (speed <= 1) {
            return (int) (speed * 30);
        } else if (speed <= 10) {
            return (int) (speed * 6) + 30;
        } else if (speed <= 30) {
            return (int) ((speed - 10) * 3) + 90;
        } else if (speed <= 50) {
            return (int) ((speed - 30) * 1.5) + 150;
        } else if (speed <= 100) {
            return (int) ((speed - 50) * 1.2) + 180;
        }
        return 240;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.activity_speed_test);
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Speed Test");
        pingText = findViewById(R.id.tvPing);
        downloadText = findViewById(R.id.tvDownloadSpeed);
        uploadText = findViewById(R.id.tvUploadSpeed);
        serverText = findViewById(R.id.tvServer);
        connectionStatusText = findViewById(R.id.tvConnectionStatus);
        progressBar = findViewById(R.id.progressbar);
        statsLayout = findViewById(R.id.speedStatsLayout);
        meterImage = findViewById(R.id.ivMeter);
        needleImage = findViewById(R.id.ivNeedle);
        rootLayout = findViewById(R.id.rootLayout);
        setupAdView();
        CircularProgressDrawable.Builder progressDrawableBuilder = new CircularProgressDrawable.Builder(this);
        progressDrawableBuilder.color(Color.BLACK);
        progressDrawableBuilder.strokeWidth(8.0F);
        // Replaces the bar's indeterminate animation with a black circular drawable of stroke
        // width 8.
        progressBar.setIndeterminateDrawable(progressDrawableBuilder.build());
        decimalFormat = new DecimalFormat("#.##");
        uniqueHosts = new HashSet<>();
        // Both ad setups come before the test starts, so the interstitial field is already set
        // when the test task is created.
        loadInterstitialAd();
        startPingThread();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled above, closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
