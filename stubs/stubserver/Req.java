package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One API request of the backend stand-in: its parameters, the caller, paging and the reply envelope. */
class Req {
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String hint) {
            super(hint);
            this.code = code;
        }
    }

    final Store s;
    final boolean post;
    final Map<String, String> params;

    Req(Store s, boolean post, Map<String, String> params) {
        this.s = s;
        this.post = post;
        this.params = params;
    }

    /** The parameter, "" when absent or the literal "null". */
    String p(String k) {
        String v = params.get(k);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    boolean has(String k) {
        return params.containsKey(k);
    }

    /** The caller by token, or null. */
    JSONObject user() {
        return s.userByToken(p("token"));
    }

    JSONObject needUser() {
        JSONObject u = user();
        if (u == null) {
            throw new Fail("40004", "登录已失效，请重新登录");
        }
        return u;
    }

    JSONObject needCompany() {
        JSONObject c = s.companyOf(needUser());
        if (c == null) {
            throw fail("您还没有入驻企业");
        }
        return c;
    }

    int page() {
        try {
            return Math.max(1, Integer.parseInt(p("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Rows of the requested page, 10 a page. */
    <T> List<T> page(List<T> all) {
        int from = (page() - 1) * 10;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    /** Comma-joined ids ("5, 8", "5,") as a list. */
    List<String> ids(String k) {
        return split(p(k));
    }

    static List<String> split(String s) {
        List<String> r = new ArrayList<>();
        for (String x : s.split(",")) {
            if (!x.trim().isEmpty()) {
                r.add(x.trim());
            }
        }
        return r;
    }

    static Fail fail(String hint) {
        return new Fail("40001", hint);
    }

    static JSONObject ok(String hint, Object list) {
        return envelope("40000", hint, list);
    }

    static JSONObject envelope(String code, String hint, Object list) {
        return o("code", code, "hint", hint, "list", list);
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }
}
