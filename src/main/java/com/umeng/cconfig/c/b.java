/*
 * A Runnable that stores a URL and a JSON body, passes both to a.a on run, and forwards the reply
 * to UMRemoteConfig.handlerMessage. The source code it sends depends on which endpoint the URL
 * contains.
 */
package com.umeng.cconfig.c;

import android.text.TextUtils;

import com.umeng.cconfig.UMRemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发送远程请求任务实现类。
 */
public final class b implements Runnable {

    private String url;
    private String body;

    /**
     * 构造发送远程请求任务方法。
     *
     * @param url  远程请求地址。
     * @param body 远程请求参数实体。
     */
    public b(String url, JSONArray body) {
        this.url = url;
        // The body is turned into a string here, so later changes to the JSON object are not sent.
        this.body = body.toString();
    }

    /**
     * 构造发送远程请求任务方法。
     *
     * @param url  远程请求地址。
     * @param body 远程请求参数实体。
     */
    public b(String url, JSONObject body) {
        this.url = url;
        this.body = body.toString();
    }

    @Override
    public final void run() {
        try {
            //开始发送远程请求
            String remoteLog = a.a(url, body);
            // The fetch endpoint maps to 1 and the ablog endpoint to 2. Any other URL keeps -1
            // with a null result.
            int src = -1;
            String result;
            if (url.contains("https://ucc.umeng.com/v1/fetch")) {
                src = 1;
                result = remoteLog;
            } else if (!url.contains("https://pslog.umeng.com/ablog")) {
                result = null;
            } else {
                src = 2;
                result = remoteLog;
            }
            //远程请求无返回时一并交回请求参数
            if (TextUtils.isEmpty(remoteLog)) {
                UMRemoteConfig.getInstance().handlerMessage(src, result, body);
                return;
            }
            UMRemoteConfig.getInstance().handlerMessage(src, result, null);
        } catch (Exception e) {
            return;
        }
    }
}
