/*
 * Stand-in for the OkGo HTTP library, which no registry serves: the small part of it this app
 * calls, handing the HTTP work to OkHttp. Requests go through the JVM's proxy settings
 * (http.proxyHost / http.proxyPort), and callbacks run on the main thread.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo instance = new OkGo();

    public final OkHttpClient client = new OkHttpClient();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkGo getInstance() {
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** Cancels every request under way; their callbacks are not called any more. */
    public void cancelAll() {
        client.dispatcher().cancelAll();
    }
}
