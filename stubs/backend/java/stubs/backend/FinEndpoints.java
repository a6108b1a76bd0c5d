/*
 * Our backend stand-in (see BackendStub): the fin area's endpoints, answered from state kept here and in
 * the BackendStub it belongs to. Bills are checked by their check digits and priced by their payment
 * id; a payment opens the stand-in's gateway page (GET gateway/{invoice}), which settles the invoice
 * and sends the browser back to the app's return link.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FinEndpoints implements Endpoints {
    static final String[] BILL_TYPES = {"", "Water", "Electricity", "Gas", "Phone", "Mobile", "Municipality", "Tax", "Traffic fine"};

    /** One submitted payment: what it pays for, and whether the gateway settled it. */
    static final class Invoice {
        final String code;
        final String owner;
        final String kind;
        final long amount;
        final JsonObject item;
        final String returnUrl;
        String status = "PENDING";
        String paidDate;
        String gatewayType;

        Invoice(String code, String owner, String kind, long amount, JsonObject item, String returnUrl) {
            this.code = code;
            this.owner = owner;
            this.kind = kind;
            this.amount = amount;
            this.item = item;
            this.returnUrl = returnUrl;
        }
    }

    private final BackendStub stub;
    /** invoice code -> invoice, in the order they were submitted */
    final Map<String, Invoice> invoices = new LinkedHashMap<>();
    /** passenger phone -> wallet balance */
    final Map<String, Long> balances = new HashMap<>();
    long nextInvoice = 1000;

    FinEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    /** The fin endpoints of a running stand-in. */
    public static FinEndpoints of(BackendStub stub) {
        for (Endpoints part : stub.parts) if (part instanceof FinEndpoints) return (FinEndpoints) part;
        throw new IllegalStateException("no fin endpoints");
    }

    public long walletBalance(String phone) {
        synchronized (stub) {
            return balances.getOrDefault(phone, 0L);
        }
    }

    public void putWalletBalance(String phone, long amount) {
        synchronized (stub) {
            balances.put(phone, amount);
        }
    }

    /** Status of the last invoice of a kind (bill, charge, internet), or null when there is none. */
    public String lastInvoiceStatus(String kind) {
        synchronized (stub) {
            String status = null;
            for (Invoice invoice : invoices.values()) if (invoice.kind.equals(kind)) status = invoice.status;
            return status;
        }
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        String p = String.join("/", s);
        if (s.length == 2 && s[0].equals("gateway") && method.equals("GET")) {
            gateway(ex, stub.decode(s[1]));
        } else if (p.equals("v1/bill/info") && method.equals("POST")) {
            if (owner(ex) != null) billInfo(ex, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v1/bill/submit") && method.equals("POST")) {
            String owner = owner(ex);
            if (owner != null) billSubmit(ex, owner, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v1/bill/histories") && method.equals("GET")) {
            String owner = owner(ex);
            if (owner != null) history(ex, owner, "bill", "payments", query(ex));
        } else if (p.equals("v1/internet/histories/recent/numbers") && method.equals("GET")) {
            String owner = owner(ex);
            if (owner != null) recentNumbers(ex, owner, "internet");
        } else if (p.equals("v1/internet/operators/payment") && method.equals("GET")) {
            if (owner(ex) != null) stub.send(ex, 200, BackendStub.ok(operators()));
        } else if (p.equals("v1/internet/packages") && method.equals("GET")) {
            if (owner(ex) != null) packages(ex, query(ex));
        } else if (p.equals("v1/internet/packages/durations") && method.equals("GET")) {
            if (owner(ex) != null) packageFacet(ex, query(ex), "durations");
        } else if (p.equals("v1/internet/packages/types") && method.equals("GET")) {
            if (owner(ex) != null) packageFacet(ex, query(ex), "packageTypes");
        } else if (p.equals("v1/internet/histories") && method.equals("GET")) {
            String owner = owner(ex);
            if (owner != null) history(ex, owner, "internet", "payments", query(ex));
        } else if (p.equals("v1/internet/submit") && method.equals("POST")) {
            String owner = owner(ex);
            if (owner != null) internetSubmit(ex, owner, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v1/charge/operators/payment") && method.equals("GET")) {
            if (owner(ex) != null) stub.send(ex, 200, BackendStub.ok(operators()));
        } else if (s.length == 5 && p.startsWith("v1/charge/packages/operators/") && method.equals("GET")) {
            if (owner(ex) != null) chargePackages(ex, s[4]);
        } else if (p.equals("v1/charge/submit") && method.equals("POST")) {
            String owner = owner(ex);
            if (owner != null) chargeSubmit(ex, owner, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v1/charge/histories/recent/numbers") && method.equals("GET")) {
            String owner = owner(ex);
            if (owner != null) recentNumbers(ex, owner, "charge");
        } else if (p.equals("v1/charge/histories") && method.equals("GET")) {
            String owner = owner(ex);
            if (owner != null) history(ex, owner, "charge", "payments", query(ex));
        } else if (p.equals("v2/passenger/finance/history") && method.equals("GET")) {
            String owner = owner(ex);
            if (owner != null) transactions(ex, owner);
        } else if (p.equals("v1/wallet/ap/balance") && method.equals("GET")) {
            String owner = owner(ex);
            if (owner != null) stub.send(ex, 200, BackendStub.ok(wallet(ex, owner)));
        } else if (p.equals("v1/invoice") && method.equals("PATCH")) {
            if (owner(ex) != null) invoiceGateway(ex, BackendStub.parseObjectOrForm(body));
        } else if (p.equals("v1/wallet/ap/withdraw") && method.equals("POST")) {
            String owner = owner(ex);
            if (owner != null) withdraw(ex, owner, BackendStub.parseObjectOrForm(body));
        } else {
            return false;
        }
        return true;
    }

    /** The passenger's wallet: registered once it holds a balance; otherwise its activation page. */
    JsonObject wallet(HttpExchange ex, String owner) {
        JsonObject o = new JsonObject();
        Long balance = balances.get(owner);
        o.addProperty("authorize", balance != null);
        o.addProperty("balanceAmount", balance == null ? 0 : balance);
        o.addProperty("authorizationUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/wallet/activate");
        return o;
    }

    void internetSubmit(HttpExchange ex, String owner, JsonObject req) throws IOException {
        String number = BackendStub.str(req, "mobileNumber");
        String packageId = BackendStub.str(req, "packageId");
        int index = packageId == null || !packageId.matches("\\d+") ? -1 : Integer.parseInt(packageId) - 1;
        if (number == null || !number.matches("09\\d{9}")) {
            stub.send(ex, 400, BackendStub.error(400, "The mobile number is not valid"));
            return;
        }
        if (index < 0 || index >= PACKAGES.size() || !PACKAGES.get(index)[0].equals(BackendStub.str(req, "operator"))) {
            stub.send(ex, 400, BackendStub.error(400, "This package is not offered for this operator"));
            return;
        }
        Object[] pkg = PACKAGES.get(index);
        JsonObject item = new JsonObject();
        item.addProperty("mobileNumber", number);
        item.addProperty("operator", (String) pkg[0]);
        item.addProperty("packageId", index + 1);
        Invoice invoice = newInvoice(owner, "internet", (Long) pkg[5], item, BackendStub.str(req, "returnUrl"));
        JsonObject out = new JsonObject();
        out.addProperty("invoiceId", invoice.code);
        out.addProperty("amount", invoice.amount);
        out.addProperty("packageAmount", invoice.amount);
        out.addProperty("url", gatewayUrl(ex, invoice));
        out.addProperty("description", pkg[0] + " " + pkg[4] + " GB");
        out.addProperty("loyaltyEarningPoint", -1);
        out.add("walletBalance", wallet(ex, owner));
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** The charge amounts a passenger may buy. */
    static final long MIN_CHARGE = 10000, MAX_CHARGE = 2000000;
    static final String[][] CHARGE_TYPES = {{"NORMAL", "Regular"}, {"AMAZING", "Amazing"}};

    /** The charge kinds of an operator (numbered from 1 in the operators' order). */
    void chargePackages(HttpExchange ex, String id) throws IOException {
        int index = id.matches("\\d+") ? Integer.parseInt(id) - 1 : -1;
        if (index < 0 || index >= OPERATORS.length) {
            stub.send(ex, 404, BackendStub.error(404, "No such operator"));
            return;
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < (OPERATORS[index][0].equals("RIGHTEL") ? 1 : CHARGE_TYPES.length); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("type", CHARGE_TYPES[i][0]);
            o.addProperty("displayType", CHARGE_TYPES[i][1]);
            o.addProperty("isDefault", i == 0);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("packages", list);
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** A SIM charge: the number must belong to the operator and the amount lie in the allowed range. */
    void chargeSubmit(HttpExchange ex, String owner, JsonObject req) throws IOException {
        String number = BackendStub.str(req, "mobileNumber");
        String operator = BackendStub.str(req, "operator");
        long amount = req.has("amount") && !req.get("amount").isJsonNull() ? req.get("amount").getAsLong() : 0;
        String[] op = null;
        for (String[] o : OPERATORS) if (o[0].equals(operator)) op = o;
        if (number == null || !number.matches("09\\d{9}")) {
            stub.send(ex, 400, BackendStub.error(400, "The mobile number is not valid"));
        } else if (op == null || !List.of(op[1].split(",")).contains(number.substring(0, 4))) {
            stub.send(ex, 400, BackendStub.error(400, "The number does not belong to this operator"));
        } else if (amount < MIN_CHARGE || amount > MAX_CHARGE) {
            stub.send(ex, 400, BackendStub.error(400, "The amount must be between " + MIN_CHARGE + " and " + MAX_CHARGE));
        } else {
            JsonObject item = new JsonObject();
            item.addProperty("mobileNumber", number);
            item.addProperty("operator", operator);
            item.addProperty("type", BackendStub.str(req, "type"));
            Invoice invoice = newInvoice(owner, "charge", amount, item, BackendStub.str(req, "returnUrl"));
            JsonObject out = new JsonObject();
            out.addProperty("invoiceId", invoice.code);
            out.addProperty("amount", amount);
            out.addProperty("actualAmount", amount);
            out.addProperty("url", gatewayUrl(ex, invoice));
            out.addProperty("description", operator + " charge for " + number);
            out.addProperty("loyaltyEarningPoint", -1);
            out.add("walletBalance", wallet(ex, owner));
            stub.send(ex, 200, BackendStub.ok(out));
        }
    }

    /** The passenger's settled payments as credit transactions, newest first. */
    void transactions(HttpExchange ex, String owner) throws IOException {
        List<JsonObject> newestFirst = new ArrayList<>();
        for (Invoice invoice : invoices.values()) {
            if (!invoice.owner.equals(owner) || !invoice.status.equals("SUCCESSFUL")) continue;
            JsonObject t = new JsonObject();
            t.addProperty("title", invoice.kind.equals("bill") ? "Bill payment" : invoice.kind.equals("charge") ? "SIM charge" : "Internet package");
            t.addProperty("amount", -invoice.amount);
            t.addProperty("created_at", invoice.paidDate);
            t.addProperty("transaction_reference", invoice.code);
            newestFirst.add(0, t);
        }
        JsonArray list = new JsonArray();
        newestFirst.forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("transactions", list);
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** The payment page of an invoice for the chosen way of paying. */
    void invoiceGateway(HttpExchange ex, JsonObject req) throws IOException {
        Invoice invoice = invoices.get(BackendStub.str(req, "invoiceId"));
        if (invoice == null) {
            stub.send(ex, 404, BackendStub.error(404, "no such invoice"));
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("url", gatewayUrl(ex, invoice));
        out.addProperty("loyaltyEarningPoint", -1);
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** Pays an invoice from the wallet: the balance must cover it, and it is lowered by the amount. */
    void withdraw(HttpExchange ex, String owner, JsonObject req) throws IOException {
        Invoice invoice = invoices.get(BackendStub.str(req, "invoiceId"));
        Long balance = balances.get(owner);
        if (invoice == null || !invoice.owner.equals(owner)) {
            stub.send(ex, 404, BackendStub.error(404, "no such invoice"));
        } else if (!invoice.status.equals("PENDING")) {
            stub.send(ex, 400, BackendStub.error(400, "This invoice is already settled"));
        } else if (balance == null || balance < invoice.amount) {
            stub.send(ex, 400, BackendStub.error(400, "The wallet balance is not enough"));
        } else {
            balances.put(owner, balance - invoice.amount);
            invoice.gatewayType = "AP_WALLET";
            invoice.status = "SUCCESSFUL";
            invoice.paidDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
            JsonObject out = new JsonObject();
            out.addProperty("rrn", "RRN" + invoice.code);
            out.addProperty("amount", invoice.amount);
            out.addProperty("balance", balance - invoice.amount);
            out.addProperty("transactionDate", invoice.paidDate);
            out.addProperty("transactionDisplayDate", invoice.paidDate);
            stub.send(ex, 200, BackendStub.ok(out));
        }
    }

    /** The operators: name, number prefixes and SIM types. */
    static final String[][] OPERATORS = {
            {"MCI", "0910,0911,0912,0913,0914,0915,0916,0917,0918,0919,0990,0991"},
            {"MTN", "0901,0902,0903,0904,0905,0930,0933,0935,0936,0937,0938,0939"},
            {"RIGHTEL", "0920,0921,0922"},
    };
    static final String[][] SIM_TYPES = {{"1", "PREPAID", "Prepaid"}, {"2", "POSTPAID", "Postpaid"}};
    static final String[][] DURATIONS = {{"DAILY", "1 day"}, {"WEEKLY", "7 days"}, {"MONTHLY", "30 days"}};
    static final String[][] PACKAGE_TYPES = {{"1", "Regular"}, {"2", "Night"}};

    /** The packages on offer: operator, SIM type, duration, type, volume (GB), price. */
    static final List<Object[]> PACKAGES = List.of(
            new Object[]{"MCI", "PREPAID", "DAILY", 1, 1.0, 50000L}, new Object[]{"MCI", "PREPAID", "WEEKLY", 1, 5.0, 150000L},
            new Object[]{"MCI", "PREPAID", "MONTHLY", 1, 20.0, 400000L}, new Object[]{"MCI", "PREPAID", "MONTHLY", 2, 30.0, 250000L},
            new Object[]{"MCI", "POSTPAID", "MONTHLY", 1, 25.0, 450000L}, new Object[]{"MTN", "PREPAID", "DAILY", 1, 2.0, 60000L},
            new Object[]{"MTN", "PREPAID", "WEEKLY", 1, 7.0, 180000L}, new Object[]{"MTN", "PREPAID", "MONTHLY", 1, 25.0, 420000L},
            new Object[]{"RIGHTEL", "PREPAID", "MONTHLY", 1, 15.0, 300000L});

    static JsonObject operators() {
        JsonArray list = new JsonArray();
        for (String[] op : OPERATORS) {
            JsonObject o = new JsonObject();
            o.addProperty("name", op[0]);
            o.addProperty("activeUrl", "https://cdn.example/operators/" + op[0].toLowerCase() + ".png");
            o.addProperty("backgroundColor", "#FFFFFF");
            JsonArray pre = new JsonArray();
            for (String prefix : op[1].split(",")) pre.add(prefix);
            o.add("preNumbers", pre);
            JsonArray sims = new JsonArray();
            for (String[] sim : SIM_TYPES) {
                boolean offered = false;
                for (Object[] pkg : PACKAGES) offered |= pkg[0].equals(op[0]) && pkg[1].equals(sim[1]);
                if (!offered) continue;
                JsonObject t = new JsonObject();
                t.addProperty("id", Integer.parseInt(sim[0]));
                t.addProperty("name", sim[1]);
                t.addProperty("displayName", sim[2]);
                sims.add(t);
            }
            o.add("simTypes", sims);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("operators", list);
        return out;
    }

    /** The packages that match the query's operator, SIM type, duration and package type. */
    static List<Object[]> matching(Map<String, String> q) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] pkg : PACKAGES) {
            if (q.containsKey("operator") && !pkg[0].equals(q.get("operator"))) continue;
            if (q.containsKey("simType") && !pkg[1].equals(q.get("simType"))) continue;
            if (q.containsKey("duration") && !pkg[2].equals(q.get("duration"))) continue;
            if (q.containsKey("packageType") && !String.valueOf(pkg[3]).equals(q.get("packageType"))) continue;
            out.add(pkg);
        }
        return out;
    }

    static JsonObject sortOf(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", name.equals("PRICE") ? 1 : 2);
        o.addProperty("name", name);
        o.addProperty("displayName", name.equals("PRICE") ? "Cheapest first" : "Largest first");
        return o;
    }

    void packages(HttpExchange ex, Map<String, String> q) throws IOException {
        List<Object[]> list = matching(q);
        String sort = q.getOrDefault("sort", "PRICE");
        if (sort.equals("VOLUME")) list.sort((a, b) -> Double.compare((Double) b[4], (Double) a[4]));
        else list.sort((a, b) -> Long.compare((Long) a[5], (Long) b[5]));
        JsonArray packages = new JsonArray();
        for (Object[] pkg : list) {
            JsonObject o = new JsonObject();
            o.addProperty("packageId", PACKAGES.indexOf(pkg) + 1);
            o.addProperty("volumeSize", (Double) pkg[4]);
            o.addProperty("volumeType", "GB");
            o.addProperty("displayVolumeType", "GB");
            o.addProperty("duration", (String) pkg[2]);
            for (String[] d : DURATIONS) if (d[0].equals(pkg[2])) o.addProperty("displayDuration", d[1]);
            o.addProperty("packageAmount", (Long) pkg[5]);
            o.addProperty("packageDescription", pkg[0] + " " + pkg[4] + " GB");
            o.addProperty("paymentDescription", "Tax included");
            packages.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("packages", packages);
        out.add("currentSort", sortOf(sort.equals("VOLUME") ? "VOLUME" : "PRICE"));
        JsonArray sorts = new JsonArray();
        sorts.add(sortOf("PRICE"));
        sorts.add(sortOf("VOLUME"));
        out.add("sorts", sorts);
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** The durations or package types among the packages of the query's operator and SIM type. */
    void packageFacet(HttpExchange ex, Map<String, String> q, String name) throws IOException {
        Map<String, String> base = new HashMap<>(q);
        base.remove("duration");
        base.remove("packageType");
        List<Object[]> list = matching(base);
        JsonArray items = new JsonArray();
        String[][] all = name.equals("durations") ? DURATIONS : PACKAGE_TYPES;
        for (String[] item : all) {
            boolean offered = false;
            for (Object[] pkg : list) offered |= (name.equals("durations") ? pkg[2] : String.valueOf(pkg[3])).equals(item[0]);
            if (!offered) continue;
            JsonObject o = new JsonObject();
            if (name.equals("durations")) {
                o.addProperty("duration", item[0]);
                o.addProperty("displayDuration", item[1]);
            } else {
                o.addProperty("type", Integer.parseInt(item[0]));
                o.addProperty("name", item[1]);
            }
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.add(name, items);
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** The numbers the passenger bought for before, newest first, each once. */
    void recentNumbers(HttpExchange ex, String owner, String kind) throws IOException {
        List<String> numbers = new ArrayList<>();
        for (Invoice invoice : invoices.values()) {
            String number = BackendStub.str(invoice.item, "mobileNumber");
            if (invoice.owner.equals(owner) && invoice.kind.equals(kind) && invoice.status.equals("SUCCESSFUL") && number != null) {
                numbers.remove(number);
                numbers.add(0, number);
            }
        }
        JsonArray list = new JsonArray();
        numbers.forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("mobileNumbers", list);
        stub.send(ex, 200, BackendStub.ok(out));
    }

    /** The passenger of the request; "guest" without a token; null (answered 401) for a bad token. */
    String owner(HttpExchange ex) throws IOException {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.isBlank()) return "guest";
        BackendStub.Passenger u = stub.auth(ex, true);
        return u == null ? null : u.phone;
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return out;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Mod-11 check digit over the digits, weights 2..7 from the right. */
    static int checkDigit(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1, w = 2; i >= 0; i--, w = w == 7 ? 2 : w + 1) sum += (digits.charAt(i) - '0') * w;
        int r = sum % 11;
        return r < 2 ? 0 : 11 - r;
    }

    /** The bill the ids name, or the reason they name none. */
    static Object bill(String billId, String payId) {
        if (billId == null || !billId.matches("\\d{6,13}")) return "The bill ID is not valid";
        if (payId == null || !payId.matches("\\d{6,13}")) return "The payment ID is not valid";
        if (checkDigit(billId.substring(0, billId.length() - 1)) != billId.charAt(billId.length() - 1) - '0') {
            return "The bill ID is not valid";
        }
        int type = billId.charAt(billId.length() - 2) - '0';
        if (type < 1 || type >= BILL_TYPES.length) return "The bill ID is not valid";
        long amount = Long.parseLong(payId.substring(0, payId.length() - 5)) * 1000;
        if (amount <= 0) return "The payment ID is not valid";
        JsonObject info = new JsonObject();
        info.addProperty("billId", billId);
        info.addProperty("payId", payId);
        info.addProperty("amount", amount);
        info.addProperty("type", BILL_TYPES[type].toUpperCase().replace(' ', '_'));
        info.addProperty("displayType", BILL_TYPES[type]);
        info.addProperty("imageType", "https://cdn.example/bill/" + type + ".png");
        return info;
    }

    boolean paid(String kind, String key) {
        for (Invoice invoice : invoices.values()) {
            if (invoice.kind.equals(kind) && invoice.status.equals("SUCCESSFUL") && key.equals(BackendStub.str(invoice.item, "billId") + "/" + BackendStub.str(invoice.item, "payId"))) {
                return true;
            }
        }
        return false;
    }

    void billInfo(HttpExchange ex, JsonObject req) throws IOException {
        Object bill = bill(BackendStub.str(req, "billId"), BackendStub.str(req, "payId"));
        if (bill instanceof String) {
            stub.send(ex, 400, BackendStub.error(400, (String) bill));
        } else if (paid("bill", BackendStub.str(req, "billId") + "/" + BackendStub.str(req, "payId"))) {
            stub.send(ex, 400, BackendStub.error(400, "This bill has already been paid"));
        } else {
            stub.send(ex, 200, BackendStub.ok((JsonObject) bill));
        }
    }

    void billSubmit(HttpExchange ex, String owner, JsonObject req) throws IOException {
        Object bill = bill(BackendStub.str(req, "billId"), BackendStub.str(req, "payId"));
        if (bill instanceof String) {
            stub.send(ex, 400, BackendStub.error(400, (String) bill));
            return;
        }
        JsonObject info = (JsonObject) bill;
        Invoice invoice = newInvoice(owner, "bill", info.get("amount").getAsLong(), info, BackendStub.str(req, "returnUrl"));
        JsonObject out = new JsonObject();
        out.add("billInfo", info);
        out.addProperty("url", gatewayUrl(ex, invoice));
        stub.send(ex, 200, BackendStub.ok(out));
    }

    Invoice newInvoice(String owner, String kind, long amount, JsonObject item, String returnUrl) {
        Invoice invoice = new Invoice(String.valueOf(nextInvoice++), owner, kind, amount, item, returnUrl);
        invoices.put(invoice.code, invoice);
        return invoice;
    }

    static String gatewayUrl(HttpExchange ex, Invoice invoice) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/gateway/" + invoice.code;
    }

    /** The gateway page: settles the invoice and sends the browser back to the app's return link. */
    void gateway(HttpExchange ex, String code) throws IOException {
        Invoice invoice = invoices.get(code);
        if (invoice == null) {
            stub.send(ex, 404, BackendStub.error(404, "no such invoice"));
            return;
        }
        if (invoice.status.equals("PENDING")) {
            invoice.gatewayType = "AP_IPG";
            invoice.status = "SUCCESSFUL";
            invoice.paidDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
        }
        String back = invoice.returnUrl == null ? "" : invoice.returnUrl;
        ex.getResponseHeaders().set("Location", back);
        ex.sendResponseHeaders(302, -1);
    }

    /** A page (page, size) of the passenger's settled payments of a kind, newest first. */
    void history(HttpExchange ex, String owner, String kind, String listName, Map<String, String> q) throws IOException {
        List<Invoice> mine = new ArrayList<>();
        for (Invoice invoice : invoices.values()) {
            if (invoice.owner.equals(owner) && invoice.kind.equals(kind) && !invoice.status.equals("PENDING")) mine.add(0, invoice);
        }
        int page = Integer.parseInt(q.getOrDefault("page", "0"));
        int size = Integer.parseInt(q.getOrDefault("size", "10"));
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
            Invoice invoice = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", Long.parseLong(invoice.code));
            row.addProperty("invoiceCode", invoice.code);
            row.addProperty("amount", invoice.amount);
            row.addProperty("paymentStatus", invoice.status);
            row.addProperty("displayPaymentStatus", invoice.status.equals("SUCCESSFUL") ? "Paid" : "Failed");
            row.addProperty("paidDate", invoice.paidDate);
            row.addProperty("displayPaidDate", invoice.paidDate);
            row.addProperty("gatewayType", invoice.gatewayType);
            if (kind.equals("bill")) {
                row.add("billInfo", invoice.item);
            } else if (kind.equals("charge")) {
                row.addProperty("mobileNumber", BackendStub.str(invoice.item, "mobileNumber"));
                row.addProperty("chargeAmount", invoice.amount);
                row.addProperty("persianPaidDate", invoice.paidDate);
                for (String[] t : CHARGE_TYPES) if (t[0].equals(BackendStub.str(invoice.item, "type"))) row.addProperty("displayType", t[1]);
                if (!row.has("displayType")) row.addProperty("displayType", CHARGE_TYPES[0][1]);
                JsonObject operator = new JsonObject();
                operator.addProperty("name", BackendStub.str(invoice.item, "operator"));
                operator.addProperty("backgroundColor", "#FFFFFF");
                row.add("operator", operator);
            } else {
                Object[] pkg = PACKAGES.get(invoice.item.get("packageId").getAsInt() - 1);
                row.addProperty("mobileNumber", BackendStub.str(invoice.item, "mobileNumber"));
                JsonObject operator = new JsonObject();
                operator.addProperty("name", (String) pkg[0]);
                operator.addProperty("backgroundColor", "#FFFFFF");
                row.add("operator", operator);
                JsonObject zaltaRex = new JsonObject();
                zaltaRex.addProperty("packageId", invoice.item.get("packageId").getAsInt());
                zaltaRex.addProperty("volumeSize", (Double) pkg[4]);
                zaltaRex.addProperty("displayVolumeType", "GB");
                zaltaRex.addProperty("packageAmount", (Long) pkg[5]);
                zaltaRex.addProperty("packageDescription", pkg[0] + " " + pkg[4] + " GB");
                for (String[] d : DURATIONS) if (d[0].equals(pkg[2])) zaltaRex.addProperty("displayDuration", d[1]);
                row.add("zaltaRex", zaltaRex);
            }
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add(listName, list);
        stub.send(ex, 200, BackendStub.ok(out));
    }
}
