package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Req.o;

/** The backend stand-in's data: the seed file's lists kept in memory, plus SMS codes and uploaded images. */
class Store {
    final JSONObject d;
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    String base;

    Store(String seed) throws IOException {
        d = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    JSONArray list(String name) {
        return arr(d, name);
    }

    /** The live records of a list. */
    List<JSONObject> all(String name) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : list(name)) {
            r.add((JSONObject) o);
        }
        return r;
    }

    JSONObject find(String name, String key, String val) {
        for (JSONObject o : all(name)) {
            if (val.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    JSONObject find2(String name, String k1, String v1, String k2, String v2) {
        for (JSONObject o : all(name)) {
            if (v1.equals(o.getString(k1)) && v2.equals(o.getString(k2))) {
                return o;
            }
        }
        return null;
    }

    int count(String name, String key, String val) {
        int n = 0;
        for (JSONObject o : all(name)) {
            n += val.equals(o.getString(key)) ? 1 : 0;
        }
        return n;
    }

    String nextId(String name, String key) {
        Integer last = seq.get(name);
        if (last == null) {
            last = 0;
            for (JSONObject o : all(name)) {
                last = Math.max(last, Integer.parseInt(o.getString(key)));
            }
        }
        seq.put(name, last + 1);
        return String.valueOf(last + 1);
    }

    static String g(JSONObject o, String k) {
        String v = o == null ? null : o.getString(k);
        return v == null ? "" : v;
    }

    static JSONArray arr(JSONObject o, String k) {
        JSONArray a = o.getJSONArray(k);
        if (a == null) {
            a = new JSONArray();
            o.put(k, a);
        }
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Newest first, by numeric id. */
    static List<JSONObject> desc(List<JSONObject> l, String key) {
        l.sort((a, b) -> Integer.parseInt(b.getString(key)) - Integer.parseInt(a.getString(key)));
        return l;
    }

    JSONObject userByToken(String t) {
        return t.isEmpty() ? null : find("users", "token", t);
    }

    JSONObject user(String id) {
        return find("users", "user_id", id);
    }

    JSONObject company(String id) {
        return find("companies", "company_id", id);
    }

    JSONObject companyOf(JSONObject u) {
        return u == null ? null : company(g(u, "company_id"));
    }

    static boolean owns(JSONObject u, String companyId) {
        return u != null && !companyId.isEmpty() && companyId.equals(u.getString("company_id"));
    }

    JSONObject fav(JSONObject u, String cat, String aid) {
        for (JSONObject f : all("favorites")) {
            if (f.getString("user_id").equals(g(u, "user_id")) && f.getString("favorite_category").equals(cat) && f.getString("aid").equals(aid)) {
                return f;
            }
        }
        return null;
    }

    String collectCode(JSONObject u, String cat, String aid) {
        return u != null && fav(u, cat, aid) != null ? "40006" : "40005";
    }

    /** The record a favourite points at: 1 news, 2 product, 3 company, 4 need, 5 circle post. */
    JSONObject target(String cat, String aid) {
        switch (cat) {
            case "1": return find("news", "id", aid);
            case "2": return find("products", "product_id", aid);
            case "3": return company(aid);
            case "4": return find("needs", "need_id", aid);
            case "5": return find("circle", "id", aid);
            default: return null;
        }
    }

    void dropFavorites(String cat, String aid) {
        list("favorites").removeIf(f -> ((JSONObject) f).getString("favorite_category").equals(cat) && ((JSONObject) f).getString("aid").equals(aid));
    }

    String abs(String s) {
        if (s == null || s.isEmpty() || s.startsWith("http")) {
            return s == null ? "" : s;
        }
        return base + (s.startsWith("/") ? s.substring(1) : s);
    }

    String rel(String s) {
        return s.startsWith(base) ? s.substring(base.length()) : s;
    }

    List<String> absAll(JSONArray a) {
        List<String> r = new ArrayList<>();
        for (Object s : a) {
            r.add(abs((String) s));
        }
        return r;
    }

    JSONArray relAll(List<String> urls) {
        JSONArray a = new JSONArray();
        for (String u : urls) {
            a.add(rel(u));
        }
        return a;
    }

    String first(JSONArray imgs) {
        return imgs.isEmpty() ? "" : abs(imgs.getString(0));
    }

    String html(String s) {
        return s.replace("src=\"/", "src=\"" + base);
    }

    List<String> htmlImages(String s) {
        List<String> r = new ArrayList<>();
        Matcher m = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(s);
        while (m.find()) {
            r.add(abs(m.group(1)));
        }
        return r;
    }

    static List<String> mobile(JSONObject c) {
        List<String> r = new ArrayList<>();
        for (String k : new String[]{"telephone", "subphone"}) {
            if (!g(c, k).isEmpty()) {
                r.add(g(c, k));
            }
        }
        return r;
    }

    /** Stores comma-joined base64 images (Android Base64.DEFAULT) and returns their paths. */
    List<String> saveImages(String data, String suffix) {
        List<String> r = new ArrayList<>();
        String[] sfx = suffix.split(",");
        String[] parts = data.split(",");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].trim().isEmpty()) {
                continue;
            }
            byte[] b;
            try {
                b = Base64.getMimeDecoder().decode(parts[i].trim());
            } catch (IllegalArgumentException e) {
                throw Req.fail("图片格式错误");
            }
            String ext = i < sfx.length && sfx[i].trim().matches("\\.\\w+") ? sfx[i].trim() : ".jpg";
            String path = "upload/" + (uploads.size() + 1) + ext;
            uploads.put(path, b);
            r.add(path);
        }
        return r;
    }

    /** Puts the poster's name, avatar and company into a row. */
    JSONObject author(JSONObject row, String userId) {
        JSONObject u = user(userId);
        JSONObject c = companyOf(u);
        row.put("username", g(u, "username"));
        row.put("head_pic", abs(g(u, "head_pic")));
        row.put("company_name", g(c, "name"));
        row.put("company_id", g(c, "company_id"));
        return row;
    }

    JSONObject productRow(JSONObject p) {
        return o("product_id", g(p, "product_id"), "title", g(p, "title"), "short_title", g(p, "short_title"),
                "img", first(arr(p, "pic_url")), "price", g(p, "price"), "ctime", g(p, "ctime"));
    }

    JSONObject needRow(JSONObject n) {
        return o("need_id", g(n, "need_id"), "title", g(n, "title"), "short_title", g(n, "short_title"),
                "img", first(arr(n, "pic_url")), "price", g(n, "price"), "ctime", g(n, "ctime"));
    }

    JSONObject companyRow(JSONObject c) {
        return o("company_id", g(c, "company_id"), "name", g(c, "name"), "business", g(c, "business"), "logo", abs(g(c, "logo")));
    }

    /** company_info of the product and need lists. */
    JSONObject companyInfo(JSONObject c, JSONObject u) {
        return o("company_id", g(c, "company_id"), "edit_code", owns(u, g(c, "company_id")) ? "40012" : "40013",
                "bgimg", abs(g(c, "bgimg")), "logo", abs(g(c, "logo")), "name", g(c, "name"));
    }
}
