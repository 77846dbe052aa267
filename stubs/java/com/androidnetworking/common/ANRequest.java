// Stand-in for Fast Android Networking (not served by any registry): a GET request, done through
// OkHttp on a worker thread and answered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest implements Runnable {
    private final Request request;
    private final OkHttpClient client;
    private StringRequestListener listener;

    ANRequest(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    /** Fetches the answer as text; the listener hears of it on the main thread. */
    public void getAsString(StringRequestListener listener) {
        this.listener = listener;
        new Thread(this).start();
    }

    @Override
    public void run() {
        String body = null;
        ANError error = null;
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful())
                body = response.body().string();
            else
                error = new ANError("HTTP " + response.code(), null);
        } catch (IOException e) {
            error = new ANError(e.getMessage(), e);
        }
        new Handler(Looper.getMainLooper()).post(new Answer(body, error));
    }

    private class Answer implements Runnable {
        final String body;
        final ANError error;

        Answer(String body, ANError error) {
            this.body = body;
            this.error = error;
        }

        @Override
        public void run() {
            if (error == null)
                listener.onResponse(body);
            else
                listener.onError(error);
        }
    }

    public static class GetRequestBuilder {
        private final Request.Builder request;
        private OkHttpClient client;

        public GetRequestBuilder(String url) {
            request = new Request.Builder().url(url);
        }

        public GetRequestBuilder setTag(Object tag) {
            request.tag(tag);
            return this;
        }

        /** Sets the priority; requests here each have a thread of their own. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            client = okHttpClient;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(request.build(), client != null ? client : new OkHttpClient());
        }
    }
}
