package com.evtatro.sdk.payment.vo;

import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valsavia.dtxiaoting.CacheHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A paid VIP order as the server reports it; the orders are kept under "OrderBean" and are the only VIP truth. */
public class OrderBeanV2 implements Serializable {
    private static final String KEY = "OrderBean";
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private String id;
    private String user_id;
    private String title;
    private String money;
    private Date order_time;
    private Date dead_time;

    public Date getDead_time() {
        return dead_time;
    }

    public Date getOrder_time() {
        return order_time;
    }

    @Override
    public String toString() {
        return "订单号：" + id + "\n用户：" + user_id + "\n商品：" + title + "\n金额：" + money
                + "\n下单时间：" + order_time + "\n到期时间：" + dead_time;
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<OrderBeanV2> getOrderBeans() {
        Object cached = CacheHelper.readObjectFromFile(KEY);
        return cached instanceof ArrayList ? (ArrayList<OrderBeanV2>) cached : new ArrayList<OrderBeanV2>();
    }

    /** The order that runs longest, or null. */
    public static OrderBeanV2 getOrderBean() {
        OrderBeanV2 last = null;
        for (OrderBeanV2 bean : getOrderBeans()) {
            if (bean.dead_time != null && (last == null || bean.dead_time.after(last.dead_time))) {
                last = bean;
            }
        }
        return last;
    }

    public static Date getTotalDeadtime() {
        OrderBeanV2 last = getOrderBean();
        return last == null ? null : last.dead_time;
    }

    public static boolean hasPay() {
        return !getOrderBeans().isEmpty();
    }

    public static boolean hasViP() {
        Date dead = getTotalDeadtime();
        return dead != null && dead.after(PayUtils.getCurNetDate());
    }

    public static boolean hasPayNoViP() {
        return hasPay() && !hasViP();
    }

    public static boolean hasViPNoLogin() {
        return hasViP() && !UserLoginDb.isLogin();
    }

    /** Asks the server for the signed-in user's orders; PayWebAPI.queryOrder stores them. */
    public static void updateOrderBean() {
        if (UserLoginDb.isLogin()) {
            PayWebAPI.queryOrder(null);
        }
    }

    public static void removeOrderBean() {
        CacheHelper.removeKey(KEY);
    }

    /** Replaces the kept orders with the server's JSON list. */
    public static void saveOrderBeans(String json) {
        ArrayList<OrderBeanV2> beans = parse(json);
        CacheHelper.saveToFileCache(KEY, beans == null ? new ArrayList<OrderBeanV2>() : beans);
    }

    /** Adds the orders of a verified payment (a JSON list) to the kept ones. */
    public static void addOrderBeans(String json) {
        ArrayList<OrderBeanV2> beans = getOrderBeans();
        List<OrderBeanV2> added = parse(json);
        if (added != null) {
            beans.addAll(added);
        }
        CacheHelper.saveToFileCache(KEY, beans);
    }

    private static ArrayList<OrderBeanV2> parse(String json) {
        return GSON.fromJson(json, new TypeToken<ArrayList<OrderBeanV2>>() {
        }.getType());
    }
}
