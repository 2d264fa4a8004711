// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 serving each HttpApi endpoint from in-memory state seeded from seed.json.
package com.dw.xlj.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's JSON endpoints over HTTP on the loopback address from in-memory state, which
 * the constructor loads from seed.json and whose day offsets it turns into absolute times. serve
 * reads the query string and an urlencoded or multipart body into a Req, then, while holding the
 * instance lock, answers with a stored upload, one of the HTML pages, a 404, or the route
 * registered for the path. reply wraps a route's return value in a code "0" envelope; a Fail
 * supplies its own code and message, and any other exception gives code "1". The routes share the
 * token, SMS-code, checked-phone and charge maps, so some calls depend on earlier ones:
 * checkSmsCode must succeed before getPassword, and a charge request must come before
 * getRepayumentPay. smsCode and login lock the same instance, which lets code outside the HTTP
 * path read a code or obtain a token alongside the routes.
 */
public class Backend {
    public static final int DEFAULT_PORT = 18080;
    static final long DAY = 86400000L;
    static final List<Integer> OPEN = Arrays.asList(1, 3, 9, 10, 11), PAYABLE = Arrays.asList(3, 9, 10), DONE = Arrays.asList(2, 4, 5, 8),
            FUNDED = Arrays.asList(3, 5, 8, 9, 10, 11);
    static final String[] STATUS = {"", "审核中", "审核未通过", "租赁中", "已取消", "已结清", "", "", "已回收", "已逾期", "待还款", "回收中"};

    /** The live state, seeded from seed.json; tests may read and change it while holding the Backend's lock. */
    public final Data data;
    public final int port;
    private final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>();
    /** Phones whose SMS code was checked: each allows one password reset. */
    private final java.util.Set<String> smsChecked = new java.util.HashSet<>();
    private final Map<String, Charge> charges = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private HttpServer server;
    private int seq = 100;

    public static class Data {
        public Config config;
        public List<Map<String, String>> apps;
        public List<Popup> popups;
        public List<Map<String, String>> banners;
        public LinkedHashMap<String, String> types, bins, carriers, returnAddress, service, share;
        public List<Device> devices;
        public List<Account> accounts;
        public List<Order> orders;
        public List<Message> messages;
        public Map<String, List<Option>> options;
        public List<Area> areas;
        public List<Feedback> feedbacks = new ArrayList<>();
    }

    public static class Config {
        public double feeRate, lateRate;
        public int cooldownDays, defaultLimit;
        public String personInfoType, operateType;
    }

    public static class Popup {
        public int id, fromDays, toDays;
        public long from, to;
        public boolean enabled;
        public String popupUrl, popupImage;
    }

    public static class Device {
        public int id;
        public String type, name, cover, marketPrice, dailyRents, memory, degree, price;
        public boolean hot, top;
    }

    public static class Account {
        public String id, phone, salt, pwd, paySalt, payPwd, name, idNo, education, marriage, province, city, area, address,
                livingAddress, stay, face, front, back;
        /** The carrier's service and query passwords of the account's phone. */
        public String servicePwd, queryPwd;
        public int isVerified, isPhone, isOperator, isEmergencyContact, limit;
        public boolean blocked;
        public List<Card> cards = new ArrayList<>();
    }

    public static class Card {
        public String bindNo, cardNo, bankName, phone;
    }

    public static class Order {
        public String id, userId, expressNo;
        public int deviceId, status, days, daysAgo, companyId;
        public double amount, paid;
        public long time;
        public List<Step> history = new ArrayList<>();
        public List<Pay> repayments = new ArrayList<>();
    }

    public static class Step {
        public String text;
        public int daysAgo;
        public long time;
    }

    /** One row of an order's repayment schedule; state is unpaid, paid or renewed. */
    public static class Pay {
        public String id, state = "unpaid";
        public long due;
    }

    public static class Message {
        public String id, userId, title, content;
        public int daysAgo, isread;
        public long time;
    }

    public static class Feedback {
        public String id, userId, content;
        public long time;
    }

    public static class Option {
        public String name;
        public int value;
    }

    public static class Area {
        public int id;
        public String areaName;
        public List<Area> childer;
    }

    static class Charge {
        String id, userId, repaymentId, phone, code, cardNo, bindNo;
        boolean used;
    }

    static class Fail extends Exception {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object handle(Req r) throws Exception;
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token;

        String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int intParam(String key) {
            try {
                return Integer.parseInt(param(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    public Backend(int port) throws IOException {
        this.port = port;
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        long now = now();
        for (Order o : data.orders) {
            o.time = now - o.daysAgo * DAY;
            for (Step s : o.history) s.time = now - s.daysAgo * DAY;
            if (o.repayments.isEmpty() && o.status != 1 && o.status != 2 && o.status != 4) {
                Pay p = newPay(o, o.time + o.days * DAY);
                if (!PAYABLE.contains(o.status)) p.state = "paid";
            }
        }
        for (Message m : data.messages) m.time = now - m.daysAgo * DAY;
        for (Popup p : data.popups) {
            p.from = now + p.fromDays * DAY;
            p.to = now + p.toDays * DAY;
        }
        routes();
    }

    /** Starts on the port of the app's base-URL setting (src/main/res/values/config.xml), else 18080. */
    public static Backend start() throws IOException {
        return start(configuredPort());
    }

    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::serve);
        b.server.setExecutor(b.pool);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        System.out.println("backend listening on 127.0.0.1:" + b.port);
    }

    static int configuredPort() {
        try {
            String xml = new String(Files.readAllBytes(new File("src/main/res/values/config.xml").toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
            if (m.find()) return Integer.parseInt(m.group(1));
        } catch (IOException ignored) {
        }
        return DEFAULT_PORT;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    /** Signs an account in as its login would: a fresh token for the right password, else null. */
    public synchronized String login(String phone, String password) {
        Account a = byPhone(phone);
        if (a == null || !hash(a.salt, password).equals(a.pwd)) return null;
        String token = randomHex();
        tokens.put(token, a.id);
        return token;
    }

    // ---------------------------------------------------------------- plumbing

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            Req r = parse(ex);
            String path = ex.getRequestURI().getPath().substring(1);
            synchronized (this) {
                Route route = routes.get(path);
                String html = page(path);
                if (uploads.containsKey(path)) {
                    out = uploads.get(path);
                    type = "image/jpeg";
                } else if (html != null) {
                    out = html.getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=utf-8";
                } else if (route == null) {
                    status = 404;
                    out = "{}".getBytes(StandardCharsets.UTF_8);
                } else {
                    out = reply(route, r);
                }
            }
        } catch (RuntimeException | IOException e) {
            status = 400;
            out = "{}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private byte[] reply(Route route, Req r) {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object result = route.handle(r);
            env.put("code", "0");
            env.put("message", "成功");
            env.put("result", result);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("message", f.getMessage());
        } catch (Exception e) {
            env.put("code", "1");
            env.put("message", "服务繁忙，请稍后再试");
        }
        return gson.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r.params, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.contains("x-www-form-urlencoded")) {
            form(r.params, buf.toString("UTF-8"));
        } else if (ct != null && ct.contains("multipart/form-data")) {
            String body = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || name.start() > head) continue;
                byte[] content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) r.files.put(name.group(1), content);
                else r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        r.token = token == null || token.isEmpty() ? r.params.get("token") : token;
        return r;
    }

    private static void form(Map<String, String> into, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        on("getAppVersion", this::versions);
        on("android/version", this::versions);
        on("getHomeActivity", r -> {
            List<Object> list = new ArrayList<>();
            long now = now();
            for (Popup p : data.popups) {
                if (p.enabled && now >= p.from && now <= p.to) {
                    list.add(map("id", p.id, "popupUrl", p.popupUrl, "popupImage", p.popupImage));
                }
            }
            return map("popupAppList", map("list", list));
        });
        on("getCommodityInfo", r -> commodities());
        on("getLendHome", this::lendHome);
        on("requestHomeInfo", r -> map("bannerList", data.banners, "borrowOrderList", broadcast()));
        on("saveFeedback", this::saveFeedback);
        on("getCustomerService", r -> map("map", data.service));
        on("getAppShare", r -> {
            Map<String, Object> share = new LinkedHashMap<>(data.share);
            Account a = optUser(r);
            if (a != null) share.put("shareLinkUrl", data.share.get("shareLinkUrl") + "?inviter=" + a.phone);
            return share;
        });
        on("checkPhone", r -> map("code", byPhone(phone(r.param("userPhone"))) == null ? "0" : "1"));
        on("getPassword", r -> {
            Account a = byPhone(phone(r.param("userPhone")));
            if (a == null) throw fail("该手机号未注册");
            if (!smsChecked.contains(a.phone)) throw fail("请先验证短信验证码");
            setPwd(a, r.param("newPwd"));
            smsChecked.remove(a.phone);
            return null;
        });
        on("updatePassWord", r -> {
            Account a = user(r);
            if ("1".equals(r.param("type"))) {
                if (!hash(a.salt, r.param("oldPwd")).equals(a.pwd)) throw fail("原密码错误");
                setPwd(a, r.param("newPwd"));
            } else {
                if (a.payPwd == null || !hash(a.paySalt, r.param("oldPwd")).equals(a.payPwd)) throw fail("原交易密码错误");
                setPayPwd(a, r.param("newPwd"));
            }
            return null;
        });
        on("getPayPwdStatus", r -> user(r).payPwd == null ? "0" : "1");
        on("setPayPwd", r -> {
            Account a = user(r);
            if (a.payPwd != null && !smsChecked.contains(a.phone)) throw fail("交易密码已设置");
            if (!r.param("payPwd").equals(r.param("confirmPwd"))) throw fail("两次输入的密码不一致");
            setPayPwd(a, r.param("payPwd"));
            smsChecked.remove(a.phone);
            return null;
        });
        on("checkPayPwd", r -> {
            Account a = user(r);
            if (a.payPwd == null) throw fail("请先设置交易密码");
            if (!hash(a.paySalt, r.param("payPwd")).equals(a.payPwd)) throw fail("交易密码错误");
            return null;
        });
        on("getSmsCode", r -> {
            String phone = phone(r.param("userPhone"));
            boolean signUp = "0".equals(r.param("type"));
            if (signUp && byPhone(phone) != null) throw fail("该手机号已注册");
            if (!signUp && byPhone(phone) == null) throw fail("该手机号未注册");
            sendSms(phone);
            return null;
        });
        on("checkSmsCode", r -> {
            String phone = phone(r.param("userPhone"));
            checkSms(phone, r.param("smsCode"));
            sms.remove(phone);
            smsChecked.add(phone);
            return null;
        });
        on("register", this::register);
        on("login", r -> {
            String phone = phone(r.param("userPhone"));
            if (byPhone(phone) == null) throw fail("该手机号未注册");
            String token = login(phone, r.param("password"));
            if (token == null) throw fail("密码错误");
            return map("token", token);
        });
        on("queryPerfectInfo", this::perfectInfo);
        on("getQueryPerfectInfo", this::perfectInfo);
        on("queryRealNameInfo", this::realNameInfo);
        on("getAddress", r -> data.areas);
        on("realNameVerify", this::realNameVerify);
        on("uploadImages", this::upload);
        on("getCardBin", r -> {
            user(r);
            return map("bankName", bank(r.param("cardNo")));
        });
        on("sendBindCardSms", this::sendBindCardSms);
        on("checkBindCardSms", this::checkBindCardSms);
        on("bindBankCard", this::bindBankCard);
        on("checkOperator", this::checkOperator);
        on("saveContacts", this::saveContacts);
        on("getContacts", r -> map("item", contacts.get(user(r).id)));
        on("getOperatorInfo", r -> {
            Account a = user(r);
            return map("userPhone", a.phone, "userName", a.name, "userCardNo", a.idNo);
        });
        on("getMoXieInfo", r -> {
            Account a = user(r);
            // The carrier sign-in stand-in names its task after the phone that signed in.
            if (!r.param("taskId").endsWith("-" + a.phone)) throw fail("运营商认证未完成");
            a.isOperator = 1;
            return null;
        });
        on("getSubmitOrderInfo", this::submitOrderInfo);
        on("submitOrder", this::submitOrder);
        on("checkBorrow", this::checkBorrow);
        on("getcheckBorrow", this::checkBorrow);
        on("checkBorrowOrder", r -> {
            if (openOrder(owner(r)) != null) throw fail("您有未完成的订单，暂不能更换银行卡");
            return null;
        });
        on("orderList", r -> {
            Account a = user(r);
            List<Object> all = new ArrayList<>();
            for (Order o : data.orders) {
                if (o.userId.equals(a.id) && DONE.contains(status(o)) == (r.intParam("type") == 1)) all.add(orderVo(o, a));
            }
            return map("list", page(all, r));
        });
        on("orderDetail", r -> orderVo(order(r), user(r)));
        on("delayContract", r -> {
            Order o = payable(order(r), "该订单当前不能展期");
            return map("renewalDay", String.valueOf(o.days), "renewalMoney", money(renewal(o)));
        });
        on("cancelOrderInfo", r -> {
            Order o = payable(order(r), "该订单当前无需还款");
            return map("map", map("perPayMoney", money(o.amount), "penaltyAmount", money(o.amount * data.config.feeRate),
                    "lateMoney", money(late(o)), "repaymentedAmount", money(o.paid)));
        });
        on("isBlock", r -> {
            Account a = user(r);
            Order o = order(r);
            if (a.blocked) return map("code", "1", "message", "账户已冻结，请联系客服");
            if (!PAYABLE.contains(status(o))) return map("code", "1", "message", "该订单当前无需还款");
            return map("code", "0", "message", "可以还款");
        });
        on("baofooPay", r -> {
            Account a = user(r);
            Order o = payable(order(r), "该订单当前无需还款");
            if (a.cards.isEmpty()) throw fail("请先绑定银行卡");
            payOff(o, a, lastCard(a));
            return null;
        });
        on("logisticsInfo", r -> {
            order(r);
            Map<String, Object> express = new LinkedHashMap<>(data.returnAddress);
            express.put("logisticsCompany", data.carriers);
            return express;
        });
        on("saveLogistics", r -> {
            Order o = order(r);
            String carrier = data.carriers.get(r.param("companyId"));
            if (status(o) != 3 && status(o) != 9) throw fail("该订单当前不能寄回");
            if (carrier == null) throw fail("请选择快递公司");
            if (!r.param("expressNo").matches("[A-Za-z0-9]{6,20}")) throw fail("请输入正确的快递单号");
            o.expressNo = r.param("expressNo");
            o.companyId = r.intParam("companyId");
            o.status = 11;
            step(o, "设备已寄出：" + carrier + " " + o.expressNo);
            return null;
        });
        on("getBankList", r -> {
            List<Object> list = new ArrayList<>();
            for (Card c : owner(r).cards) {
                list.add(map("bank_card_bind_no", c.bindNo, "card_no", c.cardNo, "bank_phone", c.phone, "bank_name", c.bankName));
            }
            return map("list", list);
        });
        on("repmentSmsMessage", r -> "2".equals(r.param("type")) ? charge(r, boundCard(r), null, null)
                : charge(r, null, r.param("cardNo"), r.param("bankPhone")));
        on("getAddBank", r -> charge(r, null, r.param("cardToken"), r.param("mobilePhone")));
        on("getPayContract", r -> charge(r, boundCard(r), null, null));
        on("getLakalaSend", r -> {
            Charge c = charges.get(r.param("chargeId"));
            if (c == null || c.used || !c.userId.equals(user(r).id)) throw fail("请重新获取验证码");
            c.code = sendSms(c.phone);
            return null;
        });
        on("getRepayumentPay", this::pay);
        on("getUserMessages", r -> {
            Account a = user(r);
            List<Message> mine = new ArrayList<>();
            for (Message m : data.messages) if (m.userId.equals(a.id)) mine.add(m);
            mine.sort((x, y) -> Long.compare(y.time, x.time));
            List<Object> list = new ArrayList<>();
            for (Message m : mine) {
                list.add(map("id", m.id, "title", m.title, "content", m.content, "createTime", time(m.time), "isread", m.isread));
            }
            return page(list, r);
        });
    }

    private Object versions(Req r) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : data.apps) rows.add(new LinkedHashMap<>(row));
        for (Map<String, String> row : rows) {
            if (compareVersion(row.get("newReleasedVersion"), r.param("appVersion")) <= 0) {
                row.put("isRecommendUpdate", "0");
                row.put("isForceUpdate", "0");
            }
        }
        return map("appsInfo", rows);
    }

    private Object register(Req r) throws Fail {
        String phone = phone(r.param("userPhone"));
        if (byPhone(phone) != null) throw fail("该手机号已注册");
        checkSms(phone, r.param("smsCode"));
        Account a = new Account();
        a.id = "u" + (++seq);
        a.phone = phone;
        a.limit = data.config.defaultLimit;
        setPwd(a, r.param("password"));
        sms.remove(phone);
        data.accounts.add(a);
        return map("token", login(phone, r.param("password")));
    }

    private void checkSms(String phone, String code) throws Fail {
        if (code.isEmpty() || !code.equals(sms.get(phone))) throw fail("短信验证码错误");
    }

    private Object commodities() {
        List<Object> hot = new ArrayList<>();
        Map<String, List<Object>> top = new LinkedHashMap<>(), byType = new LinkedHashMap<>();
        for (String type : data.types.keySet()) {
            top.put(type, new ArrayList<>());
            byType.put(type, new ArrayList<>());
        }
        for (Device d : data.devices) {
            Object c = map("id", d.id, "commodityName", d.name, "coverImage", d.cover, "marketPrice", d.marketPrice, "dailyRents", d.dailyRents);
            if (d.hot) hot.add(c);
            if (byType.containsKey(d.type)) {
                byType.get(d.type).add(c);
                if (d.top) top.get(d.type).add(c);
            }
        }
        return map("hotList", hot, "topList", top, "typeList", byType, "typeName", data.types);
    }

    /** Keeps the signed-in user's feedback text. */
    private Object saveFeedback(Req r) throws Fail {
        Account a = user(r);
        if (r.param("content").isEmpty()) throw fail("请输入您的意见或建议");
        Feedback f = new Feedback();
        f.id = "f" + (++seq);
        f.userId = a.id;
        f.content = r.param("content");
        f.time = now();
        data.feedbacks.add(f);
        return map("id", f.id);
    }

    private Object lendHome(Req r) {
        Account a = optUser(r);
        Order last = null;
        for (Order o : data.orders) if (a != null && o.userId.equals(a.id) && (last == null || o.time > last.time)) last = o;
        int status = last == null ? 0 : status(last);
        boolean open = OPEN.contains(status);
        long wait = a == null ? 0 : cooldown(a);
        return map("bannerList", data.banners, "broadcastList", broadcast(), "buttonStr", open ? "您有进行中的订单" : "立即申请",
                "buttonStatus", open ? 0 : 1, "hasFailOrderStatus", wait > 0 ? "1" : "0", "failMap", map("nextLoanDay", wait),
                "delayStatus", status == 1 ? "1" : "0", "limit", a == null ? data.config.defaultLimit : a.limit);
    }

    private List<String> broadcast() {
        List<Order> done = new ArrayList<>();
        for (Order o : data.orders) if (FUNDED.contains(o.status)) done.add(o);
        done.sort((x, y) -> Long.compare(y.time, x.time));
        List<String> lines = new ArrayList<>();
        for (Order o : done.subList(0, Math.min(5, done.size()))) {
            Account a = account(o.userId);
            Device d = device(o.deviceId);
            lines.add("用户" + a.phone.substring(0, 3) + "****" + a.phone.substring(7) + "成功租赁" + (d == null ? "设备" : d.name)
                    + "，到账" + money(o.amount - o.amount * data.config.feeRate) + "元");
        }
        return lines;
    }

    /** Days that a device is lent for. */
    static final int LEASE_DAYS = 14;

    /** The plain pages that the app opens in its web page: the borrowing guide, the recycling rules and agreement. */
    private String page(String path) {
        String fee = Math.round(data.config.feeRate * 100) + "%";
        String body;
        if (path.equals("borrowUser/guide")) {
            body = "<h3>新手指引</h3><p>1. 完成实名、紧急联系人、运营商和银行卡认证</p><p>2. 选择设备，提交订单，等待审核</p>"
                    + "<p>3. 审核通过后回收金额扣除" + fee + "服务费打入绑定的银行卡</p><p>4. " + LEASE_DAYS + "天内还款或续期</p>";
        } else if (path.equals("borrowUser/rule")) {
            body = "<h3>回收规则</h3><p>履约期限" + LEASE_DAYS + "天，服务费为回收金额的" + fee + "；逾期每天加收回收金额的"
                    + Math.round(data.config.lateRate * 100) + "%。审核未通过的用户" + data.config.cooldownDays + "天后可再次申请。</p>";
        } else if (path.equals("borrowUser/agreement")) {
            body = "<h3>回收协议</h3><p>用户将设备出售给平台，平台按回收金额扣除服务费后付款；用户可在履约期限内按回收金额回购设备。</p>";
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    /**
     * The device that an order is for: a listed commodity at its price, or, for commodityId 0, the phone that makes
     * the request (its deviceName) at the account's limit.
     */
    private Device orderDevice(Req r, Account a) throws Fail {
        if (r.intParam("commodityId") == 0) {
            Device own = new Device();
            own.name = r.param("deviceName");
            own.price = String.valueOf(a.limit);
            return own;
        }
        Device d = device(r.intParam("commodityId"));
        if (d == null) throw fail("设备不存在");
        return d;
    }

    /** What an order for the device would be: the amounts, the days and the card that it pays out to. */
    private Object submitOrderInfo(Req r) throws Fail {
        Account a = user(r);
        Device d = orderDevice(r, a);
        double amount = Double.parseDouble(d.price);
        Card c = lastCard(a);
        return map("equipmentName", d.name, "perPayMoney", money(amount), "performanceDay", LEASE_DAYS + "天",
                "penaltyAmount", money(amount * data.config.feeRate), "moneyAmount", money(amount),
                "userCardName", c == null ? "" : c.bankName, "userCardCode", c == null ? "" : c.cardNo);
    }

    /** Places an order for the device once the borrow check passes, within the account's limit; the phone itself joins the devices. */
    private Object submitOrder(Req r) throws Fail {
        checkBorrow(r);
        Account a = user(r);
        Device d = orderDevice(r, a);
        double amount = Double.parseDouble(d.price);
        if (amount <= 0 || amount > a.limit) throw fail("可用额度不足");
        if (d.id == 0) {
            d.id = ++seq;
            data.devices.add(d);
        }
        Order o = new Order();
        o.id = String.valueOf(100000 + (++seq));
        o.userId = a.id;
        o.deviceId = d.id;
        o.status = 1;
        o.amount = amount;
        o.days = LEASE_DAYS;
        o.time = now();
        step(o, r.param("content").isEmpty() ? "订单已提交，等待审核" : "订单已提交，等待审核（备注：" + r.param("content") + "）");
        data.orders.add(o);
        return map("orderId", o.id);
    }

    private Object perfectInfo(Req r) throws Fail {
        Account a = user(r);
        return map("AC_OPERATE_TYPE", data.config.operateType, "AC_PERSONINFO_TYPE", data.config.personInfoType,
                "isVerified", a.isVerified, "isPhone", a.isPhone, "isOperator", a.isOperator,
                "isCard", a.cards.isEmpty() ? 0 : 1, "isEmergencyContact", a.isEmergencyContact);
    }

    /** The bank of the card-bin table that the card number's first six digits name. */
    private String bank(String cardNo) throws Fail {
        String bank = cardNo.length() < 6 ? null : data.bins.get(cardNo.substring(0, 6));
        if (bank == null) throw fail("暂不支持该银行卡");
        return bank;
    }

    /** Cards waiting to be bound, by account id: card number, phone, and "1" once the SMS code was checked. */
    private final Map<String, String[]> binding = new HashMap<>();

    private Object sendBindCardSms(Req r) throws Fail {
        Account a = user(r);
        if (a.isVerified == 0) throw fail("请先完成实名认证");
        String cardNo = r.param("cardNo");
        if (!cardNo.matches("\\d{16,19}")) throw fail("请输入正确的银行卡号");
        bank(cardNo);
        String phone = phone(r.param("bankPhone"));
        sendSms(phone);
        binding.put(a.id, new String[]{cardNo, phone, "0"});
        return null;
    }

    private Object checkBindCardSms(Req r) throws Fail {
        String[] b = binding.get(user(r).id);
        String phone = phone(r.param("bankPhone"));
        if (b == null || !b[1].equals(phone)) throw fail("请先获取验证码");
        checkSms(phone, r.param("smsCode"));
        sms.remove(phone);
        b[2] = "1";
        return null;
    }

    private Object bindBankCard(Req r) throws Fail {
        Account a = user(r);
        String[] b = binding.get(a.id);
        if (b == null || !"1".equals(b[2]) || !b[0].equals(r.param("cardNo")) || !b[1].equals(r.param("bankPhone"))) {
            throw fail("请先验证短信验证码");
        }
        if (!a.cards.isEmpty() && openOrder(a) != null) throw fail("您有未完成的订单，暂不能更换银行卡");
        binding.remove(a.id);
        a.cards.removeIf(c -> c.cardNo.equals(b[0]));
        Card c = new Card();
        c.bindNo = "B" + (++seq);
        c.cardNo = b[0];
        c.bankName = bank(b[0]);
        c.phone = b[1];
        a.cards.add(c);
        return null;
    }

    /**
     * The carrier check: the service password first; then JXL wants the SMS code that it sends to the phone, QCKJ
     * the query password; once all are right the operator step is done.
     */
    private Object checkOperator(Req r) throws Fail {
        Account a = user(r);
        String type = r.param("operatorType");
        if (!type.equals("AC_OPERATE_TYPE_JXL") && !type.equals("AC_OPERATE_TYPE_QCKJ")) throw fail("不支持的运营商认证方式");
        if (a.servicePwd == null || !a.servicePwd.equals(r.param("servicePwd"))) throw fail("服务密码错误");
        if (type.equals("AC_OPERATE_TYPE_JXL")) {
            if (r.param("smsCode").isEmpty()) {
                sendSms(a.phone);
                return map("status", "1");
            }
            checkSms(a.phone, r.param("smsCode"));
            sms.remove(a.phone);
        } else {
            if (r.param("queryPwd").isEmpty()) return map("status", "2");
            if (!r.param("queryPwd").equals(a.queryPwd)) throw fail("查询密码错误");
        }
        a.isOperator = 1;
        return map("status", "0");
    }

    /** The saved emergency contacts by account id, in SaveContactsVo's item shape. */
    private final Map<String, Map<String, Object>> contacts = new HashMap<>();

    private Object saveContacts(Req r) throws Fail {
        Account a = user(r);
        Map<String, Object> item = new LinkedHashMap<>();
        for (String group : new String[]{"lineal_", "other_"}) {
            String name = r.param(group + "name"), relation = r.param(group + "relation");
            if (name.isEmpty() || relation.isEmpty() || r.param(group + "mobile").isEmpty()) throw fail("请完善紧急联系人");
            item.put(group + "mobile", phone(r.param(group + "mobile")));
            item.put(group + "name", name);
            item.put(group + "relation", relation);
        }
        if (item.get("lineal_mobile").equals(item.get("other_mobile"))) throw fail("两个紧急联系人不能是同一号码");
        contacts.put(a.id, item);
        a.isEmergencyContact = 1;
        a.isPhone = 1;
        return map("item", item);
    }

    private Object realNameInfo(Req r) throws Fail {
        Account a = user(r);
        Card c = lastCard(a);
        return map("id", a.id, "cardCode", c == null ? "" : c.cardNo, "cardName", c == null ? "" : c.bankName,
                "isVerified", String.valueOf(a.isVerified), "humanFaceImg", a.face, "cardPositiveImg", a.front, "cardAntiImg", a.back,
                "userName", a.name, "userCardNo", a.idNo, "userEducation", a.education, "userMarriage", a.marriage,
                "userProvince", a.province, "userCity", a.city, "userArea", a.area, "userAddress", a.address, "lengthOfStay", a.stay,
                "ueList", data.options.get("ue"), "umList", data.options.get("um"), "lsList", data.options.get("ls"));
    }

    private Object realNameVerify(Req r) throws Fail {
        Account a = user(r);
        String name = r.param("userName"), idNo = r.param("cardNo").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,10}")) throw fail("请输入10个字以内的汉字姓名");
        if (!idNo.matches("\\d{17}[\\dX]") || idNo.charAt(17) != idCheck(idNo)) throw fail("请输入正确的二代身份证");
        if (!option("ue", r.intParam("userEducation")) || !option("um", r.intParam("userMarriage")) || !option("ls", r.intParam("lengthOfStay"))) {
            throw fail("请完善学历、婚姻和居住时长");
        }
        Area province = area(data.areas, r.intParam("userProvince"));
        Area city = province == null ? null : area(province.childer, r.intParam("userCity"));
        if (city == null || area(city.childer, r.intParam("userArea")) == null) throw fail("请选择居住地址");
        if (r.param("userAddress").isEmpty()) throw fail("请输入详细地址");
        for (Account other : data.accounts) if (other != a && idNo.equals(other.idNo)) throw fail("该身份证已被其他账户认证");
        if (a.face == null || a.front == null || a.back == null) throw fail("请先上传人脸照片和身份证照片");
        a.name = name;
        a.idNo = idNo;
        a.education = r.param("userEducation");
        a.marriage = r.param("userMarriage");
        a.stay = r.param("lengthOfStay");
        a.province = r.param("userProvince");
        a.city = r.param("userCity");
        a.area = r.param("userArea");
        a.address = r.param("userAddress");
        a.livingAddress = r.param("livingAddress");
        a.isVerified = 1;
        return null;
    }

    private Object upload(Req r) throws Fail {
        Account a = user(r);
        byte[] image = r.files.get("attach");
        int type = r.intParam("type");
        if (image == null || image.length == 0 || type < 1 || type > 3) throw fail("图片上传失败");
        String path = "uploads/" + a.id + "-" + type + "-" + (++seq) + ".jpg";
        uploads.put(path, image);
        String url = "http://127.0.0.1:" + port + "/" + path;
        if (type == 1) a.face = url;
        else if (type == 2) a.front = url;
        else a.back = url;
        String[] card = type == 2 ? cardText(image).split(",") : new String[0];
        return card.length == 2 ? map("fullFileUrl", url, "realName", card[0], "idCardNumber", card[1]) : map("fullFileUrl", url);
    }

    /**
     * What the scanned front of an ID card says, as "name,number": here no text is recognised in the picture itself;
     * the scan's text travels in the JPEG's comment segment (0xFFFE), read segment by segment up to the image data.
     */
    private static String cardText(byte[] jpeg) {
        for (int i = 2; i + 4 <= jpeg.length && (jpeg[i] & 0xFF) == 0xFF; ) {
            int marker = jpeg[i + 1] & 0xFF, length = ((jpeg[i + 2] & 0xFF) << 8) | (jpeg[i + 3] & 0xFF);
            if (marker == 0xFE) return new String(jpeg, i + 4, Math.min(length - 2, jpeg.length - i - 4), StandardCharsets.UTF_8);
            if (marker == 0xDA) break;
            i += 2 + length;
        }
        return "";
    }

    private Object checkBorrow(Req r) throws Fail {
        Account a = user(r);
        if (a.isVerified == 0 || a.isPhone == 0 || a.isOperator == 0 || a.isEmergencyContact == 0 || a.cards.isEmpty()) {
            throw fail("请先完善资料");
        }
        if (a.blocked) throw fail("账户已冻结，请联系客服");
        if (openOrder(a) != null) throw fail("您有未完成的订单，请完成后再申请");
        long wait = cooldown(a);
        if (wait > 0) throw fail("可用额度为0，请" + wait + "天之后再次尝试");
        return null;
    }

    /** Days left before a refused applicant may apply again. */
    private long cooldown(Account a) {
        long wait = 0;
        for (Order o : data.orders) {
            if (o.userId.equals(a.id) && o.status == 2) wait = Math.max(wait, data.config.cooldownDays - (now() - o.time) / DAY);
        }
        return wait;
    }

    /** Sends an SMS code for paying one repayment, with a bound card or with a card typed in. */
    private Object charge(Req r, Card bound, String cardNo, String phone) throws Fail {
        Account a = user(r);
        Order o = byRepayment(a, r.param("repaymentId"));
        Charge c = new Charge();
        c.id = "CH" + (++seq);
        c.userId = a.id;
        c.repaymentId = r.param("repaymentId");
        if (bound != null) {
            c.bindNo = bound.bindNo;
            c.cardNo = bound.cardNo;
            c.phone = bound.phone;
        } else {
            if (!cardNo.matches("\\d{16,19}")) throw fail("请输入正确的银行卡号");
            c.cardNo = cardNo;
            c.phone = phone(phone);
        }
        payable(o, "该订单当前无需还款");
        c.code = sendSms(c.phone);
        charges.put(c.id, c);
        return map("map", map("CHARGE_ID", c.id));
    }

    private Object pay(Req r) throws Fail {
        Account a = user(r);
        Charge c = charges.get(r.param("chargeId"));
        if (c == null || c.used || !c.userId.equals(a.id)) throw fail("请先获取验证码");
        if (!r.param("repaymentId").isEmpty() && !r.param("repaymentId").equals(c.repaymentId)) throw fail("还款信息不符");
        if (!c.code.equals(r.param("smsCode"))) throw fail("验证码错误");
        Order o = payable(byRepayment(a, c.repaymentId), "该订单当前无需还款");
        c.used = true;
        Card card = null;
        for (Card k : a.cards) if (k.bindNo.equals(c.bindNo) || k.cardNo.equals(c.cardNo)) card = k;
        if (card == null) {
            card = new Card();
            card.bindNo = "B" + (++seq);
            card.cardNo = c.cardNo;
            card.phone = c.phone;
            card.bankName = data.bins.containsKey(c.cardNo.substring(0, 6)) ? data.bins.get(c.cardNo.substring(0, 6)) : "银行卡";
            a.cards.add(card);
        }
        if ("2".equals(r.param("status"))) {
            double fee = renewal(o);
            Pay current = current(o);
            current.state = "renewed";
            o.paid += fee;
            Pay next = newPay(o, current.due + o.days * DAY);
            o.status = 3;
            step(o, "展期成功，支付" + money(fee) + "元，还款日延至" + day(next.due));
            message(a, "展期成功", "您的订单" + o.id + "已展期" + o.days + "天，新的还款日为" + day(next.due) + "。");
        } else {
            payOff(o, a, card);
        }
        return null;
    }

    // ---------------------------------------------------------------- state helpers

    private void payOff(Order o, Account a, Card card) {
        double total = payoff(o);
        for (Pay p : o.repayments) if ("unpaid".equals(p.state)) p.state = "paid";
        o.paid += total;
        o.status = 5;
        String tail = card.cardNo.substring(card.cardNo.length() - 4);
        step(o, "已结清，" + card.bankName + "（" + tail + "）还款" + money(total) + "元");
        message(a, "还款成功", "您的订单" + o.id + "已结清，还款金额" + money(total) + "元。");
    }

    private Map<String, Object> orderVo(Order o, Account a) {
        int status = status(o);
        Pay p = current(o);
        Device d = device(o.deviceId);
        Card c = lastCard(a);
        double fee = o.amount * data.config.feeRate;
        List<Object> history = new ArrayList<>();
        for (Step s : o.history) history.add(map("statusStr", s.text, "dateTime", time(s.time)));
        if (status == 9) history.add(map("statusStr", "已逾期" + (int) Math.ceil((now() - p.due) / (double) DAY) + "天，请尽快还款", "dateTime", time(p.due)));
        return map("id", o.id, "userId", o.userId, "userName", a.name, "status", status, "statusStr", STATUS[status],
                "dateTime", day(o.time), "deviceModel", d == null ? "" : d.name, "moneyAmount", money(o.amount),
                "preAmount", money(o.amount - fee), "moneyDay", String.valueOf(o.days), "perPayMoney", money(o.amount),
                "penaltyAmount", money(renewal(o)), "payableAmount", money(p == null ? 0 : payoff(o)),
                "repaymentId", p == null ? null : p.id, "repaymentMount", p == null ? null : money(payoff(o)),
                "loanEndTime", p == null ? "" : day(p.due), "userCardType", c == null ? "" : c.bankName,
                "userCardCode", c == null ? "" : c.cardNo, "historyList", history);
    }

    /** Status as of now: a payable order past its due date reads as overdue (9). */
    private int status(Order o) {
        Pay p = current(o);
        return PAYABLE.contains(o.status) && p != null && now() > p.due ? 9 : o.status;
    }

    /** What a renewal charges, and what a payoff charges: the pages show these amounts and the payments take them. */
    private double renewal(Order o) {
        return o.amount * data.config.feeRate + late(o);
    }

    private double payoff(Order o) {
        return o.amount + late(o);
    }

    private double late(Order o) {
        Pay p = current(o);
        if (p == null || now() <= p.due) return 0;
        return o.amount * data.config.lateRate * Math.ceil((now() - p.due) / (double) DAY);
    }

    private Pay current(Order o) {
        for (Pay p : o.repayments) if ("unpaid".equals(p.state)) return p;
        return null;
    }

    private Pay newPay(Order o, long due) {
        Pay p = new Pay();
        p.id = o.id + "-" + (o.repayments.size() + 1);
        p.due = due;
        o.repayments.add(p);
        return p;
    }

    private void step(Order o, String text) {
        Step s = new Step();
        s.text = text;
        s.time = now();
        o.history.add(s);
    }

    private void message(Account a, String title, String content) {
        Message m = new Message();
        m.id = "m" + (++seq);
        m.userId = a.id;
        m.title = title;
        m.content = content;
        m.time = now();
        data.messages.add(m);
    }

    private String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        return code;
    }

    private Account user(Req r) throws Fail {
        Account a = optUser(r);
        if (a == null) throw new Fail("-1", "请先登录");
        return a;
    }

    /** The signed-in account, which a given userId must name. */
    private Account owner(Req r) throws Fail {
        Account a = user(r);
        if (!r.param("userId").isEmpty() && !r.param("userId").equals(a.id)) throw fail("用户信息不符");
        return a;
    }

    private Account optUser(Req r) {
        String id = r.token == null ? null : tokens.get(r.token);
        return id == null ? null : account(id);
    }

    private Account account(String id) {
        for (Account a : data.accounts) if (a.id.equals(id)) return a;
        return null;
    }

    private Account byPhone(String phone) {
        for (Account a : data.accounts) if (a.phone.equals(phone)) return a;
        return null;
    }

    private Device device(int id) {
        for (Device d : data.devices) if (d.id == id) return d;
        return null;
    }

    private Order order(Req r) throws Fail {
        Account a = user(r);
        for (Order o : data.orders) if (o.id.equals(r.param("orderId")) && o.userId.equals(a.id)) return o;
        throw fail("订单不存在");
    }

    private Order openOrder(Account a) {
        for (Order o : data.orders) if (o.userId.equals(a.id) && OPEN.contains(status(o))) return o;
        return null;
    }

    private Order byRepayment(Account a, String repaymentId) throws Fail {
        for (Order o : data.orders) {
            for (Pay p : o.repayments) if (o.userId.equals(a.id) && p.id.equals(repaymentId)) return o;
        }
        throw fail("还款信息不存在");
    }

    private Order payable(Order o, String message) throws Fail {
        if (!PAYABLE.contains(status(o))) throw fail(message);
        return o;
    }

    private static Card lastCard(Account a) {
        return a.cards.isEmpty() ? null : a.cards.get(a.cards.size() - 1);
    }

    private Card boundCard(Req r) throws Fail {
        for (Card c : user(r).cards) if (c.bindNo.equals(r.param("bankCardBindNo"))) return c;
        throw fail("请先选择银行卡");
    }

    private boolean option(String list, int value) {
        for (Option o : data.options.get(list)) if (o.value == value) return true;
        return false;
    }

    private static Area area(List<Area> areas, int id) {
        if (areas != null) for (Area a : areas) if (a.id == id) return a;
        return null;
    }

    private static List<Object> page(List<Object> all, Req r) {
        int size = r.intParam("pageSize") > 0 ? r.intParam("pageSize") : 10, from = Math.max(0, r.intParam("page") - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static String phone(String phone) throws Fail {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return phone;
    }

    /** Sets a new login password and signs the account out everywhere. */
    private void setPwd(Account a, String pwd) throws Fail {
        if (pwd.length() < 6 || pwd.length() > 16) throw fail("请输入6-16位密码");
        a.salt = randomHex();
        a.pwd = hash(a.salt, pwd);
        tokens.values().removeIf(a.id::equals);
    }

    private void setPayPwd(Account a, String pwd) throws Fail {
        if (!pwd.matches("\\d{6}")) throw fail("请输入6位数字交易密码");
        a.paySalt = randomHex();
        a.payPwd = hash(a.paySalt, pwd);
    }

    private static char idCheck(String idNo) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (idNo.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11);
    }

    static int compareVersion(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? num(x[i]) : 0, v = i < y.length ? num(y[i]) : 0;
            if (u != v) return u > v ? 1 : -1;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Fail fail(String message) {
        return new Fail("1", message);
    }

    static String hash(String salt, String password) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
