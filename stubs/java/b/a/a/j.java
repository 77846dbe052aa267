// Stand-in for Fast Android Networking (not served by any registry): a GET request, done through
// OkHttp on a worker thread and answered on the main thread.
package b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class j implements Runnable {
    private final Request request;
    private final OkHttpClient client;
    private b.a.e.p listener;

    j(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    /** Fetches the answer as text; the listener hears of it on the main thread. */
    public void a(b.a.e.p listener) {
        this.listener = listener;
        new Thread(this).start();
    }

    @Override
    public void run() {
        String body = null;
        b.a.c.a_2 error = null;
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful())
                body = response.body().string();
            else
                error = new b.a.c.a_2("HTTP " + response.code(), null);
        } catch (IOException e) {
            error = new b.a.c.a_2(e.getMessage(), e);
        }
        new Handler(Looper.getMainLooper()).post(new Answer(body, error));
    }

    private class Answer implements Runnable {
        final String body;
        final b.a.c.a_2 error;

        Answer(String body, b.a.c.a_2 error) {
            this.body = body;
            this.error = error;
        }

        @Override
        public void run() {
            if (error == null)
                listener.a(body);
            else
                listener.a(error);
        }
    }

    public static class a_2 {
        private final Request.Builder request;
        private OkHttpClient client;

        public a_2(String url) {
            request = new Request.Builder().url(url);
        }

        public a_2 a(Object tag) {
            request.tag(tag);
            return this;
        }

        /** Sets the priority; requests here each have a thread of their own. */
        public a_2 a(o priority) {
            return this;
        }

        public a_2 a(OkHttpClient okHttpClient) {
            client = okHttpClient;
            return this;
        }

        public j a() {
            return new j(request.build(), client != null ? client : new OkHttpClient());
        }
    }
}
