/*
 * Stand-in for Baidu AI (OCR: /rest/2.0/ocr/v1/{bankcard,business_license,idcard}; short speech
 * recognition: /server_api) and for the Juhe data APIs the app's JuheApi names, one service of
 * StubServer. It can't read pictures or speech: each answer is worked out from the request it gets
 * and from stubs/resources/stubserver/ai.json. OCR: the values come from a checksum of the picture
 * sent (base64, or a file path on this machine) or of the url, with real check digits; speech: the
 * result echoes the audio's format, rate, size and length. Juhe: any non-empty key passes; a missing
 * or malformed parameter gives error_code 201, nothing found 202 (resultcode the same for the
 * resultcode-style APIs), no key 10001.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class AiService implements StubServer.Service {

    private static final String OCR = "/rest/2.0/ocr/v1/";
    private static final Set<String> JUHE = Set.of("/fapig/zodiac/query", "/ip/ipNewV3", "/birthEight/query",
            "/dream/category", "/dream/query", "/fapig/football/rank", "/fapig/football/query", "/toutiao/index",
            "/toutiao/content", "/mobile/get", "/charconvert/change.from", "/gnyj/query", "/fapig/stature/query",
            "/fapig/birthdayFlower/query", "/fapig/birthdayBook/query", "/fapigw/wzdm/query");
    private static final Set<String> RET1 = Set.of("/ip/ipNewV3", "/mobile/get");
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸", BRANCHES = "子丑寅卯辰巳午未申酉戌亥", ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String MD = "\\d{1,2}";

    private final Gson gson = new Gson();
    private JsonObject data;

    @Override
    public boolean handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean ocr = path.startsWith(OCR) && Set.of("bankcard", "business_license", "idcard").contains(path.substring(OCR.length()));
        if (!ocr && !path.equals("/server_api") && !JUHE.contains(path)) {
            return false;
        }
        if (data == null) {
            data = gson.fromJson(new InputStreamReader(AiService.class.getResourceAsStream("ai.json"), StandardCharsets.UTF_8), JsonObject.class);
        }
        byte[] body = StubServer.body(exchange);
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        Map<String, Object> answer;
        if (ocr) {
            answer = ocr(path.substring(OCR.length()), query, params(new String(body, StandardCharsets.UTF_8)));
        } else if (path.equals("/server_api")) {
            answer = speech(exchange.getRequestHeaders().getFirst("Content-Type"), query, body);
        } else {
            query.putAll(params(new String(body, StandardCharsets.UTF_8)));
            answer = juhe(path, query);
        }
        StubServer.reply(exchange, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    // ---- Baidu ----

    private Map<String, Object> ocr(String kind, Map<String, String> query, Map<String, String> form) throws IOException {
        Map<String, Object> ret = new LinkedHashMap<>();
        String src = form.containsKey("image") ? form.get("image") : form.get("url");
        if (isEmpty(query.get("access_token"))) {
            return error(ret, "error_code", 110, "error_msg", "Access token invalid or no longer valid");
        } else if (src == null) {
            return error(ret, "error_code", 216101, "error_msg", "not enough param");
        } else if (src.isEmpty()) {
            return error(ret, "error_code", 216200, "error_msg", "empty image");
        }
        byte[] content = src.getBytes(StandardCharsets.UTF_8);
        if (form.containsKey("image")) { // base64 data, or (this machine) a picture file's path
            try {
                content = Files.isRegularFile(Path.of(src)) ? Files.readAllBytes(Path.of(src)) : Base64.getDecoder().decode(src);
            } catch (IllegalArgumentException notImage) { // not base64, or a bad path (InvalidPathException)
                return error(ret, "error_code", 216201, "error_msg", "image format error");
            }
        }
        CRC32 crc = new CRC32();
        crc.update(content);
        long c = crc.getValue();
        // log_id here is the picture's CRC-32, so sending the same picture twice gives the same
        // log_id and the same fields, whereas the real service reads the picture and gives each
        // request its own log_id.
        ret.put("log_id", c);
        JsonObject region = pick("regions", c);
        Map<String, Object> words = new LinkedHashMap<>();
        if (kind.equals("bankcard")) {
            JsonObject bin = pick("bankBins", c);
            String number = bin.get("bin").getAsString() + String.format("%09d", c % 1_000_000_000L);
            number = (number + luhn(number)).replaceAll("(\\d{4})(?=\\d)", "$1 ");
            ret.put("result", Map.of("bank_card_number", number, "valid_date", String.format("%02d/%02d", c % 12 + 1, 25 + c % 8),
                    "bank_card_type", bin.get("type").getAsInt(), "bank_name", bin.get("bank").getAsString(), "holder_name", ""));
            return ret;
        } else if (kind.equals("idcard")) {
            String side = form.get("id_card_side");
            LocalDate birth = LocalDate.of(1960, 1, 1).plusDays(c % 16000);
            if ("front".equals(side)) {
                long seq = c / 7 % 1000;
                String id = region.get("code").getAsString() + birth.toString().replace("-", "") + String.format("%03d", seq);
                int sum = 0;
                for (int i = 0; i < 17; i++) {
                    sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
                }
                words.put("姓名", data.getAsJsonArray("names").get((int) (seq % 2 * 3 + c % 3)).getAsString()); // names: 3 female, 3 male
                words.put("性别", seq % 2 == 1 ? "男" : "女");
                words.put("民族", "汉");
                words.put("出生", birth.toString().replace("-", ""));
                words.put("住址", region.get("addr").getAsString());
                words.put("公民身份号码", id + "10X98765432".charAt(sum % 11));
            } else if ("back".equals(side)) {
                LocalDate issued = birth.plusYears(30);
                words.put("签发机关", region.get("addr").getAsString().replaceAll("区.*", "区") + "公安分局");
                words.put("签发日期", issued.toString().replace("-", ""));
                words.put("失效日期", issued.plusYears(20).toString().replace("-", ""));
            } else {
                return error(ret, "error_code", 216100, "error_msg", "invalid param");
            }
            ret.put("image_status", "normal");
        } else {
            String code = "91" + region.get("code").getAsString() + String.format("%09d", c % 1_000_000_000L);
            String chars = "0123456789ABCDEFGHJKLMNPQRTUWXY";
            int sum = 0, weight = 1;
            for (int i = 0; i < 17; i++, weight = weight * 3 % 31) {
                sum += chars.indexOf(code.charAt(i)) * weight;
            }
            words.put("单位名称", pick("companies", c).getAsString());
            words.put("法人", pick("names", c / 3).getAsString());
            words.put("地址", region.get("addr").getAsString());
            words.put("社会信用代码", code + chars.charAt((31 - sum % 31) % 31));
            words.put("成立日期", LocalDate.of(2000, 1, 1).plusDays(c % 8000).toString().replace("-", ""));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        words.forEach((name, text) -> result.put(name, Map.of("words", text)));
        ret.put("words_result_num", result.size());
        ret.put("words_result", result);
        return ret;
    }

    private static int luhn(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1, k = 0; i >= 0; i--, k++) {
            int d = digits.charAt(i) - '0';
            sum += k % 2 == 0 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return (10 - sum % 10) % 10;
    }

    private Map<String, Object> speech(String type, Map<String, String> query, byte[] audio) {
        Map<String, Object> ret = new LinkedHashMap<>();
        Matcher m = Pattern.compile("audio/(pcm|wav|amr|m4a);\\s*rate=(\\d+)").matcher(type == null ? "" : type);
        if (isEmpty(query.get("token"))) {
            return error(ret, "err_no", 3302, "err_msg", "authentication failed.");
        } else if (isEmpty(query.get("cuid")) || !m.matches()) {
            return error(ret, "err_no", 3300, "err_msg", "speech format error: " + type);
        } else if (!m.group(2).equals("8000") && !m.group(2).equals("16000")) {
            return error(ret, "err_no", 3311, "err_msg", "rate error: " + m.group(2));
        } else if (audio.length == 0) {
            return error(ret, "err_no", 3301, "err_msg", "speech quality error.");
        }
        int rate = Integer.parseInt(m.group(2));
        String text = m.group(1) + " " + rate + "Hz " + audio.length + " bytes";
        if (m.group(1).equals("pcm")) {
            text += String.format(Locale.ROOT, " %.1fs", audio.length / (rate * 2.0));
        }
        CRC32 crc = new CRC32();
        crc.update(audio);
        ret.put("err_no", 0);
        ret.put("err_msg", "success.");
        ret.put("corpus_no", String.valueOf(crc.getValue()));
        ret.put("sn", query.get("cuid") + "-" + crc.getValue());
        ret.put("result", List.of(text));
        return ret;
    }

    // ---- Juhe ----

    private static class JuheError extends RuntimeException {
        final int code;

        JuheError(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    private Map<String, Object> juhe(String path, Map<String, String> p) {
        Map<String, Object> ret = new LinkedHashMap<>();
        int code = 0;
        String reason = "查询成功";
        Object result = null;
        try {
            if (isEmpty(p.get("key"))) {
                throw new JuheError(10001, "错误的请求KEY");
            }
            result = juheResult(path, p);
            if (result == null || result instanceof List && ((List<?>) result).isEmpty()) {
                throw new JuheError(202, "查询不到结果");
            }
        } catch (JuheError e) {
            code = e.code;
            reason = e.getMessage();
            result = null;
        }
        if (RET1.contains(path)) {
            ret.put("resultcode", String.valueOf(code == 0 ? 200 : code));
        }
        ret.put("reason", reason);
        ret.put(path.startsWith("/charconvert") ? "outstr" : "result", result);
        ret.put("error_code", code);
        return ret;
    }

    private Object juheResult(String path, Map<String, String> p) {
        switch (path) {
            case "/fapig/zodiac/query": {
                String name = need(p, "keyword", ".+");
                JsonObject sign = first(rows("zodiac", r -> r.get("name").getAsString().equals(name)));
                if (sign == null) return null;
                int from = sign.get("from").getAsInt(), to = sign.get("to").getAsInt();
                return Map.of("name", name, "element", sign.get("element").getAsString(),
                        "range", from / 100 + "月" + from % 100 + "日-" + to / 100 + "月" + to % 100 + "日");
            }
            case "/ip/ipNewV3": {
                String ip = need(p, "ip", "\\d{1,3}(\\.\\d{1,3}){3}");
                return without(first(rows("ip", r -> ip.startsWith(r.get("pre").getAsString()))), "pre");
            }
            case "/mobile/get": {
                String phone = need(p, "phone", "1\\d{10}");
                return without(first(rows("phone", r -> phone.startsWith(r.get("pre").getAsString()))), "pre");
            }
            case "/birthEight/query": {
                LocalDate d = date(need(p, "year", "\\d{4}"), p);
                int hour = Integer.parseInt(need(p, "hour", "1?\\d|2[0-3]"));
                // The year pillar and animal turn over on a fixed 4 February here, while the
                // traditional year boundary is the start of spring (lichun), which falls on 3, 4
                // or 5 February depending on the year. A birth on one of those edge days can
                // therefore get a different year pillar than a calendar-accurate computation
                // gives.
                int y = d.getMonthValue() < 2 || d.getMonthValue() == 2 && d.getDayOfMonth() < 4 ? d.getYear() - 1 : d.getYear();
                int yi = Math.floorMod(y - 4, 60), di = (int) Math.floorMod(d.toEpochDay() + 2440588 - 11, 60L);
                int hb = (hour + 1) / 2 % 12;
                return Map.of("nianzhu", ganzhi(yi % 10, yi % 12), "rizhu", ganzhi(di % 10, di % 12),
                        "shizhu", ganzhi((di % 5 * 2 + hb) % 10, hb), "shengxiao", String.valueOf(ANIMALS.charAt(yi % 12)));
            }
            case "/dream/category": {
                String fid = p.getOrDefault("fid", "0");
                return rows("dreamCategory", r -> r.get("fid").getAsString().equals(fid));
            }
            case "/dream/query": {
                String q = need(p, "q", ".+"), cid = p.get("cid");
                return rows("dream", r -> r.get("title").getAsString().contains(q) && (isEmpty(cid) || r.get("cid").getAsString().equals(cid)));
            }
            case "/fapig/football/rank":
            case "/fapig/football/query": {
                String type = need(p, "type", "\\w+");
                List<JsonObject> teams = rows("football", r -> r.get("type").getAsString().equals(type));
                if (teams.isEmpty()) return null;
                Map<String, Object> ret = new LinkedHashMap<>();
                ret.put("title", teams.get(0).get("title").getAsString());
                if (path.endsWith("query")) {
                    ret.put("matchs", rows("matches", r -> r.get("type").getAsString().equals(type)));
                    return ret;
                }
                List<JsonObject> ranking = new ArrayList<>();
                for (JsonObject t : teams) {
                    JsonObject row = without(without(t, "type"), "title");
                    row.addProperty("scores", t.get("wins").getAsInt() * 3 + t.get("draw").getAsInt());
                    ranking.add(row);
                }
                ranking.sort((a, b) -> b.get("scores").getAsInt() - a.get("scores").getAsInt());
                for (int i = 0; i < ranking.size(); i++) ranking.get(i).addProperty("rank_id", i + 1);
                ret.put("ranking", ranking);
                return ret;
            }
            case "/toutiao/index": {
                String type = p.getOrDefault("type", "top");
                int page = Integer.parseInt(p.containsKey("page") ? need(p, "page", "[1-9]\\d*") : "1");
                int size = Integer.parseInt(p.containsKey("page_size") ? need(p, "page_size", "[1-9]|[12]\\d|30") : "30");
                List<JsonObject> all = rows("news", r -> r.get("type").getAsString().equals(type));
                List<JsonObject> list = new ArrayList<>();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(without(without(all.get(i), "type"), "content"));
                return all.isEmpty() ? null : Map.of("stat", "1", "data", list, "page", page, "pageSize", size);
            }
            case "/toutiao/content": {
                String key = need(p, "uniquekey", ".+");
                JsonObject news = first(rows("news", r -> r.get("uniquekey").getAsString().equals(key)));
                return news == null ? null : Map.of("uniquekey", key, "detail", without(without(news, "type"), "content"), "content", news.get("content").getAsString());
            }
            case "/charconvert/change.from": {
                String text = need(p, "text", "(?s).+"), type = need(p, "type", "[01]");
                String from = data.get(type.equals("0") ? "simplified" : "traditional").getAsString();
                String to = data.get(type.equals("0") ? "traditional" : "simplified").getAsString();
                StringBuilder out = new StringBuilder();
                text.codePoints().forEach(ch -> {
                    int i = from.indexOf(ch);
                    out.appendCodePoint(i < 0 ? ch : to.codePointAt(i));
                });
                return out.toString();
            }
            case "/gnyj/query": {
                String city = p.get("city");
                return rows("gnyj", r -> isEmpty(city) || r.get("city").getAsString().equals(city));
            }
            case "/fapig/stature/query": {
                String sex = need(p, "sex", "[12]");
                int height = Integer.parseInt(need(p, "height", "1\\d\\d|2[0-4]\\d"));
                double ideal = sex.equals("1") ? (height - 80) * 0.7 : (height - 70) * 0.6;
                return Map.of("sex", sex.equals("1") ? "男" : "女", "height", height, "idealWeight", String.format(Locale.ROOT, "%.1f", ideal),
                        "normalWeight", String.format(Locale.ROOT, "%.1f-%.1f", ideal * 0.9, ideal * 1.1));
            }
            case "/fapig/birthdayFlower/query":
            case "/fapig/birthdayBook/query": {
                LocalDate d = date("2000", p);
                int md = d.getMonthValue() * 100 + d.getDayOfMonth();
                JsonArray flower = data.getAsJsonArray("flowers").get(d.getMonthValue() - 1).getAsJsonArray();
                if (path.contains("Flower")) {
                    return Map.of("month", d.getMonthValue(), "flower", flower.get(0).getAsString(), "language", flower.get(1).getAsString());
                }
                JsonObject sign = first(rows("zodiac", r -> {
                    int from = r.get("from").getAsInt(), to = r.get("to").getAsInt();
                    return from <= to ? md >= from && md <= to : md >= from || md <= to;
                }));
                return Map.of("date", d.getMonthValue() + "月" + d.getDayOfMonth() + "日", "xingzuo", sign.get("name").getAsString(),
                        "element", sign.get("element").getAsString(), "flower", flower.get(0).getAsString());
            }
            default: { // "/fapigw/wzdm/query"
                String code = need(p, "code", "\\d{4,5}");
                return first(rows("wzdm", r -> r.get("code").getAsString().equals(code)));
            }
        }
    }

    private static String need(Map<String, String> p, String name, String pattern) {
        String value = p.get(name);
        if (value == null || !value.matches(pattern)) {
            throw new JuheError(201, "参数错误: " + name);
        }
        return value;
    }

    private static LocalDate date(String year, Map<String, String> p) {
        String month = need(p, "month", MD), day = need(p, "day", MD);
        try {
            return LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        } catch (DateTimeException e) {
            throw new JuheError(201, "参数错误: 日期");
        }
    }

    private static String ganzhi(int stem, int branch) {
        return "" + STEMS.charAt(stem) + BRANCHES.charAt(branch);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject without(JsonObject row, String field) {
        if (row == null) return null;
        JsonObject copy = row.deepCopy();
        copy.remove(field);
        return copy;
    }

    private <T extends JsonElement> T pick(String table, long c) {
        JsonArray array = data.getAsJsonArray(table);
        @SuppressWarnings("unchecked") T e = (T) array.get((int) (c % array.size()));
        return e;
    }

    private static Map<String, Object> error(Map<String, Object> ret, String codeName, int code, String msgName, String msg) {
        ret.put(codeName, code);
        ret.put(msgName, msg);
        return ret;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
