/*
 * Passes the server-list download on to MainActivity: a response body goes straight to
 * parseServers, while an error is printed and turned into a message for the activity's UI handler.
 */
package com.peltatia.vpn.activity;

import android.os.Message;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.peltatia.setu.vpn.freevpn.R;

/**
 * Receives the downloaded server list; a failed download reports the same error as a bad list.
 */
class ServiceCallback implements StringRequestListener {
    final MainActivity mainActivity;

    ServiceCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(String response) {
        this.mainActivity.parseServers(response);
    }

    @Override
    public void onError(ANError error) {
        error.printStackTrace();
        // arg2 carries the error's string resource id for the handler to read.
        Message message = new Message();
        message.arg1 = 0;
        message.arg2 = R.string.csv_file_error;
        this.mainActivity.uiHandler.sendMessage(message);
    }
}
