/*
 * Stand-in for the driver API backend at https://service.example/api/driver/ (com.dalbenix.base.net.Api),
 * which is out of reach. Serves POST /api/driver/<name> on 127.0.0.1 with the form fields the app's
 * ApiRequest sends and answers {"code":1,"msg":...,"data":...} (0 = failure with a message,
 * 401 = missing or invalid token). State lives in memory, seeded from driver-seed.json at each start.
 */
package com.belbelio.stub.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.*;
import java.net.*;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.*;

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
    private final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    private int nextClaimId;

    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A request's form fields. */
    private static class Form extends HashMap<String, String> {
        String s(String key) {
            String v = get(key);
            return v == null ? "" : v.trim();
        }

        String req(String key, String msg) {
            String v = s(key);
            failIf(v.isEmpty(), msg);
            return v;
        }

        String mobile() {
            String mobile = req("mobile", "请输入手机号");
            failIf(!mobile.matches("1\\d{10}"), "手机号格式不正确");
            return mobile;
        }
    }

    private DriverApiServer(int port) throws IOException {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(
                DriverApiServer.class.getResourceAsStream("driver-seed.json"), UTF_8)) {
            seed = GSON.fromJson(reader, JsonObject.class);
        }
        drivers = table(seed, "drivers");
        orders = table(seed, "orders");
        claims = table(seed, "claims");
        help = table(seed, "help");
        licences = table(seed, "licences");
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

    /** The code last texted to a mobile for a sendcode type, as the phone would receive it. */
    public synchronized String codeSentTo(String mobile, int type) {
        return codes.get(mobile + "#" + type);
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
        int status = "POST".equals(ex.getRequestMethod()) ? 200 : 405;
        JsonObject body;
        try {
            failIf(status == 405, "请使用POST请求");
            JsonElement data = dispatch(ex.getRequestURI().getPath().substring(PREFIX.length()), readForm(ex));
            body = obj("code", 1, "msg", "操作成功", "data", data);
        } catch (Fail e) {
            if (e.code == 404) status = 404;
            body = obj("code", e.code == 404 ? 0 : e.code, "msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = obj("code", 0, "msg", "服务器错误：" + e);
        }
        byte[] bytes = GSON.toJson(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonElement dispatch(String name, Form f) {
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
            case "get_siji_userinfo": break;
            case "shenqing_xiuxi": setWorkState(user, 0, "您当前已在休息中"); break;
            case "shenqing_shangban": setWorkState(user, 1, "您当前已在上班中"); break;
            case "update_pwd": updatePwd(user, f); break;
            case "update_mobile": updateMobile(user, f); break;
            case "zhengzhao_list": return page(licences, f, o -> uid.equals(str(o, "driver")));
            case "zhengzhao_details": return view(find(licences, uid, "zid", f, "证照不存在"));
            case "order_shebei_list": return orderList(uid, f);
            case "get_ruchu_detil": return orderDetail(uid, f);
            case "ruchang_jiedan": return operate(uid, f, 1);
            case "ruchang_wancheng": return operate(uid, f, 2);
            case "chuchang_jiedan": return operate(uid, f, 3);
            case "chuchang_wancheng": return operate(uid, f, 4);
            case "initiali_baoxiao": return obj("baoxiao_type_list", types, "cheliang_list", cars);
            case "baoxiao_list": return claimList(uid, f);
            case "add_baoxiao": return addClaim(uid, f);
            case "get_baoxiao": return getClaim(uid, f);
            case "update_baoxiao": return updateClaim(uid, f);
            default: throw new Fail(404, "接口不存在：" + name);
        }
        return userView(user, f.get("token"));
    }

    private JsonObject sendcode(Form f) {
        String mobile = f.mobile();
        String type = f.s("type");
        failIf(!type.matches("[123]"), "验证码类型错误");
        JsonObject owner = first(drivers, "user_mobile", mobile);
        failIf(!"2".equals(type) && owner == null, "该手机号未注册");
        failIf("2".equals(type) && owner != null, "该手机号已被使用");
        String code = String.format("%06d", random.nextInt(1000000));
        // The code goes to the phone by SMS only, which this stand-in does not send; the answer
        // never carries it, and the endpoints that take it check it here (useCode).
        codes.put(mobile + "#" + type, code);
        return obj();
    }

    private JsonObject login(Form f) {
        String mobile = f.req("user_mobile", "请输入手机号");
        String pwd = f.req("login_pwd", "请输入密码");
        JsonObject user = first(drivers, "user_mobile", mobile);
        failIf(user == null || !pwd.equals(str(user, "login_pwd")), "手机号或密码错误");
        return session(user);
    }

    private JsonObject loginCode(Form f) {
        String mobile = f.req("user_mobile", "请输入手机号");
        JsonObject user = registered(mobile);
        useCode(mobile, "1", f);
        return session(user);
    }

    private JsonObject retrievePwd(Form f) {
        String mobile = f.req("user_mobile", "请输入手机号");
        String pwd = f.req("login_pwd", "请输入密码");
        JsonObject user = registered(mobile);
        useCode(mobile, "3", f);
        user.addProperty("login_pwd", pwd);
        return userView(user, null);
    }

    private void updatePwd(JsonObject user, Form f) {
        String pwd = f.req("login_pwd", "请输入新密码");
        useCode(str(user, "user_mobile"), "3", f);
        user.addProperty("login_pwd", pwd);
    }

    private void updateMobile(JsonObject user, Form f) {
        String mobile = f.mobile();
        JsonObject owner = first(drivers, "user_mobile", mobile);
        failIf(owner == user, "新手机号与原手机号相同");
        failIf(owner != null, "该手机号已被其他司机使用");
        useCode(mobile, "2", f);
        user.addProperty("user_mobile", mobile);
    }

    private static void setWorkState(JsonObject user, int state, String already) {
        failIf(user.get("work_state").getAsInt() == state, already);
        user.addProperty("work_state", state);
    }

    private JsonObject updateVersion(Form f) {
        String[] sent = f.req("version", "版本号不能为空").split("\\."), latest = str(version, "version").split("\\.");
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

    private void useCode(String mobile, String type, Form f) {
        String code = f.req("code", "请输入验证码");
        failIf(!code.equals(codes.get(mobile + "#" + type)), "验证码错误");
        codes.remove(mobile + "#" + type);
    }

    private JsonObject session(JsonObject user) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, str(user, "user_id"));
        return userView(user, token);
    }

    private JsonObject driver(Form f) {
        String token = f.s("token");
        if (token.isEmpty()) throw new Fail(401, "请先登录");
        JsonObject user = first(drivers, "user_id", tokens.get(token));
        if (user == null) throw new Fail(401, "登录已失效，请重新登录");
        return user;
    }

    private JsonObject registered(String mobile) {
        JsonObject user = first(drivers, "user_mobile", mobile);
        failIf(user == null, "该手机号未注册");
        return user;
    }

    private static JsonObject userView(JsonObject user, String token) {
        JsonObject view = user.deepCopy();
        view.remove("login_pwd");
        if (token != null) view.addProperty("token", token);
        return view;
    }

    private JsonObject orderList(String uid, Form f) {
        String stateType = f.s("state_type");
        failIf(!stateType.matches("[123]"), "订单状态错误");
        String keyword = f.s("keyword").toLowerCase();
        // state_type 1 = steps 1-2, 2 = steps 3-4, 3 = step 5.
        return page(orders, f, o -> uid.equals(str(o, "driver")) && stateType.equals("" + (step(o) + 1) / 2)
                && (keyword.isEmpty() || (str(o, "number") + "\n" + str(o, "title") + "\n" + str(o, "xianghao")
                + "\n" + str(o, "chepaihao")).toLowerCase().contains(keyword)));
    }

    private JsonObject orderDetail(String uid, Form f) {
        JsonObject order = find(orders, uid, "ruchu_id", f, "订单不存在");
        int step = step(order);
        JsonArray buttons = new JsonArray();
        if (step <= 4) buttons.add(obj("btn_name", BTN_NAME[step], "btn_msg", BTN_MSG[step], "btn_type", step));
        return obj("info", view(order), "operation_list", buttons);
    }

    private JsonObject operate(String uid, Form f, int step) {
        JsonObject order = find(orders, uid, "ruchu_id", f, "订单不存在");
        failIf(!str(order, "order_id").equals(f.s("order_id")), "订单不存在");
        int current = step(order);
        failIf(current == 5, "订单已完成，无法操作");
        failIf(current != step, "订单当前状态为“" + OPERATION[current] + "”，不能" + BTN_NAME[step]);
        if (step == 1) order.addProperty("start_time", now());
        if (step == 4) order.addProperty("end_time", now());
        order.addProperty("step", step + 1);
        return view(order);
    }

    private static int step(JsonObject order) {
        return order.get("step").getAsInt();
    }

    private JsonObject claimList(String uid, Form f) {
        String stateType = f.s("state_type");
        failIf(!stateType.matches("[123]"), "报销状态错误");
        return page(claims, f, o -> uid.equals(str(o, "driver")) && stateType.equals(str(o, "state")));
    }

    private JsonObject addClaim(String uid, Form f) {
        JsonObject claim = new JsonObject();
        fillClaim(claim, f);
        claim.addProperty("baoxiao_id", "b" + nextClaimId++);
        claim.addProperty("driver", uid);
        claim.addProperty("create_time", now());
        claim.addProperty("state", "2");
        for (String key : new String[]{"shenhe_desc", "shenhe_time", "jingli_shenhe_time"}) claim.addProperty(key, "");
        claims.add(0, claim);
        return view(claim);
    }

    private JsonObject getClaim(String uid, Form f) {
        JsonObject claim = find(claims, uid, "baoxiao_id", f, "报销申请不存在");
        return obj("baoxiao_type_list", types, "cheliang_list", cars, "info", view(claim),
                "is_edit", "2".equals(str(claim, "state")) ? 1 : 0);
    }

    private JsonObject updateClaim(String uid, Form f) {
        JsonObject claim = find(claims, uid, "baoxiao_id", f, "报销申请不存在");
        failIf(!"2".equals(str(claim, "state")), "该报销申请已审核，不可修改");
        fillClaim(claim, f);
        return view(claim);
    }

    private void fillClaim(JsonObject claim, Form f) {
        String type = f.req("baoxiao_type", "请选择报销类型");
        failIf(typeTitle(type) == null, "报销类型不存在");
        String car = f.req("che_id", "请选择车辆");
        failIf(first(cars, "che_id", car) == null, "车辆不存在");
        String amount = f.req("amount", "请输入报销金额");
        failIf(number(amount, "报销金额格式不正确").signum() <= 0, "报销金额必须大于0");
        if (!f.s("jiayouliang").isEmpty()) number(f.s("jiayouliang"), "加油量格式不正确");
        if (!f.s("gonglishu").isEmpty()) number(f.s("gonglishu"), "公里数格式不正确");
        claim.addProperty("type", type);
        claim.addProperty("che_id", car);
        claim.addProperty("amount", amount);
        for (String key : new String[]{"jiayouliang", "gonglishu", "remarks", "apply_time"}) {
            claim.addProperty(key, f.s(key));
        }
    }

    private String typeTitle(String value) {
        JsonObject type = first(types, "value", value);
        return type == null ? null : str(type, "title");
    }

    private static BigDecimal number(String value, String msg) {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new Fail(0, msg);
        }
    }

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

    private JsonObject page(List<JsonObject> records, Form f, Predicate<JsonObject> filter) {
        int page = Math.max(1, f.s("page").matches("\\d{1,6}") ? Integer.parseInt(f.s("page")) : 1), hits = 0;
        JsonArray list = new JsonArray();
        for (JsonObject o : records) {
            if (filter.test(o) && ++hits > (page - 1) * PAGE_SIZE && hits <= page * PAGE_SIZE) list.add(view(o));
        }
        return obj("list", list, "hasNextPage", hits > page * PAGE_SIZE);
    }

    private static JsonObject find(List<JsonObject> records, String uid, String key, Form f, String msg) {
        for (JsonObject o : records) if (f.s(key).equals(str(o, key)) && uid.equals(str(o, "driver"))) return o;
        throw new Fail(0, msg);
    }

    private static JsonObject first(Iterable<? extends JsonElement> records, String key, String value) {
        for (JsonElement o : records) if (str(o.getAsJsonObject(), key).equals(value)) return o.getAsJsonObject();
        return null;
    }

    /** A seed table ({"fields": [...], "rows": [[...]]}) as records; orders get their derived fields. */
    private static List<JsonObject> table(JsonObject seed, String key) {
        JsonObject table = seed.getAsJsonObject(key);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : table.getAsJsonArray("rows")) {
            JsonObject o = new JsonObject();
            Iterator<JsonElement> values = row.getAsJsonArray().iterator();
            for (JsonElement field : table.getAsJsonArray("fields")) {
                String name = field.getAsString();
                switch (key + "." + name) {
                    case "orders.ruchu_id": o.addProperty(name, "" + (o.get("order_id").getAsInt() + 4000)); break;
                    case "orders.type_title": o.addProperty(name, str(o, "title").substring(4)); break;
                    case "orders.number": o.addProperty(name, "DD2024" + str(o, "order_id")); break;
                    default: o.add(name, values.next());
                }
            }
            list.add(o);
        }
        return list;
    }

    /** An object of the given keys and values (copied as JSON trees), in that order. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static void failIf(boolean bad, String msg) {
        if (bad) throw new Fail(0, msg);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date());
    }

    private static Form readForm(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        }
        Form form = new Form();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            // Text parts only; file parts (upload_image) are skipped.
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : buffer.toString("ISO-8859-1").split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find() || head.contains("filename=")) continue;
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                form.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        } else {
            for (String pair : buffer.toString("UTF-8").split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
