// Replacement of the app's two back-end servers, for runs and tests: one okhttp MockWebServer on 127.0.0.1
// serving /api/... as {success, msg, data} and /lms/api/... as {ResultCode, ResultMsg, ResultContent}.
// Its state lives in memory, loaded from seed.json beside it (or a seed file that a run names).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import app.constants.AppConstants;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class XcpServer extends Dispatcher {
    public static final String TOKEN_HEADER = "token";
    private final MockWebServer web = new MockWebServer();
    private final Gson gson = new Gson();
    /** The seed, changed in place as the app calls. */
    public JsonObject db;
    private final String seed;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    public final Map<String, String> images = new HashMap<>();
    public final List<RecordedRequest> requests = new ArrayList<>();

    public XcpServer(String seed) {
        this.seed = seed;
        reset();
    }

    /** Back to the seed: no codes, sessions or images kept. */
    public synchronized void reset() {
        db = JsonParser.parseString(seed).getAsJsonObject();
        codes.clear();
        sessions.clear();
        images.clear();
        requests.clear();
    }

    /** Starts on 127.0.0.1 at a free port with the seed beside this class, or the file in system property xcp.seed. */
    public static XcpServer start() throws IOException {
        String file = System.getProperty("xcp.seed");
        InputStream in = file != null ? new java.io.FileInputStream(file) : XcpServer.class.getResourceAsStream("/seed.json");
        XcpServer s = new XcpServer(new String(readAll(in), StandardCharsets.UTF_8));
        s.web.setDispatcher(s);
        s.web.start(InetAddress.getByName("127.0.0.1"), 0);
        return s;
    }

    public String url() {
        return web.url("/").toString();
    }

    public void stop() throws IOException {
        web.shutdown();
    }

    /** The last code sent to a phone by sendmessages. */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public JsonObject user(String mobile) {
        return find(db.getAsJsonArray("users"), "mobile", mobile);
    }

    public JsonObject order(long id) {
        return find(db.getAsJsonArray("orders"), "id", String.valueOf(id));
    }

    /** Payment is billing: only a test's own call marks an order paid or signed. */
    public synchronized void markPaid(long orderId) {
        order(orderId).addProperty("payment_status", 1);
    }

    public synchronized void markSigned(long orderId) {
        order(orderId).addProperty("signStatus", "1");
        Orders.move(this, order(orderId), AppConstants.signOrder, null);
    }

    @Override
    public MockResponse dispatch(RecordedRequest r) {
        synchronized (this) {
            requests.add(r);
            HttpUrl u = r.getRequestUrl();
            String body = r.getBody().clone().readUtf8();
            JsonObject in = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            for (String q : u.queryParameterNames()) in.addProperty(q, u.queryParameter(q));
            String path = u.encodedPath();
            try {
                if (path.startsWith("/lms/api/")) return lms(path.substring(9), in);
                JsonObject me = sessions.get(r.getHeader(TOKEN_HEADER));
                if (path.startsWith("/api/common/")) return api(path.substring(12), in, me);
                if (me == null && !path.equals("/api/driver/login/login.jhtml") && !path.equals("/api/driver/info/app/refreshToken.jhtml"))
                    return new MockResponse().setResponseCode(401).setBody("{\"success\":false,\"msg\":\"登录已失效，请重新登录\"}");
                return api(path.substring(5), in, me);
            } catch (RuntimeException e) {
                return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
            }
        }
    }

    private MockResponse api(String p, JsonObject in, JsonObject me) {
        switch (p) {
            case "sysAd/findAdDetail.jhtml": {
                JsonElement ads = db.getAsJsonObject("ads").get(str(in, "appName"));
                return ads == null ? fail("没有该应用的广告位") : ok(ads);
            }
            case "appUpdate": {
                JsonObject v = db.getAsJsonObject("version").deepCopy();
                v.addProperty("updateFlag", newer(v.get("newVersion").getAsString(), str(in, "version")));
                return ok(v);
            }
            case "driver/login/login.jhtml":
                return login(in);
            case "driver/info/app/refreshToken.jhtml": {
                // A token that is no longer valid is refused in the answer, as the app reads it.
                if (me == null) return fail("登录已失效，请重新登录");
                JsonObject data = new JsonObject();
                data.addProperty("token", session(me));
                return ok(data);
            }
            case "driver/info/home.jhtml":
            case "driver/info/myInfo.jhtml":
                return ok(me);
            case "driver/info/onlineStatusModify.jhtml":
                me.addProperty("onlineStatus", str(in, "status"));
                return ok(null);
            case "driver/info/uploadLocation.jhtml":
                me.addProperty("location", str(in, "coordinate"));
                return ok(null);
            case "driver/info/bindWxInfo.jhtml":
                me.addProperty("wxOpenId", str(in, "openId"));
                me.addProperty("bindWxFlag", true);
                return ok(null);
            case "driver/info/appLogOut.jhtml":
                me.addProperty("delFlag", 1);
                sessions.values().removeIf(me::equals);
                return ok(null);
            case "areaList.jhtml": {
                JsonArray list = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("areas"))
                    if (str(e.getAsJsonObject(), "parentId").equals(str(in, "parentId"))) list.add(e);
                JsonObject data = new JsonObject();
                data.add("areaList", list);
                return ok(data);
            }
            case "riderArea/openStatus.jhtml": {
                JsonObject area = find(db.getAsJsonArray("areas"), "id", str(in, "districtIdStr"));
                JsonObject data = new JsonObject();
                data.addProperty("openFlag", area != null && area.has("open") ? area.get("open").getAsInt() : 0);
                return ok(data);
            }
            case "queryDictValues.jhtml": {
                JsonObject data = new JsonObject();
                for (String type : str(in, "dictTypes").split(",")) data.add(type, db.getAsJsonObject("dicts").get(type));
                return ok(data);
            }
            case "driver/info/authInfoSubmit.jhtml":
                in.addProperty("regTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                me.add("authInfo", in);
                me.addProperty("authType", str(in, "authType"));
                me.addProperty("status", AppConstants.auditing);
                me.remove("auditResult");
                me.remove("auditDateStr");
                return ok(null);
            case "driver/info/authInfoDetail.jhtml":
                return ok(authDetail(me));
            case "admins/common/message/setReadFlag":
                for (JsonElement e : db.getAsJsonArray("messages")) e.getAsJsonObject().addProperty("readFlag", true);
                return ok(null);
            case "admins/common/message/page":
                return ok(page(new ArrayList<>(asList(db.getAsJsonArray("messages"))), in, "dataList"));
            case "admins/payment/order/init.jhtml": {
                JsonObject pay = new JsonObject();
                pay.addProperty("jspay_url", url() + "pay/" + str(in, "orderSn"));
                JsonObject data = new JsonObject();
                data.addProperty("parameterString", pay.toString());
                return ok(data);
            }
        }
        if (p.startsWith("driver/shiporder/")) return Orders.handle(this, p.substring(17), in, me);
        return new MockResponse().setResponseCode(404).setBody("{\"success\":false,\"msg\":\"no such endpoint\"}");
    }

    private JsonObject authDetail(JsonObject me) {
        JsonObject sent = me.has("authInfo") ? me.getAsJsonObject("authInfo") : null;
        if (sent == null) return null;
        JsonObject info = sent.deepCopy();
        info.addProperty("status", str(me, "status"));
        info.addProperty("auditResult", str(me, "auditResult"));
        info.addProperty("auditDateStr", str(me, "auditDateStr"));
        JsonObject vehicle = new JsonObject();
        for (String k : new String[]{"plateNumber", "drivingLicense", "riderLicense"}) vehicle.addProperty(k, str(sent, k));
        vehicle.add("vehicleImgList", sent.has("vehicleImgList") ? sent.get("vehicleImgList") : new JsonArray());
        JsonObject extend = new JsonObject();
        for (String k : new String[]{"vehicleSpec", "vehicleLength", "vehicleLoad"}) extend.addProperty(k + "Name", label(str(sent, k)));
        vehicle.add("extend", extend);
        JsonObject data = new JsonObject();
        data.add("driverUserInfo", info);
        data.add("driverVehicle", vehicle);
        return data;
    }

    /** The label of a dictionary value. */
    private String label(String value) {
        for (Map.Entry<String, JsonElement> type : db.getAsJsonObject("dicts").entrySet()) {
            JsonObject d = find(type.getValue().getAsJsonArray(), "dict_value", value);
            if (d != null) return str(d, "dict_label");
        }
        return null;
    }

    /** One page of a list: pageNumber (from 1) and pageSize from the request; hasNext tells whether more follow. */
    JsonObject page(List<JsonElement> all, JsonObject in, String listKey) {
        int number = in.has("pageNumber") ? in.get("pageNumber").getAsInt() : 1;
        int size = in.has("pageSize") ? in.get("pageSize").getAsInt() : 10;
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) list.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add(listKey, list);
        data.addProperty("pageNum", number);
        data.addProperty("totalNum", all.size());
        data.addProperty("hasNext", number * size < all.size());
        return data;
    }

    static List<JsonElement> asList(JsonArray a) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e);
        return list;
    }

    private MockResponse login(JsonObject in) {
        JsonObject user;
        if ("wx".equals(str(in, "loginType"))) {
            user = find(db.getAsJsonArray("users"), "wxOpenId", str(in, "wxOpenId"));
            if (user == null) {
                JsonObject data = new JsonObject();
                data.addProperty("status", "noMobile");
                return ok(data);
            }
        } else {
            String mobile = str(in, "mobile");
            String code = codes.get(mobile);
            if (code == null || !code.equals(str(in, "verifyCode"))) return fail("验证码错误");
            codes.remove(mobile);
            user = user(mobile);
            if (user == null) {
                user = gson.fromJson("{\"driverId\":" + (2000 + db.getAsJsonArray("users").size())
                        + ",\"status\":\"noAuthInfo\",\"grabOrderFlag\":0,\"shipOrderFlag\":0,\"delFlag\":0}", JsonObject.class);
                user.addProperty("mobile", mobile);
                user.addProperty("tim_id", "tim" + mobile);
                db.getAsJsonArray("users").add(user);
            }
            if (in.has("wxOpenId")) user.addProperty("wxOpenId", str(in, "wxOpenId"));
        }
        if (user.get("delFlag").getAsInt() == 1) return fail("账号已注销");
        JsonObject data = user.deepCopy();
        data.addProperty("token", session(user));
        return ok(data);
    }

    private MockResponse lms(String p, JsonObject in) {
        switch (p) {
            case "common/sendmessages": {
                String mobile = str(in, "Mobile");
                if (!md5(mobile + "/abc").equals(str(in, "sign"))) return sz("10002", "签名错误", null);
                String code = String.format("%06d", (int) (Math.random() * 1000000));
                codes.put(mobile, code);
                return sz("10001", "验证码已发送", null);
            }
            case "thirdlogin/wechatapploginuserinfo": {
                // Stand-in for WeChat's code exchange: the openid is derived from the code.
                JsonObject wx = new JsonObject();
                wx.addProperty("openid", "wx-" + str(in, "code"));
                wx.addProperty("unionid", "union-" + str(in, "code"));
                return sz("10001", "成功", wx.toString());
            }
            case "tim/createusersig":
                return sz("10001", "成功", "sig-" + str(in, "identifier"));
            case "common/uploadimage": {
                String id = "img/" + UUID.randomUUID() + ".jpg";
                images.put(id, str(in, "image_base64"));
                return sz("10001", "成功", gzipBase64("\"" + id + "\""));
            }
            case "aicenter/getIdcardocr": {
                // Stand-in for the OCR service: it reads only what the run put in the seed's "ocr".
                JsonElement ocr = db.get("ocr");
                if (ocr == null || ocr.isJsonNull()) return sz("10002", "未识别", null);
                return sz("10001", "成功", ocr.toString());
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /** A seed user's login data with a fresh token, as login answers it. */
    public synchronized JsonObject login(String mobile) {
        JsonObject data = user(mobile).deepCopy();
        data.addProperty("token", session(user(mobile)));
        return data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private String session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    static boolean newer(String latest, String current) {
        String[] a = latest.split("\\."), b = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    MockResponse ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", "操作成功");
        o.add("data", data);
        return json(o);
    }

    MockResponse fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return json(o);
    }

    private MockResponse sz(String code, String msg, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("ResultCode", code);
        o.addProperty("ResultMsg", msg);
        o.addProperty("ResultContent", content);
        return json(o);
    }

    private MockResponse json(JsonObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(o));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String gzipBase64(String s) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
                gz.write(s.getBytes(StandardCharsets.UTF_8));
            }
            return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
