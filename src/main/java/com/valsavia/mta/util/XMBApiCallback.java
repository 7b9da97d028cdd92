package com.valsavia.mta.util;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of an XMBApi request, delivered on the request's thread.
 */
public interface XMBApiCallback<T> {

    void onFailure(Call call, Exception e);

    void onResponse(T data, Call call, Response response);
}
