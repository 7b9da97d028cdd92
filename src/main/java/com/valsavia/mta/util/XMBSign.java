package com.valsavia.mta.util;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Response;

/**
 * Signing of server requests; Cjs names the cached ids sent with them.
 */
public class XMBSign {

    public enum Cjs {app_key, user_id, xmb_imei, xmb_uuid}

    /** The request parameters as the data query value: URL-encoded JSON, as the server reads it. */
    public static String buildUrlData(Map<String, String> params) {
        try {
            return URLEncoder.encode(new Gson().toJson(params), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's answer as a ResultBean, or null when there is none or it is unreadable. */
    public static ResultBean deSignByResult4Obj(Response response) {
        try {
            return response.isSuccessful() ? new Gson().fromJson(response.body().string(), ResultBean.class) : null;
        } catch (Exception e) {
            return null;
        } finally {
            response.close();
        }
    }
}
