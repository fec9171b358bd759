/*
 * Stand-in for OkGo's request builder (see com.lzy.okgo.OkGo): the builder calls this app makes,
 * and execute, which runs the call on OkHttp and hands each step to the callback on the main
 * thread. A non-2xx status, a failed call or a failed conversion reaches onError; a cancelled
 * call reaches no callback.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The stand-in keeps no cache: the cache settings are taken and have no effect. */
    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        return (R) this;
    }

    public void execute(AbsCallback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        callback.onStart(this);
        okhttp3.Request request = method(new okhttp3.Request.Builder().url(url).tag(tag)).build();
        okGo.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response closing = response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    finish(call, callback.convertResponse(response), null);
                } catch (Throwable t) {
                    finish(call, null, t);
                }
            }

            private void finish(Call call, T body, Throwable error) {
                okGo.mainHandler.post(() -> {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (error == null) {
                        callback.onSuccess(new Response<>(body));
                    } else {
                        callback.onError(new Response<>(null));
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
