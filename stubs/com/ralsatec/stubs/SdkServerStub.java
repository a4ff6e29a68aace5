/*
 * Stand-in for the game's SDK backend server that ServerApi talks to (not rebuilt here): a JDK
 * HTTP server on 127.0.0.1 with an ephemeral port. It keeps in memory what the calls imply
 * (accounts, codes sent, tokens, devices, linked platforms, sub-accounts, orders, which it
 * leaves unpaid: it is no billing service) and computes each reply from the request. Replies are
 * JSON {"code": 0 | error, "msg": ..., fields}. Endpoint families under the base URL:
 * login/ (config, codes, logins, registration, passwords), user/ (codes, phone/email/platform
 * binding, account details, devices, sub-accounts, real name), pay/ (pay lists, orders),
 * game/ (announcement, games, gifts, pass card), page/ (plain HTML pages for the web dialogs).
 * Tests read the last code sent to a phone or e-mail with lastCode(...). A one-click login token
 * (what the one-click service stand-in hands out) reads "oneclick-<phone>"; others are refused.
 */
package com.ralsatec.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkServerStub {
    /** Login config switches: key -> "enabled" value ("phoneQK", "deviceQK", "tourist", "qq", ...). */
    public final Map<String, String> loginSwitches = new LinkedHashMap<>();
    /** Account-centre switches of the config: key -> 1 shown, 0 hidden ("accountCancellation", ...). */
    public final Map<String, Integer> switchConf = new LinkedHashMap<>();
    /** Platform coins every account holds; the stand-in credits none, so 0 unless a test sets it. */
    public volatile int coinBalance;
    /** The notice URL the config hands out; empty for none. */
    public volatile String noticeUrl = "";
    public volatile String publishName = "Stand-in Games";
    /** How many more config requests fail with an HTTP 500. */
    public volatile int configFailures;
    /** A call (its path under the base URL, such as "login/tokenByAuthCode.lg") that fails with an HTTP 500. */
    public volatile String failingCall;
    /** When set, a third-party account without a phone must bind one before it may log in. */
    public volatile boolean requireThirdBindPhone;
    /** Page the vouchers call hands out, relative to the base URL or absolute. */
    public volatile String customUrl = "page/vouchers";

    private final HttpServer server;
    private final Random random = new Random();
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Auth code -> "tag:userId" of the login that issued it. */
    private final Map<String, String> authCodes = new HashMap<>();
    private final Map<String, String> regCodes = new HashMap<>();
    private final Map<String, String> verifyTokens = new HashMap<>();
    private final Map<String, String> pwdTokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, List<String>> devicePackages = new HashMap<>();
    private final Map<String, String> gifts = new HashMap<>();
    private final Map<String, Integer> events = new HashMap<>();
    private final List<String> finishedImeis = new ArrayList<>();
    private final List<Map<String, String>> loneLogins = new ArrayList<>();
    private final List<String> kickedDevices = new ArrayList<>();
    private final Map<String, String[]> games = new LinkedHashMap<>();

    /** An account's status once it is cancelled (user/switchStatus); 1 is a reported tourist. */
    static final int CANCELLED = 2;

    static class User {
        String id, username, password, phone, email, nickname, loginTag, touristDevice, realName, idCard;
        int age, status, logins;
        /** cancelVerified: a "cancel" code of its phone was checked; realNameReview: a real-name change awaits review. */
        boolean cancelVerified, realNameReview;
        long created = System.currentTimeMillis();
        final Map<String, String> platforms = new LinkedHashMap<>();
        final Map<String, Device> devices = new LinkedHashMap<>();
        final List<Sub> subs = new ArrayList<>();
    }

    static class Device {
        String id, model;
        long loginTime;
        final List<String> tokens = new ArrayList<>();
    }

    static class Sub {
        String id, nickname, phoneModel;
        boolean active, selected;
    }

    static class Order {
        String id, userId, cpOrderId, channel;
        int amount, state;
        boolean coinNotified;
    }

    /** Starts the server on 127.0.0.1 with a free port. */
    public SdkServerStub() throws IOException {
        loginSwitches.put("tourist", "1");
        switchConf.put("accountCancellation", 1);
        switchConf.put("accountCenterModifyRealName", 1);
        games.put("g1001", new String[]{"Star Harbor", "A trading game among the stars."});
        games.put("g1002", new String[]{"Moss Kingdom", "Build a kingdom in a forest."});
        games.put("g1003", new String[]{"Tide Runner", "Race the tide along the coast."});
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL to set as the SDK's backend (Constants.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to a phone number or e-mail address and not used yet, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    /** Events the SDK counted (page:event -> count). */
    public synchronized Map<String, Integer> events() {
        return new HashMap<>(events);
    }

    /** Number of orders the server holds; none is ever paid. */
    public synchronized int orderCount() {
        return orders.size();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = parseForm(query);
        p.putAll(parseForm(body));
        int status = 200;
        String reply;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("page/")) {
            type = "text/html; charset=utf-8";
            reply = "<html><body><h3>" + path.substring(5) + "</h3></body></html>";
        } else if (path.equals(failingCall) || path.equals("login/config.lg") && configFailures-- > 0) {
            status = 500;
            reply = "{}";
        } else {
            Object r;
            synchronized (this) {
                r = route(path, p);
            }
            reply = r == null ? json(err(404, "unknown call " + path)) : json(r);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String path, Map<String, String> p) {
        String[] parts = path.split("/");
        if (parts.length == 3 && parts[0].equals("login") && parts[2].equals("bindPhoneCode.lg")) {
            return sendCode(p.get("phone"));
        }
        if (parts.length == 3 && parts[0].equals("login") && parts[2].equals("bindPhone.lg")) {
            return thirdBindPhone(parts[1], p);
        }
        User u = tokens.containsKey(p.get("access_token")) ? users.get(tokens.get(p.get("access_token"))) : null;
        switch (path) {
            case "login/config.lg": return config();
            case "login/event.lg": {
                String key = p.get("page") + ":" + p.get("event");
                events.merge(key, parseInt(p.get("count")), Integer::sum);
                return ok().put("total", events.get(key));
            }
            case "login/phoneCode.lg":
            case "login/voiceCode.lg":
            case "user/code":
                return sendCode(p.get("phone"));
            case "user/realNameCode": {
                int age = ageOf(p.get("id_card"));
                if (age < 0 || isEmpty(p.get("name"))) return err(18, "姓名或身份证号无效");
                User r = userByPhone(p.get("phone"), false);
                if (r != null) { // the phone's account records it; a change of a recorded one is reviewed
                    r.realNameReview = r.idCard != null;
                    r.realName = p.get("name");
                    r.idCard = p.get("id_card");
                    r.age = age;
                }
                return sendCode(p.get("phone"));
            }
            case "login/phone.lg": {
                if (!useCode(p.get("phone"), p.get("code"))) return badCode();
                return login(userByPhone(p.get("phone"), true), p, 1, "phone");
            }
            case "login/oneClick.lg": {
                String t = p.getOrDefault("token", "");
                if (!t.matches("oneclick-1\\d{10}")) return err(-2, "一键登录凭证无效");
                return login(userByPhone(t.substring(9), true), p, 1, "phone");
            }
            case "login/quick.lg": return login(tourist(p.get("device_id")), p, 5, "tourist");
            case "login/token.lg": {
                User t = users.get(tokens.get(p.get("token")));
                if (t == null || !t.id.equals(p.get("user_id"))) return err(401, "登录已失效，请重新登录");
                if (needsBind(t, "0")) return err(1001, "请先绑定手机");
                return login(t, p, parseInt(p.get("login_type")), t.loginTag);
            }
            case "login/account.lg": {
                User a = findUser(p.get("account"));
                if (a == null || a.password == null || !a.password.equals(p.get("password"))) return err(2, "账号或密码错误");
                return login(a, p, 0, "account");
            }
            case "login/third.lg":
            case "login/thirdAuth.lg": {
                if (isEmpty(p.get("uid")) || isEmpty(p.get("type"))) return err(3, "第三方登录信息不完整");
                if (path.equals("login/third.lg") && isEmpty(p.get("token"))) return err(3, "第三方登录凭证无效");
                if (path.equals("login/thirdAuth.lg") && isEmpty(p.get("auth_code"))) return err(3, "授权码无效");
                User t = userByPlatform(canon(p.get("type")), p.get("uid"), true);
                if (needsBind(t, p.get("bound"))) return err(1001, "请先绑定手机");
                return login(t, p, thirdType(p.get("type")), canon(p.get("type")));
            }
            case "login/lone.lg": {
                loneLogins.add(new HashMap<>(p));
                return ok().put("reported", loneLogins.size()).put("success", "1".equals(p.get("success")));
            }
            case "login/phoneAuthCode.lg": {
                if (!useCode(p.get("phone"), p.get("code"))) return badCode();
                return ok().put("authCode", issue(authCodes, "phone:" + userByPhone(p.get("phone"), true).id));
            }
            case "login/accountAuthCode.lg": {
                User a = findUser(p.get("account"));
                if (a == null || a.password == null || !a.password.equals(p.get("password"))) return err(2, "账号或密码错误");
                return ok().put("authCode", issue(authCodes, "account:" + a.id));
            }
            case "login/tokenByAuthCode.lg": {
                String issued = authCodes.remove(p.getOrDefault("auth_code", ""));
                if (issued == null) return err(4, "授权码无效或已使用");
                if (isEmpty(p.get("client_id"))) return err(4, "缺少client_id");
                String tag = issued.substring(0, issued.indexOf(':'));
                User a = users.get(issued.substring(tag.length() + 1));
                return login(a, p, tag.equals("account") ? 0 : 1, tag).put("clientId", p.get("client_id"));
            }
            case "login/register.lg": {
                String account = p.getOrDefault("account", "");
                if (!account.matches("[A-Za-z][A-Za-z0-9_]{3,19}")) return err(5, "账号需为4-20位字母数字，字母开头");
                if (findUser(account) != null) return err(5, "账号已存在");
                if (p.getOrDefault("password", "").length() < 6) return err(5, "密码至少6位");
                // The code sent to the phone, else one handed out by regCode; each is used once.
                if (isEmpty(p.get("phone")) ? regCodes.remove(nz(p.get("code"))) == null : !useCode(p.get("phone"), p.get("code"))) return badCode();
                User n = newUser(account);
                n.password = p.get("password");
                if (!isEmpty(p.get("phone"))) n.phone = p.get("phone");
                return login(n, p, 0, "account");
            }
            case "login/regCode.lg": return ok().put("regCode", issue(regCodes, "reg"));
            case "login/findPwdCode.lg": {
                if (userByPhone(p.get("phone"), false) == null) return err(6, "该手机号未绑定账号");
                return sendCode(p.get("phone"));
            }
            case "login/findPwdAuth.lg": {
                User f = userByPhone(p.get("phone"), false);
                if (f == null) return err(6, "该手机号未绑定账号");
                if (!useCode(p.get("phone"), p.get("code"))) return badCode();
                return ok().put("token", issue(pwdTokens, f.id));
            }
            case "login/resetPwd.lg": {
                User f = users.get(pwdTokens.get(p.getOrDefault("token", "")));
                if (f == null) return err(7, "验证已失效，请重新验证");
                if (p.getOrDefault("password", "").length() < 6) return err(5, "密码至少6位");
                pwdTokens.remove(p.get("token"));
                f.password = p.get("password");
                return ok().put("username", f.username);
            }
            case "login/kickOff.lg": {
                if (u == null) return noLogin();
                u.devices.remove(p.get("kicked_device"));
                kickedDevices.add(p.get("kicked_device"));
                return ok().put("kicked", kickedDevices.size());
            }
            case "login/getCustomUrl.lg": {
                if (u == null) return new Json().put("codes", 401).put("msg", "未登录");
                String url = customUrl.startsWith("http") ? customUrl : baseUrl() + customUrl;
                return new Json().put("codes", 0).put("url", url);
            }
            case "user/emailCode": {
                if (!p.getOrDefault("email", "").contains("@")) return err(1, "邮箱格式错误");
                codes.put(p.get("email"), code());
                return ok();
            }
            case "user/touristStatus": {
                User t = users.get(p.get("uid"));
                if (t == null || t.touristDevice == null) return err(8, "不是游客账号");
                t.status = 1;
                return ok().put("status", t.status);
            }
            case "user/subSelect": {
                for (User a : users.values()) {
                    for (Sub s : a.subs) {
                        if (s.nickname.equals(p.get("nickname"))) {
                            for (Sub o : a.subs) o.selected = o == s;
                            s.phoneModel = p.get("phone_model");
                            return ok().put("accountId", s.id);
                        }
                    }
                }
                return err(9, "小号不存在");
            }
            case "user/verifyPhoneCode": {
                if (!useCode(p.get("phone"), p.get("code"))) return badCode();
                User c = userByPhone(p.get("phone"), false);
                if (c != null && "cancel".equals(p.get("type"))) c.cancelVerified = true;
                return ok().put("phone", p.get("phone"));
            }
            default:
                break;
        }
        if (path.startsWith("game/") && !path.equals("game/passCard")) {
            return game(path, p);
        }
        if (path.startsWith("pay/order") || path.equals("pay/coinNotify")) {
            return pay(path, p, u);
        }
        if (u == null) {
            return path.startsWith("user/") || path.startsWith("pay/") || path.equals("game/passCard") ? noLogin() : null;
        }
        return path.startsWith("pay/") ? pay(path, p, u) : account(path, p, u);
    }

    private Json account(String path, Map<String, String> p, User u) {
        switch (path) {
            case "user/phoneCodeByType":
                if (isEmpty(u.phone)) return err(10, "账号未绑定手机");
                return sendCode(u.phone);
            case "user/accountCode": {
                String phone = p.get("phone");
                switch (parseInt(p.get("type"))) {
                    case 1:
                        if (!isEmpty(u.phone)) return err(11, "账号已绑定手机");
                        if (userByPhone(phone, false) != null) return err(11, "该手机号已绑定其他账号");
                        break;
                    case 2:
                    case 4:
                        if (isEmpty(u.phone) || !u.phone.equals(phone)) return err(11, "手机号与绑定手机不一致");
                        break;
                    case 3:
                        if (!u.id.equals(verifyTokens.get(p.getOrDefault("verify_token", "")))) return err(7, "验证已失效，请重新验证");
                        if (userByPhone(phone, false) != null) return err(11, "该手机号已绑定其他账号");
                        break;
                    default:
                        return err(11, "未知操作");
                }
                return sendCode(phone);
            }
            case "user/realNameState":
                return ok().put("state", u.age <= 0 ? 0 : u.age < 18 ? 1 : 2).put("age", u.age);
            case "user/bindEmail": {
                for (Iterator<Map.Entry<String, String>> it = codes.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> e = it.next();
                    if (e.getKey().contains("@") && e.getValue().equals(p.get("code"))) {
                        u.email = e.getKey();
                        it.remove();
                        return ok().put("email", u.email);
                    }
                }
                return badCode();
            }
            case "user/verifyEmailCode":
                if (isEmpty(u.email)) return err(12, "账号未绑定邮箱");
                return useCode(u.email, p.get("code")) ? ok().put("email", u.email) : badCode();
            case "user/verifyOldPhone":
                if (isEmpty(u.phone) || !u.phone.equals(p.get("phone"))) return err(11, "手机号与绑定手机不一致");
                if (!useCode(p.get("phone"), p.get("code"))) return badCode();
                return ok().put("verifyToken", issue(verifyTokens, u.id));
            case "user/bindPhoneNum": {
                User target = isEmpty(p.get("user_id")) ? u : users.get(p.get("user_id"));
                if (target == null) return err(13, "用户不存在");
                if (!isEmpty(target.phone)) return err(11, "账号已绑定手机");
                if (!useCode(p.get("phone"), p.get("code"))) return badCode();
                target.phone = p.get("phone");
                if (!isEmpty(p.get("password"))) target.password = p.get("password");
                return ok().put("phone", target.phone);
            }
            case "user/operatePhone":
            case "user/changePhone": {
                int type = parseInt(p.get("type"));
                String phone = p.get("phone");
                if (type == 2 && !u.id.equals(verifyTokens.get(p.getOrDefault("verify_token", "")))) return err(7, "验证已失效，请重新验证");
                if (type == 3 && (isEmpty(u.phone) || !u.phone.equals(phone))) return err(11, "手机号与绑定手机不一致");
                if (type == 1 && !isEmpty(u.phone)) return err(11, "账号已绑定手机");
                if (type < 1 || type > 3) return err(11, "未知操作");
                if (!useCode(phone, p.get("code"))) return badCode();
                if (type == 2) verifyTokens.remove(p.get("verify_token"));
                u.phone = type == 3 ? null : phone;
                return ok().put("phone", u.phone == null ? "" : u.phone).put("accountType", accountType(u)).put("bindType", isEmpty(u.phone) ? 0 : 1);
            }
            case "user/bindThird": {
                if (isEmpty(p.get("type")) || isEmpty(p.get("uid"))) return err(3, "第三方登录信息不完整");
                User other = userByPlatform(canon(p.get("type")), p.get("uid"), false);
                if (other != null && other != u) return err(14, "该第三方账号已关联其他账号");
                u.platforms.put(canon(p.get("type")), p.get("uid"));
                return ok().put("type", p.get("type"));
            }
            case "user/thirdUnbindCode":
                if (!u.platforms.containsKey(p.get("platform"))) return err(15, "未关联该平台");
                if (isEmpty(u.phone)) return err(10, "账号未绑定手机");
                return sendCode(u.phone);
            case "user/unbindThird": {
                if (!u.platforms.containsKey(p.get("platform"))) return err(15, "未关联该平台");
                if (!useCode(u.phone, p.get("code"))) return badCode();
                String uid = u.platforms.remove(p.get("platform"));
                Json r = ok().put("platform", p.get("platform"));
                return p.get("platform").equals(u.loginTag) ? r.put("username", uid) : r;
            }
            case "user/detail":
                return ok().put("userId", u.id).put("username", u.username).put("phone", nz(u.phone)).put("age", u.age);
            case "user/centerInfo":
                return ok().put("phone", nz(u.phone)).put("accountType", accountType(u)).put("bindType", isEmpty(u.phone) ? 0 : 1)
                        .put("vipUrl", u.touristDevice != null ? "" : baseUrl() + "page/vip?level=" + (1 + u.logins / 5)) // a tourist has no VIP page
                        .put("bindStatus", bindStatus(u));
            case "user/devices": {
                List<Object> list = new ArrayList<>();
                for (Device d : u.devices.values()) {
                    list.add(new Json().put("id", d.id).put("deviceName", d.model).put("loginTime", d.loginTime)
                            .put("isCurLoginDevice", d.id.equals(p.get("device_id"))));
                }
                return ok().put("devices", list);
            }
            case "user/deleteDevices": {
                int n = 0;
                for (String id : p.getOrDefault("ids", "").split(",")) {
                    Device d = u.devices.remove(id.trim());
                    if (d != null) {
                        n++;
                        tokens.keySet().removeAll(d.tokens); // the device's logins end
                    }
                }
                return n == 0 ? err(16, "设备不存在") : ok().put("deleted", n);
            }
            case "user/switchStatus":
                if (!u.cancelVerified) return err(7, "验证已失效，请重新验证");
                u.status = CANCELLED;
                return ok().put("status", u.status);
            case "user/subList":
                return subs(u);
            case "user/subActionAccount":
                if (!u.subs.removeIf(s -> s.id.equals(p.get("sub_account")))) return err(9, "小号不存在");
                return subs(u);
            case "user/subActionSub": {
                if (isEmpty(p.get("nickname"))) return err(9, "小号昵称不能为空");
                if (isEmpty(p.get("account_id"))) {
                    Sub s = new Sub();
                    s.id = "S" + ids.incrementAndGet();
                    s.nickname = p.get("nickname");
                    u.subs.add(s);
                    return subs(u);
                }
                for (Sub s : u.subs) {
                    if (s.id.equals(p.get("account_id"))) {
                        s.nickname = p.get("nickname");
                        return subs(u);
                    }
                }
                return err(9, "小号不存在");
            }
            case "user/subActivate":
                for (Sub s : u.subs) {
                    if (s.id.equals(p.get("account_id"))) {
                        s.active = true;
                        return ok().put("accountId", s.id).put("tag", nz(p.get("tag")));
                    }
                }
                return err(9, "小号不存在");
            case "game/passCard":
                return ok().put("level", 1 + u.logins / 5).put("expireTime", u.created + 30L * 24 * 3600 * 1000);
            default:
                return null;
        }
    }

    private Json pay(String path, Map<String, String> p, User u) {
        if (path.equals("pay/list") || path.equals("pay/listNew") || path.equals("pay/charge") || path.equals("pay/coin")) {
            if (parseInt(p.get("amount")) <= 0) return err(20, "金额无效");
            if (isEmpty(p.get("cp_order_id"))) return err(20, "缺少游戏订单号");
        }
        switch (path) {
            case "pay/list":
                return ok().put("channels", List.of("alipay", "wechat"));
            case "pay/listNew":
                return ok().put("channels", List.of("alipay", "wechat", "coin")).put("coinBalance", coinBalance);
            case "pay/charge":
            case "pay/coin": {
                if (path.equals("pay/coin") && parseInt(p.get("amount")) > coinBalance) return err(23, "平台币余额不足");
                Order o = new Order();
                o.id = "O" + ids.incrementAndGet();
                o.userId = u.id;
                o.cpOrderId = p.get("cp_order_id");
                o.amount = parseInt(p.get("amount"));
                o.channel = path.equals("pay/coin") ? "coin" : nz(p.get("channel"));
                orders.put(o.id, o);
                Json r = ok().put("orderId", o.id);
                return path.equals("pay/coin") ? r.put("balance", coinBalance)
                        : r.put("payInfo", "channel=" + o.channel + "&order=" + o.id + "&amount=" + o.amount);
            }
            case "pay/coinNotify": {
                Order o = orders.get(p.get("order_id"));
                if (o == null || !o.channel.equals("coin")) return err(21, "订单不存在");
                o.coinNotified = true;
                return ok().put("orderId", o.id).put("orderState", o.state);
            }
            case "pay/order":
            case "pay/orderState": {
                Order o = orders.get(p.getOrDefault("order_id", p.get("order_no")));
                if (o == null) o = orders.get(p.get("order_no"));
                if (o == null) {
                    for (Order c : orders.values()) if (c.cpOrderId.equals(p.get("order_no"))) o = c;
                }
                if (o == null) return err(21, "订单不存在");
                return ok().put("orderId", o.id).put("orderState", o.state);
            }
            case "pay/retention": {
                Order o = orders.get(p.get("order_id"));
                if (o == null) return err(21, "订单不存在");
                if (o.state != 0) return err(22, "订单已支付");
                return ok().put("title", "限时礼包").put("content", "完成 " + (o.amount / 100.0) + " 元订单即可领取礼包");
            }
            default:
                return null;
        }
    }

    private Json game(String path, Map<String, String> p) {
        switch (path) {
            case "game/announcement":
                return ok().put("title", publishName + " 公告").put("content", games.size() + " 款游戏正在运营")
                        .put("url", baseUrl() + "page/announcement");
            case "game/recommend":
                return ok().put("games", gameList(new ArrayList<>(games.keySet())));
            case "game/recent":
                return ok().put("games", gameList(devicePackages.getOrDefault(p.get("device_id"), List.of())));
            case "game/likeDetail": {
                String[] g = games.get(p.get("game_id"));
                if (g == null) return err(30, "游戏不存在");
                return ok().put("gameId", p.get("game_id")).put("name", g[0]).put("desc", g[1]);
            }
            case "game/likeGift": {
                if (!games.containsKey(p.get("game_id"))) return err(30, "游戏不存在");
                String gift = gifts.computeIfAbsent(p.get("device_id") + "/" + p.get("game_id"), k -> code() + code());
                return ok().put("gift", gift);
            }
            case "game/receiveCondition":
                if (isEmpty(p.get("imei"))) return err(31, "缺少设备标识");
                if (!finishedImeis.contains(p.get("imei"))) finishedImeis.add(p.get("imei"));
                return ok().put("finished", finishedImeis.size());
            default:
                return null;
        }
    }

    private Json config() {
        Json third = new Json();
        for (Map.Entry<String, String> e : loginSwitches.entrySet()) {
            third.put(e.getKey(), new Json().put("enabled", e.getValue()));
        }
        return ok().put("noticeUrl", noticeUrl).put("publishName", publishName).put("thirdLogin", third)
                .put("switchConf", new LinkedHashMap<>(switchConf));
    }

    private Json login(User u, Map<String, String> p, int loginType, String tag) {
        if (u.status == CANCELLED) return err(17, "账号已注销");
        u.logins++;
        u.loginTag = tag;
        String deviceId = nz(p.get("device_id"));
        Device d = u.devices.computeIfAbsent(deviceId, k -> new Device());
        d.id = deviceId;
        d.model = nz(p.get("device_model"));
        d.loginTime = System.currentTimeMillis();
        List<String> pkgs = devicePackages.computeIfAbsent(deviceId, k -> new ArrayList<>());
        if (!isEmpty(p.get("pkg")) && !pkgs.contains(p.get("pkg"))) pkgs.add(p.get("pkg"));
        boolean own = loginType == 0 || loginType == 1;
        String token = issue(tokens, u.id), accessToken = issue(tokens, u.id);
        d.tokens.add(token);
        d.tokens.add(accessToken);
        return ok().put("userId", u.id).put("username", u.username).put("accountName", u.username)
                .put("accountId", "A" + u.id).put("phone", nz(u.phone)).put("loginType", loginType)
                .put("token", token).put("accessToken", accessToken)
                .put("loginState", own ? 1 : 0).put("loginStatus", u.realNameReview ? 100 : 0).put("age", u.age);
    }

    private boolean needsBind(User u, String bound) {
        return requireThirdBindPhone && u.touristDevice == null && !u.platforms.isEmpty() && isEmpty(u.phone) && !"1".equals(bound);
    }

    /** The bind-phone calls of a third-party account; the path names its login type. */
    private Json thirdBindPhone(String loginType, Map<String, String> p) {
        String type = canon(p.get("type"));
        if (isEmpty(loginType) || isEmpty(type) || isEmpty(p.get("uid"))) return err(3, "第三方登录信息不完整");
        if (!useCode(p.get("phone"), p.get("authCode"))) return badCode();
        User byPhone = userByPhone(p.get("phone"), false);
        User t = userByPlatform(type, p.get("uid"), false);
        if (t == null) {
            t = byPhone != null ? byPhone : newUser(type + "_" + p.get("uid"));
            t.platforms.put(type, p.get("uid"));
        } else if (byPhone != null && byPhone != t) {
            return err(11, "该手机号已绑定其他账号");
        }
        t.phone = p.get("phone");
        return ok().put("phone", t.phone).put("userId", t.id);
    }

    private Json sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return err(1, "手机号格式错误");
        codes.put(phone, code());
        return ok().put("expire", 300);
    }

    private boolean useCode(String key, String code) {
        if (key == null || code == null || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    private User userByPhone(String phone, boolean create) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        if (!create) return null;
        User u = newUser("u" + phone);
        u.phone = phone;
        return u;
    }

    private User userByPlatform(String type, String uid, boolean create) {
        for (User u : users.values()) if (uid != null && uid.equals(u.platforms.get(type))) return u;
        if (!create) return null;
        User u = newUser(type + "_" + uid);
        u.platforms.put(type, uid);
        return u;
    }

    private User tourist(String deviceId) {
        for (User u : users.values()) if (nz(deviceId).equals(u.touristDevice)) return u;
        User u = newUser("游客" + (ids.get() + 1));
        u.touristDevice = nz(deviceId);
        return u;
    }

    private User findUser(String account) {
        for (User u : users.values()) {
            if (account != null && (account.equals(u.username) || account.equals(u.phone))) return u;
        }
        return null;
    }

    private User newUser(String username) {
        User u = new User();
        u.id = String.valueOf(ids.incrementAndGet());
        u.username = username;
        u.nickname = username;
        users.put(u.id, u);
        return u;
    }

    private int accountType(User u) {
        return u.touristDevice != null ? 2 : u.password != null ? 0 : !isEmpty(u.phone) ? 1 : 3;
    }

    private Json bindStatus(User u) {
        Json all = new Json();
        String[][] plats = {{"qq", "5"}, {"wechat", "6"}, {"taptap", "10"}, {"kuaibao", "11"}, {"wegame", "13"}, {"apple", "14"}};
        for (String[] pl : plats) {
            String uid = u.platforms.get(pl[0]);
            boolean onlyLogin = uid != null && isEmpty(u.phone) && u.platforms.size() == 1;
            all.put(pl[0], new Json().put("platformId", pl[0]).put("nick", uid == null ? "" : pl[0] + "用户" + uid)
                    .put("bind", uid == null ? 0 : 1).put("unBindEnable", uid != null && !onlyLogin ? 1 : 0).put("plat", Integer.parseInt(pl[1])));
        }
        return all;
    }

    private Json subs(User u) {
        List<Object> list = new ArrayList<>();
        for (Sub s : u.subs) list.add(new Json().put("accountId", s.id).put("nickname", s.nickname).put("active", s.active));
        return ok().put("subs", list);
    }

    private List<Object> gameList(List<String> keys) {
        List<Object> list = new ArrayList<>();
        for (String k : keys) {
            String[] g = games.get(k);
            list.add(new Json().put("gameId", k).put("name", g == null ? k : g[0]));
        }
        return list;
    }

    /** Platform a channel tag belongs to: the QR channels to their app, HYKB to kuaibao. */
    private static String canon(String tag) {
        if ("qq_qr".equals(tag)) return "qq";
        if ("wechat_qr".equals(tag)) return "wechat";
        return "hykb".equals(tag) ? "kuaibao" : nz(tag);
    }

    /** Age by the birth date (yyyyMMdd from the 7th digit) of an 18-character ID number; -1 for none. */
    private static int ageOf(String idCard) {
        try {
            if (!idCard.matches("\\d{17}[\\dX]")) return -1;
            return Period.between(LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static int thirdType(String tag) {
        switch (tag) {
            case "qq": return 2;
            case "wechat": return 3;
            case "sina": return 4;
            case "taptap": return 6;
            case "hykb": return 7;
            case "wechat_qr": return 8;
            case "qq_qr": return 9;
            default: return 10;
        }
    }

    private String issue(Map<String, String> store, String value) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        store.put(t, value);
        return t;
    }

    private String code() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private static Json ok() {
        return new Json().put("code", 0).put("msg", "ok");
    }

    private static Json err(int code, String msg) {
        return new Json().put("code", code).put("msg", msg);
    }

    private static Json badCode() {
        return err(100, "验证码错误");
    }

    private static Json noLogin() {
        return err(401, "登录已失效，请重新登录");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** A JSON object under construction (JDK only, no JSON library here). */
    static class Json {
        final Map<String, Object> fields = new LinkedHashMap<>();

        Json put(String key, Object value) {
            fields.put(key, value);
            return this;
        }
    }

    private static String json(Object v) {
        if (v == null) return "null";
        if (v instanceof Json) v = ((Json) v).fields;
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (v instanceof List) {
            sb.append('[');
            for (Object o : (List<?>) v) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(o));
            }
            return sb.append(']').toString();
        }
        sb.append('"');
        for (char c : v.toString().toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
