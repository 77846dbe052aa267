/*
 * Handler callback for MainActivity that drives the loading screen from message codes in arg1.
 * Code 0 shows an error string and hides the spinner, and 1 shows the downloading text. Code 3
 * schedules code 4 after 500 ms, and 4 reveals the main controls, loads the banner ad and picks a
 * server. Other codes are ignored, and every message is reported as handled.
 */
package com.peltatia.vpn.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.peltatia.setu.vpn.freevpn.R;

class VpnMessageHandler implements Handler.Callback {
    final MainActivity mainActivity;

    VpnMessageHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        int i = message.arg1;
        // With arg1 at 0, arg2 carries a string resource id, which setText(int) resolves.
        if (i != 0) {
            switch (i) {
                case 1:
                    this.mainActivity.commentsTextView.setText(R.string.downloading_csv_text);
                    break;
                case 2:
                    break;
                case 3:
                    // A fresh Message with arg1 4 is sent through uiHandler, so code 4 runs 500 ms
                    // later on that handler's thread.
                    Message message2 = new Message();
                    message2.arg1 = 4;
                    this.mainActivity.uiHandler.sendMessageDelayed(message2, 500);

                    break;
                case 4:
                    // Servers come from the shared static ServerManager that BaseActivity created.
                    this.mainActivity.servers = BaseActivity.serverManager.getServers();
                    this.mainActivity.commentsTextView.setVisibility(View.GONE);
                    this.mainActivity.loadingProgressBar.setVisibility(View.GONE);
                    this.mainActivity.connectButton.setVisibility(View.VISIBLE);
                    this.mainActivity.shareCard.setVisibility(View.VISIBLE);
                    this.mainActivity.warningCard.setVisibility(View.VISIBLE);
                    this.mainActivity.connectionStatusText.setVisibility(View.VISIBLE);
                    this.mainActivity.loadBannerAd();
                    // With an empty list, chosenServer and the flag and country views stay
                    // unchanged. Otherwise a random server is chosen and shown generically, with
                    // the earth flag and "Best Choice".
                    if (this.mainActivity.servers.size() > 0) {
                        this.mainActivity.chosenServer = this.mainActivity.pickRandomServer();
                        this.mainActivity.flagImage.setImageResource(this.mainActivity.getResources()
                                .getIdentifier("earth", "drawable", this.mainActivity.getPackageName()));
                        this.mainActivity.countryText.setText("Best Choice");
                        break;
                    }
                    break;
                default:
                    break;
            }
        } else {
            this.mainActivity.commentsTextView.setText(message.arg2);
            this.mainActivity.loadingProgressBar.setVisibility(View.GONE);
        }
        // Returning true keeps the Handler from also passing the message to its own handleMessage.
        return true;
    }
}
