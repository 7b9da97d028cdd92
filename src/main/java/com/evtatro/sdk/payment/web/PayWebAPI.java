package com.evtatro.sdk.payment.web;

import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.Urls;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.ViPConfigVO;
import com.google.gson.Gson;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The client of the account and order paths in Urls: GET path?data=XMBSign.buildUrlData(params), answered by a ResultBean. */
public class PayWebAPI {
    /** Loads the VIP offers from url (a path is taken on the server) and caches them as "ViPConfigVO". */
    public static void loadViPConfig(String url, final PayWebApiCallback<ViPConfigVO> cb) {
        XMBOkHttp.doGet(url.startsWith("/") ? Urls.baseUrl + url : url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cb.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ViPConfigVO vo;
                try {
                    vo = new Gson().fromJson(response.body().string(), ViPConfigVO.class);
                } catch (Exception e) {
                    cb.onFailure(call, e);
                    return;
                }
                if (vo != null) {
                    CacheHelper.saveToFileCache("ViPConfigVO", vo);
                }
                cb.onResponse(vo, call, response);
            }
        });
    }

    public static void userLogin(PayWebApiCallback<ResultBean> cb, String packageName, String userName, String psk) {
        get(Urls.URL_USER_LOGIN, cb, "app_package", packageName, "user_name", userName, "user_psk", psk);
    }

    public static void registerOrBindViP(PayWebApiCallback<ResultBean> cb, String packageName, String userName, String psk) {
        get(Urls.URL_USER_REGISTER_AND_BIND_VIP, cb, "app_package", packageName, "user_name", userName, "user_psk", psk);
    }

    public static void userUpdatePsk(PayWebApiCallback<ResultBean> cb, String userId, String oldPsk, String newPsk) {
        get(Urls.URL_USER_UPDATE_PASSWORD, cb, "user_id", userId, "old_psk", oldPsk, "new_psk", newPsk);
    }

    public static void userDestroy(PayWebApiCallback<ResultBean> cb, String userId, String psk) {
        get(Urls.URL_USER_DESTROY, cb, "user_id", userId, "user_psk", psk);
    }

    /** Asks for the signed-in user's paid orders and keeps them (OrderBeanV2) before cb hears of it; cb may be null. */
    public static void queryOrder(final PayWebApiCallback<ResultBean> cb) {
        get(Urls.URL_QUERY_VIP_BY_USER_ID, new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (cb != null) {
                    cb.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(ResultBean obj, Call call, Response response) {
                if (obj.getResult_code() == 200) {
                    OrderBeanV2.saveOrderBeans(obj.getResult_data());
                }
                if (cb != null) {
                    cb.onResponse(obj, call, response);
                }
            }
        }, "user_id", UserLoginDb.getUserID());
    }

    private static void get(String url, final PayWebApiCallback<ResultBean> cb, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        XMBOkHttp.doGet(url + "?data=" + XMBSign.buildUrlData(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cb.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResultBean bean = XMBSign.deSignByResult4Obj(response);
                if (bean == null) {
                    cb.onFailure(call, new IOException("no answer: HTTP " + response.code()));
                } else {
                    cb.onResponse(bean, call, response);
                }
            }
        });
    }
}
