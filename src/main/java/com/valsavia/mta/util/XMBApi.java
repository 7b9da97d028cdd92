package com.valsavia.mta.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.normedex.sdk.ui.vo.FeedBackBean;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.mta.vo.OnlineConfigBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the app's server (Urls.URL_TEST) over OkHttp.
 */
public class XMBApi {

    public static final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();

    public static String url(String path) {
        return Urls.URL_TEST + path;
    }

    /**
     * Fetches the online config (a JSON array of OnlineConfigBean) on the calling thread and caches it
     * with its key map and update time; a failure records the error time.
     */
    public static void updateOnlineConfig(XMBApiCallback<ArrayList<OnlineConfigBean>> callback, String appKey) {
        Call call = client.newCall(new Request.Builder().url(url("/mta/online_config?app_key=" + appKey)).build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
            ArrayList<OnlineConfigBean> list = new Gson().fromJson(response.body().string(),
                    new TypeToken<ArrayList<OnlineConfigBean>>() {}.getType());
            CacheHelper.saveToCache(XmbOnlineConfigAgent.getCacheKey(appKey), list);
            CacheHelper.saveToCache(XmbOnlineConfigAgent.getCacheMapKey(appKey), XmbOnlineConfigAgent.ary2Map(list));
            CacheHelper.putStringToCache(XmbOnlineConfigAgent.getLastUpdateTimeKey(appKey, XmbOnlineConfigAgent.LAST_UPDATE_KEY), "" + System.currentTimeMillis());
            if (callback != null) callback.onResponse(list, call, response);
        } catch (Exception e) {
            CacheHelper.putStringToCache(XmbOnlineConfigAgent.getLastUpdateTimeKey(appKey, XmbOnlineConfigAgent.LAST_UPDATE_ERROR_KEY), "" + System.currentTimeMillis());
            if (callback != null) callback.onFailure(call, e);
        }
    }

    /** Fetches the feedback conversation (user's and developer's messages) off the calling thread. */
    public static void queryFeedback(final XMBApiCallback<ArrayList<FeedBackBean>> callback) {
        client.newCall(new Request.Builder().url(url("/feedback/list")).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ArrayList<FeedBackBean> list = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                            .fromJson(response.body().string(), new TypeToken<ArrayList<FeedBackBean>>() {}.getType());
                    callback.onResponse(list, call, response);
                } catch (Exception e) {
                    callback.onFailure(call, e);
                }
            }
        });
    }

    /** Sends a user's message; the answer is not waited for. */
    public static void sendFeedback(String contact, String content) {
        sendFeedback("user", contact, "", content);
    }

    /** Sends a message of the given type ("user", "danmu") with the user's name. */
    public static void sendFeedback(String type, String contact, String user, String content) {
        FormBody body = new FormBody.Builder().add("type", type).add("contact", contact).add("user", user == null ? "" : user).add("content", content).build();
        client.newCall(new Request.Builder().url(url("/feedback/send")).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
