/*
 * Runs the main VPN screen. It downloads a JSON server list into the server manager, turns a
 * chosen server's base64 OpenVPN config into a VpnProfile, asks for VPN permission and starts
 * OpenVPN. Status arrives as broadcasts for StatusReceiver, and handleStatusIntent maps the
 * connection level and the last log line onto the button, progress bar, status text and security
 * texts. Background work reaches the UI through uiHandler messages keyed by arg1. The screen binds
 * to OpenVPNService between onResume and onPause, and it also loads banner, interstitial and
 * native ads.
 */
package com.peltatia.vpn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltatia.setu.vpn.freevpn.R;
import com.peltatia.vpn.model.Server;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.gson.Gson;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so it is shared by every instance of the screen; stopVpn can only reach the running
     * tunnel through it while it is non-null.
     */
    static OpenVPNService vpnService;
    /**
     * Takes Message objects whose arg1 picks the UI update: parseServers sends 2 and then 3,
     * showLoadingState sends 3, and a parse failure sends 0 with a string resource id in arg2.
     */
    Handler uiHandler;
    List<Server> servers;
    UnifiedNativeAd nativeAd;
    MaterialProgressBar loadingProgressBar;
    TextView commentsTextView;
    RelativeLayout shareCard;
    ImageButton connectButton;
    ImageView flagImage;
    TextView countryText;
    TextView connectionStatusText;
    MaterialProgressBar serverProgressBar;
    CardView warningCard;
    /**
     * Each loadInterstitialAd call replaces this with a new instance, so a listener set on the old
     * instance no longer applies.
     */
    private InterstitialAd interstitialAd;

    private TextView securityTextOne;
    private TextView securityTextTwo;
    private ImageView securityIconOne;
    private ImageView securityIconTwo;

    //instance of profile to use for connecting
    VpnProfile vpnProfile;

    //hold instance for the selected server
    Server chosenServer;

    /**
     * Registered in onCreate for OpenVPN status broadcasts and unregistered in onDestroy.
     */
    private BroadcastReceiver statusReceiver;

    //Status for VPN
    private final int STATE_DUMMY = 0;
    private final int STATE_BUILDING_CONFIG = 1;
    private final int STATE_WAITING_NETWORK = 2;
    private final int STATE_RESOLVING_HOSTS = 3;
    private final int STATE_CONNECTING = 4;


    //Server Info URLs
    private final String serverListUrl = "https://servers.example/api.php?action=get_all_servers";
    private final String vpngateUrl = "http://www.vpngate.net/api/iphone/";

    //flag to indicate activity is paused or not.
    private boolean paused;
    /**
     * True only while a bindService call from onResume succeeded and onPause has not yet unbound,
     * so unbindService runs only after a matching bind.
     */
    private boolean serviceBound = false;
    //whether the VPN connection is up
    boolean connected = false;

    /**
     * Lower-case fragments of OpenVPN state messages. indexOfState uses a fragment's index as the
     * connecting progress value, so the order is the progress order and entries must stay lower
     * case to match.
     */
    private final String[] stateMessages = new String[]{"dummy", "building configuration", "waiting for usable network",
            "resolving host names", "connecting", "waiting for server reply", "authenticating", "getting client configuration",
            "assigning ip addresses"};

    /**
     * Created once per activity and reused for every bind and unbind pair.
     */
    private ServiceConnection serviceConnection = new VpnServiceConnection(this);

    public MainActivity() {
        // The handler is made while the activity is constructed on the main thread, so its
        // messages are handled on the UI thread, where views may be changed.
        uiHandler = new Handler(new VpnMessageHandler(this));
    }

    private void openStoreListing() {
        //open app in playstore
        final String appPackageName = getPackageName();

        // The store app's market URI is tried first; if no activity can take it, the catch opens
        // the same listing as a web page.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the launched store page out of the history stack once the user leaves
        // it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * start VPN from chosen profile
     */
    final void startVpn() {
        // vpnProfile must already be built by importProfile, because the permission branch in
        // onActivityResult launches it directly.
        Log.i("mytag", "inside start vpn");
        //set selectedServer
        selectedServer = chosenServer;

        initialized = true;
        //first, make sure there is right permission
        Intent intent = VpnService.prepare(this);

        //If user hasn't allowed VPN permission yet, request it
        if (intent != null) {
            // Marks the state as waiting on the user while the system permission dialog is open;
            // the answer comes back in onActivityResult with request code 70.
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission,
                    VpnStatus.ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(intent, 70);
            } catch (ActivityNotFoundException ane) {
                VpnStatus.logError(R.string.no_vpn_support_image);
            }
        } else {
            // Permission was granted earlier, so the request-code-70 branch is entered directly
            // with RESULT_OK and no intent, giving one launch path for both cases.
            onActivityResult(70, Activity.RESULT_OK, null);
        }
    }

    /**
     * Stops vpn.
     */
    final void stopVpn() {
        // The saved profile is marked disconnected even if the service is not bound; the tunnel
        // itself stops only when both the service and its management interface are present.
        ProfileManager.setConntectedVpnProfileDisconnected(this);
        if (vpnService != null && vpnService.getManagement() != null)
            vpnService.getManagement().stopVPN(false);
    }

    /**
     * Returns the index of the first fragment found in the lower-cased message, or -1 if none
     * matches. For example, "Resolving host names" lower-cases to "resolving host names", which
     * matches index 3, so handleStatusIntent sets the progress bar to 3. The message must not be
     * null.
     */
    private int indexOfState(String detailedState) {
        for (int i = 0; i < stateMessages.length; i++) {
            if (detailedState.toLowerCase().contains(stateMessages[i]))
                return i;
        }
        return -1;
    }

    /**
     * nativeAd must already be loaded. A new ad layout is inflated and filled, and the placeholder
     * is emptied first, so repeated calls replace the ad rather than stacking it.
     */
    void addNativeAdView(View rootView) {
        @SuppressLint("InflateParams") final UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                .inflate(R.layout.ad_unified_large, null);
        populateAdView(nativeAd, adView);
        final FrameLayout frameLayout = rootView.findViewById(R.id.fl_adplaceholder);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Every asset view is registered and filled before setNativeAd is called last.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body or call-to-action becomes INVISIBLE and keeps its layout space, while a
        // missing icon below becomes GONE and gives up its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    private void handleVpnLevel(VpnStatus.ConnectionStatus level) {
        // Only LEVEL_CONNECTED hands off to ConnectedRunnable, after 500 ms. LEVEL_NOTCONNECTED
        // resets the button and security texts, and every other level does the same and also shows
        // the connecting progress bar.
        switch (level) {
            case LEVEL_CONNECTED:
                new Handler().postDelayed(new ConnectedRunnable(this), 500);
                break;
            case LEVEL_NOTCONNECTED:
                connectButton.setImageResource(R.drawable.ic_btn_connect);
                updateSecurityStatus(false);
                connected = false;
                break;
            default:
                connectButton.setImageResource(R.drawable.ic_btn_connect);
                updateSecurityStatus(false);
                connected = false;
                serverProgressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateSecurityStatus(boolean on) {
        int iconId;
        if (on) {
            securityTextOne.setText("Your IP and network are hidden");
            securityTextTwo.setText("Your information is encrypted");
            iconId = R.drawable.ic_security_on;
        } else {
            securityTextOne.setText("Your IP and network are exposed to an unsafe server");
            securityTextTwo.setText("Your information is not encrypted");
            iconId = R.drawable.ic_security_off;
        }
        // Both rows share one icon, chosen by the same flag as the texts.
        securityIconOne.setImageResource(iconId);
        securityIconTwo.setImageResource(iconId);
    }

    boolean showInterstitialAd(AdListener adListener) {
        // Returns true only when a loaded ad is shown. The caller's listener then replaces the one
        // set in loadInterstitialAd. Otherwise a new load starts and false comes back, so callers
        // must go on by themselves when no ad appears.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(adListener);
            interstitialAd.show();
            return true;
        }
        //Interstitial ad not ready, so load a new one.
        loadInterstitialAd();
        return false;
    }

    private void setupDrawer(Toolbar toolbar) {
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        drawerLayout.addDrawerListener(new DrawerStateListener(this));
        // Syncs the toolbar's drawer icon with the drawer's current open or closed state; the
        // toggle and DrawerStateListener both receive drawer events.
        toggle.syncState();
    }

    /**
     * Parses the JSON server list and adds each server to the server manager.
     */
    void parseServers(final String serversList) {
        // Expects a JSON object with a "servers" array; for example, {"servers":[{...},{...}]}
        // adds two servers. Any exception, including a missing "servers" key, ends in the arg1 0
        // message instead of 3.
        try {
            Message message = new Message();
            message.arg1 = 2;
            uiHandler.sendMessage(message);
            // Clearing first means a failure partway through leaves only the servers added before
            // it.
            serverManager.clearServers();
            JSONObject mainObject = new JSONObject(serversList);
            JSONArray serverArray = mainObject.getJSONArray("servers");
            Log.i("mytag", "server array length: " + serverArray.length());
            for (int i = 0; i < serverArray.length(); i++) {
                JSONObject server = serverArray.getJSONObject(i);
                serverManager.addServer(server, 0);
            }

            Message message1 = new Message();
            message1.arg1 = 3;
            uiHandler.sendMessage(message1);

            // Stored only after a full parse, so a failed parse does not restart the two-hour wait
            // that onCreate checks.
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putLong("lastRequestTime", System.currentTimeMillis()).apply();

        } catch (Exception e) {
            e.printStackTrace();
            //Notify error
            final Message message = new Message();
            message.arg1 = 0;
            message.arg2 = R.string.csv_file_error;
            uiHandler.sendMessage(message);
        }
    }

    /**
     * Updates the status of connection, shows state of connection to the user.
     * <p>
     * To know about states refer to {@link VpnStatus.ConnectionStatus}
     */
    final void handleStatusIntent(Intent intent) {
        // The UI is updated only while isVpnActive reports a tunnel. That call may also restore
        // selectedServer from preferences, which the "Connected to" text needs.
        if (isVpnActive()) {
            // The "status" extra must be the exact name of a ConnectionStatus constant, or valueOf
            // throws IllegalArgumentException.
            VpnStatus.ConnectionStatus level = VpnStatus.ConnectionStatus.valueOf(intent.getStringExtra("status"));
            handleVpnLevel(level);
            String status = VpnStatus.getLastCleanLogMessage(getApplicationContext());
            // The last log line, not the level, picks the text: "Connected" shows the country and
            // offers an interstitial ad.
            if (status.startsWith("Connected")) {
                connectionStatusText.setText("Connected to " + selectedServer.getCountryName());
                showInterstitialAd(new AdClosedListener(this));
            } else if (status.startsWith("Waiting 2 ")) {
                // The tunnel is stopped rather than left to retry, and MainUpdateRunnable runs a
                // second later.
                stopVpn();
                //here, last message received is "Waiting 2 seconds to reconnect"
                new Handler().postDelayed(new MainUpdateRunnable(this), 1000);
            } else {
                String status1 = VpnStatus.getLastCleanLogMessage(getApplicationContext());
                connectionStatusText.setText(status1);
                // A message that matches no fragment leaves the progress bar where it was.
                final int pos = indexOfState(status1);
                if (pos != -1) {
                    serverProgressBar.setProgress(pos);
                }
            }
        }
        //no running process: reset the state if the VPN is not active
        if (intent.getStringExtra("detailstatus").equals("NOPROCESS")) {
            // Checks one second later, without blocking the main thread, whether the VPN is still
            // running.
            new Handler().postDelayed(() -> {
                if (!VpnStatus.isVPNActive())
                    resetConnectionState();
            }, 1000);
        }
    }

    /**
     * Checks if we have some VPN connection going on at the moment.
     *
     * @return Returns true if connected.
     */
    final boolean isVpnActive() {
        // With a known server, the answer is simply whether OpenVPN is active. Otherwise a running
        // tunnel is matched to the server saved as JSON under "lastServer". If nothing was saved,
        // the UI is reset, the tunnel is stopped and false is returned.
        if (selectedServer != null)
            return VpnStatus.isVPNActive();
        if (VpnStatus.isVPNActive()) {
            //retrieve from sharedprefs
            final String lastServerJson = PreferenceManager.getDefaultSharedPreferences(this).getString("lastServer", null);
            if (lastServerJson == null) {
                //there is no saved server, lets just stop the VPN connection
                resetConnectionState();
                stopVpn();
                return false;
            }
            final Gson gson = new Gson();
            // Once restored, selectedServer is non-null, so later calls take the short path above.
            selectedServer = gson.fromJson(lastServerJson,
                    Server.class);
            return true;
        }

        return false;
    }

    /**
     * Loads loading animation and shows some message also hides other views.
     */
    private void showLoadingState() {
        // Used by onCreate instead of downloadServerList when the saved list is under two hours
        // old. It hides the same views but sends arg1 3 at once rather than fetching anything.
        loadingProgressBar.setIndeterminate(true);
        shareCard.setVisibility(View.GONE);
        connectButton.setVisibility(View.GONE);
        warningCard.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        commentsTextView.setVisibility(View.VISIBLE);

        Message message1 = new Message();
        message1.arg1 = 3;
        uiHandler.sendMessage(message1);
    }

    /**
     * Downloads the server list and passes the response to {@link ServiceCallback}.
     */
    final void downloadServerList() {
        loadingProgressBar.setIndeterminate(true);
        shareCard.setVisibility(View.GONE);
        connectButton.setVisibility(View.GONE);
        warningCard.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        commentsTextView.setVisibility(View.VISIBLE);
        //create okhttpClient
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        //set the connect, write and read timeouts to 60 secs
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        // A separate client is built so the 60-second timeouts apply to this request.
        final OkHttpClient client = builder.build();
        final ANRequest.GetRequestBuilder requestBuilder = AndroidNetworking.get(serverListUrl);
        // The tag lets the networking library find or cancel this request by name.
        requestBuilder.setTag("downloadCSV");
        requestBuilder.setPriority(Priority.MEDIUM);
        requestBuilder.setOkHttpClient(client);
        // Returns at once; the response body or error reaches ServiceCallback later.
        requestBuilder.build().getAsString(new ServiceCallback(this));
    }

    /**
     * Pick a random server from downloaded list.
     */
    final Server pickRandomServer() {
        List<Server> serverList = serverManager.getServers();
        // The list must not be empty, because Random.nextInt(0) throws IllegalArgumentException.
        // With 5 servers, nextInt(5) gives an index from 0 to 4, each equally likely.
        return serverList.get(new Random().nextInt(serverList.size()));
    }

    private void setupNavigationMenu() {
        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Show 'Always On VPN' menu item only on android N and newer devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            navigationView.getMenu().findItem(R.id.nav_alwayson).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.nav_alwayson).setVisible(false);
        }
    }

    private Toolbar setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbarr);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated layout. Besides caching
     * views, it sets up the toolbar, drawer, menu and first interstitial load, then shows the
     * state of a tunnel that is already running.
     */
    private void bindViews() {
        loadingProgressBar = findViewById(R.id.number_progress_bar);
        commentsTextView = findViewById(R.id.commentsText);
        shareCard = findViewById(R.id.CardViewShare);
        connectButton = findViewById(R.id.btnConnect);
        flagImage = findViewById(R.id.imageFlag);
        countryText = findViewById(R.id.textCountry);
        serverProgressBar = findViewById(R.id.serverConnectingProgress);
        connectionStatusText = findViewById(R.id.tv_connection_status);
        warningCard = findViewById(R.id.cVWarning);

        securityTextOne = findViewById(R.id.tv_one);
        securityTextTwo = findViewById(R.id.tv_two);
        securityIconOne = findViewById(R.id.iv_one);
        securityIconTwo = findViewById(R.id.iv_two);

        final Toolbar toolbar = setupToolbar();
        setTitle(getString(R.string.app_name));

        setupDrawer(toolbar);
        setupNavigationMenu();
        loadInterstitialAd();

        // A running tunnel gets the disconnect icon and the hidden-IP texts; as in
        // handleStatusIntent, the last log line then decides the status text.
        if (isVpnActive()) {
            connectButton.setImageResource(R.drawable.ic_btn_disconnect);
            updateSecurityStatus(true);
            String status = VpnStatus.getLastCleanLogMessage(getApplicationContext());
            if (status != null && status.startsWith("Connected")) {
                connectionStatusText.setText(String.format("Connected to %s", selectedServer.getCountryName()));
                connectButton.setVisibility(View.VISIBLE);
            } else if (status != null && status.startsWith("Waiting 2 ")) {//can't reach server scenario
                stopVpn();
            } else {
                connectionStatusText.setText(status);
            }
        } else {
            connectButton.setImageResource(R.drawable.ic_btn_connect);
            updateSecurityStatus(false);
        }
    }

    final void loadBannerAd() {
        final AdView ad = findViewById(R.id.admob_adview);
        // The banner is made visible before loading, and AdFailedListener is set as its listener.
        ad.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.setAdListener(new AdFailedListener(this));
        ad.loadAd(adRequest);
    }

    final void loadInterstitialAd() {
        // A new instance per call, with ConnectedAdListener as its listener until
        // showInterstitialAd sets another.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ConnectedAdListener(this));
    }

    /**
     * Creates a {@link VpnProfile} based on the user selected {@link Server}.
     *
     * @return returns true if profile was successfully constructed.
     */
    private boolean importProfile() {
        byte[] configData;
        try {
            // The server's config is kept base64-encoded; any decode failure, a null value
            // included, returns false before parsing starts.
            configData = Base64.decode(chosenServer.getConfigData(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        final ConfigParser cp = new ConfigParser();
        final InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(configData));
        try {
            // Parses the OpenVPN text config. The profile is named after the country and added to
            // ProfileManager, and the vpnProfile field is what onActivityResult later launches.
            cp.parseConfig(isr);
            vpnProfile = cp.convertProfile();
            vpnProfile.mName = chosenServer.getCountryName();//assign country name;
            //save file
            ProfileManager.getInstance(this).addProfile(vpnProfile);
            return true;
        } catch (IOException | ConfigParser.ConfigParseError e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Resets {@link MainActivity} state, resets connect button etc.
     */
    void resetConnectionState() {
        // Clearing selectedServer makes the next isVpnActive call read the saved "lastServer"
        // again instead of keeping the old choice.
        connected = false;
        serverProgressBar.setVisibility(View.INVISIBLE);
        connectionStatusText.setText(R.string.server_not_connected);
        connectButton.setImageResource(R.drawable.ic_btn_connect);
        updateSecurityStatus(false);
        selectedServer = null;
    }


    /**
     * Makes the connect button usable again once a connection is up, with the security texts to
     * match.
     */
    final void enableConnectButton(boolean enabled) {
        // One flag drives both the button and the security texts, so disabling the button also
        // shows the exposed texts.
        connectButton.setEnabled(enabled);
        updateSecurityStatus(enabled);
    }

    final void prepareVpn() {
        Log.i("mytag", "prepare vpn");
        // The progress bar is shown first and hidden again only if the import fails; on success,
        // ConnectRunnable runs 500 ms later.
        serverProgressBar.setVisibility(View.VISIBLE);
        //We have selected a server
        //first we need to import a profile
        if (importProfile()) {
            new Handler().postDelayed(new ConnectRunnable(this), 500);
        } else {
            serverProgressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, getString(R.string.server_error_loading_profile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        final int id = item.getItemId();
        if (id == R.id.nav_speedtest) {
            // Feature items are posted to the main looper and run after this method returns, so
            // closing the drawer below comes first.
            new Handler().post(new OpenSpeedTestRunnable(this));
        } else if (id == R.id.nav_checkip) {
            new Handler().post(new OpenCheckIpRunnable(this));
        } else if (id == R.id.nav_rate) {
            openStoreListing();
        } else if (id == R.id.nav_aboutus) {
            new Handler().post(new AboutRunnable(this));
        } else if (id == R.id.nav_share) {
            try {
                // Plain text is shared through a chooser; any failure to start it is ignored.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "share app");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " is world best vpn app its Super Faster Free VPN " +
                        "Unlimited Proxy Server lifetime free access https://play.google.com/store/apps/details?id=com.peltatia.setu.vpn.freevpn");
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
            }
        } else if (id == R.id.nav_alwayson) {
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // onActivityResult sets firstConnected once OpenVPN has been launched, so the dialog
            // links to the VPN settings only after at least one launch.
            final boolean firstConnected = sharedPreferences.getBoolean("firstConnected", false);

            //Show users where to find the Always-On setting
            AlertDialog.Builder builder;
            if (firstConnected) {
                builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Always-On VPN");
                builder.setMessage("Now you can make VPN connection persistent even after reboot.\n" +
                        "To do so, open system VPN Settings, tap the gear icon for " + getString(R.string.app_name) + " app and turn Always-On option on");
                builder.setPositiveButton("VPN Settings", new VpnSettingsClickListener(this));
                builder.setNegativeButton("Close", null);
            } else {
                builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Always-On VPN");
                builder.setMessage("Now you can make VPN connection persistent even after reboot.\n" +
                        "You need to connect to VPN at least once to enable this setting.");
                builder.setPositiveButton("OK", new NoOpClickListener(this));
            }
            builder.show();
        }
        // The drawer closes and true is returned for every item, unknown ones included.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 70 is the VPN permission, either from the dialog or from startVpn's direct call;
        // request 101 returns a chosen server in the "server" extra. Any code-70 result other than
        // OK, such as a refusal, resets the UI.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 70) {
                VPNLaunchHelper.startOpenVpn(vpnProfile, getBaseContext());
                //Save the state in preference. Used by the Always-On menu item to tell whether a VPN was connected once.
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit().putBoolean("firstConnected", true).apply();
            } else if (requestCode == 101 && data != null) {
                chosenServer = (Server) data.getSerializableExtra("server");
                // The flag drawable is found by the lower-cased country code. For the code "DE" it
                // looks up a drawable named "de", and getIdentifier returns 0 when none exists.
                flagImage.setImageResource(getResources().getIdentifier(chosenServer.getCountryCode().toLowerCase(), "drawable", getPackageName()));
                countryText.setText(chosenServer.getCountryName());
            }
        } else if (requestCode == 70) {
            resetConnectionState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first launch the tutorial opens, and this activity finishes before any layout,
        // ads or receiver are set up.
        boolean first = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_first_launch", true);
        if (first) {
            //start Tutorial activity
            startActivity(new Intent(this, StepActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main_2);

        MobileAds.initialize(this, getString(R.string.admob_app_id));

        // Views must be bound before the download or the loading state below, since both change
        // them.
        bindViews();

        //Check if previous request exceeding time limit?
        final long lastRequestTime = PreferenceManager.getDefaultSharedPreferences(this)
                .getLong("lastRequestTime", 0);
        // 7,200,000 ms is two hours. With no saved time the default of 0 makes the gap far larger,
        // so the first run downloads.
        if ((System.currentTimeMillis() - lastRequestTime) > 7200000) {
            downloadServerList();
        } else {
            showLoadingState();
        }

        shareCard.setOnClickListener(new ServersClickListener(this));
        connectButton.setOnClickListener(new ConnectClickListener(this));
        statusReceiver = new StatusReceiver(this);
        registerReceiver(statusReceiver, new IntentFilter("de.blinkt.openvpn.VPN_STATUS"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Unregister broadcast receiver, ignoring failures
        try {
            // Failures are caught, which also covers the first launch, where onCreate returned
            // before registering.
            unregisterReceiver(statusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        if (serviceBound) {
            serviceBound = false;
            // Pairs with the bind in onResume, so the service stays bound only while the screen is
            // in the foreground.
            unbindService(serviceConnection);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        final Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        // bindService's result is kept so onPause unbinds only a binding that succeeded.
        serviceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        //On resume, check activity status, check if active update
        if (isVpnActive()) {
            // When a tunnel looks active, the check is repeated after a one-second pause. If it is
            // still active, the method returns and the connected UI stays; otherwise the server is
            // cleared and the code below resets the UI.
            Log.i("mytag", "check status true");
            connectionStatusText.setVisibility(View.VISIBLE);
            connectButton.setVisibility(View.VISIBLE);

            connected = true;
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            if (isVpnActive()) {
                return;
            } else {
                selectedServer = null;
            }
        } else {
            Log.i("mytag", "check status false");
        }
        // Reached when no tunnel is active or it stopped during the pause.
        connected = false;
        connectButton.setImageResource(R.drawable.ic_btn_connect);
        updateSecurityStatus(false);
        connectionStatusText.setText(R.string.server_not_connected);
    }
}
