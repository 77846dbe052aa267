/*
 * These tests cover the start of the app: a first launch going through onboarding into
 * MainActivity, and the onboarding slideshow on its own. The first test follows SplashActivity to
 * MainActivity and then to StepActivity. Accepting there leads back to MainActivity with
 * is_first_launch stored as false. The second test checks the automatic slide advance, the dots,
 * the terms link without a browser, and that destroying the activity stops the slideshow timer.
 */
package com.peltatia.vpn.activity;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltatia.setu.vpn.freevpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.peltatia.vpn.activity.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchGoesThroughOnboardingToMain() throws Exception {
        // No first-launch flag is written here, so the app takes its first-launch path.
        AppHost.bindVpnService();
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The activities are expected to come in the order they were started: MainActivity first,
        // then StepActivity.
        MainActivity first = next();
        StepActivity step = next();
        ViewPager pager = step.findViewById(R.id.view_pager);
        assertEquals("Welcome", ((TextView) pager.getChildAt(0).findViewById(R.id.slide_title)).getText().toString());
        step.findViewById(R.id.btn_accept).performClick();
        MainActivity main = next();
        // The default of true makes the check fail unless accepting wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("is_first_launch", true));
        AppHost.waitFor(() -> "Best Choice".equals(main.countryText.getText().toString()));
    }

    @Test
    public void slideshowAdvancesWithDotsAndTermsNeedBrowser() throws Exception {
        ActivityController<StepActivity> controller = Robolectric.buildActivity(StepActivity.class).setup();
        StepActivity step = controller.get();
        ViewPager pager = step.findViewById(R.id.view_pager);
        LinearLayout dots = step.findViewById(R.id.dots_container);
        // The pager must reach the third slide by itself, with no swipe.
        AppHost.waitFor(() -> pager.getCurrentItem() == 2);
        // Of the four dots, only the one at the current slide, index 2, uses the active drawable.
        for (int i = 0; i < 4; i++)
            assertEquals(i == 2 ? R.drawable.active_dot : R.drawable.inactiv_dot,
                    shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
        step.findViewById(R.id.tv_terms).performClick();
        // The test environment has no browser, so the terms link shows a toast instead.
        assertEquals("Browser not installed", ShadowToast.getTextOfLatestToast());

        controller.destroy();
        int slide = step.currentSlide;
        // Real time passes, and then the main looper runs whatever was posted. A timer still
        // running after destroy would move currentSlide.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the slideshow timer still runs", slide, step.currentSlide);
    }
}
