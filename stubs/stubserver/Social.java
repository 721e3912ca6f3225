package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Req.fail;
import static stubserver.Req.o;
import static stubserver.Req.ok;
import static stubserver.Store.arr;
import static stubserver.Store.desc;
import static stubserver.Store.g;

/** Backend stand-in: news with comments and praise, and the industry circle (posts, comments, praise, publishing). */
final class Social {
    static void routes(Map<String, StubServer.Api> m) {
        m.put("news/category", Social::newsCategories);
        m.put("news/index", Social::news);
        m.put("news/detail", Social::newsDetail);
        m.put("news/comment", Social::newsComment);
        m.put("news/commentDetail", Social::commentDetail);
        m.put("news/commentPraiseAdd", r -> commentPraise(r, true));
        m.put("news/commentPraiseDel", r -> commentPraise(r, false));
        m.put("news/commentDel", Social::newsCommentDel);
        m.put("circle/category", Social::circleCategories);
        m.put("circle/index", Social::circle);
        m.put("circle/detail", Social::circleDetail);
        m.put("circle/comment", Social::circleComment);
        m.put("circle/commentDel", Social::circleCommentDel);
        m.put("circle/del", Social::circleDel);
        m.put("circle/add", Social::circleAdd);
        m.put("circle/histroy", Social::history);
        m.put("circle/praiseAdd", r -> praise(r, true));
        m.put("circle/praiseDel", r -> praise(r, false));
        m.put("g=api&m=index", Social::legacy);
    }

    static JSONObject newsCategories(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : r.s.all("news_category")) {
            rows.add(o("cid", g(c, "cid"), "cname", g(c, "cname"), "type", g(c, "type"), "flags", g(c, "flags")));
        }
        return ok("获取成功", rows);
    }

    static JSONObject newsRow(Store s, JSONObject n, JSONObject u) {
        String id = g(n, "id");
        int collects = 0;
        for (JSONObject f : s.all("favorites")) {
            collects += g(f, "favorite_category").equals("1") && g(f, "aid").equals(id) ? 1 : 0;
        }
        return o("id", id, "cid", g(n, "cid"), "title", g(n, "title"), "short_title", g(n, "short_title"), "addtime", g(n, "addtime"),
                "image", s.absAll(arr(n, "image")), "comment_count", String.valueOf(s.count("news_comments", "news_id", id)),
                "collect_count", String.valueOf(collects), "collect_code", s.collectCode(u, "1", id));
    }

    /** q categoryid (a news category cid, "0" = all), title, page, token; type and flags are echoed by the app only. */
    static JSONObject news(Req r) {
        String cid = r.p("categoryid");
        List<JSONObject> rows = new ArrayList<>(), carousel = new ArrayList<>();
        for (JSONObject n : desc(r.s.all("news"), "id")) {
            if ((Shop.all(cid) || cid.equals(g(n, "cid"))) && Shop.matches(r.p("title"), g(n, "title"), g(n, "short_title"))) {
                rows.add(newsRow(r.s, n, r.user()));
                if (!arr(n, "image").isEmpty() && carousel.size() < 3) {
                    carousel.add(o("thumbnail", r.s.first(arr(n, "image")), "name", g(n, "title"),
                            "url", r.s.abs("page/news/" + g(n, "id") + "?flag=news_detail&id=" + g(n, "id"))));
                }
            }
        }
        return ok(rows.isEmpty() ? "暂无数据" : "获取成功", o("newslist", r.page(rows), "carousel", carousel));
    }

    static JSONObject commentRow(Store s, JSONObject c, JSONObject u) {
        String id = g(c, "comment_id");
        List<JSONObject> reply = new ArrayList<>();
        for (JSONObject x : s.all("news_comments")) {
            if (g(x, "reply_to").equals(id)) {
                reply.add(s.author(o("comment_id", g(x, "comment_id"), "content", g(x, "content"), "ctime", g(x, "ctime")), g(x, "user_id")));
            }
        }
        JSONObject row = s.author(o("comment_id", id, "news_id", g(c, "news_id"), "content", g(c, "content"), "ctime", g(c, "ctime")), g(c, "user_id"));
        row.putAll(o("praise_count", String.valueOf(s.count("news_praises", "comment_id", id)),
                "praise_code", s.find2("news_praises", "user_id", g(u, "user_id"), "comment_id", id) != null ? "40008" : "40007",
                "reply_count", String.valueOf(reply.size()), "delect_code", g(u, "user_id").equals(g(c, "user_id")) ? "40010" : "40009", "reply", reply));
        return row;
    }

    static JSONObject newsItem(Req r, String id) {
        JSONObject n = r.s.find("news", "id", id);
        if (n == null) {
            throw fail("该资讯不存在");
        }
        return n;
    }

    // ActivityInformationDetails with InformationDetailsAdapter: q id, token, page → InformationDetailsEntity
    // list.detail{id, title, short_title, addtime, content (HTML), weburl, shareurl, image[], comment_count, collect_count, collect_code},
    // list.comment[] (top-level comments, 10 a page, newest first; each with reply[])
    static JSONObject newsDetail(Req r) {
        Store s = r.s;
        JSONObject n = newsItem(r, r.p("id")), u = r.user();
        JSONObject detail = newsRow(s, n, u);
        detail.putAll(o("content", s.html(g(n, "content")), "weburl", s.abs("page/news/" + g(n, "id")), "shareurl", s.abs("page/news/" + g(n, "id"))));
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject c : desc(s.all("news_comments"), "comment_id")) {
            if (g(c, "news_id").equals(g(n, "id")) && g(c, "reply_to").equals("0")) {
                comments.add(commentRow(s, c, u));
            }
        }
        return ok("获取成功", o("detail", detail, "comment", r.page(comments)));
    }

    // ActivityInformationDetails / ActivityInformationReply post pid (news id), content, cid ("0" or the comment_id replied to), token
    static JSONObject newsComment(Req r) {
        JSONObject u = r.needUser(), n = newsItem(r, r.p("pid"));
        String to = r.p("cid").isEmpty() ? "0" : r.p("cid");
        if (r.p("content").isEmpty()) {
            throw fail("评论内容不能为空");
        }
        if (!to.equals("0")) {
            JSONObject t = r.s.find("news_comments", "comment_id", to);
            if (t == null || !g(t, "news_id").equals(g(n, "id"))) {
                throw fail("回复的评论不存在");
            }
            to = g(t, "reply_to").equals("0") ? to : g(t, "reply_to");
        }
        String id = r.s.nextId("news_comments", "comment_id");
        r.s.list("news_comments").add(o("comment_id", id, "news_id", g(n, "id"), "user_id", g(u, "user_id"), "reply_to", to,
                "content", r.p("content"), "ctime", Store.now()));
        return ok("评论成功", o("comment_id", id));
    }

    static JSONObject newsCommentOf(Req r, String id) {
        JSONObject c = r.s.find("news_comments", "comment_id", id);
        if (c == null) {
            throw fail("该评论不存在");
        }
        return c;
    }

    // ActivityInformationReply with InformationCommentAdapter: q id (comment_id), token → InformationReplyEntity
    // list.comment{the news/detail comment fields, reply[]}, list.news{news list row}
    static JSONObject commentDetail(Req r) {
        JSONObject c = newsCommentOf(r, r.p("id"));
        if (!g(c, "reply_to").equals("0")) {
            c = newsCommentOf(r, g(c, "reply_to"));
        }
        JSONObject u = r.user();
        return ok("获取成功", o("news", newsRow(r.s, newsItem(r, g(c, "news_id")), u), "comment", commentRow(r.s, c, u)));
    }

    static JSONObject commentPraise(Req r, boolean add) {
        JSONObject u = r.needUser(), c = newsCommentOf(r, r.p("pid"));
        JSONObject p = r.s.find2("news_praises", "user_id", g(u, "user_id"), "comment_id", g(c, "comment_id"));
        if (add == (p != null)) {
            throw fail(add ? "您已经赞过了" : "您还没有点赞");
        }
        if (add) {
            r.s.list("news_praises").add(o("user_id", g(u, "user_id"), "comment_id", g(c, "comment_id")));
        } else {
            r.s.list("news_praises").remove(p);
        }
        return ok(add ? "点赞成功" : "已取消点赞", o("praise_count", String.valueOf(r.s.count("news_praises", "comment_id", g(c, "comment_id"))),
                "praise_code", add ? "40008" : "40007"));
    }

    static JSONObject newsCommentDel(Req r) {
        JSONObject u = r.needUser(), c = newsCommentOf(r, r.p("id"));
        if (!g(c, "user_id").equals(g(u, "user_id"))) {
            throw fail("只能删除自己的评论");
        }
        String id = g(c, "comment_id");
        r.s.list("news_comments").removeIf(x -> g((JSONObject) x, "comment_id").equals(id) || g((JSONObject) x, "reply_to").equals(id));
        r.s.list("news_praises").removeIf(x -> g((JSONObject) x, "comment_id").equals(id));
        return ok("删除成功", o());
    }

    /** Tabs: "全部" (id 0) and the circle categories. */
    static JSONObject circleCategories(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        rows.add(o("id", "0", "title", "全部"));
        for (JSONObject c : r.s.all("circle_category")) {
            rows.add(o("id", g(c, "id"), "title", g(c, "title")));
        }
        return ok("获取成功", rows);
    }

    static String shareCategory(String shareModel) {
        switch (shareModel) {
            case "news_detail": return "1";
            case "product_detail": return "2";
            case "company_home":
            case "company_album": return "3";
            case "need_detail": return "4";
            default: return "";
        }
    }

    /** A post with both key sets: list (id, logo) and detail (circle_id, head_pic, delete_code). */
    static JSONObject postRow(Store s, JSONObject p, JSONObject u) {
        String id = g(p, "id"), sm = g(p, "share_model");
        JSONObject author = s.user(g(p, "user_id")), company = s.companyOf(author);
        JSONObject row = s.author(o("id", id, "circle_id", id), g(p, "user_id"));
        String shareTitle = "", shareImage = "";
        List<String> image = s.absAll(arr(p, "image"));
        JSONObject t = s.target(shareCategory(sm), g(p, "data_id"));
        if (t != null) {
            shareTitle = sm.startsWith("company") ? g(t, "name") : g(t, "title");
            JSONArray imgs = arr(t, sm.equals("company_album") ? "album" : sm.equals("news_detail") ? "image" : "pic_url");
            shareImage = sm.equals("company_home") ? s.abs(g(t, "logo")) : s.first(imgs);
            if (sm.equals("company_album")) {
                shareTitle += "的企业相册";
                image = s.absAll(imgs);
            }
        } else if (!sm.isEmpty()) {
            shareTitle = "该内容已删除";
        }
        List<String> mobile = company != null ? Store.mobile(company) : new ArrayList<String>();
        if (mobile.isEmpty()) {
            mobile.add(g(author, "mphone"));
        }
        String me = g(u, "user_id");
        row.putAll(o("logo", row.getString("head_pic"), "cid", g(p, "cid"), "cname", g(s.find("circle_category", "id", g(p, "cid")), "title"),
                "content", g(p, "content"), "ctime", g(p, "ctime"), "share_model", sm, "data_id", g(p, "data_id"),
                "share_title", shareTitle, "share_image", shareImage, "image", image, "mobile", mobile,
                "comment_count", String.valueOf(s.count("circle_comments", "pid", id)),
                "praise_count", String.valueOf(s.count("circle_praises", "circle_id", id)),
                "praise_code", s.find2("circle_praises", "user_id", me, "circle_id", id) != null ? "40008" : "40007",
                "collect_code", s.collectCode(u, "5", id), "delete_code", me.equals(g(p, "user_id")) ? "40010" : "40009"));
        return row;
    }

    /** q cid ("0" = all), page, token, content (a search word). list = array of posts. */
    static JSONObject circle(Req r) {
        String cid = r.p("cid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : desc(r.s.all("circle"), "id")) {
            if ((Shop.all(cid) || cid.equals(g(p, "cid"))) && Shop.matches(r.p("content"), g(p, "content"))) {
                rows.add(postRow(r.s, p, r.user()));
            }
        }
        return ok(rows.isEmpty() ? "暂无数据" : "获取成功", r.page(rows));
    }

    static JSONObject post(Req r, String id) {
        JSONObject p = r.s.find("circle", "id", id);
        if (p == null) {
            throw fail("该动态不存在或已删除");
        }
        return p;
    }

    static JSONObject circleDetail(Req r) {
        Store s = r.s;
        JSONObject p = post(r, r.p("id")), u = r.user();
        String me = g(u, "user_id");
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject c : s.all("circle_comments")) {
            if (!g(c, "pid").equals(g(p, "id"))) {
                continue;
            }
            JSONObject to = s.user(g(s.find("circle_comments", "comment_id", g(c, "cid")), "user_id"));
            JSONObject row = s.author(o("comment_id", g(c, "comment_id"), "pid", g(c, "pid"), "content", g(c, "content"), "ctime", g(c, "ctime")), g(c, "user_id"));
            row.putAll(o("reply_object", g(to, "username"), "reply_company_id", g(s.companyOf(to), "company_id"),
                    "delete_code", me.equals(g(c, "user_id")) || me.equals(g(p, "user_id")) ? "40010" : "40009"));
            comments.add(row);
        }
        return ok("获取成功", o("detail", postRow(s, p, u), "comment", comments));
    }

    static JSONObject circleComment(Req r) {
        JSONObject u = r.needUser(), p = post(r, r.p("pid"));
        String to = r.p("cid").isEmpty() ? "0" : r.p("cid");
        if (r.p("content").isEmpty()) {
            throw fail("评论内容不能为空");
        }
        if (!to.equals("0") && !g(r.s.find("circle_comments", "comment_id", to), "pid").equals(g(p, "id"))) {
            throw fail("回复的评论不存在");
        }
        String id = r.s.nextId("circle_comments", "comment_id");
        r.s.list("circle_comments").add(o("comment_id", id, "pid", g(p, "id"), "cid", to, "user_id", g(u, "user_id"),
                "content", r.p("content"), "ctime", Store.now()));
        return ok("评论成功", o("comment_id", id));
    }

    static JSONObject circleCommentDel(Req r) {
        JSONObject u = r.needUser(), c = r.s.find("circle_comments", "comment_id", r.p("id"));
        if (c == null) {
            throw fail("该评论不存在");
        }
        String me = g(u, "user_id");
        if (!me.equals(g(c, "user_id")) && !me.equals(g(r.s.find("circle", "id", g(c, "pid")), "user_id"))) {
            throw fail("无权删除该评论");
        }
        r.s.list("circle_comments").remove(c);
        return ok("删除成功", o());
    }

    static JSONObject circleDel(Req r) {
        JSONObject u = r.needUser(), p = post(r, r.p("id"));
        String id = g(p, "id");
        if (!g(p, "user_id").equals(g(u, "user_id"))) {
            throw fail("只能删除自己的动态");
        }
        r.s.list("circle").remove(p);
        r.s.list("circle_comments").removeIf(x -> g((JSONObject) x, "pid").equals(id));
        r.s.list("circle_praises").removeIf(x -> g((JSONObject) x, "circle_id").equals(id));
        r.s.dropFavorites("5", id);
        return ok("删除成功", o());
    }

    /** GET: the publishing categories {title, cid, share_model}; POST: a new post (images as comma-joined base64 in img). */
    static JSONObject circleAdd(Req r) {
        Store s = r.s;
        if (!r.post) {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.all("circle_category")) {
                rows.add(o("title", g(c, "title"), "cid", g(c, "id"), "share_model", g(c, "share_model")));
            }
            return ok("获取成功", o("category", rows));
        }
        JSONObject u = r.needUser();
        String sm = r.p("share_model"), data = r.p("data_id");
        if (s.find("circle_category", "id", r.p("cid")) == null) {
            throw fail("请选择分类");
        }
        if (!sm.isEmpty() && s.target(shareCategory(sm), data) == null) {
            throw fail("分享的内容不存在");
        }
        List<String> images = s.saveImages(r.p("img"), r.p("suffix"));
        if (r.p("content").isEmpty() && images.isEmpty() && sm.isEmpty()) {
            throw fail("请输入内容或选择图片");
        }
        String id = s.nextId("circle", "id");
        s.list("circle").add(o("id", id, "user_id", g(u, "user_id"), "cid", r.p("cid"), "content", r.p("content"), "image", s.relAll(images),
                "share_model", sm, "data_id", sm.isEmpty() ? "" : data, "ctime", Store.now()));
        return ok("发布成功", o("id", id));
    }

    /** My posts, 10 a page, grouped by day. */
    static JSONObject history(Req r) {
        JSONObject u = r.needUser();
        List<JSONObject> mine = new ArrayList<>(), groups = new ArrayList<>(), data = null;
        for (JSONObject p : desc(r.s.all("circle"), "id")) {
            if (g(p, "user_id").equals(g(u, "user_id"))) {
                mine.add(p);
            }
        }
        String day = "";
        for (JSONObject p : r.page(mine)) {
            JSONObject row = postRow(r.s, p, u);
            if (!g(p, "ctime").startsWith(day) || day.isEmpty()) {
                day = g(p, "ctime").substring(0, 10);
                data = new ArrayList<>();
                groups.add(o("day", day.substring(8), "month", Integer.parseInt(day.substring(5, 7)) + "月", "date", day, "data", data));
            }
            data.add(o("circle_id", g(p, "id"), "content", g(p, "content"), "share_model", g(row, "share_model"), "share_image", g(row, "share_image"),
                    "share_title", g(row, "share_title"), "img", row.get("image"), "total", String.valueOf(((List<?>) row.get("image")).size())));
        }
        return ok("获取成功", o("circle", groups));
    }

    // DynamicModelImpl posts id (circle id), token; reads code and hint (list.praise_count, praise_code too)
    static JSONObject praise(Req r, boolean add) {
        JSONObject u = r.needUser(), p = post(r, r.p("id"));
        String id = g(p, "id");
        JSONObject x = r.s.find2("circle_praises", "user_id", g(u, "user_id"), "circle_id", id);
        if (add == (x != null)) {
            throw fail(add ? "您已经赞过了" : "您还没有点赞");
        }
        if (add) {
            r.s.list("circle_praises").add(o("user_id", g(u, "user_id"), "circle_id", id));
        } else {
            r.s.list("circle_praises").remove(x);
        }
        return ok(add ? "点赞成功" : "已取消点赞", o("praise_count", String.valueOf(r.s.count("circle_praises", "circle_id", id)),
                "praise_code", add ? "40008" : "40007"));
    }

    /** The old "g=api&m=index" call of the demo Fragment1: MainEntity {status "0", data.carousel[] {id, image, pid}}. */
    static JSONObject legacy(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : r.s.all("carousel")) {
            String url = g(c, "url");
            rows.add(o("id", String.valueOf(rows.size() + 1), "image", r.s.abs(g(c, "thumbnail")), "pid", url.substring(url.lastIndexOf("id=") + 3)));
        }
        return o("status", "0", "data", o("carousel", rows));
    }
}
