package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Req.fail;
import static stubserver.Req.o;
import static stubserver.Req.ok;
import static stubserver.Store.arr;
import static stubserver.Store.desc;
import static stubserver.Store.g;

/** Backend stand-in: accounts, SMS codes, the welcome page, uploads, favourites and the member pages. */
final class Account {
    private static final String PHONE = "1\\d{10}";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void routes(Map<String, StubServer.Api> m) {
        m.put("register/smsVerify", Account::smsVerify);
        m.put("register/register", Account::register);
        m.put("register/login", Account::login);
        m.put("register/forgetPassword", Account::forgetPassword);
        m.put("index/start", Account::start);
        m.put("general/uploadImage", Account::upload);
        m.put("general/collectAdd", Account::collectAdd);
        m.put("general/collectDel", Account::collectDel);
        m.put("member/collectDel", Account::memberCollectDel);
        m.put("member/collect", Account::collect);
        m.put("member/index", Account::my);
        m.put("member/info", Account::info);
        m.put("member/infoEdit", Account::infoEdit);
        m.put("member/siteMessage", Account::siteMessage);
        m.put("member/siteMessageDel", Account::siteMessageDel);
        m.put("member/circleMessage", r -> ok("获取成功", o("circle_message", r.page(circleMessages(r.s, r.needUser())))));
        m.put("member/circleMessageDel", r -> hide(r, "circle_msg_del"));
        m.put("member/newsMessage", r -> ok("获取成功", o("news_message", r.page(newsMessages(r.s, r.needUser())))));
        m.put("member/newsMessageDel", r -> hide(r, "news_msg_del"));
        m.put("member/opinion", Account::opinion);
    }

    /** phone comes as "phone" from ActivityRegister and as "mphone" from ActivityForgetPassword. */
    static JSONObject smsVerify(Req r) {
        boolean forget = !r.has("phone");
        String phone = forget ? r.p("mphone") : r.p("phone");
        if (!phone.matches(PHONE)) {
            throw fail("请输入正确的手机号");
        }
        boolean known = r.s.find("users", "mphone", phone) != null;
        if (forget && !known) {
            throw fail("该手机号尚未注册");
        }
        if (!forget && known) {
            throw fail("该手机号已注册");
        }
        r.s.sms.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return ok("验证码已发送", o());
    }

    static JSONObject register(Req r) {
        String phone = r.p("mphone"), pwd = r.p("password");
        if (!phone.matches(PHONE)) {
            throw fail("请输入正确的手机号");
        }
        if (r.s.find("users", "mphone", phone) != null) {
            throw fail("该手机号已注册");
        }
        if (r.has("captcha") && !r.p("captcha").equals(r.s.sms.get(phone))) {
            throw fail("验证码错误");
        }
        if (pwd.length() < 6) {
            throw fail("密码不能少于6位");
        }
        if (!pwd.equals(r.p("repassword"))) {
            throw fail("两次输入的密码不一致");
        }
        JSONObject u = o("user_id", r.s.nextId("users", "user_id"), "mphone", phone, "password", pwd, "token", token(),
                "username", "用户" + phone.substring(7), "head_pic", "", "mail", "", "company_id", "");
        r.s.list("users").add(u);
        return ok("注册成功", session(r.s, u));
    }

    // ActivityLogin posts mphone, password; reads list.token, list.rid (and the rest of the session)
    static JSONObject login(Req r) {
        JSONObject u = r.s.find("users", "mphone", r.p("mphone"));
        if (u == null || !g(u, "password").equals(r.p("password"))) {
            throw fail("手机号或密码错误");
        }
        if (g(u, "token").isEmpty()) {
            u.put("token", token());
        }
        return ok("登录成功", session(r.s, u));
    }

    static JSONObject session(Store s, JSONObject u) {
        String cid = g(u, "company_id");
        return o("token", g(u, "token"), "rid", cid.isEmpty() ? "u_" + g(u, "user_id") : "c_" + cid, "user_id", g(u, "user_id"),
                "username", g(u, "username"), "head_pic", s.abs(g(u, "head_pic")), "company_id", cid);
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** GET: the official mail and phone; POST: reset the password with an SMS code. */
    static JSONObject forgetPassword(Req r) {
        if (!r.post) {
            JSONObject of = r.s.d.getJSONObject("official");
            return ok("获取成功", o("companymail", g(of, "companymail"), "companphone", g(of, "companphone")));
        }
        String phone = r.p("mphone");
        JSONObject u = r.s.find("users", "mphone", phone);
        if (u == null) {
            throw fail("该手机号尚未注册");
        }
        if (!r.p("captcha").equals(r.s.sms.get(phone))) {
            throw fail("验证码错误");
        }
        if (r.p("password").length() < 6) {
            throw fail("密码不能少于6位");
        }
        u.put("password", r.p("password"));
        return ok("密码已重置，请重新登录", o());
    }

    // ActivityLaunch fetches this and hands it to ActivityAdvertisement as "stringurl": WelcomeEntity list.start_flag, start_img, start_time, start_url
    static JSONObject start(Req r) {
        JSONObject w = r.s.d.getJSONObject("welcome");
        return ok("获取成功", o("start_flag", g(w, "start_flag"), "start_img", r.s.abs(g(w, "start_img")),
                "start_time", g(w, "start_time"), "start_url", r.s.abs(g(w, "start_url"))));
    }

    static JSONObject upload(Req r) {
        List<String> urls = new ArrayList<>();
        for (String p : r.s.saveImages(r.p("img_stream"), r.p("suffix"))) {
            urls.add(r.s.abs(p));
        }
        if (urls.isEmpty()) {
            throw fail("请选择图片");
        }
        return ok("上传成功", o("imgUrl", urls));
    }

    static JSONObject collectAdd(Req r) {
        JSONObject u = r.needUser();
        String cat = r.p("favorite_category"), aid = r.p("aid");
        JSONObject t = r.s.target(cat, aid);
        if (t == null) {
            throw fail("收藏的内容不存在");
        }
        if (r.s.fav(u, cat, aid) == null) {
            String title = r.p("title");
            for (String k : new String[]{"title", "name", "content"}) {
                title = title.isEmpty() ? g(t, k) : title;
            }
            r.s.list("favorites").add(o("collect_id", r.s.nextId("favorites", "collect_id"), "user_id", g(u, "user_id"),
                    "favorite_category", cat, "aid", aid, "title", title, "ctime", Store.now()));
        }
        return ok("收藏成功", o("collect_code", "40006"));
    }

    static JSONObject collectDel(Req r) {
        JSONObject f = r.s.fav(r.needUser(), r.p("favorite_category"), r.p("aid"));
        if (f == null) {
            throw fail("尚未收藏");
        }
        r.s.list("favorites").remove(f);
        return ok("已取消收藏", o("collect_code", "40005"));
    }

    static JSONObject memberCollectDel(Req r) {
        JSONObject u = r.needUser();
        JSONObject f = r.s.find("favorites", "collect_id", r.p("id"));
        if (f == null || !g(f, "user_id").equals(g(u, "user_id"))) {
            throw fail("收藏不存在");
        }
        r.s.list("favorites").remove(f);
        return ok("删除成功", o());
    }

    // ActivityMyCollect via CollectAdapter/CommonCollectAdapter: q favorite_category, page, token;
    // CollectEntity list.collect[] {collect_id, aid, title, short_title, img, ctime, comment_count, price}
    static JSONObject collect(Req r) {
        JSONObject u = r.needUser();
        String cat = r.p("favorite_category");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : desc(r.s.all("favorites"), "collect_id")) {
            JSONObject t = r.s.target(cat, g(f, "aid"));
            if (t == null || !g(f, "user_id").equals(g(u, "user_id")) || !g(f, "favorite_category").equals(cat)) {
                continue;
            }
            JSONObject row = o("collect_id", g(f, "collect_id"), "aid", g(f, "aid"), "favorite_category", cat, "title", g(t, "title"),
                    "short_title", g(t, "short_title"), "img", "", "ctime", g(t, "ctime"), "comment_count", "0", "price", g(t, "price"));
            if (cat.equals("1")) {
                row.put("img", r.s.first(arr(t, "image")));
                row.put("ctime", g(t, "addtime"));
                row.put("comment_count", String.valueOf(r.s.count("news_comments", "news_id", g(f, "aid"))));
            } else if (cat.equals("2") || cat.equals("4")) {
                row.put("img", r.s.first(arr(t, "pic_url")));
            } else if (cat.equals("3")) {
                row.putAll(o("title", g(t, "name"), "short_title", g(t, "business"), "img", r.s.abs(g(t, "logo")), "ctime", g(f, "ctime")));
            } else {
                row.putAll(o("title", g(f, "title"), "short_title", g(t, "content"), "img", r.s.first(arr(t, "image")),
                        "comment_count", String.valueOf(r.s.count("circle_comments", "pid", g(f, "aid")))));
            }
            rows.add(row);
        }
        return ok("获取成功", o("collect", r.page(rows)));
    }

    // FragmentMy reads MyInfo: list.section[] {title, section_items[] {title, href}} and the header fields below; token optional
    static JSONObject my(Req r) {
        JSONObject u = r.user(), c = r.s.companyOf(u);
        List<JSONObject> sections = new ArrayList<>();
        sections.add(section("我的收藏", "资讯收藏", "new_collect", "产品收藏", "product_collect", "企业收藏", "company_collect",
                "求购收藏", "need_collect", "行业圈收藏", "circle_collect"));
        sections.add(c == null ? section("我的企业", "申请入驻", "company_apply") : g(c, "status").equals("2")
                ? section("我的企业", "企业主页", "company_home", "发布产品", "company_product_add") : section("我的企业", "入驻审核", "company_status"));
        sections.add(section("关于", "关于我们", "about"));
        int messages = u == null ? 0 : circleMessages(r.s, u).size() + newsMessages(r.s, u).size();
        return ok("获取成功", o("login", u == null ? "0" : "1", "username", g(u, "username"), "head_pic", r.s.abs(g(u, "head_pic")),
                "mphone", g(u, "mphone"), "company_id", g(c, "company_id"), "company_name", g(c, "name"),
                "company_status", c == null ? "0" : g(c, "status"), "message_count", String.valueOf(messages), "section", sections));
    }

    private static JSONObject section(String title, String... items) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < items.length; i += 2) {
            list.add(o("title", items[i], "href", items[i + 1]));
        }
        return o("title", title, "section_items", list);
    }

    // ActivityPersonData reads list.head_pic, username, mphone, mail, company_name
    static JSONObject info(Req r) {
        JSONObject u = r.needUser();
        return ok("获取成功", o("user_id", g(u, "user_id"), "username", g(u, "username"), "head_pic", r.s.abs(g(u, "head_pic")),
                "mphone", g(u, "mphone"), "mail", g(u, "mail"), "company_name", g(r.s.companyOf(u), "name")));
    }

    // ActivityPersonData posts token, username, and optionally head_pic (a general/uploadImage URL); mail is taken too
    static JSONObject infoEdit(Req r) {
        JSONObject u = r.needUser();
        if (r.has("username") && r.p("username").isEmpty()) {
            throw fail("昵称不能为空");
        }
        for (String k : new String[]{"username", "mail"}) {
            if (r.has(k)) {
                u.put(k, r.p(k));
            }
        }
        if (r.has("head_pic")) {
            u.put("head_pic", r.s.rel(r.p("head_pic")));
        }
        return ok("修改成功", info(r).get("list"));
    }

    static JSONObject siteMessage(Req r) {
        JSONObject u = r.needUser();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : desc(r.s.all("site_messages"), "message_id")) {
            if (g(m, "user_id").equals(g(u, "user_id"))) {
                rows.add(o("message_id", g(m, "message_id"), "title", g(m, "title"), "content", g(m, "content"), "ctime", g(m, "ctime")));
            }
        }
        return ok("获取成功", o("site_message", r.page(rows)));
    }

    static JSONObject siteMessageDel(Req r) {
        JSONObject u = r.needUser();
        List<String> ids = r.ids("id");
        if (ids.isEmpty()) {
            throw fail("请选择要删除的消息");
        }
        r.s.list("site_messages").removeIf(m -> g((JSONObject) m, "user_id").equals(g(u, "user_id")) && ids.contains(g((JSONObject) m, "message_id")));
        return ok("删除成功", o());
    }

    /** Comments by others on my posts or replying to my comments, less those I deleted. */
    static List<JSONObject> circleMessages(Store s, JSONObject u) {
        String me = g(u, "user_id");
        JSONArray hidden = arr(u, "circle_msg_del");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : desc(s.all("circle_comments"), "comment_id")) {
            JSONObject post = s.find("circle", "id", g(c, "pid"));
            JSONObject to = s.find("circle_comments", "comment_id", g(c, "cid"));
            if (post == null || me.equals(g(c, "user_id")) || hidden.contains(g(c, "comment_id"))
                    || !me.equals(g(post, "user_id")) && !me.equals(g(to, "user_id"))) {
                continue;
            }
            JSONObject a = s.author(o(), g(c, "user_id"));
            rows.add(o("comment_id", g(c, "comment_id"), "circle_id", g(c, "pid"), "name", g(a, "username"), "head_pic", g(a, "head_pic"),
                    "content", g(c, "content"), "ctime", g(c, "ctime")));
        }
        return rows;
    }

    // ActivityNewsMessage via NewsMessageAdapter: NewsMessageEntity list.news_message[] {reply_id, news_id, comment_id, name, head_pic, content, ctime}
    static List<JSONObject> newsMessages(Store s, JSONObject u) {
        String me = g(u, "user_id");
        JSONArray hidden = arr(u, "news_msg_del");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : desc(s.all("news_comments"), "comment_id")) {
            JSONObject to = s.find("news_comments", "comment_id", g(c, "reply_to"));
            if (to == null || !me.equals(g(to, "user_id")) || me.equals(g(c, "user_id")) || hidden.contains(g(c, "comment_id"))) {
                continue;
            }
            JSONObject a = s.author(o(), g(c, "user_id"));
            rows.add(o("reply_id", g(c, "comment_id"), "news_id", g(c, "news_id"), "comment_id", g(to, "comment_id"), "name", g(a, "username"),
                    "head_pic", g(a, "head_pic"), "content", g(c, "content"), "ctime", g(c, "ctime")));
        }
        return rows;
    }

    /** Deletes circle messages (comment_id) or news messages (reply_id, ActivityNewsMessage): token, id (comma ids). */
    static JSONObject hide(Req r, String key) {
        JSONObject u = r.needUser();
        List<String> ids = r.ids("id");
        if (ids.isEmpty()) {
            throw fail("请选择要删除的消息");
        }
        arr(u, key).addAll(ids);
        return ok("删除成功", o());
    }

    static JSONObject opinion(Req r) {
        JSONObject u = r.needUser();
        if (r.p("content").length() < 10) {
            throw fail("反馈内容不能少于10个字");
        }
        r.s.list("feedback").add(o("user_id", g(u, "user_id"), "content", r.p("content"), "ctime", Store.now()));
        return ok("感谢您的反馈", o());
    }
}
