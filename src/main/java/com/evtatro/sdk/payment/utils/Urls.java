/*
 * Endpoint URLs for the payment and account server: order creation and queries for the two payment
 * channels, user registration, login, password change, deletion, user data and VIP binding. Each
 * is a fixed path appended to baseUrl, so every constant follows its value.
 */
package com.evtatro.sdk.payment.utils;

public class Urls {


    /**
     * baseUrl is read from URL_TEST when the class is initialised; no separator is added, and each
     * path starts with "/", so a value ending in "/" would give a double slash.
     */
    public static final String baseUrl = com.valsavia.mta.util.Urls.URL_TEST;

    /**
     * 商品一次性交易订单支付的信息查询
     */
    public static final String URL_ORDER_QUERY = baseUrl + "/mta/query_order_by_combined_id";

    /**
     * 查询支付宝订单信息是否正确
     */
    public static final String URL_QUERY_ALIPAY_ORDER = baseUrl + "/mta/query_alipay_order";

    /**
     * 生成支付宝订单信息
     */
    public static final String URL_BUILD_ALIAY_ORDER = baseUrl + "/mta/build_alipay_order";

    /**
     * 查询微信订单信息是否正确
     */
    public static final String URL_QUERY_WEIXIN_ORDER = baseUrl + "/mta/query_weixinpay_order";

    /**
     * 生成微信订单信息
     */
    public static final String URL_BUILD_WEIXIN_ORDER = baseUrl + "/mta/build_weixin_order";


    /**
     * 用户注册 url
     */
    public static final String URL_USER_REGISTER = baseUrl + "/mta/user_register";

    /**
     * 用户登陆 url
     */
    public static final String URL_USER_LOGIN = baseUrl + "/mta/user_login";

    /**
     * 用户修改密码 url
     */
    public static final String URL_USER_UPDATE_PASSWORD = baseUrl + "/mta/user_update_psk";

    /**
     * 用户删除
     */
    public static final String URL_USER_DESTROY = baseUrl + "/mta/user_destroy";


    /**
     * 根据用户id查询订单信息
     */
    public static final String URL_QUERY_VIP_BY_USER_ID = baseUrl + "/mta/query_order_by_user_id";
    /**
     * 用户注册，并绑定 vip
     */
    public static final String URL_USER_REGISTER_AND_BIND_VIP = baseUrl + "/mta/user_register_and_bind_vip";


    public static final String URL_USER_DATA = baseUrl+"/mta/UserDataServlet";
}
