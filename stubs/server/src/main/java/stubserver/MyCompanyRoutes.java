/*
 * Stand-in for the app's REST server: my company's side for its admin (the rider): the company's users, each
 * active, pending or disabled, with their data form (name, e-mail, role), the counts by state, the billing data (the
 * company data of AccountRoutes, read-only, and the admins' e-mails) and the monthly invoices of the admin's
 * finished rides. A company is set up, and its users invited, on the web, which the test endpoint
 * POST /__test/company/users stands for: the rider who calls it is the company's admin and first user (the user
 * answer says so: is_company, company_role admin_general), and the invited user is pending until the admin activates
 * them. A rider with no company is refused.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

final class MyCompanyRoutes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
    private static final Set<String> STATES = Set.of("active", "pending", "disabled");
    private static final Set<String> ROLES = Set.of("admin", "employee");

    private final RiderServer server;
    private final Store store;
    /** Per admin: the company's users {id, full_name, email, role, state}, the admin first. */
    private final Map<String, List<Map<String, Object>>> users = new ConcurrentHashMap<>();

    MyCompanyRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.get("/rider/api/v1/user/micro/users", ctx -> {
            String state = ctx.queryParam("state");
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> u : usersOf(server.requireUser(ctx))) {
                if (state == null || state.equals(u.get("state"))) {
                    items.add(Json.map("avatar_url", null, "full_name", u.get("full_name"), "role", u.get("role"), "id", u.get("id"),
                            "state", u.get("state"), "external_url", server.baseUrl() + "/company/users/" + u.get("id")));
                }
            }
            Json.ok(ctx, Json.response(Json.map("items", items)));
        });
        app.get("/rider/api/v1/user/micro/users/stats", ctx -> {
            List<Map<String, Object>> all = usersOf(server.requireUser(ctx));
            Json.ok(ctx, Json.response(Json.map("totals", Json.map("current", all.size(), "active", count(all, "active"),
                    "pending", count(all, "pending")), "invite_users_url", server.baseUrl() + "/company/invite",
                    "external_users_url", server.baseUrl() + "/company/users")));
        });
        app.get("/rider/api/v1/user/micro/users/stats/{state}", ctx ->
                Json.ok(ctx, Json.response(Json.map("count", count(usersOf(server.requireUser(ctx)), ctx.pathParam("state"))))));
        app.get("/rider/api/v1/user/micro/users/{id}", ctx -> {
            Map<String, Object> u = userOf(server.requireUser(ctx), ctx.pathParam("id"));
            List<Object> fields = new ArrayList<>();
            fields.add(field("full_name", "Full name", u.get("full_name"), "alphanumeric"));
            fields.add(field("email", "E-mail", u.get("email"), "email"));
            fields.add(field("role", "Role (admin or employee)", u.get("role"), "alphanumeric"));
            Json.ok(ctx, Json.response(Json.map("title", (String) u.get("full_name"), "subtitle", "User data", "read_only", false,
                    "version", "1", "fields", fields)));
        });
        app.patch("/rider/api/v1/user/micro/users/{id}", this::editUser);
        app.patch("/rider/api/v1/user/micro/users/{id}/state", ctx -> {
            Store.User admin = server.requireUser(ctx);
            Map<String, Object> u = userOf(admin, ctx.pathParam("id"));
            String state = Json.str(Json.body(ctx), "state");
            if (state == null || !STATES.contains(state)) throw Json.error(422, "state must be active, pending or disabled");
            if (admin.id.equals(u.get("id")) && !"active".equals(state)) throw Json.error(422, "You can't disable yourself");
            u.put("state", state);
            Json.noContent(ctx);
        });
        app.get("/rider/api/v1/user/micro/billing", this::billing);
        app.get("/rider/api/v1/user/micro/invoices", this::invoices);
        app.get("/rider/api/v1/user/micro/invoices/{id}/download", ctx -> {
            Store.User user = server.requireUser(ctx);
            usersOf(user);
            String id = ctx.pathParam("id");
            if (!id.startsWith("cinv_" + user.id + "_")) throw Json.error(404, "Invoice not found");
            Json.ok(ctx, Json.response(Json.map("url", server.baseUrl() + "/invoices/" + id + ".pdf")));
        });
        app.after("/rider/api/user", ctx -> {
            Store.User user = store.userForAccessToken(RiderServer.bearer(ctx.header("Authorization")));
            String result = ctx.result();
            if (user == null || !users.containsKey(user.id) || ctx.statusCode() >= 300 || result == null || result.isBlank()) return;
            JsonObject answer = JsonParser.parseString(result).getAsJsonObject();
            JsonObject shown = answer.has("user") ? answer.getAsJsonObject("user") : answer.getAsJsonObject("response");
            if (shown == null) return;
            shown.addProperty("is_company", true);
            shown.addProperty("company_role", "admin_general");
            ctx.result(Json.GSON.toJson(answer));
        });
        app.post("/__test/company/users", ctx -> {
            Store.User admin = server.requireUser(ctx);
            users.computeIfAbsent(admin.id, id -> new CopyOnWriteArrayList<>(List.of(new ConcurrentHashMap<>(Map.of("id", admin.id,
                    "full_name", (admin.name + " " + (admin.surname == null ? "" : admin.surname)).trim(),
                    "email", admin.email == null ? "" : admin.email, "role", "admin", "state", "active")))));
            JsonObject body = Json.body(ctx);
            Map<String, Object> u = new ConcurrentHashMap<>(Map.of("id", store.newId("cu"), "full_name", String.valueOf(Json.str(body, "full_name")),
                    "email", String.valueOf(Json.str(body, "email")), "role", "employee", "state", "pending"));
            usersOf(admin).add(u);
            Json.ok(ctx, u);
        });
    }

    private List<Map<String, Object>> usersOf(Store.User admin) {
        List<Map<String, Object>> list = users.get(admin.id);
        if (list == null) throw Json.error(403, "You are not the admin of a company");
        return list;
    }

    private Map<String, Object> userOf(Store.User admin, String id) {
        return usersOf(admin).stream().filter(u -> id.equals(u.get("id"))).findFirst().orElseThrow(() -> Json.error(404, "User not found"));
    }

    private static int count(List<Map<String, Object>> all, String state) {
        return (int) all.stream().filter(u -> state.equals(u.get("state"))).count();
    }

    private static Map<String, Object> field(String id, String label, Object value, String inputType) {
        return Json.map("field_type", "text", "id", id, "value", value, "label", label, "is_required", true,
                "input_type", inputType, "read_only", false);
    }

    private void editUser(Context ctx) {
        Map<String, Object> u = userOf(server.requireUser(ctx), ctx.pathParam("id"));
        JsonObject form = Json.obj(Json.body(ctx), "form");
        if (form == null) throw Json.error(422, "form is required");
        Map<String, Object> errors = new LinkedHashMap<>();
        for (String id : form.keySet()) {
            String value = Json.str(form, id) == null ? "" : Json.str(form, id).trim();
            if (!Set.of("full_name", "email", "role").contains(id)) errors.put(id, List.of("is not a user field"));
            else if (value.isEmpty()) errors.put(id, List.of("can't be blank"));
            else if ("email".equals(id) && !EMAIL.matcher(value).matches()) errors.put(id, List.of("is not valid"));
            else if ("role".equals(id) && !ROLES.contains(value)) errors.put(id, List.of("must be admin or employee"));
        }
        if (!errors.isEmpty()) throw new Json.HttpError(422, Json.map("message", "The user data is not valid", "errors", errors));
        for (String id : form.keySet()) u.put(id, Json.str(form, id).trim());
        Json.noContent(ctx);
    }

    private void billing(Context ctx) {
        Store.User admin = server.requireUser(ctx);
        Map<String, String> company = server.account.companyOf(admin);
        Map<String, Object> method = admin.selectedPaymentMethodId == null ? null : admin.paymentMethods.get(admin.selectedPaymentMethodId);
        List<Object> fields = new ArrayList<>();
        fields.add(field("company_name", "Company name", company.get("company_name"), "alphanumeric"));
        fields.add(field("tax_id", "Tax ID", company.get("tax_id"), "alphanumeric"));
        fields.add(field("address", "Billing address", company.get("address"), "alphanumeric"));
        fields.add(field("payment_method", "Payment method", method == null ? "None" : String.valueOf(method.get("title")), "alphanumeric"));
        List<Object> emails = new ArrayList<>();
        for (Map<String, Object> u : usersOf(admin)) {
            if ("admin".equals(u.get("role")) && "active".equals(u.get("state"))) emails.add(Json.map("email", u.get("email"), "is_principal", admin.id.equals(u.get("id"))));
        }
        Json.ok(ctx, Json.response(Json.map("form", Json.map("title", "Billing data", "subtitle", "Invoices are issued to",
                "read_only", true, "version", "1", "fields", fields), "emails", emails)));
    }

    private void invoices(Context ctx) {
        Store.User user = server.requireUser(ctx);
        usersOf(user);
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        month.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, long[]> byMonth = new TreeMap<>(Comparator.reverseOrder());
        for (Journey j : store.journeysOf(user.id)) {
            if (!j.wasDroppedOff()) continue;
            long[] sums = byMonth.computeIfAbsent(month.format(new Date(j.startAt)), k -> new long[2]);
            sums[0]++;
            sums[1] += j.priceCents;
        }
        int page = Math.max(1, intParam(ctx, "page", 1));
        int per = Math.max(1, intParam(ctx, "per", 20));
        List<Object> all = new ArrayList<>();
        byMonth.forEach((m, sums) -> all.add(Json.map("id", "cinv_" + user.id + "_" + m, "number_of_sales", (int) sums[0], "date", m + "-01",
                "code", "MC-" + m.replace("-", "") + "-" + user.id.substring(1, Math.min(7, user.id.length())).toUpperCase(Locale.ROOT),
                "total", Json.map("formatted", Json.money(sums[1]), "currency", "EUR", "amount", sums[1] / 100f))));
        List<Object> rows = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per)));
        Json.ok(ctx, Json.response(Json.map("external_invoices_url", server.baseUrl() + "/company/invoices",
                "internal_invoices", Json.map("page", page, "per", per, "total", all.size(), "data", rows))));
    }

    private static int intParam(Context ctx, String name, int fallback) {
        try {
            String value = ctx.queryParam(name);
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
