// Stand-in for the card server's international top-ups (https://cards-server.example/V1/api/): DT-One, "recharge 2"
// (account_lookup, send_transfer) and "recharge 1" (cy-*), computed from the seed tables country, operator, benefit,
// product and facevalue and from the top-ups it records as sales.
package cardserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cardserver.CardServer.*;

class International {
    static void register(CardServer s) {
        s.on("check_mobilenumber", true, c -> {
            String n = number(s, c.p("accountNumber"));
            List<Map<String, String>> ops = operators(s, n);
            if (ops.isEmpty()) return fail("Invalid mobile number: no operator found for +" + n);
            Map<String, String> k = s.row("country", "id", ops.get(0).get("country"));
            List<Object> l = new ArrayList<>();
            for (Map<String, String> o : ops) l.add(obj("id", o.get("id"), "name", o.get("name")));
            Map<String, Object> d = obj("country", obj("countryname", k.get("name"), "countrycode", k.get("iso")),
                    "bMultioper", ops.size() > 1 ? 1 : 0, "operator", ops.size() > 1 ? l : l.get(0));
            d.putAll(ops.size() > 1 ? obj("benefit", List.of(), "selectedbenfit_prod", "", "rate", List.of()) : products(s, ops.get(0), ""));
            return ok("data", d);
        });
        s.on("getProductListByOperatorID", true, c -> {
            Map<String, String> o = operator(s, c.p("countrycode"), c.p("operator_id"));
            return o == null ? fail("Unknown operator") : ok("data", products(s, o, ""));
        });
        s.on("getProductListByBenefit", true, c -> {
            Map<String, String> o = operator(s, c.p("countrycode"), c.p("operator_id"));
            return o == null ? fail("Unknown operator") : ok("data", obj("rate", products(s, o, c.p("bentypeid")).get("rate")));
        });
        s.on("setMobileRecharge", true, c -> {
            Map<String, String> o = operator(s, c.p("countrycode"), c.p("operator_id")), p = s.row("product", "id", c.p("hdproductid"));
            if (o == null || p == null || !p.get("operator").equals(o.get("id"))) return fail("Unknown product");
            String n = number(s, c.p("mobilenumber")), why = refused(s, c, o, n, p.get("price"));
            if (why != null) return fail(why);
            Map<String, String> r = record(s, c, "dtone", o, n, p.get("id"), p.get("name"), p.get("price"), p.get("receive") + " " + p.get("currency"));
            r.put("Transaction ID", "DT" + r.get("order").substring(3));
            r.put("Status", o.get("dtone").isEmpty() ? "Success" : "Pending");
            return ok("view", s.receipt(r, false), "data", obj("OrderNo", r.get("order"), "transactionID", r.get("Transaction ID")));
        });
        s.on("getCustomerRechargeStatus", true, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, String> r : s.sales(c.name(), "", "", "0")) {
                if (!r.get("kind").equals("dtone")) continue;
                String st = r.get("Status");
                l.add(0, obj("requestdate", LocalDateTime.parse(r.get("time")).format(SHOWN), "operatorname", r.get("Operator"),
                        "telephone", r.get("Mobile number"), "print_btnvisible", st.equals("Success") ? "1" : "0",
                        "checkstatus_btnvisible", st.equals("Pending") ? "1" : "0", "salesorder", r.get("order"),
                        "transactionID", r.get("Transaction ID"), "statusid", st.equals("Success") ? "1" : st.equals("Pending") ? "2" : "0",
                        "statusmessage", st.toUpperCase() + "-" + (st.equals("Success") ? "Delivered" : st.equals("Pending")
                                ? "Waiting for the operator" : "Refused by the operator, refunded")));
            }
            return ok("data", l);
        });
        s.on("checkCustomerRechargeStatus", true, c -> {
            Map<String, String> r = null;
            for (Map<String, String> x : s.sales(c.name(), "", "", "0"))
                if (x.get("kind").equals("dtone") && x.get("Transaction ID").equals(c.p("transactionID"))) r = x;
            if (r == null) return fail("Unknown transaction " + c.p("transactionID"));
            if (r.get("Status").equals("Pending")) {
                boolean failed = s.row("operator", "id", r.get("operator")).get("dtone").equals("fail");
                r.put("Status", failed ? "Failed" : "Success");
                if (failed) r.put("qty", "0");
            }
            return r.get("Status").equals("Success") ? ok("view", s.receipt(r, false))
                    : ok("error", "Transaction " + r.get("Transaction ID") + " failed: the operator refused the top-up. The amount was refunded.");
        });
        s.on("getRechargePrint", true, c -> {
            Map<String, String> r = s.sale(c.name(), c.p("OrderNo"));
            return r == null || !r.get("kind").equals("dtone") ? fail("Order " + c.p("OrderNo") + " not found") : ok("view", s.receipt(r, true));
        });

        s.on("account_lookup", true, c -> {
            String n = number(s, c.p("accountNumber"));
            List<Map<String, String>> ops = operators(s, n);
            if (ops.isEmpty()) return fail("Invalid mobile number: no operator found for +" + n);
            List<Object> names = new ArrayList<>(), l = new ArrayList<>();
            for (Map<String, String> o : ops) {
                names.add(obj("OperatorName", o.get("name")));
                for (Map<String, String> p : s.rows("product"))
                    if (p.get("operator").equals(o.get("id")))
                        l.add(obj("ProductID", p.get("id"), "TransferType", s.row("benefit", "id", p.get("benefit")).get("type"),
                                "DisplayText", p.get("desc"), "EstimatePrice", p.get("price"), "CommissionRate", p.get("commission"),
                                "ReceiveCurrencyIso", p.get("currency"), "MniValueReceive", p.get("receive"), "MniValue", p.get("price"),
                                "operator", obj("OperatorID", o.get("id"), "CountryID", o.get("country"), "OperatorName", o.get("name"))));
            }
            return ok("countryName", s.row("country", "id", ops.get(0).get("country")).get("name"), "providerName", names, "products", l);
        });
        s.on("send_transfer", true, c -> {
            Map<String, String> o = s.row("operator", "id", c.p("operatorId")), p = s.row("product", "id", c.p("productID"));
            if (o == null || p == null || !p.get("operator").equals(o.get("id"))) return fail("Unknown product");
            String n = number(s, c.p("accountNumber")), why = refused(s, c, o, n, p.get("price"));
            if (why != null) return fail(why);
            Map<String, String> r = record(s, c, "transfer", o, n, p.get("id"), p.get("name"), p.get("price"), p.get("receive") + " " + p.get("currency"));
            r.put("Status", "Success");
            return ok("view", s.receipt(r, false), "data", obj("OrderNo", r.get("order")));
        });

        s.on("cy-get-country", true, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, String> k : s.rows("country")) l.add(obj("CountryID", k.get("id"), "CountryIsoAlpha2", k.get("iso")));
            return ok("data", l);
        });
        s.on("cy-get-product", true, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, String> o : s.rows("operator"))
                if (o.get("country").equals(c.p("country_id")))
                    l.add(obj("ProductID", o.get("id"), "ProductName", o.get("name"), "LogoUrl", s.img(o.get("logo"))));
            return ok("data", l);
        });
        s.on("cy-get-face-values", true, c -> {
            Map<String, String> o = s.row("operator", "id", c.p("product_id"));
            List<Object> l = new ArrayList<>();
            for (Map<String, String> f : s.rows("facevalue"))
                if (o != null && o.get("country").equals(c.p("country_id")) && f.get("operator").equals(o.get("id")))
                    l.add(obj("FaceValueId", f.get("id"), "FaceValue", f.get("value"), "FaceValueCurrency", f.get("currency"),
                            "Cost", f.get("cost"), "SalePrice", f.get("sale"), "Definition", f.get("definition")));
            return ok("data", l);
        });
        s.on("cy-set-store", true, c -> {
            Map<String, String> o = s.row("operator", "id", c.p("ProductID")), f = s.row("facevalue", "id", c.p("face_value_id"));
            if (o == null || f == null || !f.get("operator").equals(o.get("id"))) return fail("Unknown face value");
            String st = Map.of("", "Success", "simulate-success", "Success", "simulate-pending", "Pending", "simulate-failed", "Failed")
                    .get(c.p("scenario"));
            if (st == null) return fail("Unknown scenario " + c.p("scenario"));
            String n = number(s, c.p("mobile_number")), why = refused(s, c, o, n, f.get("sale"));
            if (why != null) return fail(why);
            Map<String, String> r = record(s, c, "cysend", o, n, f.get("id"), f.get("definition"), f.get("sale"),
                    f.get("value") + " " + f.get("currency"));
            r.put("Status", st);
            if (st.equals("Failed") || !c.p("scenario").isEmpty()) r.put("qty", "0"); // a simulation charges nothing
            return ok("data", obj("OrderNo", r.get("order")));
        });
        s.on("get-print-cysend", true, c -> {
            Map<String, String> r = s.sale(c.name(), c.p("OrderNo"));
            return r == null || !r.get("kind").equals("cysend") ? fail("Order " + c.p("OrderNo") + " not found") : ok("view", s.receipt(r, false));
        });
    }

    /** Digits only, without the trunk 0 some write after the country code (41 079... is 41 79...). */
    static String number(CardServer s, String raw) {
        String n = raw.replaceAll("\\D", "");
        for (Map<String, String> k : s.rows("country"))
            if (n.startsWith(k.get("dial") + "0")) n = k.get("dial") + n.substring(k.get("dial").length() + 1);
        return n;
    }

    /** The operators owning the number by one of their prefixes. */
    static List<Map<String, String>> operators(CardServer s, String n) {
        List<Map<String, String>> l = new ArrayList<>();
        if (n.length() >= 10 && n.length() <= 15)
            for (Map<String, String> o : s.rows("operator"))
                for (String p : o.get("prefix").split(","))
                    if (n.startsWith(p) && !l.contains(o)) l.add(o);
        return l;
    }

    /** The operator with that id in the country with that ISO code, or null. */
    static Map<String, String> operator(CardServer s, String iso, String id) {
        Map<String, String> o = s.row("operator", "id", id);
        return o == null || !s.row("country", "id", o.get("country")).get("iso").equals(iso) ? null : o;
    }

    /** The operator's benefits, the chosen one (benefitId, or the first) and the rates of its products with it. */
    static Map<String, Object> products(CardServer s, Map<String, String> o, String benefitId) {
        List<Object> benefits = new ArrayList<>(), rates = new ArrayList<>();
        String chosen = "";
        for (Map<String, String> b : s.rows("benefit")) {
            boolean has = false;
            for (Map<String, String> p : s.rows("product")) has |= p.get("operator").equals(o.get("id")) && p.get("benefit").equals(b.get("id"));
            if (!has) continue;
            benefits.add(obj("id", b.get("id"), "type", b.get("type")));
            if (chosen.isEmpty() && (benefitId.isEmpty() || benefitId.equals(b.get("id")))) chosen = b.get("id");
        }
        for (Map<String, String> p : s.rows("product"))
            if (p.get("operator").equals(o.get("id")) && p.get("benefit").equals(chosen))
                rates.add(obj("productid", p.get("id"), "MniValueReceive", p.get("receive"), "ReceiveCurrencyIso", p.get("currency"),
                        "bRange", p.get("range"), "MniValue", p.get("price"), "productname", p.get("name"), "proddesc", p.get("desc"),
                        "EstimatePrice", p.get("price")));
        return obj("benefit", benefits, "selectedbenfit_prod", chosen.isEmpty() ? "" : s.row("benefit", "id", chosen).get("type"), "rate", rates);
    }

    /** Why a top-up of price to number n with operator o is refused, or null. */
    static String refused(CardServer s, Call c, Map<String, String> o, String n, String price) {
        if (!operators(s, n).contains(o)) return "Invalid mobile number +" + n + " for " + o.get("name");
        return s.balance(c.name()) < amount(price) ? "Insufficient balance" : null;
    }

    /** Records (debits) a top-up; its receipt shows number, operator, country and value; the caller adds the status. */
    static Map<String, String> record(CardServer s, Call c, String kind, Map<String, String> o, String n, String id, String name,
                                      String price, String value) {
        return s.record(c.user, kind, id, name, amount(price), 1, "Mobile number", "+" + n, "Operator", o.get("name"),
                "Country", s.row("country", "id", o.get("country")).get("name"), "Value", value, "operator", o.get("id"));
    }
}
