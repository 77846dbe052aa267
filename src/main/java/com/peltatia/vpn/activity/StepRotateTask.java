/*
 * Timer task that posts the activity's sliderTask to its handler, so the slide change runs on that
 * handler's thread rather than the Timer thread.
 */
package com.peltatia.vpn.activity;

import java.util.TimerTask;

class StepRotateTask extends TimerTask {
    final StepActivity stepActivity;

    StepRotateTask(StepActivity stepActivity) {
        this.stepActivity = stepActivity;
    }

    @Override
    public void run() {
        this.stepActivity.handler.post(this.stepActivity.sliderTask);
    }
}
