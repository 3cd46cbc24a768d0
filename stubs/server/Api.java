/*
 * Maps each request path to a Handler lambda registered in the static block: on() adds it to
 * ROUTES, and user() also adds the path to NEEDS_USER. Each record is a JsonObject in the Store
 * that DanceServer provides. Handlers read request fields through Req.get and raise ApiError with
 * code 1001 for a missing parameter, 1000 for other failures and 1004 when me() finds no signed-in
 * user. Likes, collects, downloads and shares are rows in one actions table keyed by user, action,
 * kind and content id, and the view builders derive their counts and is-flags from those rows at
 * read time; purchases and VIP end times are derived the same way from paid orders. The view
 * helpers return deep copies or new objects with the derived fields added, while some routes, such
 * as appCourse/selectById, raise viewNumber on the record that byId returned. List routes go
 * through page, which slices by pageNum and pageSize and reports total and pages.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import server.DanceServer.ApiError;
import server.DanceServer.Req;

/**
 * Part of the server stand-in (see DanceServer): one small handler per RetrofitInterface call,
 * computing its answer from the records in the Store. The JSON field names are those of the app's
 * beans (com.selvelio.dance.bean.*). Route keys are the paths without the "blueDancer/" prefix.
 */
final class Api {

    interface Handler {
        Object handle(Req r);
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Calls answered with the session-expiry code "1004" when no user is signed in. */
    static final Set<String> NEEDS_USER = new HashSet<>();
    private static final SecureRandom RND = new SecureRandom();

    private Api() {
    }

    private static void on(String path, Handler h) {
        ROUTES.put(path, h);
    }

    private static void user(String path, Handler h) {
        ROUTES.put(path, h);
        NEEDS_USER.add(path);
    }

    /* ------------------------------------------------------------ helpers */

    static Store st() {
        return DanceServer.store();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String dflt) {
        String v = s(o, k);
        return v == null ? dflt : v;
    }

    static long l(JsonObject o, String k) {
        return num(s(o, k));
    }

    static long num(String v) {
        try {
            return v == null ? 0 : (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long id(JsonObject o) {
        return l(o, "id");
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || v.equals("null");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String need(Req r, String k) {
        String v = r.get(k);
        if (blank(v)) {
            throw new ApiError("1001", "缺少参数 " + k);
        }
        return v.trim();
    }

    static long needId(Req r, String k) {
        return num(need(r, k));
    }

    static ApiError fail(String msg) {
        return new ApiError("1000", msg);
    }

    static JsonObject me(Req r) {
        if (r.user == null) {
            throw new ApiError("1004", "请先登录");
        }
        return r.user;
    }

    static long myId(Req r) {
        return r.user == null ? 0 : id(r.user);
    }

    static boolean contains(JsonObject o, String kw, String... fields) {
        if (blank(kw)) {
            return true;
        }
        for (String f : fields) {
            String v = s(o, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(kw.trim().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** Records of a kind, newest (highest id) first. */
    static List<JsonObject> newest(String kind, Predicate<JsonObject> p) {
        List<JsonObject> l = st().find(kind, p);
        l.sort(Comparator.comparingLong(Api::id).reversed());
        return l;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) {
            a.add(e);
        }
        return a;
    }

    /** {list, total, pageNum, pageSize}: pageNum ("pageNum" or "page", below 1 counts as 1). */
    static JsonObject page(List<? extends JsonElement> all, Req r) {
        String pn = r.get("pageNum") != null ? r.get("pageNum") : r.get("page");
        int pageNum = (int) Math.max(1, num(pn));
        int pageSize = (int) (r.get("pageSize") == null ? 10 : num(r.get("pageSize")));
        List<? extends JsonElement> sub = all;
        if (pageSize > 0) {
            int from = Math.min(all.size(), (pageNum - 1) * pageSize);
            sub = all.subList(from, Math.min(all.size(), from + pageSize));
        }
        JsonObject o = new JsonObject();
        o.add("list", arr(sub));
        o.addProperty("total", all.size());
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("pages", pageSize > 0 ? (all.size() + pageSize - 1) / pageSize : 1);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    /* ------------------------------------------------ actions and counters */

    /** Kind of content an action's "type" names. */
    static String kindOf(String action, String type) {
        switch (action) {
            case "collect":
                return "0".equals(type) ? "music" : "course";
            case "like":
                return "1".equals(type) ? "music" : "2".equals(type) ? "course" : "post";
            case "download":
                return "0".equals(type) ? "music" : "2".equals(type) ? "post" : "course";
            default:
                return "0".equals(type) ? "post" : "course";
        }
    }

    static Predicate<JsonObject> act(long uid, String action, String kind, long cid) {
        return a -> (uid < 0 || l(a, "userId") == uid) && action.equals(s(a, "action"))
                && kind.equals(s(a, "kind")) && l(a, "contentId") == cid;
    }

    static boolean has(long uid, String action, String kind, long cid) {
        return uid > 0 && st().first("actions", act(uid, action, kind, cid)) != null;
    }

    static int count(String action, String kind, long cid) {
        return st().find("actions", act(-1, action, kind, cid)).size();
    }

    static List<Long> idsOf(long uid, String action, String kind) {
        List<Long> out = new ArrayList<>();
        for (JsonObject a : newest("actions", x -> l(x, "userId") == uid && action.equals(s(x, "action")) && kind.equals(s(x, "kind")))) {
            if (!out.contains(l(a, "contentId"))) {
                out.add(l(a, "contentId"));
            }
        }
        return out;
    }

    /** Toggles (or, when toggle is false, sets) an action; returns the new state. */
    static boolean setAction(long uid, String action, String kind, long cid, boolean toggle) {
        if (has(uid, action, kind, cid)) {
            if (toggle) {
                st().remove("actions", act(uid, action, kind, cid));
                return false;
            }
            return true;
        }
        st().add("actions", obj("userId", uid, "action", action, "kind", kind, "contentId", cid, "createTime", now()));
        return true;
    }

    static String kindTable(String kind) {
        return "music".equals(kind) ? "music" : "post".equals(kind) ? "posts" : "courses";
    }

    /* -------------------------------------------------------------- orders */

    /** What an order's consumeType buys: "vip-course", "vip-music", "training", "music", "course". */
    static String bought(String consumeType) {
        switch (consumeType == null ? "" : consumeType) {
            case "0": return "vip-course";
            case "1": return "vip-music";
            case "101": return "training";
            case "3": return "music";
            default: return "course";
        }
    }

    static boolean isBought(long uid, String what, long cid) {
        return uid > 0 && st().first("orders", o -> l(o, "userId") == uid && "true".equals(s(o, "paid"))
                && what.equals(bought(s(o, "consumeType"))) && l(o, "contentId") == cid) != null;
    }

    /** End time of a paid VIP ("yyyy-MM-dd HH:mm:ss"), or null when none is in force. */
    static String vipEnd(long uid, String what) {
        long end = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        for (JsonObject o : st().find("orders", o -> l(o, "userId") == uid && "true".equals(s(o, "paid"))
                && what.equals(bought(s(o, "consumeType"))))) {
            try {
                long start = Math.max(end, f.parse(s(o, "createTime")).getTime());
                end = start + Math.max(1, l(o, "months")) * 30L * 24 * 3600 * 1000;
            } catch (Exception ignored) {
            }
        }
        return end > System.currentTimeMillis() ? f.format(new Date(end)) : null;
    }

    /* --------------------------------------------------------------- views */

    static JsonObject userBy(long id) {
        JsonObject u = st().byId("users", id);
        return u == null || u.has("deleted") ? null : u;
    }

    static boolean follows(long a, long b) {
        return a > 0 && st().first("follows", f -> l(f, "userId") == a && l(f, "targetId") == b) != null;
    }

    static boolean blacked(long a, long b) {
        return a > 0 && st().first("blacks", f -> l(f, "userId") == a && l(f, "targetId") == b) != null;
    }

    static JsonObject authModel(JsonObject u) {
        JsonObject a = u.has("appAuthenticationModel") ? u.getAsJsonObject("appAuthenticationModel").deepCopy() : new JsonObject();
        if (!a.has("photo")) {
            a.addProperty("photo", s(u, "photo"));
        }
        return a;
    }

    /** The user as AppUserMsgBean / LoginResult.AppUserBean / DaRenBean.ListBean read it. */
    static JsonObject userView(JsonObject u, Req r) {
        long uid = id(u);
        boolean self = uid == myId(r);
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "nickname", "photo", "sex", "birthday", "signature", "authentication", "isClap", "updateTime"}) {
            if (u.has(k)) {
                v.add(k, u.get(k));
            }
        }
        if (self) {
            v.addProperty("token", s(u, "token"));
            v.addProperty("phone", s(u, "phone"));
            v.addProperty("money", s(u, "money", "0"));
            v.addProperty("hasPayPassword", flag(!blank(s(u, "payPassword"))));
        }
        v.addProperty("release", st().find("posts", p -> l(p, "userId") == uid).size());
        v.addProperty("fans", st().find("follows", f -> l(f, "targetId") == uid).size());
        v.addProperty("follow", st().find("follows", f -> l(f, "userId") == uid).size());
        String cv = vipEnd(uid, "vip-course");
        String mv = vipEnd(uid, "vip-music");
        v.addProperty("courseVip", flag(cv != null));
        v.addProperty("courseEndTime", cv == null ? "" : cv);
        v.addProperty("musicVip", flag(mv != null));
        v.addProperty("musicEndTime", mv == null ? "" : mv);
        v.addProperty("isFollow", flag(follows(myId(r), uid)));
        v.addProperty("isBlank", flag(blacked(myId(r), uid)));
        v.add("appAuthenticationModel", authModel(u));
        return v;
    }

    static JsonObject userModel(long uid, Req r) {
        JsonObject u = userBy(uid);
        if (u == null) {
            return obj("id", uid, "nickname", "已注销", "photo", "");
        }
        return obj("id", uid, "nickname", s(u, "nickname"), "photo", s(u, "photo"), "authentication", s(u, "authentication", "0"),
                "isFollow", flag(follows(myId(r), uid)), "state", "0", "updateTime", s(u, "updateTime", s(u, "createTime")));
    }

    static JsonObject courseView(JsonObject c, Req r) {
        JsonObject v = c.deepCopy();
        long cid = id(c);
        long me = myId(r);
        v.addProperty("isBuy", flag(isBought(me, "course", cid)));
        v.addProperty("isLike", flag(has(me, "like", "course", cid)));
        v.addProperty("isCollect", flag(has(me, "collect", "course", cid)));
        v.addProperty("isDownload", flag(has(me, "download", "course", cid)));
        v.addProperty("likeNumber", count("like", "course", cid));
        v.addProperty("collectNumber", count("collect", "course", cid));
        v.addProperty("downloadNumber", count("download", "course", cid));
        v.addProperty("shareNumber", count("share", "course", cid));
        JsonObject t = st().byId("teachers", l(c, "teacherId"));
        if (t != null) {
            v.add("appTeacherModel", t.deepCopy());
        }
        return v;
    }

    static JsonObject musicView(JsonObject m, Req r) {
        JsonObject v = m.deepCopy();
        long mid = id(m);
        long me = myId(r);
        boolean buy = isBought(me, "music", mid);
        v.addProperty("isBuy", flag(buy));
        v.addProperty("isClap", flag(buy));
        v.addProperty("isLike", flag(has(me, "like", "music", mid)));
        v.addProperty("isCollect", flag(has(me, "collect", "music", mid)));
        v.addProperty("isDownload", flag(has(me, "download", "music", mid)));
        v.addProperty("likeNumber", count("like", "music", mid));
        v.addProperty("collectNumber", count("collect", "music", mid));
        v.addProperty("downloadNumber", count("download", "music", mid));
        JsonObject t = st().byId("danceTypes", l(m, "danceTypeId"));
        if (t != null) {
            v.addProperty("danceTypeName", s(t, "type"));
        }
        return v;
    }

    static JsonObject postView(JsonObject p, Req r) {
        JsonObject v = p.deepCopy();
        long pid = id(p);
        long me = myId(r);
        v.remove("userId");
        v.addProperty("itemType", "0".equals(s(p, "type")) ? 2 : blank(s(p, "photo")) ? 1 : 3);
        v.addProperty("isLike", flag(has(me, "like", "post", pid)));
        v.addProperty("isDownload", flag(has(me, "download", "post", pid)));
        v.addProperty("likeNumber", count("like", "post", pid));
        v.addProperty("downloadNumber", count("download", "post", pid));
        v.addProperty("shareNumber", count("share", "post", pid));
        v.addProperty("commentNumber", st().find("comments", c -> l(c, "postId") == pid).size());
        v.add("appUserModel", userModel(l(p, "userId"), r));
        return v;
    }

    static List<JsonObject> views(List<JsonObject> l, java.util.function.BiFunction<JsonObject, Req, JsonObject> f, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            out.add(f.apply(o, r));
        }
        return out;
    }

    /* ------------------------------------------------------------ sign-in */

    static Object issueSms(String phone, String purpose) {
        if (blank(phone) || !phone.trim().matches("1[3-9]\\d{9}")) {
            throw fail("手机号格式不正确");
        }
        String code = String.format("%06d", RND.nextInt(1000000));
        st().add("smsCodes", obj("phone", phone.trim(), "code", code, "purpose", purpose, "used", false, "createTime", now()));
        System.out.println("DanceServer: SMS code for " + phone.trim() + " (" + purpose + "): " + code);
        return obj("success", true);
    }

    static void checkSms(String phone, String code) {
        JsonObject last = null;
        for (JsonObject o : st().all("smsCodes")) {
            if (phone != null && phone.trim().equals(s(o, "phone"))) {
                last = o;
            }
        }
        if (last == null || "true".equals(s(last, "used")) || blank(code) || !code.trim().equals(s(last, "code"))) {
            throw fail("验证码错误");
        }
        last.addProperty("used", true);
    }

    static void checkCaptcha(String token, String code) {
        JsonObject c = st().first("captchas", o -> token != null && token.equals(s(o, "token")));
        st().remove("captchas", o -> o == c);
        if (c == null || code == null || !code.trim().equalsIgnoreCase(s(c, "code"))) {
            throw fail("图片验证码错误");
        }
    }

    static JsonObject newUser(String phone, String nickname) {
        String tail = phone.length() >= 4 ? phone.substring(phone.length() - 4) : phone;
        return st().add("users", obj("phone", phone, "nickname", blank(nickname) ? "舞者" + tail : nickname,
                "photo", "http://images.example/avatar/default.png", "sex", "0", "birthday", "", "signature", "",
                "money", "0", "authentication", "0", "isClap", "0", "createTime", now(), "updateTime", now()));
    }

    static JsonObject signIn(JsonObject u, Req r) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        r.user = u;
        return u;
    }

    /* ------------------------------------------------------------- routes */

    static {
        // ---- app, pages, settings
        on("appEdition/getByAppType", r -> {
            String t = r.get("appType") == null ? "0" : r.get("appType");
            JsonObject e = st().first("editions", o -> t.equals(s(o, "appType")));
            if (e == null) {
                throw fail("没有版本信息");
            }
            return e;
        });
        on("appPage/selectPage2", r -> {
            List<JsonObject> l = st().all("splash");
            return l.isEmpty() ? "" : "\"" + s(l.get(l.size() - 1), "url") + "\"";
        });
        on("appCarousel/search", r -> {
            String t = r.get("type") == null ? "0" : r.get("type");
            int n = (int) num(r.get("number"));
            List<JsonObject> l = st().find("banners", o -> t.equals(s(o, "type")));
            return arr(n > 0 && l.size() > n ? l.subList(0, n) : l);
        });
        on("appUrl/seleteByType", r -> {
            String t = need(r, "type");
            JsonObject u = st().first("urls", o -> t.equals(s(o, "type")));
            if (u == null) {
                throw fail("没有该类型的地址");
            }
            return u;
        });
        on("appFeedback/contactUs", r -> {
            List<JsonObject> l = st().all("contacts");
            return l.isEmpty() ? new JsonObject() : l.get(0);
        });
        on("appFeedback/insertFeedback", r -> st().add("feedback", obj("userId", myId(r), "content", need(r, "content"), "createTime", now())));
        on("appPay/selectCharge", r -> {
            String t = r.get("type") == null ? "0" : r.get("type");
            JsonObject c = st().first("charges", o -> t.equals(s(o, "type")));
            return c == null ? st().first("charges", o -> true) : c;
        });

        // ---- captcha, SMS, sign-in, account
        on("Api/VerifyImage", r -> {
            String code = String.format("%04d", RND.nextInt(10000));
            String token = UUID.randomUUID().toString().replace("-", "");
            st().add("captchas", obj("token", token, "code", code, "createTime", now()));
            return obj("image", Base64.getEncoder().encodeToString(Media.captcha(code)), "token", token);
        });
        on("appSms2/smsAuthForLogin", r -> {
            checkCaptcha(r.get("token"), r.get("code"));
            return issueSms(r.get("phonenum"), "login");
        });
        on("appSms2/smsAuthForForgetPassword", r -> {
            checkCaptcha(r.get("token"), r.get("code"));
            if (DanceServer.userByPhone(need(r, "phonenum")) == null) {
                throw fail("该手机号未注册");
            }
            return issueSms(r.get("phonenum"), "forgetPassword");
        });
        on("appSms/smsAuthForVerificationBinding", r -> issueSms(r.get("phonenum"), "binding"));
        user("appSms/smsAuthForChangePhoneOld", r -> issueSms(s(me(r), "phone"), "changePhoneOld"));
        user("appSms/smsAuthForChangePhoneNew", r -> {
            if (DanceServer.userByPhone(need(r, "phonenum")) != null) {
                throw fail("该手机号已被使用");
            }
            return issueSms(r.get("phonenum"), "changePhoneNew");
        });
        user("appSms/smsAuthForSetPassword", r -> issueSms(s(me(r), "phone"), "setPassword"));
        user("appSms/smsAuthForLogoutAccount", r -> issueSms(s(me(r), "phone"), "logoutAccount"));
        user("appSms/smsAuthForSetPayPassword", r -> {
            JsonObject a = (JsonObject) issueSms(s(me(r), "phone"), "setPayPassword");
            a.addProperty("code", DanceServer.smsCode(s(me(r), "phone"))); // SettingPayPassActivity compares it on the device
            return a;
        });
        on("appUser/login", r -> {
            String phone = need(r, "identify");
            String type = r.get("identityType") == null ? "password" : r.get("identityType");
            JsonObject u = DanceServer.userByPhone(phone);
            if ("password".equals(type)) {
                if (u == null || blank(s(u, "password")) || !s(u, "password").equals(r.get("credential"))) {
                    throw fail("手机号或密码错误");
                }
            } else if ("sms".equals(type)) {
                checkSms(phone, r.get("smsCode"));
                if (u == null) {
                    u = newUser(phone, null);
                }
            } else {
                throw fail("不支持的登录方式");
            }
            return obj("appUser", userView(signIn(u, r), r));
        });
        on("appUser/verificationBinding", r -> {
            String key = "openId_" + need(r, "type");
            String openId = need(r, "openId");
            JsonObject u = st().first("users", o -> openId.equals(s(o, key)) && !o.has("deleted"));
            if (u == null) {
                return new JsonObject(); // not bound yet: no appUser, the app goes on to bind a phone
            }
            return obj("appUser", userView(signIn(u, r), r));
        });
        on("appUser/thirdPartyBinding", r -> {
            String phone = need(r, "phonenum");
            checkSms(phone, r.get("smsCode"));
            JsonObject u = DanceServer.userByPhone(phone);
            if (u == null) {
                u = newUser(phone, r.get("nickname"));
            }
            u.addProperty("openId_" + need(r, "type"), need(r, "openId"));
            return userView(signIn(u, r), r);
        });
        on("appUser/forgetPassword", r -> {
            JsonObject u = DanceServer.userByPhone(need(r, "phone"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            checkSms(r.get("phone"), r.get("smsCode"));
            u.addProperty("password", need(r, "password"));
            return "true"; // SettingForgetPassActivity closes only on "true"
        });
        user("appUser/setPassword", r -> {
            checkSms(s(me(r), "phone"), r.get("smsCode"));
            r.user.addProperty("password", need(r, "password"));
            return obj("success", true);
        });
        user("appUser/setPayPassword", r -> {
            String p = need(r, "payPassword");
            if (!p.equals(r.get("confirmPassword"))) {
                throw fail("两次输入的密码不一致");
            }
            checkSms(s(me(r), "phone"), r.get("smsCode"));
            r.user.addProperty("payPassword", p);
            return "true"; // SettingPayPassActivity.loadSuccess reads "true"
        });
        user("appUser/signOut", r -> {
            me(r).remove("token");
            return "true"; // SettingActivity.signOutSuccess reads "true"
        });
        user("appUser/logoutAccount", r -> {
            checkSms(s(me(r), "phone"), r.get("smsCode"));
            r.user.remove("token");
            r.user.addProperty("deleted", true);
            return "true"; // ZhuxaioAccountActivity needs a non-empty answer
        });
        user("appUser/checkSmsForChangePhoneOld", r -> {
            checkSms(s(me(r), "phone"), r.get("smsCode"));
            r.user.addProperty("oldPhoneChecked", true);
            return null;
        });
        user("appUser/checkSmsAndChangePhoneNew", r -> {
            if (!me(r).has("oldPhoneChecked")) {
                throw fail("请先验证原手机号");
            }
            String phone = need(r, "phone");
            if (DanceServer.userByPhone(phone) != null) {
                throw fail("该手机号已被使用");
            }
            checkSms(phone, r.get("smsCode"));
            r.user.addProperty("phone", phone);
            r.user.remove("oldPhoneChecked");
            return userView(r.user, r);
        });
        user("appUser/setInvitationCode", r -> {
            if (me(r).has("invitationCode")) {
                throw fail("已设置过邀请码");
            }
            r.user.addProperty("invitationCode", need(r, "invitationCode"));
            return null;
        });
        user("appUser/accountInformation", r -> userView(me(r), r));
        user("appUser/editAccountInformation", r -> {
            for (String k : new String[]{"birthday", "nickname", "photo", "sex", "signature"}) {
                if (r.get(k) != null) {
                    me(r).addProperty(k, r.get(k));
                }
            }
            r.user.addProperty("updateTime", now());
            return userView(r.user, r);
        });
        user("appUser/selectMoney", r -> s(me(r), "money", "0"));
        user("appUser/talentCertification", r -> {
            JsonObject c = obj("userId", myId(r), "state", "0", "createTime", now());
            for (String k : new String[]{"address", "email", "introduce", "phone", "photo", "realname", "title", "wechat"}) {
                c.addProperty(k, r.get(k));
            }
            st().add("certifications", c);
            // the app reads "0" none, "1" applying, "2" certified talent (TabBar4Fragment)
            me(r).addProperty("authentication", "1");
            return null;
        });
        user("appFileUpload/upload", r -> {
            if (r.files.isEmpty()) {
                throw new ApiError("1001", "缺少文件");
            }
            DanceServer.Part f = r.files.values().iterator().next();
            long fid = st().nextId("files");
            String name = f.filename == null ? "file" : f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/upload/" + fid + "-" + name;
            DanceServer.UPLOADS.put(path, f.body);
            String url = "http://media.example" + path;
            st().add("files", obj("id", fid, "userId", myId(r), "path", url, "size", f.body.length, "contentType", f.contentType, "createTime", now()));
            return obj("code", 1, "path", url);
        });

        // ---- messages
        Predicate<JsonObject> noFilter = o -> true;
        user("appMessage/selectAll", r -> {
            me(r);
            long me = myId(r);
            return page(views(newest("messages", m -> l(m, "userId") == 0 || l(m, "userId") == me), Api::msgView, r), r);
        });
        user("appMessage/selectById", r -> {
            long mid = needId(r, "id");
            JsonObject m = st().byId("messages", mid);
            if (m == null) {
                throw fail("消息不存在");
            }
            if (st().first("messageReads", o -> l(o, "userId") == myId(r) && l(o, "messageId") == mid) == null) {
                st().add("messageReads", obj("userId", myId(r), "messageId", mid));
            }
            return msgView(m, r);
        });
        user("appMessage/selectNoReadMessageCount", r -> {
            int n = 0;
            for (JsonObject m : st().find("messages", m -> l(m, "userId") == 0 || l(m, "userId") == myId(r))) {
                if ("0".equals(s(msgView(m, r), "isRead"))) {
                    n++;
                }
            }
            return String.valueOf(n);
        });

        // ---- payments and records
        user("appPay/pay", Api::pay);
        user("appPay/selectConsumeRecord", r -> records(r, o -> true));
        user("appPay/selectMusicVipConsumeRecord", r -> records(r, o -> "1".equals(s(o, "consumeType"))));
        user("appPay/selectCourseVipConsumeRecord", r -> records(r, o -> "0".equals(s(o, "consumeType"))));
        user("appPay/selectDanceMoneyConsumeRecord", r -> records(r, o -> "3".equals(s(o, "payType"))));

        // ---- dance types
        on("appCourse/selectDanceCategoryAndType", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : st().all("danceCategories")) {
                JsonArray types = new JsonArray();
                for (JsonObject t : st().find("danceTypes", t -> l(t, "danceCategoryId") == id(c))) {
                    types.add(obj("id", id(t), "type", s(t, "type")));
                }
                a.add(obj("id", id(c), "type", s(c, "type"), "danceTypes", types));
            }
            return a;
        });
        on("appCourse/selectAllDanceType", r -> page(st().all("danceTypes"), r));
        on("appCourse/selectAllDanceCategory", r -> page(st().all("danceCategories"), r));
        on("appCourse/selectDanceTypeByLatin", r -> {
            JsonObject latin = st().first("danceCategories", c -> s(c, "type", "").contains("拉丁"));
            long cid = latin == null ? -1 : id(latin);
            JsonObject o = new JsonObject();
            o.add("list", arr(st().find("danceTypes", t -> l(t, "danceCategoryId") == cid)));
            return o;
        });

        // ---- courses
        on("appCourse/searchByType", r -> courses(r, c -> typeIs(c, r.get("type"))
                && (blank(r.get("id")) || danceTypeIs(c, r.get("id")))
                && contains(c, r.get("name"), "name", "tag", "introduce")));
        on("appCourse/ambiguousSearchDance", r -> courses(r, c -> typeIs(c, r.get("type"))
                && (blank(r.get("id")) || danceTypeIs(c, r.get("id")))
                && contains(c, r.get("searchContent"), "name", "tag", "introduce")));
        on("appCourse/selectLatinBydanceTypeId", r -> courses(r, c -> danceTypeIs(c, r.get("id"))));
        on("appCourse/selectLatinByLevel", r -> courses(r, c -> "2".equals(s(c, "type")) && eq(c, "level", r.get("level"))));
        on("appCourse/selectPopByLevel", r -> courses(r, c -> "3".equals(s(c, "type")) && eq(c, "level", r.get("level"))));
        // "0" leaves a filter unset (the training screens send "0" for type, teacher and album)
        on("appCourse/searchByFilter", r -> courses(r, c -> typeIs(c, unset0(r.get("type")))
                && contains(c, r.get("name"), "name", "tag") && eq(c, "typeSonId", unset0(r.get("typeSonId")))
                && eq(c, "teacherId", unset0(r.get("teacherId"))) && eq(c, "teacherAlbumId", unset0(r.get("teacherAlbumId")))
                && eq(c, "level", unset0(r.get("level"))) && eq(c, "trainingId", r.get("trainingId"))));
        on("appCourse/selectById", r -> {
            JsonObject c = st().byId("courses", needId(r, "id"));
            if (c == null) {
                throw fail("课程不存在");
            }
            c.addProperty("viewNumber", l(c, "viewNumber") + 1);
            return courseView(c, r);
        });
        on("appCourse/selectByTeacherAlbumId", r -> {
            long aid = needId(r, "id");
            return arr(views(st().find("courses", c -> l(c, "teacherAlbumId") == aid), Api::courseView, r));
        });
        user("appCourse/selectBought", r -> courses(r, c -> isBought(myId(r), "course", id(c))));
        user("appCourse/selectBuyVideo", r -> grouped(st().find("courses", c -> isBought(myId(r), "course", id(c))), r));
        user("appCourse/selectCollectVideo", r -> grouped(byIds("courses", idsOf(myId(r), "collect", "course")), r));
        user("appCourse/selectDownloaded", r -> {
            List<JsonObject> l = byIds("courses", idsOf(myId(r), "download", "course"));
            l.removeIf(c -> !typeIs(c, r.get("type")));
            return page(views(l, Api::courseView, r), r);
        });

        // ---- teachers, albums, training, news, picture albums
        on("appTeacher/selectAll", r -> page(sorted("teachers"), r));
        on("appTeacher/ambiguousSearch", r -> page(st().find("teachers", t -> contains(t, r.get("searchContent"), "name", "introduce")), r));
        on("appTeacherAlbum/selectAll", r -> page(views(st().all("teacherAlbums"), Api::albumView, r), r));
        on("appTeacherAlbum/ambiguousSearch", r -> page(views(st().find("teacherAlbums", a -> contains(a, r.get("searchContent"), "name", "tag")), Api::albumView, r), r));
        on("appTeacherAlbum/selectByTeacherId", r -> {
            long tid = needId(r, "id");
            return arr(views(st().find("teacherAlbums", a -> l(a, "teacherId") == tid), Api::albumView, r));
        });
        on("appTeacherAlbum/selectById", r -> {
            JsonObject a = st().byId("teacherAlbums", needId(r, "id"));
            if (a == null) {
                throw fail("专辑不存在");
            }
            JsonObject v = albumView(a, r);
            JsonObject t = st().byId("teachers", l(a, "teacherId"));
            if (t != null) {
                v.add("appTeacherModel", t.deepCopy());
            }
            return v;
        });
        on("appTraining/selectAll", r -> page(views(st().all("trainings"), Api::trainingView, r), r));
        on("appTraining/selectById", r -> {
            JsonObject t = st().byId("trainings", needId(r, "id"));
            if (t == null) {
                throw fail("培训不存在");
            }
            JsonObject v = trainingView(t, r);
            v.addProperty("isBuy", isBought(myId(r), "training", id(t)) ? 1 : 0);
            return v;
        });
        on("appNews/selectAll", r -> page(newest("news", noFilter), r));
        on("appNews/ambiguousSearch", r -> page(newest("news", n -> contains(n, r.get("searchContent"), "title", "content")), r));
        on("appAlbum/selectAllFirstAlbum", r -> page(views(st().all("firstAlbums"), Api::firstAlbumView, r), r));
        on("appAlbum/selectSecondAlbumByFirstAlbumId", r -> {
            long fid = needId(r, "id");
            return page(views(st().find("secondAlbums", a -> l(a, "firstAlbumId") == fid), Api::secondAlbumView, r), r);
        });
        on("appAlbum/selectSecondAlbumByCondition", r -> {
            String fid = r.get("id");
            return page(views(st().find("secondAlbums", a -> (blank(fid) || eq(a, "firstAlbumId", fid))
                    && contains(a, r.get("searchContent"), "name")), Api::secondAlbumView, r), r);
        });
        on("appAlbum/selectSecondAlbumPhotoBySecondAlbumId", r -> {
            long sid = needId(r, "id");
            JsonObject a = st().byId("secondAlbums", sid);
            if (a != null) {
                a.addProperty("viewNumber", l(a, "viewNumber") + 1);
            }
            return arr(st().find("albumPhotos", p -> l(p, "secondAlbumId") == sid));
        });

        // ---- search history and tags
        on("appSearch/searchHistory", r -> page(newest("searchHistory", h -> l(h, "userId") == myId(r)), r));
        on("appSearch/insertHistory", r -> {
            String text = need(r, "searchContent");
            st().remove("searchHistory", h -> l(h, "userId") == myId(r) && text.equals(s(h, "searchContent")));
            return st().add("searchHistory", obj("userId", myId(r), "searchContent", text, "createTime", now()));
        });
        on("appSearch/deleteHistory", r -> {
            long hid = needId(r, "id");
            if (st().remove("searchHistory", h -> id(h) == hid && l(h, "userId") == myId(r)) == 0) {
                throw fail("记录不存在");
            }
            return "true";
        });
        on("appSearch/deleteAllHistory", r -> {
            st().remove("searchHistory", h -> l(h, "userId") == myId(r));
            return "true";
        });
        on("appTag/search", r -> {
            List<JsonObject> tags = new ArrayList<>(st().all("tags"));
            Map<Long, Integer> uses = new HashMap<>();
            for (JsonObject t : tags) {
                String name = s(t, "name");
                uses.put(id(t), st().find("posts", p -> Arrays.asList(s(p, "tags", "").split(",")).contains(name)).size());
            }
            tags.sort((a, b) -> uses.get(id(b)) - uses.get(id(a)));
            return page(tags, r);
        });

        // ---- interactions
        user("appUser/collect", r -> {
            String kind = kindOf("collect", r.get("type"));
            long cid = needId(r, "contentId");
            exists(kind, cid);
            setAction(myId(r), "collect", kind, cid, true);
            return "true"; // the app reads only "true" and flips its own collect state
        });
        user("appUser/like", r -> {
            String kind = kindOf("like", r.get("type"));
            long cid = needId(r, "contentId");
            exists(kind, cid);
            setAction(myId(r), "like", kind, cid, true);
            return "true"; // the app reads only "true" and flips its own like state
        });
        user("appMusic/insertClapNum", r -> {
            long cid = needId(r, "id");
            exists("music", cid);
            return obj("state", flag(setAction(myId(r), "like", "music", cid, true)), "likeNumber", count("like", "music", cid));
        });
        user("appUser/download", r -> {
            String kind = kindOf("download", r.get("type"));
            long cid = needId(r, "contentId");
            JsonObject c = exists(kind, cid);
            if ("course".equals(kind) && !isBought(myId(r), "course", cid) && dbl(s(c, "price")) > 0) {
                throw fail("请先购买该课程");
            }
            setAction(myId(r), "download", kind, cid, false);
            return "true"; // the app reads only "true" and counts the download itself
        });
        user("appUser/deleteDownload", r -> {
            String kind = kindOf("download", r.get("type"));
            st().remove("actions", act(myId(r), "download", kind, needId(r, "contentId")));
            return null;
        });
        on("appUser/share", r -> {
            String kind = kindOf("share", r.get("type"));
            long cid = needId(r, "contentId");
            exists(kind, cid);
            st().add("actions", obj("userId", myId(r), "action", "share", "kind", kind, "contentId", cid, "createTime", now()));
            return obj("shareNumber", count("share", kind, cid));
        });
        user("appReport/insert", r -> {
            st().add("reports", obj("userId", myId(r), "postId", num(need(r, "postId")), "content", r.get("content"), "createTime", now()));
            return "true";
        });

        // ---- people
        on("appUser/getUserDetail", r -> {
            JsonObject u = userBy(needId(r, "id"));
            if (u == null) {
                throw fail("用户不存在");
            }
            return userView(u, r);
        });
        on("appUser/getTalentList", r -> page(views(talents(r, null), Api::userView, r), r));
        on("appUser/getTalentListWithFollow", r -> page(views(talents(r, null), Api::userView, r), r));
        on("appUser/ambiguousSearchTalent", r -> page(views(talents(r, r.get("searchContent")), Api::userView, r), r));
        on("appUser/getFollowTalentList", r -> {
            long uid = uidParam(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : newest("follows", f -> l(f, "userId") == uid)) {
                JsonObject u = userBy(l(f, "targetId"));
                if (u != null) {
                    l.add(userView(u, r));
                }
            }
            return page(l, r);
        });
        on("appUser/getFansList", r -> {
            long uid = uidParam(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : newest("follows", f -> l(f, "targetId") == uid)) {
                JsonObject u = userBy(l(f, "userId"));
                if (u != null) {
                    l.add(userView(u, r));
                }
            }
            return page(l, r);
        });
        user("appUser/follow", r -> {
            long tid = needId(r, "id");
            if (tid == myId(r) || userBy(tid) == null) {
                throw fail("不能关注该用户");
            }
            if (follows(myId(r), tid)) {
                st().remove("follows", f -> l(f, "userId") == myId(r) && l(f, "targetId") == tid);
            } else {
                st().add("follows", obj("userId", myId(r), "targetId", tid, "createTime", now()));
            }
            return "true"; // the app reads only "true" and flips its own follow state
        });
        user("appUser/blank", r -> {
            long tid = needId(r, "id");
            if (tid == myId(r) || userBy(tid) == null) {
                throw fail("不能拉黑该用户");
            }
            if (blacked(myId(r), tid)) {
                st().remove("blacks", f -> l(f, "userId") == myId(r) && l(f, "targetId") == tid);
            } else {
                st().add("blacks", obj("userId", myId(r), "targetId", tid, "createTime", now()));
                st().remove("follows", f -> l(f, "userId") == myId(r) && l(f, "targetId") == tid);
            }
            return "true"; // the app reads only "true" and flips its own black-list state
        });
        user("appUser/blackList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : newest("blacks", b -> l(b, "userId") == myId(r))) {
                JsonObject u = userBy(l(b, "targetId"));
                if (u != null) {
                    l.add(obj("id", id(u), "nickname", s(u, "nickname"), "photo", s(u, "photo"), "appAuthenticationModel", authModel(u)));
                }
            }
            return page(l, r);
        });

        // ---- posts and comments
        on("appPost/searchByType", r -> posts(r, p -> postTypeIs(p, r.get("type"))
                && (blank(r.get("moduleName")) || blank(s(p, "moduleName")) || r.get("moduleName").equals(s(p, "moduleName")))));
        on("appPost/ambiguousSearch", r -> posts(r, p -> postTypeIs(p, r.get("type")) && contains(p, r.get("searchContent"), "name", "tags", "info")));
        on("appPost/searchByTag", r -> posts(r, p -> postTypeIs(p, r.get("type")) && String.valueOf(id(p)).equals(r.get("vedioId")) == false
                && (blank(r.get("tag")) || Arrays.asList(s(p, "tags", "").split(",")).contains(r.get("tag").trim()))));
        on("appPost/searchByUserId", r -> {
            long uid = uidParam(r);
            return posts(r, p -> l(p, "userId") == uid);
        });
        user("appPost/searchByFollow", r -> posts(r, p -> follows(myId(r), l(p, "userId"))));
        user("appPost/selectDownloadedVideo", r -> page(views(byIds("posts", idsOf(myId(r), "download", "post")), Api::postView, r), r));
        on("appPost/searchById", r -> {
            JsonObject p = st().byId("posts", needId(r, "id"));
            if (p == null) {
                throw fail("帖子不存在");
            }
            p.addProperty("viewNumber", l(p, "viewNumber") + 1);
            return postView(p, r);
        });
        user("appPost/publish", r -> {
            String name = need(r, "name");
            String type = blank(r.get("type")) ? (blank(r.get("video")) ? "1" : "0") : r.get("type");
            JsonObject p = obj("userId", myId(r), "moduleName", r.get("moduleName"), "type", type, "name", name,
                    "photo", r.get("photo"), "video", r.get("video"), "tags", r.get("tags"), "jigou", r.get("Jigou"),
                    "wanghong", r.get("Wanghong"), "info", r.get("Info"), "scene", num(r.get("Scene")),
                    "viewNumber", 0, "createTime", now(), "updateTime", now());
            for (String t : s(p, "tags", "").split(",")) {
                if (!blank(t) && st().first("tags", o -> t.trim().equals(s(o, "name"))) == null) {
                    st().add("tags", obj("name", t.trim()));
                }
            }
            st().add("posts", p);
            return "true"; // the app reads only "true" (then "发布成功")
        });
        user("appPost/deletePostById", r -> {
            long pid = needId(r, "id");
            if (st().remove("posts", p -> id(p) == pid && l(p, "userId") == myId(r)) == 0) {
                throw fail("只能删除自己的帖子");
            }
            st().remove("comments", c -> l(c, "postId") == pid);
            return "true";
        });
        on("appComment/selectFirstLevel", r -> {
            long pid = needId(r, "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest("comments", c -> l(c, "postId") == pid && l(c, "parentId") == 0)) {
                l.add(obj("id", id(c), "content", s(c, "content"), "createTime", s(c, "createTime"),
                        "commentNumber", st().find("comments", x -> l(x, "parentId") == id(c)).size(),
                        "commentBy", userBrief(l(c, "userId"))));
            }
            return page(l, r);
        });
        on("appComment/selectSecondLevel", r -> {
            long cid = needId(r, "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st().find("comments", c -> l(c, "parentId") == cid)) {
                l.add(obj("id", id(c), "content", s(c, "content"), "createTime", s(c, "createTime"),
                        "commentBy", userBrief(l(c, "userId")), "commented", userBrief(l(c, "beCommented"))));
            }
            return page(l, r);
        });
        user("appComment/postFirstLevel", r -> {
            long pid = needId(r, "contentId");
            exists("post", pid);
            st().add("comments", obj("postId", pid, "parentId", 0, "userId", myId(r), "content", need(r, "content"), "createTime", now()));
            return "true";
        });
        user("appComment/postSecondLevel", r -> {
            long parent = needId(r, "commentId");
            JsonObject pc = st().byId("comments", parent);
            if (pc == null) {
                throw fail("评论不存在");
            }
            long be = blank(r.get("beCommented")) ? l(pc, "userId") : num(r.get("beCommented"));
            st().add("comments", obj("postId", l(pc, "postId"), "parentId", parent, "userId", myId(r),
                    "beCommented", be, "content", need(r, "content"), "createTime", now()));
            return "true";
        });

        // ---- music
        on("appMusic/selectMusicById", r -> {
            JsonObject m = st().byId("music", needId(r, "id"));
            if (m == null) {
                throw fail("歌曲不存在");
            }
            return musicView(m, r);
        });
        on("appMusic/ambiguousSearch", r -> page(views(st().find("music", m -> contains(m, r.get("searchContent"), "name", "danceTypeName")), Api::musicView, r), r));
        on("appMusic/selectMusicByDanceTypeId", r -> {
            List<JsonObject> l = st().find("music", m -> eq(m, "danceTypeId", r.get("id")));
            l.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime", "")).thenComparingLong(Api::id).reversed());
            return page(views(l, Api::musicView, r), r);
        });
        on("appMusic/newSongRecommend", r -> page(views(newest("music", noFilter), Api::musicView, r), r));
        on("appMusic/hotOrRecommendSearch", r -> {
            String way = r.get("way") == null ? "0" : r.get("way");
            List<JsonObject> l = st().find("music", m -> eq(m, "danceTypeId", r.get("danceTypeId"))
                    && (!"1".equals(way) || "1".equals(s(m, "recommend"))));
            if (!"1".equals(way)) {
                l.sort(Comparator.comparingInt(Api::heat).reversed());
            }
            return page(views(l, Api::musicView, r), r);
        });
        user("appMusic/selectCollectMusic", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject m : byIds("music", idsOf(myId(r), "collect", "music"))) {
                JsonObject v = musicView(m, r);
                groups.computeIfAbsent(s(v, "danceTypeName", ""), k -> new JsonArray()).add(v);
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                a.add(obj("type", e.getKey(), "music", e.getValue()));
            }
            return a;
        });
        user("appMusic/selectDownloadedMusic", r -> page(views(byIds("music", idsOf(myId(r), "download", "music")), Api::musicView, r), r));
        user("appMusic/insertRecentPlayMusic", r -> {
            long mid = needId(r, "id");
            exists("music", mid);
            st().remove("recentPlays", p -> l(p, "userId") == myId(r) && l(p, "musicId") == mid);
            return st().add("recentPlays", obj("userId", myId(r), "musicId", mid, "createTime", now()));
        });
        user("appMusic/selectRecentPlayMusic", r -> {
            List<Long> ids = new ArrayList<>();
            for (JsonObject p : newest("recentPlays", p -> l(p, "userId") == myId(r))) {
                ids.add(l(p, "musicId"));
            }
            return page(views(byIds("music", ids), Api::musicView, r), r);
        });
        user("appMusic/deleteRecentPlayMusic", r -> {
            Set<Long> ids = idList(need(r, "id"));
            st().remove("recentPlays", p -> l(p, "userId") == myId(r) && ids.contains(l(p, "musicId")));
            return "true";
        });
        user("appMusic/selectSongList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject sl : st().find("songLists", o -> l(o, "userId") == myId(r))) {
                JsonObject v = sl.deepCopy();
                v.addProperty("musicNumber", st().find("songListMusic", x -> l(x, "songListId") == id(sl)).size());
                a.add(v);
            }
            return a;
        });
        user("appMusic/insertSongList", r -> {
            String name = need(r, "name");
            if (st().first("songLists", o -> l(o, "userId") == myId(r) && name.equals(s(o, "name"))) != null) {
                throw fail("歌单已存在");
            }
            st().add("songLists", obj("userId", myId(r), "name", name, "createTime", now()));
            return "true"; // the song-list screens act on "true"
        });
        user("appMusic/editSongListName", r -> {
            JsonObject sl = mySongList(r, needId(r, "id"));
            sl.addProperty("name", need(r, "name"));
            return "true";
        });
        user("appMusic/deleteSongList", r -> {
            long sid = mySongList(r, needId(r, "id")).get("id").getAsLong();
            st().remove("songLists", o -> id(o) == sid);
            st().remove("songListMusic", o -> l(o, "songListId") == sid);
            return "true";
        });
        user("appMusic/insertMusicToSongList", r -> {
            long sid = id(mySongList(r, needId(r, "songListId")));
            for (long mid : idList(need(r, "musicId"))) {
                exists("music", mid);
                if (st().first("songListMusic", o -> l(o, "songListId") == sid && l(o, "musicId") == mid) == null) {
                    st().add("songListMusic", obj("songListId", sid, "musicId", mid, "createTime", now()));
                }
            }
            return "true";
        });
        user("appMusic/deleteMusicInSongList", r -> {
            long sid = id(mySongList(r, needId(r, "songListId")));
            Set<Long> ids = idList(need(r, "musicId"));
            st().remove("songListMusic", o -> l(o, "songListId") == sid && ids.contains(l(o, "musicId")));
            return "true";
        });
        user("appMusic/selectMusicBySongListId", r -> {
            long sid = id(mySongList(r, needId(r, "id")));
            List<Long> ids = new ArrayList<>();
            for (JsonObject o : st().find("songListMusic", o -> l(o, "songListId") == sid)) {
                ids.add(l(o, "musicId"));
            }
            return page(views(byIds("music", ids), Api::musicView, r), r);
        });

        // ---- mock competition (模拟赛场)
        user("appMoNiSaiChang/CreateMoNiSaiChang", Mock::create);
        user("appMoNiSaiChang/loadMoNiSaiChangItem", r -> {
            List<JsonObject> l = newest("mnscItems", i -> l(i, "uid") == myId(r));
            return page(l, r).get("list");
        });
        user("appMoNiSaiChang/findItem", r -> Mock.item(r, needId(r, "id")));
        user("appMoNiSaiChang/delItem", r -> {
            long iid = id(Mock.item(r, needId(r, "id")));
            st().remove("mnscItems", i -> id(i) == iid);
            return null;
        });
        user("appMoNiSaiChang/updateItemStatus", r -> {
            JsonObject i = Mock.item(r, needId(r, "id"));
            i.addProperty("status", num(need(r, "status")));
            i.addProperty("update_time", now());
            return i;
        });
        user("appMoNiSaiChang/updateItemTitle", r -> {
            JsonObject i = Mock.item(r, needId(r, "id"));
            i.addProperty("title", need(r, "title"));
            i.addProperty("update_time", now());
            return i;
        });
        user("appMoNiSaiChang/editItemTypeBsTime", Mock::editBsTime);
        user("appMoNiSaiChang/updateItem", Mock::update);
        user("appMoNiSaiChang/selectItemMusicFromType", r -> {
            JsonObject i = Mock.item(r, needId(r, "id"));
            Set<Long> types = new HashSet<>();
            for (JsonElement t : i.getAsJsonArray("typeList")) {
                types.add(l(t.getAsJsonObject(), "type_id"));
            }
            JsonArray a = new JsonArray();
            for (JsonObject m : st().find("music", m -> types.contains(l(m, "danceTypeId")))) {
                a.add(Mock.music(m));
            }
            return a;
        });
        user("appMoNiSaiChang/selectMusicFromType", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement m : page(st().find("music", m -> eq(m, "danceTypeId", r.get("id"))), r).getAsJsonArray("list")) {
                a.add(Mock.music(m.getAsJsonObject()));
            }
            return obj("result", a);
        });
    }

    /* ----------------------------------------------------- route helpers */

    /** The user the "id" field names, or the signed-in user when it is empty. */
    static long uidParam(Req r) {
        if (blank(r.get("id"))) {
            me(r);
            return myId(r);
        }
        return needId(r, "id");
    }

    /** Filters the app sends as "0" when nothing is picked (level, sub-type). */
    static String unset0(String v) {
        return "0".equals(v) ? null : v;
    }

    static boolean eq(JsonObject o, String k, String v) {
        return blank(v) || v.trim().equals(s(o, k));
    }

    static boolean typeIs(JsonObject c, String type) {
        return blank(type) || type.trim().equals(s(c, "type"));
    }

    /** Post type "3" (or none) means every type. */
    static boolean postTypeIs(JsonObject p, String type) {
        return blank(type) || "3".equals(type.trim()) || type.trim().equals(s(p, "type"));
    }

    /** A dance type given by id or by name. */
    static boolean danceTypeIs(JsonObject c, String v) {
        if (blank(v)) {
            return true;
        }
        if (v.trim().equals(s(c, "danceTypeId"))) {
            return true;
        }
        JsonObject t = st().byId("danceTypes", l(c, "danceTypeId"));
        return t != null && v.trim().equals(s(t, "type"));
    }

    static Object courses(Req r, Predicate<JsonObject> p) {
        return page(views(newest("courses", p), Api::courseView, r), r);
    }

    static Object posts(Req r, Predicate<JsonObject> p) {
        long me = myId(r);
        return page(views(newest("posts", p.and(x -> !blacked(me, l(x, "userId")))), Api::postView, r), r);
    }

    static List<JsonObject> sorted(String kind) {
        List<JsonObject> l = new ArrayList<>(st().all(kind));
        l.sort(Comparator.comparingLong(o -> l(o, "sort")));
        return l;
    }

    static List<JsonObject> byIds(String kind, List<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (long i : ids) {
            JsonObject o = st().byId(kind, i);
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }

    static Set<Long> idList(String csv) {
        Set<Long> out = new HashSet<>();
        for (String p : csv.split(",")) {
            if (!blank(p)) {
                out.add(num(p));
            }
        }
        return out;
    }

    static JsonObject exists(String kind, long id) {
        JsonObject o = st().byId(kindTable(kind), id);
        if (o == null) {
            throw fail("内容不存在");
        }
        return o;
    }

    static int heat(JsonObject m) {
        long mid = id(m);
        return count("like", "music", mid) + count("collect", "music", mid)
                + st().find("recentPlays", p -> l(p, "musicId") == mid).size() + (int) l(m, "hot");
    }

    static JsonObject userBrief(long uid) {
        JsonObject u = userBy(uid);
        return obj("id", uid, "nickname", u == null ? "已注销" : s(u, "nickname"), "photo", u == null ? "" : s(u, "photo"));
    }

    static List<JsonObject> talents(Req r, String kw) {
        long me = myId(r);
        return st().find("users", u -> !u.has("deleted") && "1".equals(s(u, "authentication"))
                && id(u) != me && !blacked(me, id(u))
                && (blank(kw) || contains(u, kw, "nickname") || contains(authModel(u), kw, "realname", "title")));
    }

    static JsonObject msgView(JsonObject m, Req r) {
        long mid = id(m);
        boolean read = st().first("messageReads", o -> l(o, "userId") == myId(r) && l(o, "messageId") == mid) != null;
        return obj("id", mid, "title", s(m, "title"), "content", s(m, "content"), "createTime", s(m, "createTime"), "isRead", flag(read));
    }

    static JsonObject albumView(JsonObject a, Req r) {
        JsonObject v = a.deepCopy();
        v.addProperty("courseNumber", st().find("courses", c -> l(c, "teacherAlbumId") == id(a)).size());
        return v;
    }

    static JsonObject trainingView(JsonObject t, Req r) {
        JsonObject v = t.deepCopy();
        long tid = id(t);
        v.addProperty("joinNumber", l(t, "joinNumber") + st().find("orders", o -> "true".equals(s(o, "paid"))
                && "training".equals(bought(s(o, "consumeType"))) && l(o, "contentId") == tid).size());
        return v;
    }

    static JsonObject firstAlbumView(JsonObject a, Req r) {
        JsonObject v = a.deepCopy();
        int n = 0;
        for (JsonObject secondAlbum : st().find("secondAlbums", x -> l(x, "firstAlbumId") == id(a))) {
            n += st().find("albumPhotos", p -> l(p, "secondAlbumId") == id(secondAlbum)).size();
        }
        v.addProperty("photoNumber", n);
        return v;
    }

    static JsonObject secondAlbumView(JsonObject a, Req r) {
        JsonObject v = a.deepCopy();
        v.addProperty("photoNumber", st().find("albumPhotos", p -> l(p, "secondAlbumId") == id(a)).size());
        return v;
    }

    /** Courses grouped as CollectVideoBean: [{danceTypeId, type, course:[...]}]. */
    static JsonArray grouped(List<JsonObject> courses, Req r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject c : courses) {
            String type = s(c, "type", "0");
            JsonObject t = st().byId("danceTypes", l(c, "danceTypeId"));
            String dt = t == null ? "" : s(t, "type");
            JsonObject g = groups.computeIfAbsent(type + "/" + dt, k -> obj("danceTypeId", dt, "type", type, "course", new JsonArray()));
            g.getAsJsonArray("course").add(courseView(c, r));
        }
        return arr(new ArrayList<>(groups.values()));
    }

    static JsonObject mySongList(Req r, long sid) {
        JsonObject sl = st().byId("songLists", sid);
        if (sl == null || l(sl, "userId") != myId(r)) {
            throw fail("歌单不存在");
        }
        return sl;
    }

    static Object records(Req r, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : newest("orders", o -> l(o, "userId") == myId(r) && "true".equals(s(o, "paid")))) {
            if (p.test(o)) {
                l.add(obj("id", id(o), "consumeName", s(o, "consumeName"), "price", s(o, "price"),
                        "payType", s(o, "payType"), "consumeType", s(o, "consumeType"), "createTime", s(o, "createTime")));
            }
        }
        return page(l, r);
    }

    /**
     * appPay/pay. payType "3" pays with coins (舞点): checks the pay password when the user has one
     * and the balance (money), then records a paid order. "0" (WeChat) and "1" (Alipay) create an
     * unpaid order and answer the order data the SDK would get; nothing is bought until a test
     * marks the order paid in the store.
     */
    static Object pay(Req r) {
        JsonObject u = me(r);
        String consumeType = need(r, "consumeType");
        String payType = need(r, "payType");
        String priceText = need(r, "price");
        double price = dbl(priceText);
        if (price <= 0) {
            throw fail("价格错误");
        }
        String what = bought(consumeType);
        long cid = num(r.get("contentId"));
        if (!what.startsWith("vip")) {
            String table = "training".equals(what) ? "trainings" : "music".equals(what) ? "music" : "courses";
            if (st().byId(table, cid) == null) {
                throw fail("内容不存在");
            }
            if (isBought(id(u), what, cid)) {
                throw fail("已购买");
            }
        }
        JsonObject order = obj("userId", id(u), "consumeName", r.get("consumeName"), "consumeType", consumeType,
                "contentId", cid, "months", num(r.get("months")), "payType", payType, "price", priceText,
                "paid", false, "outTradeNo", "SD" + System.currentTimeMillis() + RND.nextInt(1000), "createTime", now());
        if ("3".equals(payType)) {
            if (!blank(s(u, "payPassword")) && !s(u, "payPassword").equals(r.get("payPassword"))) {
                throw fail("支付密码错误");
            }
            double money = dbl(s(u, "money", "0"));
            if (money < price) {
                throw fail("舞点余额不足");
            }
            u.addProperty("money", String.format(Locale.ROOT, "%.2f", money - price));
            order.addProperty("paid", true);
            st().add("orders", order);
            return obj("code", "1", "danceMoneyPayResp", "支付成功");
        }
        st().add("orders", order);
        if ("0".equals(payType)) {
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            JsonObject wx = obj("appid", "wx0000standin", "partnerid", "1900000000", "prepayid", s(order, "outTradeNo"),
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                    "sign", DanceServer.md5(s(order, "outTradeNo") + nonce + ts).toUpperCase(Locale.ROOT));
            return obj("code", "1", "wechatResp", wx);
        }
        if ("1".equals(payType)) {
            return obj("code", "1", "aliPayResp", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no="
                    + s(order, "outTradeNo") + "&total_amount=" + priceText + "&subject=" + s(order, "consumeName", ""));
        }
        st().remove("orders", o -> o == order);
        throw fail("不支持的支付方式");
    }

    /** 模拟赛场 items: {id, uid, status, pangbai, title, addtime, update_time, typeList, musicList}. */
    static final class Mock {

        static JsonObject item(Req r, long iid) {
            JsonObject i = st().byId("mnscItems", iid);
            if (i == null || l(i, "uid") != myId(r)) {
                throw fail("未找到数据");
            }
            return i;
        }

        static JsonObject music(JsonObject m) {
            return obj("id", id(m), "name", s(m, "name"), "music", s(m, "music"), "dance_type_id", l(m, "danceTypeId"));
        }

        /** TypeIds "3,7", BsCurTime seconds per dance: the first song of each type, in the given order. */
        static Object create(Req r) {
            long uid = myId(r);
            int bs = (int) num(r.get("BsCurTime"));
            JsonArray types = new JsonArray();
            JsonArray songs = new JsonArray();
            long iid = st().nextId("mnscItems");
            int sort = 0;
            for (long tid : new java.util.LinkedHashSet<>(orderedIds(need(r, "TypeIds")))) {
                JsonObject t = st().byId("danceTypes", tid);
                if (t == null) {
                    throw fail("舞种不存在");
                }
                List<JsonObject> pool = st().find("music", m -> l(m, "danceTypeId") == tid);
                if (pool.isEmpty()) {
                    throw fail("该舞种暂无舞曲：" + s(t, "type"));
                }
                sort++;
                types.add(obj("id", st().nextId("mnscRows"), "uid", uid, "item_id", iid, "type_id", tid, "typeName", s(t, "type"),
                        "music_num", 1, "bs_time", bs, "sortnum", sort));
                JsonObject m = pool.get(0);
                songs.add(obj("id", st().nextId("mnscRows"), "uid", uid, "item_id", iid, "type_id", tid, "typeName", s(t, "type"),
                        "music_id", id(m), "musicName", s(m, "name"), "musicPath", s(m, "music"), "sortnum", sort, "bs_time", bs));
            }
            String title = "模拟赛场 " + now().substring(0, 16);
            st().add("mnscItems", obj("id", iid, "uid", uid, "status", 0, "pangbai", 1, "title", title,
                    "addtime", now(), "update_time", now(), "typeList", types, "musicList", songs));
            return obj("id", iid, "title", title);
        }

        static List<Long> orderedIds(String csv) {
            List<Long> out = new ArrayList<>();
            for (String p : csv.split(",")) {
                if (!blank(p)) {
                    out.add(num(p));
                }
            }
            return out;
        }

        /** id = the typeList row id, bsTime = seconds. */
        static Object editBsTime(Req r) {
            long rid = needId(r, "id");
            int bs = (int) num(need(r, "bsTime"));
            for (JsonObject i : st().find("mnscItems", i -> l(i, "uid") == myId(r))) {
                for (JsonElement t : i.getAsJsonArray("typeList")) {
                    JsonObject to = t.getAsJsonObject();
                    if (id(to) == rid) {
                        to.addProperty("bs_time", bs);
                        for (JsonElement m : i.getAsJsonArray("musicList")) {
                            if (l(m.getAsJsonObject(), "type_id") == l(to, "type_id")) {
                                m.getAsJsonObject().addProperty("bs_time", bs);
                            }
                        }
                        i.addProperty("update_time", now());
                        return to;
                    }
                }
            }
            throw fail("未找到数据");
        }

        /** ItemData: the app's ItemList.toString() (lenient JSON); replaces title, types and songs. */
        static Object update(Req r) {
            JsonObject in;
            try {
                in = JsonParser.parseString(need(r, "ItemData")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError("1001", "ItemData 格式错误");
            }
            JsonObject i = item(r, id(in));
            if (in.has("title") && !blank(s(in, "title"))) {
                i.addProperty("title", s(in, "title"));
            }
            if (in.has("pangbai")) {
                i.addProperty("pangbai", l(in, "pangbai"));
            }
            for (String list : new String[]{"typeList", "musicList"}) {
                if (!in.has(list) || !in.get(list).isJsonArray()) {
                    continue;
                }
                JsonArray out = new JsonArray();
                int sort = 0;
                for (JsonElement e : in.getAsJsonArray(list)) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    if (id(row) <= 0) {
                        row.addProperty("id", st().nextId("mnscRows"));
                    }
                    row.addProperty("uid", myId(r));
                    row.addProperty("item_id", id(i));
                    row.addProperty("sortnum", ++sort);
                    JsonObject t = st().byId("danceTypes", l(row, "type_id"));
                    if (t == null) {
                        throw fail("舞种不存在");
                    }
                    row.addProperty("typeName", s(t, "type"));
                    if ("musicList".equals(list)) {
                        JsonObject m = st().byId("music", l(row, "music_id"));
                        if (m == null) {
                            throw fail("歌曲不存在");
                        }
                        row.addProperty("musicName", s(m, "name"));
                        row.addProperty("musicPath", s(m, "music"));
                    }
                    out.add(row);
                }
                i.add(list, out);
            }
            i.addProperty("update_time", now());
            return i;
        }
    }

}
