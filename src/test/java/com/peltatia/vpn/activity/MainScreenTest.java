/*
 * These Robolectric tests drive MainActivity through its server list, the connect and disconnect
 * flow, the drawer and the error paths. Before each test, openMain binds the VPN service, marks
 * the first launch as done and launches a fresh MainActivity. The helpers build on one another.
 * pick opens the server screen and returns its result with code 101. startConnecting then taps
 * connect and answers the permission request with code 70. connectTo waits for the connected look.
 * VpnStatus is global, and tests read it through isVPNActive.
 */
package com.peltatia.vpn.activity;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.peltatia.setu.vpn.freevpn.R;
import com.peltatia.vpn.data.ServerManager;

import de.blinkt.openvpn.core.VpnStatus;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.peltatia.vpn.activity.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * This is the default preferences store of the test application, where the tests look for what
     * MainActivity saves, such as lastServer and firstConnected.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * This holds a fresh activity for each test, set in openMain.
     */
    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        AppHost.bindVpnService();
        // The flag is written with commit, which writes synchronously, before the launch, so
        // MainActivity sees a launch that is not the first. StartTest shows that a first launch
        // goes on to StepActivity.
        prefs.edit().putBoolean("is_first_launch", false).commit();
        main = AppHost.launch(new Intent(app, MainActivity.class));
    }

    /**
     * The match is exact on the whole text, so a prefix or a trailing space never satisfies it.
     */
    private static void waitForText(TextView view, String text) throws InterruptedException {
        waitFor(() -> text.equals(view.getText().toString()));
    }

    /**
     * This gives the resource id that the view's drawable was created from, so icons can be
     * compared with R.drawable ids.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Picks the server of that country on the server screen, as the server card opens it. */
    private void pick(String country) throws Exception {
        // "Best Choice" marks a loaded list, so the server screen has rows to click.
        waitForText(main.countryText, "Best Choice");
        main.shareCard.performClick();
        ServersActivity servers = AppHost.next();
        ListView list = servers.findViewById(android.R.id.list);
        // Every row whose country matches is clicked. If none matches, nothing is clicked and the
        // server screen's result is whatever it already holds.
        for (int i = 0; i < list.getCount(); i++)
            if (country.equals(((com.peltatia.vpn.model.Server) list.getItemAtPosition(i)).getCountryName()))
                list.performItemClick(null, i, i);
        // getNext both checks and removes the started request, so a later check sees only newer
        // ones.
        assertEquals(101, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // Robolectric does not deliver results on its own, so the server screen's result code and
        // intent are handed to onActivityResult here.
        main.onActivityResult(101, shadowOf(servers).getResultCode(), shadowOf(servers).getResultIntent());
    }

    /** Answers the VPN permission request as the user does. */
    private void answerVpnPermission(int result) throws InterruptedException {
        // peek leaves the request queued while polling. The get on the next line then takes it
        // out.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        assertEquals(70, shadowOf(main).getNextStartedActivityForResult().requestCode);
        main.onActivityResult(70, result, null);
    }

    /** Picks the server, taps connect and allows the VPN; returns once the tunnel resolves its host. */
    private void startConnecting(String country) throws Exception {
        pick(country);
        main.connectButton.performClick();
        answerVpnPermission(Activity.RESULT_OK);
        // The test waits only until the status shows the resolving step, so the tunnel is under
        // way but not yet connected.
        waitFor(() -> main.connectionStatusText.getText().toString().startsWith("Resolving"));
    }

    private void connectTo(String country) throws Exception {
        startConnecting(country);
        waitForText(main.connectionStatusText, "Connected to " + country);
        // The test waits for the text first and then for the disconnect icon, since the two are
        // checked as separate conditions.
        waitFor(() -> imageOf(main.connectButton) == R.drawable.ic_btn_disconnect);
    }

    private static AlertDialog dialog() {
        // The cast fails if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void waitForNotConnected() throws InterruptedException {
        waitForText(main.connectionStatusText, app.getString(R.string.server_not_connected));
        // The icon and VpnStatus are checked once, not polled, right after the status text
        // arrives.
        assertEquals(R.drawable.ic_btn_connect, imageOf(main.connectButton));
        assertFalse(VpnStatus.isVPNActive());
    }

    @Test
    public void listDownloadsAndBestChoiceShows() throws Exception {
        waitForText(main.countryText, "Best Choice");
        assertEquals(View.VISIBLE, main.connectButton.getVisibility());
        assertEquals(R.drawable.earth, imageOf(main.flagImage));
        // The list held by ServerManager is expected to have 5 servers once the download has
        // landed.
        assertEquals(5, new ServerManager(app).getServers().size());
    }

    @Test
    public void relaunchWithinTwoHoursReusesStoredList() throws Exception {
        waitForText(main.countryText, "Best Choice");
        ServerManager stored = new ServerManager(app);
        // The stored list is replaced by a single entry, so a reused list and a freshly downloaded
        // one can be told apart.
        stored.clearServers();
        stored.addServer(new JSONObject("{\"countryName\":\"Stored\",\"countryCode\":\"DE\",\"configData\":\"\"}"), 0);
        MainActivity again = AppHost.launch(new Intent(app, MainActivity.class));
        waitForText(again.countryText, "Best Choice");
        // The pause gives any download started by the relaunch time to replace the list before the
        // checks run.
        Thread.sleep(1000);
        waitFor(() -> true);
        assertEquals("Stored", again.chosenServer.getCountryName());
        // One stored entry shows that the list was not replaced.
        assertEquals(1, stored.getServers().size());
    }

    @Test
    public void pickedServerShowsItsFlagAndCountry() throws Exception {
        pick("Japan");
        assertEquals("Japan", main.countryText.getText().toString());
        assertEquals(R.drawable.jp, imageOf(main.flagImage));
    }

    @Test
    public void connectShowsConnectedLookAndSavesServer() throws Exception {
        connectTo("Japan");
        // The saved lastServer is JSON text that names the country.
        waitFor(() -> prefs.getString("lastServer", "").contains("\"countryName\":\"Japan\""));
        assertEquals("Your IP and network are hidden", ((TextView) main.findViewById(R.id.tv_one)).getText().toString());
        assertTrue(VpnStatus.isVPNActive());

        main.shareCard.performClick();
        ServersActivity servers = AppHost.next();
        // Backing out of the server screen without a pick, and feeding its result back, must leave
        // the connected look unchanged.
        servers.onBackPressed();
        main.onActivityResult(101, shadowOf(servers).getResultCode(), shadowOf(servers).getResultIntent());
        assertEquals("Connected to Japan", main.connectionStatusText.getText().toString());
        assertEquals(R.drawable.ic_btn_disconnect, imageOf(main.connectButton));
    }

    @Test
    public void disconnectAsksAndStopsOnlyWhenConfirmed() throws Exception {
        connectTo("Japan");
        main.connectButton.performClick();
        assertEquals("Do you want to disconnect?", message());
        // Declining must leave the tunnel and the status as they were.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertTrue(VpnStatus.isVPNActive());
        assertEquals("Connected to Japan", main.connectionStatusText.getText().toString());

        main.connectButton.performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForNotConnected();
    }

    @Test
    public void connectionUnderWayCanBeStoppedOrLeft() throws Exception {
        startConnecting("Germany");
        // At the resolving step, the progress bar is expected to stand at 3.
        assertEquals(3, main.serverProgressBar.getProgress());
        main.connectButton.performClick();
        String underWay = "A connection is being made. Do you want to stop it?";
        assertEquals(underWay, message());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The test waits for the dismissal before checking that the tunnel still runs.
        waitFor(() -> !dialog().isShowing());
        assertTrue(VpnStatus.isVPNActive());

        main.connectButton.performClick();
        assertEquals(underWay, message());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForNotConnected();
    }

    @Test
    public void reopeningWhileConnectedRestoresConnectedLook() throws Exception {
        connectTo("Japan");
        waitFor(() -> prefs.contains("lastServer"));
        // Clearing the static selection makes the new activity find Japan elsewhere, such as from
        // the lastServer value awaited above.
        BaseActivity.selectedServer = null;
        MainActivity again = AppHost.launch(new Intent(app, MainActivity.class));
        assertEquals("Connected to Japan", again.connectionStatusText.getText().toString());
        assertEquals(R.drawable.ic_btn_disconnect, imageOf(again.connectButton));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndDialogs() throws Exception {
        NavigationView nav = main.findViewById(R.id.nav_view);
        Object[][] screens = {{R.id.nav_speedtest, SpeedTestActivity.class}, {R.id.nav_checkip, CheckIPActivity.class},
                {R.id.nav_aboutus, AboutActivity.class}};
        // Each drawer item must start the screen listed with it, checked one at a time against the
        // next started intent.
        for (Object[] screen : screens) {
            main.onNavigationItemSelected(nav.getMenu().findItem((Integer) screen[0]));
            waitFor(() -> true);
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_rate));
        assertEquals("market://details?id=com.peltatia.setu.vpn.freevpn", shadowOf(app).getNextStartedActivity().getDataString());
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());

        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_alwayson));
        // Without firstConnected, the always-on item explains that a connection must be made at
        // least once.
        assertTrue(message().contains("at least once"));
        // With the flag set, the same item offers to open the system VPN settings.
        prefs.edit().putBoolean("firstConnected", true).commit();
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_alwayson));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("android.net.vpn.SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void badListOrFailedDownloadShowsListError() throws Exception {
        String error = app.getString(R.string.csv_file_error);
        waitForText(main.countryText, "Best Choice");
        // A body that is not a server list and a failed request must both show the same list
        // error.
        new ServiceCallback(main).onResponse("<html>not a list</html>");
        waitForText(main.commentsTextView, error);
        // The text is cleared between the two cases, so the second wait sees it written again.
        main.commentsTextView.setText("");
        new ServiceCallback(main).onError(new ANError("Connection refused", null));
        waitForText(main.commentsTextView, error);
    }

    @Test
    public void profileThatDoesNotParseShowsError() throws Exception {
        // The United Kingdom entry is expected to carry a profile that the parser rejects.
        pick("United Kingdom");
        main.connectButton.performClick();
        // The error comes as a toast on the tap itself, and no tunnel starts.
        assertEquals(app.getString(R.string.server_error_loading_profile), ShadowToast.getTextOfLatestToast());
        assertFalse(VpnStatus.isVPNActive());
    }

    @Test
    public void unreachableServerGoesBackToNotConnected() throws Exception {
        // France's host is expected not to resolve, so after resolving the screen must fall back
        // to not connected.
        startConnecting("France");
        waitForNotConnected();
    }

    @Test
    public void refusedVpnPermissionLeavesNotConnected() throws Exception {
        pick("Japan");
        main.connectButton.performClick();
        // A cancelled permission request must leave the status as it was and hide the progress
        // bar.
        answerVpnPermission(Activity.RESULT_CANCELED);
        assertEquals(app.getString(R.string.server_not_connected), main.connectionStatusText.getText().toString());
        assertEquals(View.INVISIBLE, main.serverProgressBar.getVisibility());
    }
}
