/*
 * Stand-in for the driver API backend at https://service.example/api/driver/ (com.dalbenix.base.net.Api),
 * which is out of reach. Serves POST /api/driver/<name> on 127.0.0.1 with the form fields the app's
 * ApiRequest sends and answers {"code":1,"msg":...,"data":...} (0 = failure with a message,
 * 401 = missing or invalid token). State lives in memory, seeded from driver-seed.json at each start.
 */
package com.belbelio.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriverApiServer {
    private static final int PAGE_SIZE = 10;
    private static final String PREFIX = "/api/driver/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    // Order steps 1..5: awaiting entry accept, entering, awaiting exit accept, exiting, finished.
    private static final String[] OPERATION = {"", "司机待入场", "司机正在入场", "司机待出场", "司机正在出场", "出场完成"};
    private static final String[] BTN_NAME = {"", "入场接单", "入场完成", "出场接单", "出场完成"};
    private static final String[] BTN_MSG = {"", "", "确认该车辆已完成入场？", "", "确认该车辆已完成出场？"};
    // Claim states 1..3.
    private static final String[] CLAIM_DESC = {"", "已同意", "待审核", "已拒绝"};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> drivers, orders, claims, help, licences;
    private final JsonArray types, cars;
    private final JsonObject about, version;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private int nextClaimId;

    private static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private DriverApiServer(int port) throws IOException {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(
                DriverApiServer.class.getResourceAsStream("driver-seed.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(reader, JsonObject.class);
        }
        drivers = objects(seed, "drivers");
        orders = objects(seed, "orders");
        claims = objects(seed, "claims");
        help = objects(seed, "help");
        licences = objects(seed, "licences");
        types = seed.getAsJsonArray("baoxiao_types");
        cars = seed.getAsJsonArray("cars");
        about = seed.getAsJsonObject("about");
        version = seed.getAsJsonObject("version");
        for (JsonObject claim : claims) {
            nextClaimId = Math.max(nextClaimId, Integer.parseInt(str(claim, "baoxiao_id").replaceAll("\\D", "")) + 1);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static DriverApiServer start(int port) throws IOException {
        return new DriverApiServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        DriverApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Driver API stand-in: http://127.0.0.1:" + s.getPort() + PREFIX
                + "  (app: -Dapi.base.url=http://127.0.0.1:" + s.getPort() + "/)");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject body = new JsonObject();
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                throw new Fail(0, "请使用POST请求");
            }
            Map<String, String> form = readForm(ex);
            JsonElement data;
            synchronized (this) {
                data = dispatch(ex.getRequestURI().getPath().substring(PREFIX.length()), form);
            }
            body.addProperty("code", 1);
            body.addProperty("msg", "操作成功");
            body.add("data", data);
        } catch (Fail e) {
            if (e.code == 404) status = 404;
            body.addProperty("code", e.code == 404 ? 0 : e.code);
            body.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body.addProperty("code", 0);
            body.addProperty("msg", "服务器错误：" + e);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement dispatch(String name, Map<String, String> f) throws Fail {
        switch (name) {
            case "sendcode": return sendcode(f);
            case "login": return login(f);
            case "login_code": return loginCode(f);
            case "retrieve_pwd": return retrievePwd(f);
            case "update_version": return updateVersion(f);
            case "about": return about.deepCopy();
            case "bangzhu_list": return page(help, f, o -> true);
        }
        JsonObject user = driver(f);
        String uid = str(user, "user_id");
        switch (name) {
            case "get_siji_userinfo": return userView(user, f.get("token"));
            case "shenqing_xiuxi": return setWorkState(user, f, 0, "您当前已在休息中");
            case "shenqing_shangban": return setWorkState(user, f, 1, "您当前已在上班中");
            case "update_pwd": return updatePwd(user, f);
            case "update_mobile": return updateMobile(user, f);
            case "zhengzhao_list": return page(licences, f, o -> uid.equals(str(o, "driver")));
            case "zhengzhao_details": return view(find(licences, uid, "zid", s(f, "zid"), "证照不存在"));
            case "order_shebei_list": return orderList(uid, f);
            case "get_ruchu_detil": return orderDetail(uid, f);
            case "ruchang_jiedan": return operate(uid, f, 1);
            case "ruchang_wancheng": return operate(uid, f, 2);
            case "chuchang_jiedan": return operate(uid, f, 3);
            case "chuchang_wancheng": return operate(uid, f, 4);
            case "initiali_baoxiao": return claimOptions(new JsonObject());
            case "baoxiao_list": return claimList(uid, f);
            case "add_baoxiao": return addClaim(uid, f);
            case "get_baoxiao": return getClaim(uid, f);
            case "update_baoxiao": return updateClaim(uid, f);
            default: throw new Fail(404, "接口不存在：" + name);
        }
    }

    // ---- users and codes ----

    private JsonObject sendcode(Map<String, String> f) throws Fail {
        String mobile = mobile(f, "mobile");
        String type = s(f, "type");
        if (!type.matches("[123]")) throw new Fail(0, "验证码类型错误");
        JsonObject owner = byMobile(mobile);
        if (!"2".equals(type) && owner == null) throw new Fail(0, "该手机号未注册");
        if ("2".equals(type) && owner != null) throw new Fail(0, "该手机号已被使用");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "#" + type, code);
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        return data;
    }

    private JsonObject login(Map<String, String> f) throws Fail {
        String mobile = req(f, "user_mobile", "请输入手机号");
        String pwd = req(f, "login_pwd", "请输入密码");
        JsonObject user = byMobile(mobile);
        if (user == null || !pwd.equals(str(user, "login_pwd"))) throw new Fail(0, "手机号或密码错误");
        return session(user);
    }

    private JsonObject loginCode(Map<String, String> f) throws Fail {
        String mobile = req(f, "user_mobile", "请输入手机号");
        JsonObject user = byMobile(mobile);
        if (user == null) throw new Fail(0, "该手机号未注册");
        useCode(mobile, "1", f);
        return session(user);
    }

    private JsonObject retrievePwd(Map<String, String> f) throws Fail {
        String mobile = req(f, "user_mobile", "请输入手机号");
        String pwd = req(f, "login_pwd", "请输入密码");
        JsonObject user = byMobile(mobile);
        if (user == null) throw new Fail(0, "该手机号未注册");
        useCode(mobile, "3", f);
        user.addProperty("login_pwd", pwd);
        return userView(user, null);
    }

    private JsonObject updatePwd(JsonObject user, Map<String, String> f) throws Fail {
        String pwd = req(f, "login_pwd", "请输入新密码");
        useCode(str(user, "user_mobile"), "3", f);
        user.addProperty("login_pwd", pwd);
        return userView(user, f.get("token"));
    }

    private JsonObject updateMobile(JsonObject user, Map<String, String> f) throws Fail {
        String mobile = mobile(f, "mobile");
        JsonObject owner = byMobile(mobile);
        if (owner == user) throw new Fail(0, "新手机号与原手机号相同");
        if (owner != null) throw new Fail(0, "该手机号已被其他司机使用");
        useCode(mobile, "2", f);
        user.addProperty("user_mobile", mobile);
        return userView(user, f.get("token"));
    }

    private JsonObject setWorkState(JsonObject user, Map<String, String> f, int state, String already) throws Fail {
        if (user.get("work_state").getAsInt() == state) throw new Fail(0, already);
        user.addProperty("work_state", state);
        return userView(user, f.get("token"));
    }

    private JsonObject updateVersion(Map<String, String> f) throws Fail {
        String[] sent = req(f, "version", "版本号不能为空").split("\\.");
        String[] latest = str(version, "version").split("\\.");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < Math.max(sent.length, latest.length); i++) {
            cmp = Integer.compare(part(latest, i), part(sent, i));
        }
        JsonObject data = version.deepCopy();
        data.addProperty("is_update", cmp > 0 ? 1 : 0);
        return data;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void useCode(String mobile, String type, Map<String, String> f) throws Fail {
        String code = req(f, "code", "请输入验证码");
        if (!code.equals(codes.get(mobile + "#" + type))) throw new Fail(0, "验证码错误");
        codes.remove(mobile + "#" + type);
    }

    private JsonObject session(JsonObject user) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, str(user, "user_id"));
        return userView(user, token);
    }

    private JsonObject driver(Map<String, String> f) throws Fail {
        String token = s(f, "token");
        if (token.isEmpty()) throw new Fail(401, "请先登录");
        String uid = tokens.get(token);
        for (JsonObject user : drivers) {
            if (str(user, "user_id").equals(uid)) return user;
        }
        throw new Fail(401, "登录已失效，请重新登录");
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject user : drivers) {
            if (str(user, "user_mobile").equals(mobile)) return user;
        }
        return null;
    }

    private static JsonObject userView(JsonObject user, String token) {
        JsonObject view = user.deepCopy();
        view.remove("login_pwd");
        if (token != null) view.addProperty("token", token);
        return view;
    }

    // ---- orders ----

    private JsonObject orderList(String uid, Map<String, String> f) throws Fail {
        String stateType = s(f, "state_type");
        if (!stateType.matches("[123]")) throw new Fail(0, "订单状态错误");
        String keyword = s(f, "keyword").toLowerCase();
        return page(orders, f, o -> uid.equals(str(o, "driver")) && stateType(o).equals(stateType)
                && (keyword.isEmpty() || (str(o, "number") + "\n" + str(o, "title") + "\n" + str(o, "xianghao")
                + "\n" + str(o, "chepaihao")).toLowerCase().contains(keyword)));
    }

    private JsonObject orderDetail(String uid, Map<String, String> f) throws Fail {
        JsonObject order = find(orders, uid, "ruchu_id", s(f, "ruchu_id"), "订单不存在");
        int step = step(order);
        JsonArray buttons = new JsonArray();
        if (step <= 4) {
            JsonObject button = new JsonObject();
            button.addProperty("btn_name", BTN_NAME[step]);
            button.addProperty("btn_msg", BTN_MSG[step]);
            button.addProperty("btn_type", step);
            buttons.add(button);
        }
        JsonObject data = new JsonObject();
        data.add("info", view(order));
        data.add("operation_list", buttons);
        return data;
    }

    private JsonObject operate(String uid, Map<String, String> f, int step) throws Fail {
        JsonObject order = find(orders, uid, "ruchu_id", s(f, "ruchu_id"), "订单不存在");
        if (!str(order, "order_id").equals(s(f, "order_id"))) throw new Fail(0, "订单不存在");
        int current = step(order);
        if (current == 5) throw new Fail(0, "订单已完成，无法操作");
        if (current != step) throw new Fail(0, "订单当前状态为“" + OPERATION[current] + "”，不能" + BTN_NAME[step]);
        if (step == 1) order.addProperty("start_time", now());
        if (step == 4) order.addProperty("end_time", now());
        order.addProperty("step", step + 1);
        return view(order);
    }

    private static int step(JsonObject order) {
        return order.get("step").getAsInt();
    }

    private static String stateType(JsonObject order) {
        int step = step(order);
        return step <= 2 ? "1" : step <= 4 ? "2" : "3";
    }

    // ---- claims ----

    private JsonObject claimList(String uid, Map<String, String> f) throws Fail {
        String stateType = s(f, "state_type");
        if (!stateType.matches("[123]")) throw new Fail(0, "报销状态错误");
        return page(claims, f, o -> uid.equals(str(o, "driver")) && stateType.equals(str(o, "state")));
    }

    private JsonObject addClaim(String uid, Map<String, String> f) throws Fail {
        JsonObject claim = new JsonObject();
        fillClaim(claim, f);
        claim.addProperty("baoxiao_id", "b" + nextClaimId++);
        claim.addProperty("driver", uid);
        claim.addProperty("create_time", now());
        claim.addProperty("state", "2");
        claim.addProperty("shenhe_desc", "");
        claim.addProperty("shenhe_time", "");
        claim.addProperty("jingli_shenhe_time", "");
        claims.add(0, claim);
        return view(claim);
    }

    private JsonObject getClaim(String uid, Map<String, String> f) throws Fail {
        JsonObject claim = find(claims, uid, "baoxiao_id", s(f, "baoxiao_id"), "报销申请不存在");
        JsonObject data = claimOptions(new JsonObject());
        data.add("info", view(claim));
        data.addProperty("is_edit", "2".equals(str(claim, "state")) ? 1 : 0);
        return data;
    }

    private JsonObject updateClaim(String uid, Map<String, String> f) throws Fail {
        JsonObject claim = find(claims, uid, "baoxiao_id", s(f, "baoxiao_id"), "报销申请不存在");
        if (!"2".equals(str(claim, "state"))) throw new Fail(0, "该报销申请已审核，不可修改");
        fillClaim(claim, f);
        return view(claim);
    }

    private void fillClaim(JsonObject claim, Map<String, String> f) throws Fail {
        String type = req(f, "baoxiao_type", "请选择报销类型");
        if (typeTitle(type) == null) throw new Fail(0, "报销类型不存在");
        String car = req(f, "che_id", "请选择车辆");
        boolean known = false;
        for (JsonElement c : cars) known |= car.equals(str(c.getAsJsonObject(), "che_id"));
        if (!known) throw new Fail(0, "车辆不存在");
        String amount = req(f, "amount", "请输入报销金额");
        if (number(amount, "报销金额格式不正确").signum() <= 0) throw new Fail(0, "报销金额必须大于0");
        if (!s(f, "jiayouliang").isEmpty()) number(s(f, "jiayouliang"), "加油量格式不正确");
        if (!s(f, "gonglishu").isEmpty()) number(s(f, "gonglishu"), "公里数格式不正确");
        claim.addProperty("type", type);
        claim.addProperty("che_id", car);
        claim.addProperty("amount", amount);
        for (String key : new String[]{"jiayouliang", "gonglishu", "remarks", "apply_time"}) {
            claim.addProperty(key, s(f, key));
        }
    }

    private JsonObject claimOptions(JsonObject data) {
        data.add("baoxiao_type_list", types.deepCopy());
        data.add("cheliang_list", cars.deepCopy());
        return data;
    }

    private String typeTitle(String value) {
        for (JsonElement t : types) {
            if (value.equals(str(t.getAsJsonObject(), "value"))) return str(t.getAsJsonObject(), "title");
        }
        return null;
    }

    private static BigDecimal number(String value, String msg) throws Fail {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new Fail(0, msg);
        }
    }

    // ---- shared ----

    /** The public copy of a record: internal keys dropped, derived fields added. */
    private JsonObject view(JsonObject record) {
        JsonObject v = record.deepCopy();
        v.remove("driver");
        if (record.has("step")) {
            v.remove("step");
            v.addProperty("opera_type", step(record) <= 2 ? 1 : 2);
            v.addProperty("operation", OPERATION[step(record)]);
        }
        if (record.has("baoxiao_id")) {
            v.addProperty("type_title", typeTitle(str(record, "type")));
            v.addProperty("desc", CLAIM_DESC[Integer.parseInt(str(record, "state"))]);
            v.add("biaopan_image", new JsonArray());
            v.add("photos", new JsonArray());
        }
        return v;
    }

    private JsonObject page(List<JsonObject> records, Map<String, String> f, Predicate<JsonObject> filter) {
        int page = Math.max(1, s(f, "page").matches("\\d{1,6}") ? Integer.parseInt(s(f, "page")) : 1);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : records) {
            if (filter.test(o)) hits.add(o);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(hits.size(), page * PAGE_SIZE); i++) {
            list.add(view(hits.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("hasNextPage", hits.size() > page * PAGE_SIZE);
        return data;
    }

    private static JsonObject find(List<JsonObject> records, String uid, String key, String id, String msg) throws Fail {
        for (JsonObject o : records) {
            if (!id.isEmpty() && id.equals(str(o, key)) && uid.equals(str(o, "driver"))) return o;
        }
        throw new Fail(0, msg);
    }

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String s(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private static String req(Map<String, String> f, String key, String msg) throws Fail {
        String v = s(f, key);
        if (v.isEmpty()) throw new Fail(0, msg);
        return v;
    }

    private static String mobile(Map<String, String> f, String key) throws Fail {
        String mobile = req(f, key, "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new Fail(0, "手机号格式不正确");
        return mobile;
    }

    private static String now() {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date());
    }

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            // Text parts only; file parts (upload_image) are skipped.
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String raw = new String(buffer.toByteArray(), StandardCharsets.ISO_8859_1);
            for (String part : raw.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find() || head.contains("filename=")) continue;
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                form.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            for (String pair : new String(buffer.toByteArray(), StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
