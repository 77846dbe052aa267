/*
 * Robolectric tests for the IP screen and the about screen. checkIp builds CheckIPActivity through
 * its full start-up and runs the main looper until the IP text is filled, so each IP test starts
 * from an answered request, and the expected values are those of that answer. Toasts, dialogs and
 * started intents are read back through Robolectric's shadows, since nothing is really shown or
 * launched.
 */
package com.peltatia.vpn.activity;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.peltatia.setu.vpn.freevpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.peltatia.vpn.activity.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckIpAboutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CheckIPActivity checkIp() throws InterruptedException {
        CheckIPActivity activity = Robolectric.buildActivity(CheckIPActivity.class).setup().get();
        // waitFor fails the test after 20 seconds if no answer fills the text.
        waitFor(() -> activity.ipText.getText().length() > 0);
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void ipScreenIsFilledFromIpInformation() throws Exception {
        CheckIPActivity activity = checkIp();
        assertEquals("127.0.0.1", text(activity.ipText));
        assertEquals("Germany", text(activity.countryText));
        assertEquals("Berlin", text(activity.cityText));
        assertEquals("Berlin", text(activity.regionText));
        assertEquals(R.drawable.de, shadowOf(activity.flagImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void copyPutsIpOnClipboardAndMapNeedsMapsApp() throws Exception {
        CheckIPActivity activity = checkIp();
        activity.copyImage.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the shown IP as the first item of the clipboard's primary clip.
        assertEquals("127.0.0.1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.mapButton.performClick();
        // No maps app is installed here, so the map button falls back to a toast.
        assertEquals("Google Maps app is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badAnswerOrFailedRequestShowsError() throws Exception {
        CheckIPActivity activity = checkIp();
        // A "fail" status must raise an error toast and leave the earlier IP in place; a failed
        // request gets its own message.
        new CheckIpResponseHandler(activity).onResponse("{\"status\":\"fail\",\"query\":\"10.0.0.1\"}");
        assertEquals("Unable to process server response", ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.1", text(activity.ipText));
        new CheckIpResponseHandler(activity).onError(new ANError("Connection refused", null));
        assertEquals("Connection Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensDialogHelpAndWebsiteLink() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.aboutButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        about.findViewById(R.id.helpButton).performClick();
        // Robolectric records the intent instead of starting the activity, so the test checks the
        // recorded component's class.
        assertEquals(HelpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.websiteButton).performClick();
        // No browser is installed either, so opening the website gives a toast.
        assertEquals("Browser not installed", ShadowToast.getTextOfLatestToast());
    }
}
