/*
 * On each page selection, moves the step dots along using the activity's own activeDot counter
 * rather than the selected index i; scroll callbacks are ignored.
 */
package com.peltatia.vpn.activity;

import android.support.v4.view.ViewPager;

class StepPageChangeListener implements ViewPager.OnPageChangeListener {
    final StepActivity stepActivity;

    StepPageChangeListener(StepActivity stepActivity) {
        this.stepActivity = stepActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // The counter wraps after 3: at 4 it resets to 0, updateDots gets 0, and the counter
        // becomes 1, so dots 0 to 3 are used in turn.
        if (this.stepActivity.activeDot > 3) {
            this.stepActivity.activeDot = 0;
        }
        this.stepActivity.updateDots(this.stepActivity.activeDot++);
    }
}
