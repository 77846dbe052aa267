/*
 * Runnable that animates the step pager to the page held in currentSlide and advances that
 * counter.
 */
package com.peltatia.vpn.activity;

class StepAdvanceRunnable implements Runnable {
    final StepActivity stepActivity;

    StepAdvanceRunnable(StepActivity stepActivity) {
        this.stepActivity = stepActivity;
    }

    @Override
    public void run() {
        // Post-increment: with currentSlide at 2, page 2 is shown and the field becomes 3.
        this.stepActivity.viewPager.setCurrentItem(this.stepActivity.currentSlide++, true);
    }
}
