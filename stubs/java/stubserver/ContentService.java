/*
 * Stand-in for the guide content service behind StkResApi's urls (…/api/tag/getTagResourceList/<tag>),
 * one service of StubServer. It pages the tag's guides from stubs/resources/stubserver/guides.json
 * (page from 1, pageSize, an optional keyword matched against name and tags) and serves each guide's
 * thumb (a plain placeholder picture) and page (a small HTML page) at the relative paths the data
 * file names, resolved against the server's own address.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ContentService implements StubServer.Service {

    private static final String LIST_PATH = "/api/tag/getTagResourceList/";
    private JsonObject tags;
    private byte[] thumb;

    @Override
    public boolean handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(LIST_PATH)) {
            list(exchange, path.substring(LIST_PATH.length()));
            return true;
        }
        if (!path.startsWith("/content/")) {
            return false;
        }
        JsonObject guide = find(path);
        if (guide == null) {
            return false;
        }
        if (path.equals(guide.get("thumb").getAsString())) {
            StubServer.reply(exchange, 200, "image/png", thumb);
        } else {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + guide.get("name").getAsString()
                    + "</title></head><body><h1>" + guide.get("name").getAsString() + "</h1><p>"
                    + String.join(" · ", new Gson().fromJson(guide.get("tags"), String[].class)) + "</p><p>"
                    + guide.get("text").getAsString() + "</p></body></html>";
            StubServer.reply(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }

    private void list(HttpExchange exchange, String tag) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        JsonObject ret = new JsonObject();
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
        JsonElement guides = load().get(tag);
        if (guides == null || page < 1 || size < 1) {
            ret.addProperty("code", 400);
            ret.addProperty("message", guides == null ? "no such tag" : "bad page");
        } else {
            String keyword = q.get("keyword");
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            JsonArray found = new JsonArray();
            for (JsonElement e : guides.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                if (keyword == null || keyword.isEmpty() || g.get("name").getAsString().contains(keyword)
                        || g.get("tags").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(keyword))) {
                    found.add(g);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject g = found.get(i).getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.addProperty("name", g.get("name").getAsString());
                bean.addProperty("thumbUrl", base + g.get("thumb").getAsString());
                bean.addProperty("url", base + g.get("page").getAsString());
                bean.add("tagNameList", g.get("tags"));
                list.add(bean);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            ret.addProperty("code", 200);
            ret.addProperty("message", "success");
            ret.add("data", data);
        }
        StubServer.reply(exchange, 200, "application/json; charset=utf-8", ret.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The guide whose thumb or page is at this path. */
    private JsonObject find(String path) throws IOException {
        for (Map.Entry<String, JsonElement> tag : load().entrySet()) {
            for (JsonElement e : tag.getValue().getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                if (path.equals(g.get("thumb").getAsString()) || path.equals(g.get("page").getAsString())) {
                    return g;
                }
            }
        }
        return null;
    }

    private synchronized JsonObject load() throws IOException {
        if (tags == null) {
            try (InputStream in = ContentService.class.getResourceAsStream("/stubserver/guides.json");
                 InputStream png = ContentService.class.getResourceAsStream("/stubserver/guide_thumb.png")) {
                tags = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                thumb = png.readAllBytes();
            }
        }
        return tags;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
