package com.evtatro.sdk.payment.web;

import okhttp3.Call;
import okhttp3.Response;

/** Answers of PayWebAPI, on okhttp's thread; a failed call or an unreadable answer goes to onFailure. */
public interface PayWebApiCallback<T> {
    void onFailure(Call call, Exception e);

    void onResponse(T obj, Call call, Response response);
}
