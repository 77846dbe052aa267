/*
 * Intro screen that shows four image slides in a pager, with a row of dots marking the current
 * slide, an accept button and a terms link. onCreate builds the slides from four drawables and two
 * string arrays, gives them to the pager and draws the dots. It then starts a Timer that runs
 * StepRotateTask every two seconds and attaches helper listeners, each built with this activity.
 * currentSlide, activeDot, handler and sliderTask are package-visible, so those helpers can reach
 * them.
 */
package com.peltatia.vpn.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;

import com.peltatia.setu.vpn.freevpn.R;
import com.peltatia.vpn.adapter.SliderPagerAdapter;
import com.peltatia.vpn.model.SlideItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

public class StepActivity extends AppCompatActivity {
    private LinearLayout dotsContainer;
    private SliderPagerAdapter pagerAdapter;
    private ArrayList<SlideItem> slides =
            new ArrayList<>();
    private Button acceptButton;
    private TextView termsText;
    ViewPager viewPager;
    private Timer sliderTimer;
    int currentSlide = 0;
    /**
     * The dot that the next updateDots call highlights; the first dot starts highlighted.
     */
    int activeDot = 0;
    Handler handler;
    Runnable sliderTask;

    /**
     * Rebuilds the dot row from scratch: it clears the old dots and adds four new ones, with the
     * dot at position shown as active. A position outside 0 to 3 leaves every dot inactive. The
     * count of four matches the four images in loadSlides.
     */
    void updateDots(int position) {
        if (dotsContainer.getChildCount() > 0) {
            dotsContainer.removeAllViews();
        }
        ImageView[] dots = new ImageView[4];

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            if (i == position) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_dot));

            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.inactiv_dot));

            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Margins of 4 on the left and right. LayoutParams margins are in pixels, so the
            // spacing looks different at different screen densities.
            layoutParams.setMargins(4, 0, 4, 0);

            dotsContainer.addView(dots[i], layoutParams);
        }

    }

    /**
     * The Handler is bound to the calling thread, which is the main thread when called from
     * onCreate, so work posted to it may touch views. The Timer runs StepRotateTask on its own
     * background thread, first after 250 ms and then every 2000 ms.
     */
    private void startSlideshow() {
        handler = new Handler();
        sliderTask = new StepAdvanceRunnable(this);

        sliderTimer = new Timer();
        sliderTimer.schedule(new StepRotateTask(this), 250, 2000);

    }

    /**
     * Pairs each image with the title and subtitle at the same index. Both string arrays need at
     * least four entries, or titles.get throws IndexOutOfBoundsException.
     */
    private void loadSlides() {
        int[] images = new int[]{
                R.drawable.app_icon,
                R.drawable.slider2,
                R.drawable.slider3,
                R.drawable.slider4
        };
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.main_title));
        List<String> subTitles = Arrays.asList(getResources().getStringArray(R.array.sub_title));
        for (int i = 0; i < images.length; i++) {
            slides.add(new SlideItem(images[i], titles.get(i), subTitles.get(i)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        }
        acceptButton = findViewById(R.id.btn_accept);

        dotsContainer = findViewById(R.id.dots_container);

        viewPager = findViewById(R.id.view_pager);
        termsText = findViewById(R.id.tv_terms);
        loadSlides();
        // loadSlides must run first, because the adapter receives the filled slides list.
        pagerAdapter = new SliderPagerAdapter(slides, this);

        viewPager.setAdapter(pagerAdapter);

        // Post-increment: dot 0 is drawn as active now, and activeDot becomes 1 after the call.
        updateDots(activeDot++);

        startSlideshow();
        acceptButton.setOnClickListener(new StartMainClickListener(this));

        termsText.setOnClickListener(new BrowserClickListener(this));

        viewPager.addOnPageChangeListener(new StepPageChangeListener(this));

    }

    @Override
    protected void onDestroy() {
        // The cancel below assumes onCreate reached startSlideshow; otherwise sliderTimer is still
        // null.
        super.onDestroy();
        // The slideshow timer's thread would otherwise keep running and hold this activity.
        sliderTimer.cancel();
    }


}
