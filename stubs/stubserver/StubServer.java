package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Stand-in for the app's backend: an in-memory HTTP server on 127.0.0.1 started from stubs/seed.json. */
public class StubServer {
    interface Api {
        JSONObject run(Req r);
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    private volatile boolean down;
    private volatile String refusal;
    private volatile boolean garbled;

    private StubServer() throws IOException {
        store = new Store(System.getProperty("seed", "stubs/seed.json"));
        Account.routes(routes);
        Shop.routes(routes);
        Social.routes(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        store.base = url();
        http.start();
    }

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS gateway stand-in: the last code sent to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.sms.get(phone);
        }
    }

    /** The server's whole data (the seed as changed since): users, companies, products, needs, news, circle, favorites... */
    public JSONObject data() {
        return store.d;
    }

    /** The lock that each request is handled under: a reader of data() that holds it sees no request half done. */
    public Object lock() {
        return store;
    }

    /** While down, the network is out: each request's connection is closed unanswered, so the app's call fails. */
    public void down(boolean down) {
        this.down = down;
    }

    /** While set, each API request is answered with code 40001 and this hint instead of its reply (null: normal). */
    public void refuse(String hint) {
        refusal = hint;
    }

    /** While set, each API request is answered with a page that is not JSON, as a broken gateway gives. */
    public void garble(boolean garbled) {
        this.garbled = garbled;
    }

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (down) {
                return;
            }
            String path = ex.getRequestURI().getPath();
            byte[] out;
            String type = "application/json; charset=utf-8";
            int status = 200;
            synchronized (store) {
                if (path.startsWith("/img/")) {
                    out = png(160, 120, path.hashCode() & 0x7f7f7f | 0x404040);
                    type = "image/png";
                } else if (path.startsWith("/upload/")) {
                    out = store.uploads.get(path.substring(1));
                    type = path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg";
                } else if (path.startsWith("/page/")) {
                    String[] parts = path.split("/");
                    String html = parts.length == 4 ? Shop.page(store, parts[2], parts[3]) : null;
                    out = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else if (garbled) {
                    out = "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
                    type = "text/html";
                } else {
                    JSONObject reply = refusal != null ? Req.envelope("40001", refusal, new JSONObject()) : api(ex, path);
                    if (reply == null) {
                        status = 404;
                        reply = Req.envelope("40001", "接口不存在", new JSONObject());
                    }
                    out = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                }
            }
            if (out == null) {
                status = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private JSONObject api(HttpExchange ex, String path) throws IOException {
        String key = path.replaceFirst("^/(apps/)?", "").replaceFirst("/sign/aggregation/?$", "");
        Api api = routes.get(key);
        if (api == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        boolean post = ex.getRequestMethod().equalsIgnoreCase("POST");
        if (post) {
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        Req r = new Req(store, post, params);
        try {
            return api.run(r);
        } catch (Req.Fail f) {
            return Req.envelope(f.code, f.getMessage(), new JSONObject());
        }
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    /** A plain one-colour PNG. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream header = new DataOutputStream(ihdr);
        header.writeInt(w);
        header.writeInt(h);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
