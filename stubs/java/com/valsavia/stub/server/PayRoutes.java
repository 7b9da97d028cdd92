// Stand-in for the maker's account and billing endpoints (com.evtatro.sdk.payment.utils.Urls): accounts kept in
// memory with their passwords checked, VIP offers from the online config's vip_config (its appConfig's lists are the
// /doc/ pages served here), orders created and never paid here.
package com.valsavia.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PayRoutes {
    private static final Gson GSON = new Gson();
    /** name -> {id, user_name, user_psk} */
    private static final Map<String, Map<String, Object>> USERS = new HashMap<>();
    /** Every order built: {id, user_id, title, money, order_time, dead_time, paid}; "paid" is false unless a test sets it. */
    public static final List<Map<String, Object>> ORDERS = new ArrayList<>();
    private static int sNextId = 1;

    public static void register() {
        route("/mta/user_register_and_bind_vip", new Route() {
            Object[] answer(Map<String, String> params) {
                if (USERS.containsKey(params.get("user_name"))) return fail("该用户已注册");
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", sNextId++);
                user.put("user_name", params.get("user_name"));
                user.put("user_psk", params.get("user_psk"));
                USERS.put(params.get("user_name"), user);
                return ok("注册成功");
            }
        });
        route("/mta/user_login", new Route() {
            Object[] answer(Map<String, String> params) {
                Map<String, Object> user = USERS.get(params.get("user_name"));
                if (user == null || !user.get("user_psk").equals(params.get("user_psk"))) return fail("用户名或密码错误");
                return ok(GSON.toJson(publicData(user)));
            }
        });
        route("/mta/user_update_psk", new Route() {
            Object[] answer(Map<String, String> params) {
                Map<String, Object> user = byId(params.get("user_id"));
                if (user == null || !user.get("user_psk").equals(params.get("old_psk"))) return fail("原密码错误");
                user.put("user_psk", params.get("new_psk"));
                return ok("修改成功");
            }
        });
        route("/mta/user_destroy", new Route() {
            Object[] answer(Map<String, String> params) {
                Map<String, Object> user = byId(params.get("user_id"));
                if (user == null || !user.get("user_psk").equals(params.get("user_psk"))) return fail("密码错误");
                USERS.remove(user.get("user_name"));
                return ok("注销成功");
            }
        });
        route("/mta/build_weixin_order", new Route() {
            Object[] answer(Map<String, String> params) {
                Map<String, Object> order = newOrder(params);
                Map<String, Object> prepay = new LinkedHashMap<>();
                prepay.put("appid", params.get("weixin_appid"));
                prepay.put("mch_id", "0");
                prepay.put("prepayid", "stub" + order.get("id"));
                prepay.put("nonceStr", "stub");
                prepay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                prepay.put("sign", "");
                prepay.put("pay_xmb_trade_no", order.get("id"));
                return ok(GSON.toJson(prepay));
            }
        });
        route("/mta/build_alipay_order", new Route() {
            Object[] answer(Map<String, String> params) {
                Map<String, Object> order = newOrder(params);
                return ok("out_trade_no=" + order.get("id") + "&total_amount=" + order.get("money"));
            }
        });
        route("/mta/query_weixinpay_order", new Route() {
            Object[] answer(Map<String, String> params) {
                for (Map<String, Object> order : ORDERS) {
                    if (order.get("id").equals(params.get("pay_xmb_trade_no")) && Boolean.TRUE.equals(order.get("paid"))) {
                        List<Map<String, Object>> one = new ArrayList<>();
                        one.add(order);
                        return ok(GSON.toJson(one));
                    }
                }
                return new Object[]{-1, "订单未支付"};
            }
        });
        route("/mta/query_order_by_user_id", new Route() {
            Object[] answer(Map<String, String> params) {
                List<Map<String, Object>> paid = new ArrayList<>();
                for (Map<String, Object> order : ORDERS) {
                    if (String.valueOf(order.get("user_id")).equals(params.get("user_id")) && Boolean.TRUE.equals(order.get("paid"))) {
                        paid.add(order);
                    }
                }
                return ok(GSON.toJson(paid));
            }
        });
        StubServer.route("/mta/vip_config", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                for (JsonElement item : JsonParser.parseString(StubServer.onlineConfig()).getAsJsonArray()) {
                    if ("vip_config".equals(item.getAsJsonObject().get("config_key").getAsString())) {
                        StubServer.reply(ex, 200, item.getAsJsonObject().get("config_value").getAsString());
                    }
                }
            }
        });
        for (final String page : new String[]{"user_list.html", "third_list.html"}) {
            StubServer.route("/doc/" + page, new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    StubServer.reply(ex, 200, StubServer.resource(page));
                }
            });
        }
    }

    private abstract static class Route {
        /** {result_code, result_data} for the request's data parameters. */
        abstract Object[] answer(Map<String, String> params);
    }

    private static void route(String path, final Route route) {
        StubServer.route(path, new HttpHandler() {
            @Override
            @SuppressWarnings("unchecked")
            public void handle(HttpExchange ex) throws IOException {
                String data = StubServer.params(ex).get("data");
                Map<String, String> params = data == null ? new HashMap<String, String>() : GSON.fromJson(data, Map.class);
                Object[] answer;
                synchronized (PayRoutes.class) {
                    answer = route.answer(params);
                }
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("result_code", answer[0]);
                body.put("result_data", answer[1]);
                StubServer.reply(ex, 200, GSON.toJson(body));
            }
        });
    }

    private static Object[] ok(String data) {
        return new Object[]{200, data};
    }

    private static Object[] fail(String msg) {
        return new Object[]{-2, msg};
    }

    private static Map<String, Object> byId(String id) {
        for (Map<String, Object> user : USERS.values()) {
            if (String.valueOf(user.get("id")).equals(id)) return user;
        }
        return null;
    }

    private static Map<String, Object> publicData(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>(user);
        data.remove("user_psk");
        return data;
    }

    private static Map<String, Object> newOrder(Map<String, String> params) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", "X" + System.nanoTime());
        order.put("user_id", params.get("user_id"));
        order.put("title", params.get("title"));
        order.put("money", params.get("money"));
        order.put("order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.put("dead_time", params.get("dead_time"));
        order.put("paid", false);
        ORDERS.add(order);
        return order;
    }
}
