package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.Req.fail;
import static stubserver.Req.o;
import static stubserver.Req.ok;
import static stubserver.Store.arr;
import static stubserver.Store.desc;
import static stubserver.Store.g;
import static stubserver.Store.owns;

/** Backend stand-in: home page, products, needs (求购), companies and their web pages. */
final class Shop {
    private static final String[] NAV = {"企业介绍", "company_introduction", "产品展示", "company_product", "联系我们", "company_contact",
            "求购信息", "company_need", "企业相册", "company_album", "企业地图", "company_map"};
    private static final String[] APPLY_TEXT = {"name", "category_id", "business", "area", "address", "lat", "lng", "contact_user",
            "telephone", "subphone", "wechat", "site", "introduction"};
    private static final String[] APPLY_IMG = {"logo", "bgimg", "introduction_bgimg"};

    static void routes(Map<String, StubServer.Api> m) {
        m.put("index/index", Shop::home);
        m.put("index/needCategory", r -> ok("获取成功", o("category", categories(r.s, "need_category", "category_id"))));
        m.put("index/need", Shop::needs);
        m.put("index/needDetail", Shop::needDetail);
        m.put("product/category", r -> ok("获取成功", o("category", tree(r.s, r.s.list("product_category")))));
        m.put("product/index", Shop::products);
        m.put("product/detail", Shop::productDetail);
        m.put("company/index", Shop::companies);
        m.put("company/category", r -> ok("获取成功", o("category", categories(r.s, "company_category", "category_id"))));
        m.put("company/detail", Shop::companyDetail);
        m.put("company/map", r -> ok("获取成功", o("lat", g(company(r), "lat"), "lng", g(company(r), "lng"))));
        m.put("company/contact", r -> ok("获取成功", contact(r.s, company(r), r.user())));
        m.put("company/contactEdit", Shop::contactEdit);
        m.put("company/introduction", Shop::introduction);
        m.put("company/introductionEdit", Shop::introductionEdit);
        m.put("company/album", Shop::album);
        m.put("company/albumAdd", Shop::albumAdd);
        m.put("company/setBgImg", r -> setImg(r, "bgimg"));
        m.put("company/setIntroductionBgImg", r -> setImg(r, "introduction_bgimg"));
        m.put("company/productList", r -> ownList(r, "products", "product_list"));
        m.put("company/needList", r -> ownList(r, "needs", "need_list"));
        m.put("company/productDel", r -> del(r, "products", "product_id", "2"));
        m.put("company/needDel", r -> del(r, "needs", "need_id", "4"));
        m.put("company/productAdd", Shop::productAdd);
        m.put("company/needAdd", Shop::needAdd);
        m.put("company/apply", Shop::apply);
        m.put("company/near", Shop::near);
    }

    static <T> List<T> head(List<T> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    static boolean matches(String word, String... texts) {
        for (String t : texts) {
            if (word.isEmpty() || t.contains(word)) {
                return true;
            }
        }
        return false;
    }

    static boolean all(String cid) {
        return cid.isEmpty() || cid.equals("0");
    }

    static List<JSONObject> approved(Store s) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject c : s.all("companies")) {
            if (g(c, "status").equals("2")) {
                r.add(c);
            }
        }
        return r;
    }

    static List<JSONObject> carousel(Store s) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject c : s.all("carousel")) {
            r.add(o("thumbnail", s.abs(g(c, "thumbnail")), "name", g(c, "name"), "url", s.abs(g(c, "url"))));
        }
        return r;
    }

    static JSONObject home(Req r) {
        Store s = r.s;
        List<JSONObject> top = new ArrayList<>(), news = new ArrayList<>(), cats = new ArrayList<>(), companies = new ArrayList<>();
        List<JSONObject> needs = new ArrayList<>(), products = new ArrayList<>();
        for (JSONObject n : head(desc(s.all("news"), "id"), 5)) {
            top.add(o("id", g(n, "id"), "title", g(n, "title")));
            news.add(o("news_id", g(n, "id"), "title", g(n, "title"), "short_title", g(n, "short_title"), "image", s.absAll(arr(n, "image")),
                    "addtime", g(n, "addtime"), "comment_count", String.valueOf(s.count("news_comments", "news_id", g(n, "id")))));
        }
        for (JSONObject c : s.all("product_category")) {
            cats.add(o("category_id", g(c, "cid"), "name", g(c, "name"), "logo", s.abs(g(c, "logo"))));
        }
        for (JSONObject c : approved(s)) {
            companies.add(s.companyRow(c));
        }
        for (JSONObject n : head(desc(s.all("needs"), "need_id"), 6)) {
            needs.add(s.needRow(n));
        }
        for (JSONObject p : desc(s.all("products"), "product_id")) {
            products.add(s.productRow(p));
        }
        return ok("获取成功", o("carousel", carousel(s), "top", top, "category", cats, "company", companies, "news", head(news, 4),
                "need", needs, "product", r.page(products)));
    }

    /** A category list (need_category or company_category) as {idKey, name, logo}. */
    static List<JSONObject> categories(Store s, String list, String idKey) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject c : s.all(list)) {
            r.add(o(idKey, g(c, "category_id"), "name", g(c, "name"), "logo", s.abs(g(c, "logo"))));
        }
        return r;
    }

    static JSONObject needs(Req r) {
        String cid = r.p("cid"), title = r.p("title");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject n : desc(r.s.all("needs"), "need_id")) {
            if ((all(cid) || cid.equals(g(n, "category_id"))) && matches(title, g(n, "title"), g(n, "short_title"))) {
                rows.add(r.s.needRow(n));
            }
        }
        return ok(rows.isEmpty() ? "暂无数据" : "获取成功", o("need_list", r.page(rows)));
    }

    static JSONObject needDetail(Req r) {
        Store s = r.s;
        JSONObject n = s.find("needs", "need_id", r.p("id"));
        if (n == null) {
            throw fail("该求购信息不存在");
        }
        String id = g(n, "need_id");
        JSONObject c = s.company(g(n, "company_id"));
        JSONObject detail = o("need_id", id, "company_id", g(c, "company_id"), "company_name", g(c, "name"), "title", g(n, "title"),
                "short_title", g(n, "short_title"), "logo", s.abs(g(c, "logo")), "business", g(c, "business"), "summary", s.html(g(n, "summary")),
                "price", g(n, "price"), "days", g(n, "days"), "num", g(n, "num"), "ctime", g(n, "ctime"), "weburl", s.abs("page/need/" + id),
                "shareurl", s.abs("page/need/" + id), "share_img", s.first(arr(n, "pic_url")), "collect_code", s.collectCode(r.user(), "4", id),
                "mobile", Store.mobile(c), "content_img", s.htmlImages(g(n, "summary")));
        List<JSONObject> rec = new ArrayList<>();
        for (JSONObject x : desc(s.all("needs"), "need_id")) {
            if (g(x, "category_id").equals(g(n, "category_id")) && !g(x, "need_id").equals(id)) {
                rec.add(s.needRow(x));
            }
        }
        return ok("获取成功", o("detail", detail, "carousel", s.absAll(arr(n, "pic_url")), "recommend", head(rec, 6)));
    }

    static List<JSONObject> tree(Store s, JSONArray nodes) {
        List<JSONObject> r = new ArrayList<>();
        for (Object x : nodes) {
            JSONObject n = (JSONObject) x;
            r.add(o("cid", g(n, "cid"), "name", g(n, "name"), "logo", s.abs(g(n, "logo")), "child", tree(s, arr(n, "child"))));
        }
        return r;
    }

    /** cid and every category below it. */
    static Set<String> under(JSONArray nodes, String cid, boolean in, Set<String> out) {
        for (Object x : nodes) {
            JSONObject n = (JSONObject) x;
            boolean hit = in || g(n, "cid").equals(cid);
            if (hit) {
                out.add(g(n, "cid"));
            }
            under(arr(n, "child"), cid, hit, out);
        }
        return out;
    }

    static JSONObject products(Req r) {
        String cid = r.p("cid"), title = r.p("title");
        Set<String> cids = under(r.s.list("product_category"), cid, false, new HashSet<>());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : desc(r.s.all("products"), "product_id")) {
            if (matches(title, g(p, "title"), g(p, "short_title")) && (all(cid) || !Collections.disjoint(cids, Req.split(g(p, "category_id"))))) {
                rows.add(r.s.productRow(p));
            }
        }
        return ok(rows.isEmpty() ? "暂无数据" : "获取成功", o("product_list", r.page(rows), "carousel", carousel(r.s)));
    }

    static JSONObject productDetail(Req r) {
        Store s = r.s;
        JSONObject p = s.find("products", "product_id", r.p("id"));
        if (p == null) {
            throw fail("该产品不存在");
        }
        String id = g(p, "product_id");
        JSONObject c = s.company(g(p, "company_id"));
        JSONObject detail = o("product_id", id, "company_id", g(c, "company_id"), "company_name", g(c, "name"), "title", g(p, "title"),
                "short_title", g(p, "short_title"), "logo", s.abs(g(c, "logo")), "business", g(c, "business"), "price", g(p, "price"),
                "summary", s.html(g(p, "summary")), "ctime", g(p, "ctime"), "weburl", s.abs("page/product/" + id), "shareurl", s.abs("page/product/" + id),
                "collect_code", s.collectCode(r.user(), "2", id), "mobile", Store.mobile(c), "content_img", s.htmlImages(g(p, "summary")));
        List<JSONObject> rec = new ArrayList<>();
        for (JSONObject x : desc(s.all("products"), "product_id")) {
            if (g(x, "company_id").equals(g(p, "company_id")) && !g(x, "product_id").equals(id)) {
                rec.add(s.productRow(x));
            }
        }
        return ok("获取成功", o("detail", detail, "carousel", s.absAll(arr(p, "pic_url")), "recommend", head(rec, 6)));
    }

    /** company/index: q page, title, and cid (a company category, for the merchant-category screen ActivityShopClassify). */
    static JSONObject companies(Req r) {
        String cid = r.p("cid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : approved(r.s)) {
            if (matches(r.p("title"), g(c, "name"), g(c, "business")) && (all(cid) || cid.equals(g(c, "category_id")))) {
                rows.add(r.s.companyRow(c));
            }
        }
        return ok(rows.isEmpty() ? "暂无数据" : "获取成功", o("company_list", r.page(rows)));
    }

    static JSONObject company(Req r) {
        JSONObject c = r.s.company(r.p("id"));
        if (c == null) {
            throw fail("该企业不存在");
        }
        return c;
    }

    /** The company of "id", which the caller must own. */
    static JSONObject owned(Req r) {
        JSONObject c = company(r);
        if (!owns(r.needUser(), g(c, "company_id"))) {
            throw fail("无权修改该企业");
        }
        return c;
    }

    static List<JSONObject> ownRows(Store s, String list, String companyId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject x : desc(s.all(list), list.equals("products") ? "product_id" : "need_id")) {
            if (g(x, "company_id").equals(companyId)) {
                rows.add(list.equals("products") ? s.productRow(x) : s.needRow(x));
            }
        }
        return rows;
    }

    static JSONObject companyDetail(Req r) {
        Store s = r.s;
        JSONObject c = company(r), u = r.user();
        String id = g(c, "company_id");
        JSONObject info = o("company_id", id, "name", g(c, "name"), "logo", s.abs(g(c, "logo")), "bgimg", s.abs(g(c, "bgimg")),
                "business", g(c, "business"), "share_url", s.abs("page/company/" + id), "edit_code", owns(u, id) ? "40012" : "40013",
                "collect_code", s.collectCode(u, "3", id));
        List<JSONObject> nav = new ArrayList<>();
        for (int i = 0; i < NAV.length; i += 2) {
            nav.add(o("name", NAV[i], "logo", s.abs("img/nav_" + NAV[i + 1] + ".png"), "company_flag", NAV[i + 1]));
        }
        return ok("获取成功", o("company_info", info, "company_contact", contact(s, c, u), "company_introduction", g(c, "introduction"),
                "company_product", head(ownRows(s, "products", id), 6), "company_navigation", nav));
    }

    static JSONObject contact(Store s, JSONObject c, JSONObject u) {
        return o("company_id", g(c, "company_id"), "edit_code", owns(u, g(c, "company_id")) ? "40012" : "40013", "bgimg", s.abs(g(c, "bgimg")),
                "name", g(c, "name"), "address", g(c, "address"), "contact_user", g(c, "contact_user"), "subphone", g(c, "subphone"),
                "telephone", g(c, "telephone"), "wechat", g(c, "wechat"), "site", g(c, "site"));
    }

    static JSONObject contactEdit(Req r) {
        JSONObject c = owned(r);
        if (r.has("name") && r.p("name").isEmpty()) {
            throw fail("企业名称不能为空");
        }
        for (String k : new String[]{"name", "address", "subphone", "telephone", "site", "wechat", "contact_user"}) {
            if (r.has(k)) {
                c.put(k, r.p(k));
            }
        }
        return ok("保存成功", contact(r.s, c, r.user()));
    }

    static JSONObject introduction(Req r) {
        JSONObject c = company(r), u = r.user();
        String id = g(c, "company_id");
        return ok("获取成功", o("company_id", id, "name", g(c, "name"), "introduction", g(c, "introduction"), "logo", r.s.abs(g(c, "logo")),
                "bgimg", r.s.abs(g(c, "introduction_bgimg")), "edit_code", owns(u, id) ? "40012" : "40011", "collect_code", r.s.collectCode(u, "3", id)));
    }

    /** summary is the introduction text. */
    static JSONObject introductionEdit(Req r) {
        JSONObject c = owned(r);
        if (r.p("name").isEmpty()) {
            throw fail("企业名称不能为空");
        }
        c.put("name", r.p("name"));
        c.put("introduction", r.p("summary"));
        if (!r.p("logo").isEmpty()) {
            c.put("logo", r.s.rel(r.p("logo")));
        }
        return ok("保存成功", o());
    }

    /** The whole album on page 1 (company/albumAdd replaces it whole), nothing after. */
    static JSONObject album(Req r) {
        JSONObject c = company(r);
        List<String> album = new ArrayList<>();
        for (String a : r.s.absAll(arr(c, "album"))) {
            if (!a.isEmpty() && r.page() == 1) {
                album.add(a);
            }
        }
        return ok("获取成功", o("album", album, "edit_code", owns(r.user(), g(c, "company_id")) ? "40012" : "40013",
                "company_id", g(c, "company_id"), "company_name", g(c, "name")));
    }

    static JSONObject albumAdd(Req r) {
        JSONObject c = owned(r);
        c.put("album", r.s.relAll(r.ids("album")));
        return ok("保存成功", o("album", r.s.absAll(arr(c, "album"))));
    }

    static JSONObject setImg(Req r, String key) {
        JSONObject c = r.needCompany();
        if (r.p("img").isEmpty()) {
            throw fail("请选择图片");
        }
        c.put(key, r.s.rel(r.p("img")));
        return ok("设置成功", o(key, r.s.abs(g(c, key))));
    }

    static JSONObject ownList(Req r, String list, String key) {
        JSONObject c = company(r);
        return ok("获取成功", o(key, r.page(ownRows(r.s, list, g(c, "company_id"))), "company_info", r.s.companyInfo(c, r.user())));
    }

    static JSONObject del(Req r, String list, String key, String cat) {
        JSONObject c = r.needCompany();
        int n = 0;
        for (String id : r.ids("id")) {
            JSONObject x = r.s.find(list, key, id);
            if (x != null && g(x, "company_id").equals(g(c, "company_id"))) {
                r.s.list(list).remove(x);
                r.s.dropFavorites(cat, id);
                n++;
            }
        }
        if (n == 0) {
            throw fail("请选择要删除的内容");
        }
        return ok("删除成功", o("count", String.valueOf(n)));
    }

    /** "12.5" or "12.5,30" with two decimals, as the price views split it. */
    static String price(String s) {
        List<String> parts = Req.split(s), out = new ArrayList<>();
        try {
            for (String p : parts) {
                out.add(String.format(Locale.US, "%.2f", Double.parseDouble(p)));
            }
        } catch (NumberFormatException e) {
            out.clear();
        }
        if (out.isEmpty() || out.size() > 2) {
            throw fail("请填写正确的价格");
        }
        return String.join(",", out);
    }

    /** The edited record of the caller's company ("id"), null for a new one. */
    static JSONObject editing(Req r, JSONObject c, String list, String key) {
        if (r.p("id").isEmpty()) {
            return null;
        }
        JSONObject x = r.s.find(list, key, r.p("id"));
        if (x == null || !g(x, "company_id").equals(g(c, "company_id"))) {
            throw fail("该信息不存在");
        }
        return x;
    }

    static JSONObject form(Store s, JSONObject c, JSONObject x, String key) {
        return o(key, g(x, key), "business", g(c, "business"), "company_logo", s.abs(g(c, "logo")), "company_name", g(c, "name"),
                "pic_url", x == null ? new ArrayList<String>() : s.absAll(arr(x, "pic_url")), "title", g(x, "title"),
                "short_title", g(x, "short_title"), "price", g(x, "price"), "summary", s.html(g(x, "summary")),
                "category_pic", "", "category_id", g(x, "category_id"));
    }

    /** Sets the fields common to products and needs, adding a new record to the list. */
    static JSONObject save(Req r, JSONObject c, JSONObject x, String list, String key, String cats) {
        if (r.p("title").isEmpty()) {
            throw fail("请填写标题");
        }
        String price = price(r.p("price"));
        if (x == null) {
            x = o(key, r.s.nextId(list, key), "company_id", g(c, "company_id"), "ctime", Store.now());
            r.s.list(list).add(x);
        }
        x.putAll(o("title", r.p("title"), "short_title", r.p("short_title"), "price", price, "category_id", cats,
                "pic_url", r.s.relAll(r.ids("carousel")), "summary", r.p("summary").replace("src=\"" + r.s.base, "src=\"/")));
        return x;
    }

    static JSONObject productAdd(Req r) {
        JSONObject c = r.needCompany(), p = editing(r, c, "products", "product_id");
        if (!r.post) {
            return ok("获取成功", o("detail", form(r.s, c, p, "product_id"), "category", tree(r.s, r.s.list("product_category"))));
        }
        List<String> cats = r.ids("sale_category_id");
        if (cats.isEmpty() || cats.size() > 5) {
            throw fail("请选择1至5个产品分类");
        }
        JSONObject saved = save(r, c, p, "products", "product_id", String.join(",", cats));
        return ok(p == null ? "发布成功" : "修改成功", o("product_id", g(saved, "product_id")));
    }

    static JSONObject needAdd(Req r) {
        JSONObject c = r.needCompany(), n = editing(r, c, "needs", "need_id");
        if (!r.post) {
            JSONObject detail = form(r.s, c, n, "need_id");
            detail.putAll(o("days", g(n, "days"), "num", g(n, "num")));
            return ok("获取成功", o("detail", detail, "category", categories(r.s, "need_category", "cid")));
        }
        // the edit form (ActivityAddAskToBuy.setEditData) does not reload the category, so an edit without one keeps it
        List<String> cat = n != null && r.p("buy_category_id").isEmpty() ? Req.split(g(n, "category_id")) : r.ids("buy_category_id");
        if (cat.isEmpty() || r.s.find("need_category", "category_id", cat.get(0)) == null) {
            throw fail("请选择求购分类");
        }
        if (!r.p("days").matches("[1-9]\\d?")) {
            throw fail("有效期为1至99天");
        }
        if (r.p("num").isEmpty()) {
            throw fail("请填写求购数量");
        }
        JSONObject saved = save(r, c, n, "needs", "need_id", cat.get(0));
        saved.putAll(o("days", r.p("days"), "num", r.p("num")));
        return ok(n == null ? "发布成功" : "修改成功", o("need_id", g(saved, "need_id")));
    }

    // ActivityApplyCompany: GET token → CompanyEditDetailEntity list{status ("0" none, "1" in review, "2" passed, "3" refused), reason,
    // company_id, the APPLY_TEXT/APPLY_IMG keys, summary (the introduction), certificate[], category[] {category_id, name}};
    // POST token + those keys (introduction, images as URLs, album/cert comma-joined) creates or updates the caller's company
    static JSONObject apply(Req r) {
        Store s = r.s;
        JSONObject u = r.needUser(), c = s.companyOf(u);
        if (!r.post) {
            JSONObject list = o("status", c == null ? "0" : g(c, "status"), "reason", g(c, "reason"), "company_id", g(c, "company_id"),
                    "summary", g(c, "introduction"), "certificate", c == null ? new ArrayList<String>() : s.absAll(arr(c, "cert")),
                    "category", categories(s, "company_category", "category_id"));
            for (String k : APPLY_TEXT) {
                list.put(k, g(c, k));
            }
            for (String k : APPLY_IMG) {
                list.put(k, s.abs(g(c, k)));
            }
            return ok("获取成功", list);
        }
        if (r.p("name").isEmpty() || r.p("telephone").isEmpty() || r.p("address").isEmpty()) {
            throw fail("请填写企业名称、电话和地址");
        }
        JSONObject cat = s.find("company_category", "category_id", r.p("category_id"));
        if (cat == null) {
            throw fail("请选择主营行业");
        }
        if (c == null) {
            c = o("company_id", s.nextId("companies", "company_id"), "user_id", g(u, "user_id"), "status", "2", "reason", "",
                    "lat", "30.2741", "lng", "120.1551", "business", g(cat, "name"));
            s.list("companies").add(c);
            u.put("company_id", g(c, "company_id"));
        }
        for (String k : APPLY_TEXT) {
            if (!r.p(k).isEmpty() || r.has(k) && !k.equals("lat") && !k.equals("lng")) {
                c.put(k, r.p(k));
            }
        }
        for (String k : APPLY_IMG) {
            if (r.has(k)) {
                c.put(k, s.rel(r.p(k)));
            }
        }
        for (String k : new String[]{"album", "cert"}) {
            if (r.has(k) || c.get(k) == null) {
                c.put(k, s.relAll(r.ids(k)));
            }
        }
        return ok("提交成功", o("company_id", g(c, "company_id"), "status", g(c, "status")));
    }

    // ActivityOverlayMap via NearCompanyAdapter: q lat, lng, page → NearEntity, list = array of
    // {company_id, name, business, logo, meters, lat, lng, mobile[]}, nearest first
    static JSONObject near(Req r) {
        double lat = num(r.p("lat"), 30.2741), lng = num(r.p("lng"), 120.1551);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : approved(r.s)) {
            List<String> mobile = Store.mobile(c);
            JSONObject row = r.s.companyRow(c);
            row.putAll(o("meters", String.valueOf(meters(lat, lng, num(g(c, "lat"), 0), num(g(c, "lng"), 0))), "lat", g(c, "lat"),
                    "lng", g(c, "lng"), "address", g(c, "address"), "mobile", mobile));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(a.getString("meters")), Long.parseLong(b.getString("meters"))));
        return ok("获取成功", r.page(rows));
    }

    static double num(String s, double dflt) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static long meters(double la1, double lo1, double la2, double lo2) {
        double a = Math.pow(Math.sin(Math.toRadians(la2 - la1) / 2), 2)
                + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    /** The web pages behind weburl / shareurl / share_url: page/product|need|news|company/<id>. */
    static String page(Store s, String kind, String id) {
        JSONObject x;
        String title, body, click = "";
        if (kind.equals("product") || kind.equals("need")) {
            x = s.find(kind + "s", kind + "_id", id);
            title = g(x, "title");
            body = "<p>价格：" + g(x, "price") + "</p>" + g(x, "summary");
            click = kind.equals("product") ? "http://shop.m.example/?flag=clickimg&index=" : "http://m.detail.example/?flag=clickimg&index=";
        } else if (kind.equals("news")) {
            x = s.find("news", "id", id);
            title = g(x, "title");
            body = "<p>" + g(x, "addtime") + "</p>" + g(x, "content");
        } else if (kind.equals("company")) {
            x = s.company(id);
            title = g(x, "name");
            body = "<p>" + g(x, "business") + "</p><p>" + g(x, "introduction") + "</p><p>" + g(x, "address") + " " + g(x, "telephone") + "</p>";
        } else {
            return null;
        }
        if (x == null) {
            return null;
        }
        String script = click.isEmpty() ? "" : "<script>var im=document.getElementsByTagName('img');for(var i=0;i<im.length;i++){"
                + "im[i].setAttribute('data-i',i);im[i].onclick=function(){location.href='" + click + "'+this.getAttribute('data-i');};}</script>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title><style>img{max-width:100%}</style></head><body><h3>" + title + "</h3>" + s.html(body) + script + "</body></html>";
    }
}
