package com.peltatia.vpn.activity;

import android.os.Message;

import com.peltatia.setu.vpn.freevpn.R;

/**
 * Receives the downloaded server list; a failed download reports the same error as a bad list.
 */
class ServiceCallback implements b.a.e.p {
    final MainActivity mainActivity;

    ServiceCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(String response) {
        this.mainActivity.parseServers(response);
    }

    @Override
    public void a(b.a.c.a_2 error) {
        error.printStackTrace();
        Message message = new Message();
        message.arg1 = 0;
        message.arg2 = R.string.csv_file_error;
        this.mainActivity.uiHandler.sendMessage(message);
    }
}
