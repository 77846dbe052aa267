// Stand-in for Fast Android Networking (not served by any registry): hears a request's answer as text.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError error);
}
