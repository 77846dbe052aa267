/*
 * Ends the intro steps: stores is_first_launch as false in the default shared preferences, opens
 * MainActivity and finishes the step screen.
 */
package com.peltatia.vpn.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

class StartMainClickListener implements View.OnClickListener {
    final StepActivity stepActivity;

    StartMainClickListener(StepActivity stepActivity) {
        this.stepActivity = stepActivity;
    }

    @Override
    public void onClick(View view) {
        // apply writes asynchronously, so the next screen starts without waiting for the disk.
        PreferenceManager.getDefaultSharedPreferences(this.stepActivity)
                .edit()
                .putBoolean("is_first_launch", false)
                .apply();
        this.stepActivity.startActivity(new Intent(this.stepActivity, MainActivity.class));
        this.stepActivity.finish();
    }
}
