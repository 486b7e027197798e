// Stand-in for the card server (https://cards-server.example/V1/) that can't be had: a small working
// replacement on com.sun.net.httpserver, bound to 127.0.0.1, keeping its state in memory from seed.txt beside it.
package cardserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's root is root() ("http://127.0.0.1:PORT/V1/"): API calls go to root()+"api/<endpoint>", the APK to
 * root()+"get-ins-app", images to root()+"img/<file>.png". Each endpoint is an {@link Endpoint} registered by name
 * with {@link #on}; it gets a {@link Call} (parameters of query and body merged, the caller's user row) and returns
 * what is sent as JSON (maps, lists, strings, numbers, booleans; see {@link #obj}, {@link #ok}, {@link #fail}).
 */
public class CardServer {
    /** One API call: its method, its parameters (query, multipart, urlencoded or flat JSON body) and its user. */
    public static class Call {
        public final String method;
        public final Map<String, String> params;
        /** The user row of the bearer token; null on the endpoints without a token. */
        public Map<String, String> user;
        String token;

        Call(String method, Map<String, String> params) {
            this.method = method;
            this.params = params;
        }

        /** The parameter, or "" when absent. */
        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String name() {
            return user.get("name");
        }
    }

    public interface Endpoint {
        Object call(Call c) throws Exception;
    }

    record Session(String user, long expiry) {
    }

    static final String VERSION = "1.6";
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    final File dir;
    final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    final Map<String, Endpoint> api = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, Session> sessions = new HashMap<>();
    final List<String> log = new ArrayList<>();
    long lifetime = Long.getLong("cards.tokenLifetime", 86400), window = Long.getLong("cards.refreshWindow", 3600);
    int orders;
    HttpServer http;

    CardServer(File dir) throws IOException {
        this.dir = dir;
        Map<String, String[]> columns = new HashMap<>();
        for (String line : Files.readAllLines(new File(dir, "seed.txt").toPath(), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            if (line.startsWith("=")) {
                String[] t = line.substring(1).split(" ", 2);
                columns.put(t[0], t[1].split("\\|"));
                continue;
            }
            String[] v = line.split("\\|", -1);
            String[] cols = columns.get(v[0]);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < cols.length; i++) row.put(cols[i], i + 1 < v.length ? v[i + 1] : "");
            rows(v[0]).add(row);
        }
        for (Map<String, String> s : rows("sale")) orders = Math.max(orders, Integer.parseInt(s.get("order").replaceAll("\\D", "")));
        on("login", false, this::login);
        on("check_version", false, c -> {
            boolean old = older(c.p("versionNo"));
            return ok("version", VERSION, "AppDownload", old ? "1" : "0",
                    "Message", old ? "Version " + VERSION + " is available" : "The app is up to date");
        });
        on("logout", true, c -> {
            sessions.remove(c.token);
            return ok("Message", "Logged out");
        });
        on("refresh-token", true, c -> {
            sessions.remove(c.token);
            String[] t = issue(c.name());
            return ok("access_token", t[0], "expiresAt", t[1]);
        });
        on("get-user-details", true, c -> ok("data", obj("CompanyName", c.user.get("company"), "Code", c.user.get("code"),
                "RoleID", c.user.get("role"), "UserName", c.name())));
        on("get-customer-balance", true, c -> ok("data", obj("Balance", money(balance(c.name())),
                "BalancePaidAmount", money(sum(payments(c.name(), null, null), "amount")),
                "IsCredit", purchases(c.name()) > sum(payments(c.name(), null, null), "amount") ? "1" : "0")));
        on("get_card_type", true, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, String> t : rows("type")) l.add(obj("CardTypeID", t.get("id"), "Name", t.get("name")));
            return ok("result", l);
        });
        on("get_cards", true, this::cards);
        on("get_all_cards", true, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, String> k : rows("card")) l.add(obj("cardid", k.get("id"), "cardname", k.get("name")));
            return ok("cardinfo", l);
        });
        on("set-customer-purchase", true, this::purchase);
        on("recharge-yuno", true, this::yuna);
        on("get-date", true, c -> ok("date", obj("", LocalDate.now().toString())));
        on("get_sale_history", true, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, String> s : sales(c.name(), c.p("fromDate"), c.p("toDate"), c.p("cardId")))
                l.add(obj("SlNo", String.valueOf(l.size() + 1), "Date", LocalDateTime.parse(s.get("time")).format(SHOWN),
                        "OrderNo", s.get("order"), "Card", s.get("name"), "SalePrice", s.get("price"), "Qty", s.get("qty"),
                        "TotalSalePrice", money(total(s))));
            return ok("data", l);
        });
        on("get-reprint", true, c -> {
            Map<String, String> s = sale(c.name(), c.p("OrderNo"));
            return s == null ? fail("Order " + c.p("OrderNo") + " not found") : ok("view", receipt(s, true));
        });
        on("get-entire-sale", true, this::summary);
        on("get-customer-myaccount", true, this::account);
        on("activity-profile", true, this::profile);
        on("change-password", true, c -> {
            if (!c.p("username").equalsIgnoreCase(c.name()) || !c.p("OldPassword").equals(c.user.get("password")))
                return obj("status", false, "Message", "The old password is not correct");
            c.user.put("password", c.p("NewPassword"));
            return ok("Message", "Your password has been changed");
        });
        on("get_hotline", true, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, String> h : rows("hotline"))
                l.add(obj("HotlineID", Integer.parseInt(h.get("id")), "Name", h.get("name"), "Number", h.get("number")));
            return l;
        });
        International.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the seed of system property cards.dir (default stubs/cardserver). */
    public static CardServer start(int port) throws IOException {
        CardServer s = new CardServer(new File(System.getProperty("cards.dir", "stubs/cardserver")));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/V1/", s::handle);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).root());
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/V1/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Token lifetime and refresh window in seconds: expiresAt is "(now+lifetime-window)-(now+lifetime)". */
    public synchronized void tokenTimes(long lifetime, long window) {
        this.lifetime = lifetime;
        this.window = window;
    }

    public synchronized double balance(String user) {
        return sum(payments(user, null, null), "amount") + sum(payments(user, null, null), "credit") - purchases(user);
    }

    /** PINs left of a card (its fixed stock for a card without PINs). */
    public synchronized int stock(String cardId) {
        Map<String, String> card = row("card", "id", cardId);
        return card.get("stock").isEmpty() ? pins(cardId).size() : Integer.parseInt(card.get("stock"));
    }

    public synchronized String password(String user) {
        return row("user", "name", user).get("password");
    }

    /** One line per request: "METHOD path status". */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** Registers an endpoint under root()+"api/"+name; auth false = no bearer token checked. Returns the one it replaces. */
    public Endpoint on(String name, boolean auth, Endpoint e) {
        if (!auth) open.add(name);
        return api.put(name, e);
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(4);
        int code = 200;
        try {
            if (path.equals("get-ins-app")) {
                send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(new File(dir, "app.apk").toPath()));
                return;
            }
            if (path.matches("img/[\\w-]+\\.png") && new File(dir, path.substring(4)).isFile()) {
                send(ex, 200, "image/png", Files.readAllBytes(new File(dir, path.substring(4)).toPath()));
                return;
            }
            Endpoint e = path.startsWith("api/") ? api.get(path.substring(4)) : null;
            if (e == null) {
                code = 404;
                sendJson(ex, 404, fail("Not found"));
                return;
            }
            Call c = new Call(ex.getRequestMethod(), params(ex));
            if (!open.contains(path.substring(4))) {
                String h = ex.getRequestHeaders().getFirst("Authorization");
                c.token = h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : "";
                Session s = sessions.get(c.token);
                if (s == null || s.expiry <= now()) {
                    sessions.remove(c.token);
                    code = 401;
                    sendJson(ex, 401, fail("Unauthenticated"));
                    return;
                }
                c.user = row("user", "name", s.user);
            }
            sendJson(ex, 200, e.call(c));
        } catch (Exception e) {
            code = 500;
            sendJson(ex, 500, fail(String.valueOf(e)));
        } finally {
            log.add(ex.getRequestMethod() + " " + path + " " + code);
        }
    }

    // ---- endpoints ----

    Object login(Call c) {
        Map<String, String> u = row("user", "name", c.p("username"));
        String download = older(c.p("versionNo")) ? "1" : "0";
        if (u == null || !u.get("password").equals(c.p("password")))
            return obj("status", false, "error", "Invalid username or password", "AppDownload", download);
        String[] t = issue(u.get("name"));
        String logo = u.get("logo");
        return ok("data", obj("ApiToken", t[0], "expiresAt", t[1], "Image", logo, "imageUrl", logo.isEmpty() ? "" : img(logo)),
                "AppDownload", download);
    }

    Object cards(Call c) {
        List<Object> l = new ArrayList<>();
        String brand = c.p("servicerproviderid");
        if (brand.isEmpty()) {
            for (Map<String, String> b : rows("brand"))
                l.add(obj("cardname", b.get("name"), "cardTypeId", b.get("type"), "typeid", b.get("type"), "isnew", b.get("isnew"),
                        "image", b.get("image"), "cardimageurl", img(b.get("image")), "servicerproviderid", b.get("id")));
            return ok("cardinfo", l);
        }
        Map<String, String> b = row("brand", "id", brand);
        if (b == null) return fail("Unknown service provider");
        for (Map<String, String> k : rows("card"))
            if (k.get("brand").equals(brand))
                l.add(obj("cardid", k.get("id"), "cardname", k.get("name"), "typeid", b.get("type"), "cardTypeId", b.get("type"),
                        "rate", k.get("rate"), "productdescription", k.get("description"), "image", b.get("image"),
                        "cardimageurl", img(b.get("image")), "stock", String.valueOf(stock(k.get("id"))),
                        "servicerproviderid", brand, "isnew", b.get("isnew")));
        return ok("cardinfo", l);
    }

    Object purchase(Call c) {
        Map<String, String> card = row("card", "id", c.p("CardID"));
        if (card == null) return fail("Unknown card");
        int qty = c.p("Qty").isEmpty() ? 1 : Integer.parseInt(c.p("Qty"));
        List<Map<String, String>> pins = pins(card.get("id"));
        if (qty < 1 || card.get("stock").isEmpty() && pins.size() < qty) return fail("Card is out of stock");
        if (balance(c.name()) < amount(card.get("rate")) * qty) return fail("Insufficient balance");
        List<String> pin = new ArrayList<>(), serial = new ArrayList<>();
        for (Map<String, String> p : pins.subList(0, card.get("stock").isEmpty() ? qty : 0)) {
            pin.add(p.get("pin"));
            serial.add(p.get("serial"));
            rows("pin").remove(p);
        }
        Map<String, String> s = record(c.user, "voucher", card.get("id"), card.get("name"), amount(card.get("rate")), qty,
                "PIN", String.join(", ", pin), "Serial", String.join(", ", serial));
        return ok("view", receipt(s, false), "data", obj("OrderNo", s.get("order"), "CardAvailable", String.valueOf(stock(card.get("id"))),
                "Message", "Purchase successful"));
    }

    Object yuna(Call c) {
        if (row("yuna", "number", c.p("customerNumber").trim()) == null) return fail("Unknown Yuna customer number");
        double amount;
        try {
            amount = amount(c.p("loadAmount"));
        } catch (NumberFormatException e) {
            return fail("Invalid amount");
        }
        Map<String, String> card = null;
        for (Map<String, String> k : rows("card")) {
            String n = k.get("name").toLowerCase();
            if (n.contains("yuna") && n.contains("activation") == c.p("type").equals("1") && amount(k.get("rate")) == amount) card = k;
        }
        if (card == null) return fail("Invalid amount");
        if (balance(c.name()) < amount) return fail("Insufficient balance");
        Map<String, String> s = record(c.user, "yuna", card.get("id"), card.get("name"), amount, 1,
                "Customer number", c.p("customerNumber").trim());
        return ok("view", receipt(s, false), "data", obj("OrderNo", s.get("order"), "Message", "Yuna card loaded"));
    }

    Object summary(Call c) {
        Map<String, double[]> per = new LinkedHashMap<>();
        for (Map<String, String> s : sales(c.name(), c.p("fromDate"), c.p("toDate"), c.p("cardId"))) {
            double[] t = per.computeIfAbsent(s.get("name"), k -> new double[2]);
            t[0] += Integer.parseInt(s.get("qty"));
            t[1] += total(s);
        }
        StringBuilder b = head(c.user).append("<h4>Sales summary</h4><p>").append(esc(c.p("fromDate"))).append(" - ")
                .append(esc(c.p("toDate"))).append("</p><table><tr><th>Card</th><th>Qty</th><th>Total</th></tr>");
        double all = 0;
        for (Map.Entry<String, double[]> e : per.entrySet()) {
            b.append("<tr><td>").append(esc(e.getKey())).append("</td><td>").append((int) e.getValue()[0]).append("</td><td>")
                    .append(money(e.getValue()[1])).append("</td></tr>");
            all += e.getValue()[1];
        }
        return ok("view", b.append("<tr><th>Total</th><th></th><th>").append(money(all)).append(" CHF</th></tr></table></body></html>").toString());
    }

    Object account(Call c) {
        String u = c.name();
        double today = 0;
        int count = 0;
        for (Map<String, String> s : sales(u, LocalDate.now().toString(), LocalDate.now().toString(), "0")) {
            today += total(s);
            count += Integer.parseInt(s.get("qty"));
        }
        List<Object> l = new ArrayList<>();
        for (Map<String, String> p : payments(u, c.p("DateFrom"), c.p("DateTo")))
            l.add(obj("Date", LocalDate.parse(p.get("date")).format(DAY), "PurchaseAmount", p.get("amount"),
                    "CreditBalance", p.get("credit"), "Balance", p.get("type"), "Remarks", p.get("remarks")));
        List<Map<String, String>> all = payments(u, null, null);
        return ok("myaccount", obj("CreditAmount", money(sum(all, "credit")), "PaidAmount", money(sum(all, "amount")),
                "PurchaseAmount", money(purchases(u)), "Balance", money(balance(u)), "TodayPurchaseAmount", money(today),
                "TodayCardCount", String.valueOf(count)), "mytransaction", l);
    }

    Object profile(Call c) {
        Map<String, String> u = c.user;
        if (u.get("role").equals("3"))
            return ok("profile", obj("RoleID", "3", "CompanyName", u.get("company"), "Code", u.get("code"), "Salutation", u.get("salutation"),
                    "FirstName", u.get("first"), "LastName", u.get("last"), "Address", u.get("address"), "Pincode", u.get("pincode"),
                    "City", u.get("city"), "CountryID", u.get("country"), "Telephone", u.get("tel"), "Fax", u.get("fax"),
                    "Mobile", u.get("mobile"), "Email", u.get("email"), "Website", u.get("web")));
        return ok("profile", obj("RoleID", u.get("role"), "FirstName", u.get("first"), "LastName", u.get("last"),
                "customershop", List.of(obj("Name", u.get("company")))));
    }

    // ---- helpers for endpoints ----

    /** The rows of a seed table (a live list: add to or remove from it to change the state). */
    public List<Map<String, String>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The first row of the table whose column equals value, or null. */
    public Map<String, String> row(String table, String column, String value) {
        for (Map<String, String> r : rows(table)) if (r.get(column).equals(value)) return r;
        return null;
    }

    /** An ordered JSON object from key, value, key, value... */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** {"status":true, key: value...} */
    public static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("status", true);
        m.putAll(obj(kv));
        return m;
    }

    /** {"status":false,"error":text} */
    public static Map<String, Object> fail(String error) {
        return obj("status", false, "error", error);
    }

    /**
     * Records a sale (debiting the user, whose balance is payments minus sales) with a new order number "ORD..." and
     * the time now; extras are pairs of receipt lines (label, value) kept in the sale. Check balance(user) first.
     */
    public Map<String, String> record(Map<String, String> user, String kind, String cardId, String name, double price, int qty,
                                      String... extras) {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("order", "ORD" + (++orders));
        s.put("user", user.get("name"));
        s.put("card", cardId);
        s.put("name", name);
        s.put("kind", kind);
        s.put("price", money(price));
        s.put("qty", String.valueOf(qty));
        s.put("time", LocalDateTime.now().withNano(0).toString());
        for (int i = 0; i < extras.length; i += 2) s.put(extras[i], extras[i + 1]);
        rows("sale").add(s);
        return s;
    }

    /** The user's sale with that order number, or null. */
    public Map<String, String> sale(String user, String order) {
        for (Map<String, String> s : rows("sale")) if (s.get("user").equals(user) && s.get("order").equals(order)) return s;
        return null;
    }

    /** The user's sales between two dates (yyyy-M-d, inclusive, "" = open) of one card ("0" or "" = all). */
    public List<Map<String, String>> sales(String user, String from, String to, String cardId) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> s : rows("sale"))
            if (s.get("user").equals(user) && (cardId.isEmpty() || cardId.equals("0") || s.get("card").equals(cardId))
                    && within(LocalDateTime.parse(s.get("time")).toLocalDate(), from, to)) l.add(s);
        return l;
    }

    /** The receipt HTML of a sale: the shop, date, order, product, price, qty, total and the sale's capitalised fields. */
    public String receipt(Map<String, String> s, boolean reprint) {
        StringBuilder b = head(row("user", "name", s.get("user")));
        if (reprint) b.append("<p><b>*** REPRINT ***</b></p>");
        b.append("<table>");
        line(b, "Date", LocalDateTime.parse(s.get("time")).format(SHOWN));
        line(b, "Order no", s.get("order"));
        line(b, "Product", s.get("name"));
        line(b, "Price", s.get("price") + " CHF");
        line(b, "Qty", s.get("qty"));
        line(b, "Total", money(total(s)) + " CHF");
        for (Map.Entry<String, String> e : s.entrySet())
            if (Character.isUpperCase(e.getKey().charAt(0)) && !e.getValue().isEmpty()) line(b, e.getKey(), e.getValue());
        return b.append("</table><p>Thank you for your purchase</p></body></html>").toString();
    }

    /** The URL of an image file beside the seed. */
    public String img(String file) {
        return root() + "img/" + file;
    }

    public static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** A price such as "20.00", "CHF 20.00" or " 20.00". */
    public static double amount(String s) {
        return Double.parseDouble(s.replace("CHF", "").trim());
    }

    public static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- internals ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String[] issue(String user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        long to = now() + lifetime;
        sessions.put(t, new Session(user, to));
        return new String[]{t, (to - window) + "-" + to};
    }

    static boolean older(String version) {
        int[] a = Arrays.stream((version + ".0").split("\\.")).mapToInt(v -> v.matches("\\d+") ? Integer.parseInt(v) : 0).toArray();
        int[] b = Arrays.stream((VERSION + ".0").split("\\.")).mapToInt(Integer::parseInt).toArray();
        for (int i = 0; i < Math.min(a.length, b.length); i++) if (a[i] != b[i]) return a[i] < b[i];
        return false;
    }

    List<Map<String, String>> pins(String cardId) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> p : rows("pin")) if (p.get("card").equals(cardId)) l.add(p);
        return l;
    }

    List<Map<String, String>> payments(String user, String from, String to) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> p : rows("payment"))
            if (p.get("user").equals(user) && within(LocalDate.parse(p.get("date")), from, to)) l.add(p);
        return l;
    }

    double purchases(String user) {
        double d = 0;
        for (Map<String, String> s : sales(user, null, null, "0")) d += total(s);
        return d;
    }

    static double sum(List<Map<String, String>> rows, String column) {
        double d = 0;
        for (Map<String, String> r : rows) d += Double.parseDouble(r.get(column));
        return d;
    }

    static double total(Map<String, String> sale) {
        return Double.parseDouble(sale.get("price")) * Integer.parseInt(sale.get("qty"));
    }

    static boolean within(LocalDate d, String from, String to) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-M-d");
        return (from == null || from.isEmpty() || !d.isBefore(LocalDate.parse(from, f)))
                && (to == null || to.isEmpty() || !d.isAfter(LocalDate.parse(to, f)));
    }

    StringBuilder head(Map<String, String> u) {
        return new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body style=\"font-family:monospace\"><h3>")
                .append(esc(u.get("company"))).append("</h3><p>").append(esc(u.get("address"))).append("<br>")
                .append(esc(u.get("pincode") + " " + u.get("city"))).append("</p>");
    }

    static void line(StringBuilder b, String label, String value) {
        b.append("<tr><td>").append(esc(label)).append("</td><td>").append(esc(value)).append("</td></tr>");
    }

    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), m);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
            for (String part : body.split(Pattern.quote(boundary))) {
                int i = part.indexOf("\r\n\r\n");
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (i < 0 || !n.find()) continue;
                String v = part.substring(i + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                m.put(n.group(1), utf8(v));
            }
        } else if (type.startsWith("application/json")) {
            Matcher j = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))").matcher(utf8(body));
            while (j.find()) m.put(j.group(1), j.group(2) != null ? j.group(2).replaceAll("\\\\(.)", "$1") : j.group(3));
        } else {
            form(body, m);
        }
        return m;
    }

    /** k=v&k=v, URL-decoded where it decodes (the app sends some bodies unencoded). */
    static void form(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] t = kv.split("=", 2);
            m.put(decode(t[0]), t.length > 1 ? decode(t[1]) : "");
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return utf8(s);
        }
    }

    static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    static void sendJson(HttpExchange ex, int code, Object o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json(o).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringJoiner j;
        if (o instanceof Map<?, ?> m) {
            j = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> e : m.entrySet()) j.add(json(String.valueOf(e.getKey())) + ":" + json(e.getValue()));
            return j.toString();
        }
        if (o instanceof Collection<?> c) {
            j = new StringJoiner(",", "[", "]");
            for (Object e : c) j.add(json(e));
            return j.toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char ch : o.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }
}
