// Stand-in for the maker's feedback, danmu and update endpoints: messages kept in memory, an update package served.
package com.valsavia.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedbackRoutes {

    /** The feedback list's JSON, with the date format the app reads. */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /** Bytes served as the update package. */
    public static final byte[] APK = "update package of the stand-in server".getBytes();

    private static final List<Map<String, Object>> messages = new ArrayList<>();

    public static void register() {
        // POST contact, content, type (user when absent; "danmu" for the home screen's danmu), user
        StubServer.route("/feedback/send", ex -> {
            Map<String, String> params = StubServer.params(ex);
            String type = params.get("type");
            add(type == null || type.isEmpty() ? "user" : type, params.get("content"), params.get("contact"), params.get("user"));
            StubServer.reply(ex, 200, "{\"code\":0}");
        });
        // POST content: a developer's reply
        StubServer.route("/feedback/reply", ex -> {
            reply(StubServer.params(ex).get("content"));
            StubServer.reply(ex, 200, "{\"code\":0}");
        });
        // GET: the conversation (user's and developer's messages); ?type=danmu: the danmu messages
        StubServer.route("/feedback/list", ex -> StubServer.reply(ex, 200, GSON.toJson(list(StubServer.params(ex).get("type")))));
        StubServer.route("/update.apk", ex -> {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, APK.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(APK);
            }
        });
    }

    public static void reply(String content) {
        add("developer", content, null, null);
    }

    private static synchronized void add(String type, String content, String contact, String user) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("ID", messages.size() + 1);
        message.put("type", type);
        message.put("content", content);
        message.put("contact", contact);
        message.put("user", user);
        message.put("time", new Date());
        messages.add(message);
    }

    private static synchronized List<Map<String, Object>> list(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> message : messages) {
            if (type == null ? !"danmu".equals(message.get("type")) : type.equals(message.get("type"))) {
                out.add(message);
            }
        }
        return out;
    }
}
