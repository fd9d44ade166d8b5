// Stand-in for the app's backend (APIServer.HOST): serves every APIServer endpoint on the JDK's HTTP server, with in-memory accounts and orders and the catalogue of stubs/server/catalogue.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Answers HTTP 200 with {"status","msg","data"}: status 1 with non-null data on success, 0 with a
 * reason otherwise. Sessions travel in the PHPSESSID cookie. SMS codes are printed, not sent, and
 * WeChat pay never completes: only {@link #markPaid} and {@link #markUsed} move a bill on.
 */
public class StubServer {

    /** Labels of status_no: unpaid, cancelled, done, to review, refunded, to use. */
    static final String[] STATUS = {"待付款", "已取消", "已完成", "待评价", "已退款", "待使用"};
    static final int PAGE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Random RND = new Random();

    interface Route {
        Object handle(Req r) throws Exception;
    }

    static class Fail extends Exception {
        Fail(String msg) {
            super(msg);
        }
    }

    static class User {
        String phone, pwd, nickname, avatar, intro = "";
        int sex = -1, level = 1;
        final Set<String> collects = new LinkedHashSet<>(), follows = new LinkedHashSet<>();
        final List<JsonObject> reviews = new ArrayList<>();
    }

    static class Line {
        String id, itemId, pwd = "";
        int status;
        Bill bill;
    }

    static class Bill {
        String id, no, created, endDate, prepayId, payTime = "", reason;
        User user;
        JsonObject shop;
        final List<Line> lines = new ArrayList<>();
        final List<JsonObject> log = new ArrayList<>();
    }

    private final HttpServer http;
    private final String base;
    private final JsonObject cat;
    private final String rootCat;
    private final Map<String, JsonObject> shops = new LinkedHashMap<>(), items = new LinkedHashMap<>();
    private final Map<String, String> parents = new HashMap<>(), catTitles = new HashMap<>();
    private final Map<String, User> users = new HashMap<>(), sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final List<Bill> bills = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    /** The placeholder picture served for every /img/ path: a 16x16 solid pink PNG. */
    private final byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mN44VdDEmIY1TCqYfhqAAAmB7IQIDdetAAAAABJRU5ErkJggg==");
    private int seq = 1000;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.data",
                "stubs/server/catalogue.json"))), StandardCharsets.UTF_8);
        cat = GSON.fromJson(text.replace("{base}", base), JsonObject.class);
        rootCat = str(cat.getAsJsonObject("categories"), "id");
        indexCategories(cat.getAsJsonObject("categories"), null);
        for (JsonElement e : cat.getAsJsonArray("shops")) {
            shops.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : cat.getAsJsonArray("items")) {
            items.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        routes();
        http.createContext("/", ex -> handle(ex));
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer (stand-in for the app's backend) at " + server.baseUrl());
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued to the phone, or null. */
    public synchronized String lastCode(String phone) {
        String[] code = codes.get(phone);
        return code == null ? null : code[0];
    }

    /** Payment succeeded: the unpaid lines become to use, each with its consumer code. */
    public synchronized void markPaid(String billId) {
        Bill b = bill(billId);
        b.payTime = now();
        for (Line l : b.lines) {
            if (l.status == 0) {
                l.status = 5;
                l.pwd = digits(11);
            }
        }
        log(b, "已付款");
    }

    /** The lines were used at the shop and can now be reviewed. */
    public synchronized void markUsed(String billId) {
        Bill b = bill(billId);
        for (Line l : b.lines) {
            if (l.status == 0 || l.status == 5) {
                l.status = 3;
            }
        }
        log(b, "已消费");
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    private void routes() {
        on("app/login/checkUpdate", r -> {
            JsonObject v = cat.getAsJsonObject("version");
            boolean newer = compareVersions(str(v, "no"), r.s("no")) > 0;
            return o("no", newer ? str(v, "no") : r.s("no"), "link", str(v, "link"),
                    "info", newer ? str(v, "info") : "", "is_must", newer ? str(v, "is_must") : "0");
        });
        on("app/login/getCheckCode", r -> sendCode(r, r.s("mark")));
        on("app/login/getCheckCodePwd", r -> sendCode(r, "2"));
        on("app/login/checkCode", r -> {
            if (!codeOk(r.s("phone"), r.s("code"))) {
                throw new Fail("验证码错误或已过期");
            }
            return "";
        });
        on("app/login/register", this::register);
        on("app/login/login", this::login);
        on("app/login/edit", r -> {
            User u = users.get(r.s("phone"));
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            checkPassword(r.s("pwd"));
            useCode(u.phone, r.s("code"));
            u.pwd = r.s("pwd");
            return "";
        });
        on("app/login/logoff", r -> {
            sessions.remove(r.sid);
            return "";
        });
        on("app/my/my_info_get", r -> {
            User u = r.login();
            return o("nickname", u.nickname, "avatar", u.avatar, "telephone", u.phone, "intro", u.intro,
                    "sex", u.sex == 1 ? "男" : u.sex == 0 ? "女" : "未知");
        });
        on("app/my/my_info_edit", this::editInfo);
        on("app/my/changeLoginPhone", r -> {
            User u = r.login();
            String phone = r.s("phone");
            if (users.containsKey(phone)) {
                throw new Fail("该手机号已被使用");
            }
            useCode(phone, r.s("code"));
            users.remove(u.phone);
            u.phone = phone;
            users.put(phone, u);
            return "";
        });
        on("services/uploader/uploadImg", r -> upload(r).get(0));
        on("services/uploader/uploadImgs", r -> o("urls", upload(r)));
        on("app/my/my_feedback", r -> {
            if (r.s("content").isEmpty()) {
                throw new Fail("请填写反馈内容");
            }
            User u = r.user();
            feedback.add(o("content", r.s("content"), "contact", r.s("contact"), "phone", u == null ? "" : u.phone,
                    "time", now()));
            return "提交反馈成功";
        });

        on("app/special/banner", r -> {
            JsonElement list = cat.getAsJsonObject("banners").get(r.s("type"));
            return list == null ? new JsonArray() : list;
        });
        on("app/special/banner_all", r -> {
            JsonArray all = new JsonArray();
            for (Map.Entry<String, JsonElement> e : cat.getAsJsonObject("banners").entrySet()) {
                all.addAll(e.getValue().getAsJsonArray());
            }
            return Arrays.asList(o("mBeanList", all));
        });
        on("app/Special/special_item", r -> map(objects(cat.getAsJsonArray("specials")), s -> o("id", str(s, "id"),
                "title", str(s, "title"), "str", str(s, "str"), "info",
                map(strings(s.getAsJsonArray("items")), id -> info(items.get(id))))));
        on("app/album/dataList", r -> map(objects(cat.getAsJsonArray("specials")),
                s -> o("id", str(s, "id"), "cover", str(s, "cover"))));
        on("app/Item_info/key_words", r -> cat.get("hot_keys"));
        on("app/order/getData", r -> cat.get("labels"));
        on("api/city/getMsg", r -> Arrays.asList(o("name", str(cat, "city"))));
        on("app/Item_list/dataList", r -> cat.get("categories"));
        on("app/Item_list/getData", r -> cat.get("areas"));
        on("app/order/category", r -> {
            List<JsonObject> tabs = new ArrayList<>(Arrays.asList(o("category_id", "0", "title", "全部")));
            tabs.addAll(map(objects(cat.getAsJsonObject("categories").getAsJsonArray("children")),
                    c -> o("category_id", str(c, "id"), "title", str(c, "title"))));
            return tabs;
        });
        on("api/special/item_near", r -> {
            int num = r.i("num", PAGE);
            return map(page(r.nearest(items.values()), r.i("p", 0), num), i -> itemCard(i, r));
        });
        on("app/order/item_near", r -> map(page(r.nearestShops(filter(shops.values(),
                s -> shopItems(s).stream().anyMatch(i -> inCategory(i, r.s("t"))))), r.i("p", 0), PAGE),
                s -> shopCard(s, r)));
        on("app/search/for_item", r -> map(page1(r, r.nearest(filter(items.values(), i -> matches(i, r.s("kw"))))),
                i -> itemCard(i, r)));
        on("app/search/for_shop", r -> map(page1(r, r.nearestShops(filter(shops.values(), s -> contains(r.s("kw"),
                str(s, "nickname"), str(s, "address")) || shopItems(s).stream().anyMatch(i -> matches(i, r.s("kw")))))),
                s -> shopCard(s, r)));
        on("app/Item_list/goodsList", this::goodsList);
        on("stub/poi", r -> map(filter(shops.values(), s -> contains(r.s("keyword"), str(s, "nickname"),
                str(s, "address")) && contains(r.s("city"), str(cat, "city"))), s -> o("title", str(s, "nickname"),
                "snippet", str(s, "address"), "cityName", str(cat, "city"), "lat", s.get("lat"), "lon", s.get("lon"))));

        on("app/my/collect", r -> {
            r.login().collects.add(item(r.s("id")).get("id").getAsString());
            return "收藏成功";
        });
        on("app/my/un_items", r -> {
            if (!r.login().collects.remove(r.s("id"))) {
                throw new Fail("未收藏该商品");
            }
            return "取消收藏成功";
        });
        on("app/my/items", r -> map(page1(r, newestFirst(r.login().collects)), id -> {
            JsonObject i = items.get(id);
            JsonObject s = shops.get(str(i, "shop_id"));
            return o("id", id, "title", str(i, "title"), "sell_count", str(i, "sell_count"),
                    "viewed_count", str(i, "viewed_count"), "price", str(i, "price"), "market_price",
                    str(i, "market_price"), "cover", str(i, "cover"), "promotion_type", str(i, "is_top"),
                    "distance", r.hasLoc() ? distanceText(r.distance(s)) : "", "category_title", categoryTitle(i),
                    "shop_name", str(s, "nickname"));
        }));
        on("app/Shop/follow", r -> {
            r.login().follows.add(str(shop(r.s("shop_id")), "id"));
            return "关注成功";
        });
        on("app/Shop/follow_off", r -> {
            if (!r.login().follows.remove(r.s("shop_id"))) {
                throw new Fail("未关注该商家");
            }
            return "";
        });
        on("app/my/my_follows", r -> map(page1(r, newestFirst(r.login().follows)), id -> shopCard(shops.get(id), r)));
        on("app/my/more_note", r -> page1(r, reviews(r.login())));
        on("app/my/my_note", r -> reviews(r.login()));

        on("app/Item_info/getItemBuyInfo", r -> {
            r.login();
            JsonObject i = item(r.s("item_id"));
            JsonObject s = shops.get(str(i, "shop_id"));
            return o("total_money", i.get("price").getAsDouble(), "cart_items", Arrays.asList(o("id", str(s, "id"),
                    "shop_name", str(s, "nickname"), "items", Arrays.asList(o("id", str(i, "id"), "cover",
                            str(i, "cover"), "title", str(i, "title"))))));
        });
        on("app/Item_info/getWxPayInfoOfBuyNow", this::buyNow);
        on("app/item_info/getWxPayInfoOfOrder", r -> {
            Bill b = ownBill(r, r.s("billId"));
            if (b.lines.stream().anyMatch(l -> l.status != 0)) {
                throw new Fail("该订单无需支付");
            }
            b.prepayId = "wx" + digits(18);
            return o("billId", b.id, "prepayId", b.prepayId);
        });
        on("app/Item_info/check_order", r -> {
            Bill b = ownBill(r, r.s("bill_id"));
            return o("bill_id", b.id, "order_no", b.no, "pay_status", b.payTime.isEmpty() ? 0 : 1,
                    "total", total(b, "price"), "pay_time", b.payTime);
        });
        on("app/order/orderList", this::orderList);
        on("app/order/getOrderDetail", this::orderDetail);
        on("app/order/cancelOrder", r -> {
            Bill b = ownBill(r, r.s("id"));
            if (r.s("info").isEmpty()) {
                throw new Fail("请选择取消原因");
            }
            if (b.lines.stream().anyMatch(l -> l.status != 0)) {
                throw new Fail("只能取消待付款的订单");
            }
            b.lines.forEach(l -> l.status = 1);
            b.reason = r.s("info");
            log(b, "已取消（" + b.reason + "）");
            return "";
        });
        on("app/order/rmOrder", r -> {
            User u = r.login();
            List<Line> lines = new ArrayList<>();
            for (Bill b : bills) {
                if (b.user == u) {
                    b.lines.stream().filter(l -> l.status >= 0 && (b.id.equals(r.s("id")) || l.id.equals(r.s("id"))))
                            .forEach(lines::add);
                }
            }
            if (lines.isEmpty()) {
                throw new Fail("订单不存在");
            }
            if (lines.stream().anyMatch(l -> l.status != 1 && l.status != 2 && l.status != 4)) {
                throw new Fail("该订单不能删除");
            }
            lines.forEach(l -> l.status = -1);
            return "";
        });
        on("app/order/technician", r -> ownLine(r, r.s("order_info_id")).bill.shop.get("technicians"));
        on("app/order/saveModal", this::saveModal);
    }

    // ---------------------------------------------------------------- accounts

    private Object sendCode(Req r, String mark) throws Fail {
        String phone = r.s("telephone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        boolean known = users.containsKey(phone);
        if ("1".equals(r.s("docheck")) && !phone.equals(r.login().phone)) {
            throw new Fail("请使用当前绑定的手机号");
        } else if ("1".equals(mark) && known) {
            throw new Fail("该手机号已注册");
        } else if ("2".equals(mark) && !known) {
            throw new Fail("该手机号未注册");
        } else if (mark.isEmpty() && known) {
            throw new Fail("该手机号已被使用");
        }
        String code = digits(6);
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60_000)});
        System.out.println("[stubserver] SMS code for " + phone + ": " + code);
        return "";
    }

    private boolean codeOk(String phone, String code) {
        String[] c = codes.get(phone);
        return c != null && c[0].equals(code) && System.currentTimeMillis() < Long.parseLong(c[1]);
    }

    private void useCode(String phone, String code) throws Fail {
        if (!codeOk(phone, code)) {
            throw new Fail("验证码错误或已过期");
        }
        codes.remove(phone);
    }

    private static void checkPassword(String pwd) throws Fail {
        if (pwd.length() < 6 || pwd.length() > 16) {
            throw new Fail("密码长度应为6-16位");
        }
    }

    private Object register(Req r) throws Fail {
        String phone = r.s("telephone");
        if (users.containsKey(phone)) {
            throw new Fail("该手机号已注册");
        }
        checkPassword(r.s("pwd"));
        useCode(phone, r.s("code"));
        User u = new User();
        u.phone = phone;
        u.pwd = r.s("pwd");
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.avatar = base + "img/avatar.png";
        users.put(phone, u);
        return r.startSession(u);
    }

    private Object login(Req r) throws Fail {
        User u = users.get(r.s("telephone"));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        if ("1".equals(r.s("type"))) {
            useCode(u.phone, r.s("code"));
        } else if (!u.pwd.equals(r.s("password"))) {
            throw new Fail("密码错误");
        }
        return r.startSession(u);
    }

    private Object editInfo(Req r) throws Fail {
        User u = r.login();
        if (r.p.containsKey("sex") && !Arrays.asList("1", "0", "-1").contains(r.s("sex"))) {
            throw new Fail("性别参数错误");
        }
        if (r.p.containsKey("nickname") && r.s("nickname").isEmpty()) {
            throw new Fail("昵称不能为空");
        }
        if (r.p.containsKey("sex")) {
            u.sex = Integer.parseInt(r.s("sex"));
        }
        u.nickname = r.p.containsKey("nickname") ? r.s("nickname") : u.nickname;
        u.intro = r.p.containsKey("intro") ? r.s("intro") : u.intro;
        u.avatar = r.s("avatar").isEmpty() ? u.avatar : r.s("avatar");
        return "";
    }

    /** One placeholder URL per uploaded file part; every /img/ path serves the same picture. */
    private List<String> upload(Req r) throws Fail {
        r.login();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        for (int i = body.indexOf("filename="); i >= 0; i = body.indexOf("filename=", i + 1)) {
            urls.add(base + "img/upload/" + next() + ".png");
        }
        if (urls.isEmpty()) {
            throw new Fail("请选择图片");
        }
        return urls;
    }

    private List<JsonObject> reviews(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : u.reviews) {
            JsonObject i = items.get(str(v, "item_id"));
            list.add(0, o("id", str(i, "id"), "avatar", v.get("is_anonymous").getAsInt() == 1 ? base + "img/avatar.png"
                    : u.avatar, "cover", str(i, "cover"), "content", str(v, "content"), "create_time",
                    str(v, "create_time"), "score", str(v, "score"), "title", str(i, "title"), "price", str(i, "price"),
                    "technicians", v.get("technicians"), "imgs", v.get("imgs"), "zan_count", 0));
        }
        return list;
    }

    // ---------------------------------------------------------------- catalogue

    private void indexCategories(JsonObject node, String parent) {
        parents.put(str(node, "id"), parent);
        catTitles.put(str(node, "id"), str(node, "title"));
        if (node.has("children")) {
            for (JsonElement c : node.getAsJsonArray("children")) {
                indexCategories(c.getAsJsonObject(), str(node, "id"));
            }
        }
    }

    /** Whether the item's category is the wanted one or below it; "" and "0" take all. */
    private boolean inCategory(JsonObject item, String want) {
        if (want.isEmpty() || "0".equals(want)) {
            return true;
        }
        for (String c = str(item, "category_id"); c != null; c = parents.get(c)) {
            if (c.equals(want)) {
                return true;
            }
        }
        return false;
    }

    /** The title of the item's top category (the one under the root). */
    private String categoryTitle(JsonObject item) {
        String c = str(item, "category_id");
        while (parents.get(c) != null && !rootCat.equals(parents.get(c))) {
            c = parents.get(c);
        }
        return catTitles.get(c);
    }

    private boolean matches(JsonObject item, String kw) {
        List<String> words = new ArrayList<>(Arrays.asList(str(item, "title"),
                str(shops.get(str(item, "shop_id")), "nickname")));
        for (String c = str(item, "category_id"); c != null && !c.equals(rootCat); c = parents.get(c)) {
            words.add(catTitles.get(c));
        }
        return contains(kw, words.toArray(new String[0]));
    }

    private List<JsonObject> shopItems(JsonObject shop) {
        return filter(items.values(), i -> str(i, "shop_id").equals(str(shop, "id")));
    }

    private JsonObject item(String id) throws Fail {
        JsonObject i = items.get(id);
        if (i == null) {
            throw new Fail("商品不存在");
        }
        return i;
    }

    private JsonObject shop(String id) throws Fail {
        JsonObject s = shops.get(id);
        if (s == null) {
            throw new Fail("商家不存在");
        }
        return s;
    }

    private JsonObject itemCard(JsonObject i, Req r) {
        JsonObject s = shops.get(str(i, "shop_id"));
        return o("id", str(i, "id"), "cover", str(i, "cover"), "title", str(i, "title"), "shop_name",
                str(s, "nickname"), "distance", Math.round(r.distance(s)), "loved_count", i.get("loved_count"),
                "price", str(i, "price"), "market_price", str(i, "market_price"));
    }

    private JsonObject info(JsonObject i) {
        return o("item_id", str(i, "id"), "cover", str(i, "cover"), "title", str(i, "title"), "price", str(i, "price"),
                "nickname", str(shops.get(str(i, "shop_id")), "nickname"));
    }

    /** A shop card (NearItenBean, AttentionBean) with its best sellers, coupons and categories. */
    private JsonObject shopCard(JsonObject s, Req r) {
        List<JsonObject> own = shopItems(s);
        own.sort(Comparator.comparingInt((JsonObject i) -> i.get("sell_count").getAsInt()).reversed());
        return o("shop_id", str(s, "id"), "cover", str(s, "cover"), "nickname", str(s, "nickname"),
                "address", str(s, "address"), "score", s.get("score"), "distance", Math.round(r.distance(s)),
                "sell_count", own.stream().mapToInt(i -> i.get("sell_count").getAsInt()).sum(),
                "viewed_count", own.stream().mapToInt(i -> i.get("viewed_count").getAsInt()).sum(),
                "items", map(own, i -> o("id", str(i, "id"), "title", str(i, "title"), "price", str(i, "price"),
                        "market_price", str(i, "market_price"))),
                "coupon", map(strings(s.getAsJsonArray("coupons")), t -> o("title", t)),
                "categorys", own.stream().map(this::categoryTitle).distinct().map(t -> o("title", t))
                        .collect(Collectors.toList()));
    }

    private Object goodsList(Req r) {
        double from = r.s("price_from").isEmpty() ? 0 : Double.parseDouble(r.s("price_from"));
        double to = r.s("price_to").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r.s("price_to"));
        boolean priced = !r.s("price_from").isEmpty() && !r.s("price_to").isEmpty() && from <= to;
        String area = r.s("near_type");
        List<JsonObject> found = filter(items.values(), i -> inCategory(i, r.s("category_id"))
                && (area.isEmpty() || "0".equals(area) || shops.get(str(i, "shop_id")).getAsJsonArray("areas")
                .contains(new JsonPrimitive(area)))
                && (!"1".equals(r.s("is_top")) || i.get("is_top").getAsInt() == 1)
                && (!priced || i.get("price").getAsDouble() >= from && i.get("price").getAsDouble() <= to));
        return map(page1(r, r.nearest(found)), i -> {
            JsonObject s = shops.get(str(i, "shop_id"));
            return o("id", str(i, "id"), "title", str(i, "title"), "price", i.get("price").getAsDouble(),
                    "market_price", str(i, "market_price"), "sell_count", i.get("sell_count"), "cover", str(i, "cover"),
                    "shop_logo", str(s, "logo"), "shop_name", str(s, "nickname"), "distance",
                    distanceText(r.distance(s)));
        });
    }

    // ---------------------------------------------------------------- orders

    private Object buyNow(Req r) throws Fail {
        User u = r.login();
        JsonObject i = item(r.s("item_id"));
        int num = r.i("item_num", 1);
        if (num < 1) {
            throw new Fail("购买数量不正确");
        }
        Bill b = new Bill();
        b.id = "B" + next();
        b.no = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + next();
        b.created = now();
        b.endDate = LocalDate.now().plusDays(i.get("valid_days").getAsInt()).toString();
        b.user = u;
        b.shop = shops.get(str(i, "shop_id"));
        b.prepayId = "wx" + digits(18);
        for (int n = 0; n < num; n++) {
            Line l = new Line();
            l.id = "I" + next();
            l.itemId = str(i, "id");
            l.bill = b;
            b.lines.add(l);
        }
        log(b, "已下单");
        bills.add(b);
        return o("billId", b.id, "prepayId", b.prepayId);
    }

    /** Tab types: 0 all, 1 unpaid, 2 to use, 3 to review, 4 refunded; kw searches items, shop and number. */
    private Object orderList(Req r) throws Fail {
        User u = r.login();
        int[][] tabs = {{0, 1, 2, 3, 4, 5}, {0}, {5}, {3}, {4}};
        int type = r.i("type", 0);
        int[] wanted = tabs[type >= 0 && type < tabs.length ? type : 0];
        List<JsonObject> list = new ArrayList<>();
        for (Bill b : bills) {
            List<Line> lines = filter(b.lines, l -> Arrays.stream(wanted).anyMatch(w -> w == l.status));
            String kw = r.s("kw");
            if (b.user == u && !lines.isEmpty() && (contains(kw, b.no, str(b.shop, "nickname"))
                    || lines.stream().anyMatch(l -> contains(kw, str(items.get(l.itemId), "title"))))) {
                list.add(0, o("id", b.id, "order_no", b.no, "create_time", b.created, "shop_id", str(b.shop, "id"),
                        "shop_name", str(b.shop, "nickname"), "total", total(b, "price"), "items",
                        map(lines, l -> line(b, l))));
            }
        }
        return page1(r, list);
    }

    private Object orderDetail(Req r) throws Fail {
        Bill b = ownBill(r, r.s("bill_id"));
        JsonObject i = items.get(b.lines.get(0).itemId);
        JsonObject bill = o("items", map(filter(b.lines, l -> l.status >= 0), l -> line(b, l)), "order_no", b.no, "shop_id", str(b.shop, "id"),
                "shop_name", str(b.shop, "nickname"), "address", str(b.shop, "address"),
                "service_phone", str(b.shop, "phone"), "distance", Math.round(r.distance(b.shop)));
        return o("bills", Arrays.asList(bill), "order_no", b.no, "discount_money", "0", "shop_discount_money", "0",
                "origin_total", total(b, "market_price"), "total", total(b, "price"), "create_time", b.created,
                "user_phone", b.user.phone, "start_date", b.created.substring(0, 10), "end_date", b.endDate,
                "start_time", str(b.shop, "open"), "end_time", str(b.shop, "close"), "taboo", str(i, "taboo"),
                "other", str(i, "other"));
    }

    /** One order line, with the keys of both OrderBean.ItemsBean and OrderDetailBean's ItemsBean. */
    private JsonObject line(Bill b, Line l) {
        JsonObject i = items.get(l.itemId);
        return o("id", l.itemId, "item_id", l.itemId, "order_info_id", l.id, "status_no", l.status,
                "item_status", STATUS[l.status], "cover", str(i, "cover"), "category_title", categoryTitle(i),
                "title", str(i, "title"), "price", str(i, "price"), "market_price", str(i, "market_price"),
                "create_time", b.created, "start_date", b.created.substring(0, 10), "end_date", b.endDate,
                "pwd", l.pwd, "order_no", b.no, "time_log", b.log);
    }

    private Object saveModal(Req r) throws Exception {
        Line l = ownLine(r, r.s("order_info_id"));
        if (l.status != 3) {
            throw new Fail("该订单暂不能评价");
        }
        if (r.s("content").isEmpty() || r.s("score_tag_ids").isEmpty()) {
            throw new Fail("请填写评价内容并选择标签");
        }
        double sum = 0;
        for (String key : new String[]{"environment_score", "major_score", "service_score", "effect_score"}) {
            double score = Double.parseDouble(r.s(key));
            if (score <= 0 || score > 5) {
                throw new Fail("请为每一项打分");
            }
            sum += score;
        }
        List<String> techIds = r.s("technician_ids").isEmpty() ? new ArrayList<>()
                : Arrays.asList(r.s("technician_ids").split(","));
        User u = r.login();
        List<String> imgs = r.s("img_src").isEmpty() ? new ArrayList<>() : Arrays.asList(r.s("img_src").split(","));
        u.reviews.add(o("item_id", l.itemId, "order_info_id", l.id, "content", r.s("content"),
                "score", String.format(Locale.ROOT, "%.1f", sum / 4), "score_tag_ids", r.s("score_tag_ids"),
                "is_anonymous", r.i("is_anonymous", 0), "imgs", imgs, "create_time", now(),
                "technicians", filter(objects(l.bill.shop.getAsJsonArray("technicians")),
                        t -> techIds.contains(str(t, "id")))));
        l.status = 2;
        log(l.bill, "已评价");
        return "";
    }

    private Bill bill(String id) {
        for (Bill b : bills) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        throw new IllegalArgumentException("no bill " + id);
    }

    private Bill ownBill(Req r, String id) throws Fail {
        User u = r.login();
        for (Bill b : bills) {
            if (b.user == u && b.id.equals(id) && b.lines.stream().anyMatch(l -> l.status >= 0)) {
                return b;
            }
        }
        throw new Fail("订单不存在");
    }

    private Line ownLine(Req r, String id) throws Fail {
        User u = r.login();
        for (Bill b : bills) {
            for (Line l : b.lines) {
                if (b.user == u && l.id.equals(id) && l.status >= 0) {
                    return l;
                }
            }
        }
        throw new Fail("订单不存在");
    }

    private String total(Bill b, String key) {
        return String.format(Locale.ROOT, "%.2f", b.lines.stream().filter(l -> l.status >= 0).mapToDouble(l -> items.get(l.itemId).get(key).getAsDouble()).sum());
    }

    private void log(Bill b, String title) {
        b.log.add(o("title", title, "time", now()));
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: its query and form fields, raw body and session id (cookie or sessionId field). */
    class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final byte[] body;
        String sid;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = readAll(ex.getRequestBody());
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
            for (String cookies : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
                for (String c : cookies.split(";")) {
                    if (c.trim().startsWith("PHPSESSID=")) {
                        sid = c.trim().substring(10);
                    }
                }
            }
            if (sid == null && !s("sessionId").isEmpty()) {
                sid = s("sessionId").replace("PHPSESSID=", "");
            }
        }

        private void parse(String query) throws IOException {
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            return s(key).isEmpty() ? def : (int) Double.parseDouble(s(key));
        }

        User user() {
            return sid == null ? null : sessions.get(sid);
        }

        User login() throws Fail {
            User u = user();
            if (u == null) {
                throw new Fail("请先登录");
            }
            return u;
        }

        JsonObject startSession(User u) {
            sid = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
            sessions.put(sid, u);
            ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + sid + "; Path=/");
            return o("nickname", u.nickname, "avatar", u.avatar, "level", u.level, "telephone", u.phone, "intro", u.intro);
        }

        boolean hasLoc() {
            return !s("lon").isEmpty() && !s("lat").isEmpty();
        }

        /** Metres from the caller's lon/lat to the shop; 0 when the caller sent no location. */
        double distance(JsonObject shop) {
            if (!hasLoc()) {
                return 0;
            }
            double lat1 = Math.toRadians(Double.parseDouble(s("lat"))), lat2 = Math.toRadians(shop.get("lat").getAsDouble());
            double dLon = Math.toRadians(shop.get("lon").getAsDouble() - Double.parseDouble(s("lon")));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }

        List<JsonObject> nearest(Collection<JsonObject> list) {
            return list.stream().sorted(Comparator.comparingDouble(i -> distance(shops.get(str(i, "shop_id")))))
                    .collect(Collectors.toList());
        }

        List<JsonObject> nearestShops(Collection<JsonObject> list) {
            return list.stream().sorted(Comparator.comparingDouble(this::distance)).collect(Collectors.toList());
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out = png;
        int code = 200;
        if (path.startsWith("img/")) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Route route = routes.get(path);
            JsonObject env = o("status", 0, "msg", "接口不存在", "data", null);
            try {
                if (route == null) {
                    code = 404;
                } else {
                    env = o("status", 1, "msg", "操作成功", "data", route.handle(new Req(ex)));
                }
            } catch (Fail f) {
                env.addProperty("msg", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                env.addProperty("msg", "参数错误");
            }
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    // ---------------------------------------------------------------- helpers

    /** A JSON object from key/value pairs; values are strings, numbers, JSON or collections of them. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], json(kv[k + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            ((Collection<?>) v).forEach(e -> a.add(json(e)));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static <T> List<T> filter(Collection<T> list, Predicate<T> keep) {
        return list.stream().filter(keep).collect(Collectors.toList());
    }

    static <A, B> List<B> map(Collection<A> list, Function<A, B> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        a.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        a.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    /** Whether the keyword is empty or found in one of the texts. */
    static boolean contains(String kw, String... texts) {
        return kw.isEmpty() || Arrays.stream(texts).anyMatch(t -> t != null && t.contains(kw));
    }

    static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.max(index, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** Pages counted from 1, where p <= 1 is the first. */
    static <T> List<T> page1(Req r, List<T> all) {
        return page(all, r.i("p", 1) - 1, PAGE);
    }

    static List<String> newestFirst(Set<String> ids) {
        List<String> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }

    static String distanceText(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format(Locale.ROOT, "%.1fkm", metres / 1000);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = (k < x.length ? num(x[k]) : 0) - (k < y.length ? num(y[k]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    private synchronized String next() {
        return String.valueOf(++seq);
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder().append(1 + RND.nextInt(9));
        while (sb.length() < n) {
            sb.append(RND.nextInt(10));
        }
        return sb.toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
