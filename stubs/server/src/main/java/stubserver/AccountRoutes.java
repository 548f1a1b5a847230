/*
 * Stand-in for the app's REST and realtime server: the rider's account side. The loyalty club (the level worked
 * out from the rider's finished rides, its benefits, and linking a corporate e-mail address, which stays pending
 * until verified); saved places (home and work are one each: a new one replaces the old); accessibility options
 * (only those that the app says it supports are listed); and the rider's small-business company, whose data form
 * shows what was last saved (required fields must be filled).
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

final class AccountRoutes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
    private static final List<String> LEVELS = List.of("bronze", "silver", "gold");
    /** Finished rides needed for each level. */
    private static final int[] GOALS = {0, 10, 30};

    private final RiderServer server;
    private final Store store;
    /** Per rider: the corporate e-mail linked to the loyalty account ("email"), and when it was verified ("validated_at"). */
    private final Map<String, Map<String, Object>> corporateAccounts = new ConcurrentHashMap<>();
    /** Per rider: the saved places (LocationApiModel shape), in the order saved. */
    private final Map<String, List<Map<String, Object>>> savedPlaces = new ConcurrentHashMap<>();
    /** The accessibility options the server offers: key -> {title, subtitle}. */
    private static final Map<String, List<String>> ACCESSIBILITY = Map.of(
            "text_to_speech", List.of("Read messages aloud", "The driver's chat messages are read to you"),
            "hearing_impaired", List.of("I'm deaf or hard of hearing", "Drivers are told to text rather than call"),
            "wheelchair", List.of("I use a wheelchair", "Only adapted vehicles are offered"));
    /** The company data form's text fields: id -> {label, input type}; all required but the address. */
    private static final Map<String, List<String>> COMPANY_FIELDS = new java.util.LinkedHashMap<>();
    static {
        COMPANY_FIELDS.put("company_name", List.of("Company name", "alphanumeric"));
        COMPANY_FIELDS.put("tax_id", List.of("Tax ID", "alphanumeric"));
        COMPANY_FIELDS.put("address", List.of("Address", "alphanumeric"));
        COMPANY_FIELDS.put("phone", List.of("Phone", "phone"));
    }
    /** Per rider (the company's admin): the company data, field id -> value. */
    private final Map<String, Map<String, String>> companies = new ConcurrentHashMap<>();
    /** Per rider: the accessibility option keys switched on. */
    private final Map<String, java.util.Set<String>> accessibilityOn = new ConcurrentHashMap<>();

    AccountRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.get("/rider/api/v1/user/micro/account/form", this::companyForm);
        app.patch("/rider/api/v1/user/micro/account", this::editCompany);
        app.get("/rider/api/v1/user/accessibility", this::accessibilityOptions);
        app.put("/rider/api/v1/user/accessibility", this::setAccessibility);
        app.get("/rider/api/v1/user/locations", ctx -> {
            List<Map<String, Object>> places = placesOf(server.requireUser(ctx));
            synchronized (places) {
                Json.ok(ctx, new ArrayList<>(places));
            }
        });
        app.post("/rider/api/v1/user/locations", this::addPlace);
        app.patch("/rider/api/v1/user/locations/{id}", this::updatePlace);
        app.delete("/rider/api/v1/user/locations/{id}", this::deletePlace);
        app.get("/rider/api/v4/program/details", this::loyaltyDetails);
        app.post("/rider/api/v1/program/corporate_account", this::linkCorporateAccount);
        app.delete("/rider/api/v1/program/corporate_account", ctx -> {
            corporateAccounts.remove(server.requireUser(ctx).id);
            Json.noContent(ctx);
        });
        app.post("/rider/api/v1/program/corporate_account/resend", ctx -> {
            Map<String, Object> account = corporateAccounts.get(server.requireUser(ctx).id);
            if (account == null || account.get("validated_at") != null) throw Json.error(404, "No corporate account waits for verification");
            System.out.println("[mail] corporate account verification link to " + account.get("email"));
            Json.noContent(ctx);
        });
    }

    // ---- my company

    Map<String, String> companyOf(Store.User user) {
        return companies.computeIfAbsent(user.id, id -> {
            Map<String, String> data = new ConcurrentHashMap<>();
            data.put("company_name", (user.surname == null ? user.name : user.surname) + " Company");
            data.put("tax_id", "");
            data.put("address", "");
            data.put("phone", user.mobileNum == null ? "" : user.mobileCc + user.mobileNum);
            return data;
        });
    }

    private void companyForm(Context ctx) {
        Map<String, String> data = companyOf(server.requireUser(ctx));
        List<Object> fields = new ArrayList<>();
        COMPANY_FIELDS.forEach((id, def) -> fields.add(Json.map("field_type", "text", "id", id, "value", data.get(id), "label", def.get(0),
                "is_required", !"address".equals(id), "input_type", def.get(1), "read_only", false)));
        Json.ok(ctx, Json.response(Json.map("title", "Company data", "subtitle", "As it appears on invoices", "read_only", false,
                "version", "1", "fields", fields)));
    }

    private void editCompany(Context ctx) {
        Map<String, String> data = companyOf(server.requireUser(ctx));
        com.google.gson.JsonObject form = Json.obj(Json.body(ctx), "form");
        if (form == null) throw Json.error(422, "form is required");
        Map<String, Object> errors = new java.util.LinkedHashMap<>();
        for (String id : form.keySet()) {
            String value = Json.str(form, id);
            if (!COMPANY_FIELDS.containsKey(id)) errors.put(id, List.of("is not a company field"));
            else if (!"address".equals(id) && (value == null || value.isBlank())) errors.put(id, List.of("can't be blank"));
        }
        if (!errors.isEmpty()) throw new Json.HttpError(422, Json.map("message", "The company data is not valid", "errors", errors));
        synchronized (data) {
            for (String id : form.keySet()) data.put(id, Json.str(form, id) == null ? "" : Json.str(form, id).trim());
        }
        Json.noContent(ctx);
    }

    // ---- accessibility

    private void accessibilityOptions(Context ctx) {
        java.util.Set<String> on = accessibilityOn.getOrDefault(server.requireUser(ctx).id, java.util.Set.of());
        List<Object> options = new ArrayList<>();
        for (String key : ctx.queryParams("supported_preferences")) {
            List<String> texts = ACCESSIBILITY.get(key);
            if (texts != null) options.add(Json.map("key", key, "title", texts.get(0), "subtitle", texts.get(1), "enabled", on.contains(key)));
        }
        Json.ok(ctx, Json.response(options));
    }

    private void setAccessibility(Context ctx) {
        Store.User user = server.requireUser(ctx);
        com.google.gson.JsonElement body = com.google.gson.JsonParser.parseString(ctx.body().isBlank() ? "[]" : ctx.body());
        if (!body.isJsonArray()) throw Json.error(422, "A list of options is expected");
        java.util.Set<String> on = accessibilityOn.computeIfAbsent(user.id, id -> ConcurrentHashMap.newKeySet());
        for (com.google.gson.JsonElement e : body.getAsJsonArray()) {
            String key = Json.str(e.getAsJsonObject(), "key");
            if (!ACCESSIBILITY.containsKey(key)) throw Json.error(422, "Unknown accessibility option: " + key);
            if (Boolean.TRUE.equals(Json.bool(e.getAsJsonObject(), "enabled"))) on.add(key); else on.remove(key);
        }
        Json.noContent(ctx);
    }

    // ---- saved places

    private List<Map<String, Object>> placesOf(Store.User user) {
        return savedPlaces.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /** The place sent, checked: a name and a [latitude, longitude] pair; "home"/"work" tags lower-cased. */
    private static Map<String, Object> placeFrom(com.google.gson.JsonObject body, String id) {
        com.google.gson.JsonArray loc = Json.arr(body, "loc");
        String name = Json.str(body, "name");
        if (name == null || name.isBlank()) throw new Json.HttpError(422, Json.map("message", "The place needs a name", "errors", Json.map("name", List.of("can't be blank"))));
        if (loc == null || loc.size() != 2) throw new Json.HttpError(422, Json.map("message", "The place needs a point", "errors", Json.map("loc", List.of("is not valid"))));
        String tag = Json.str(body, "tag");
        Map<String, Object> place = new java.util.LinkedHashMap<>();
        place.put("id", id);
        for (String key : List.of("name", "address", "address_line_2", "number", "city", "country", "postal_code", "instructions")) place.put(key, Json.str(body, key));
        place.put("tag", tag == null ? null : tag.toLowerCase(java.util.Locale.ROOT));
        place.put("loc", List.of(loc.get(0).getAsDouble(), loc.get(1).getAsDouble()));
        place.put("is_private", Boolean.TRUE.equals(Json.bool(body, "is_private")));
        place.put("is_read_only", false);
        return place;
    }

    private void addPlace(Context ctx) {
        List<Map<String, Object>> places = placesOf(server.requireUser(ctx));
        Map<String, Object> place = placeFrom(Json.body(ctx), store.newId("loc_"));
        synchronized (places) {
            if ("home".equals(place.get("tag")) || "work".equals(place.get("tag"))) places.removeIf(p -> place.get("tag").equals(p.get("tag")));
            places.add(place);
        }
        Json.ok(ctx, place);
    }

    private Map<String, Object> requirePlace(List<Map<String, Object>> places, String id) {
        return places.stream().filter(p -> id.equals(p.get("id"))).findFirst().orElseThrow(() -> Json.error(404, "Place not found"));
    }

    private void updatePlace(Context ctx) {
        List<Map<String, Object>> places = placesOf(server.requireUser(ctx));
        synchronized (places) {
            Map<String, Object> old = requirePlace(places, ctx.pathParam("id"));
            Map<String, Object> place = placeFrom(Json.body(ctx), (String) old.get("id"));
            if ("home".equals(place.get("tag")) || "work".equals(place.get("tag"))) places.removeIf(p -> p != old && place.get("tag").equals(p.get("tag")));
            places.set(places.indexOf(old), place);
        }
        Json.noContent(ctx);
    }

    private void deletePlace(Context ctx) {
        List<Map<String, Object>> places = placesOf(server.requireUser(ctx));
        synchronized (places) {
            Map<String, Object> place = requirePlace(places, ctx.pathParam("id"));
            places.remove(place);
            Json.ok(ctx, place);
        }
    }

    // ---- loyalty club

    private int finishedRides(Store.User user) {
        return (int) store.journeysOf(user.id).stream().filter(Journey::wasDroppedOff).count();
    }

    private static List<Object> benefits(int level) {
        List<Object> list = new ArrayList<>();
        list.add(benefit("discount", "Discounts", "Discounts on selected rides"));
        if (level >= 1) list.add(benefit("priority_pass", "Priority pass", "Faster pick-ups at busy times"));
        if (level >= 1) list.add(benefit("partnerships", "Partner offers", "Offers from our partners"));
        if (level >= 2) list.add(benefit("premium_support", "Premium support", "A dedicated support line"));
        if (level >= 2) list.add(benefit("premium_drivers", "Premium drivers", "Top-rated drivers first"));
        return list;
    }

    private static Map<String, Object> benefit(String slug, String title, String subtitle) {
        return Json.map("slug", slug, "icon", "ic_" + slug, "title", title, "subtitle", subtitle, "subtitle_class", null,
                "interactable", false, "featured", false);
    }

    private void loyaltyDetails(Context ctx) {
        Store.User user = server.requireUser(ctx);
        int rides = finishedRides(user);
        int level = rides >= GOALS[2] ? 2 : rides >= GOALS[1] ? 1 : 0;
        int next = Math.min(level + 1, 2);
        List<Object> goals = new ArrayList<>();
        for (int i = 0; i < LEVELS.size(); i++) goals.add(Json.map("level", LEVELS.get(i), "goal", GOALS[i]));
        String toNext = level == 2 ? null : (GOALS[next] - rides) + " rides to " + LEVELS.get(next);
        Map<String, Object> account = corporateAccounts.get(user.id);
        Json.ok(ctx, Json.map(
                "current_state", Json.map("level", LEVELS.get(level), "description", "You are " + LEVELS.get(level),
                        "validity_info", "Valid for 12 months", "benefits", benefits(level)),
                "upcoming_state", Json.map("level", LEVELS.get(next), "description", "Next: " + LEVELS.get(next),
                        "activation_info", "Reached after " + GOALS[next] + " rides", "retention_level_summary", "Ride to keep your level",
                        "to_next_level_info", toNext, "to_next_level_progress", level == 2 ? null : rides * 100 / GOALS[next],
                        "unblocked_benefits", Json.map("description", "Unlocked", "items", benefits(next)),
                        "blocked_benefits", null),
                "progress_state", Json.map("description", rides + " rides", "goals", goals, "progress", rides),
                "levels_benefits", Json.map("bronze", benefits(0), "silver", benefits(1), "gold", benefits(2)),
                "awarded_actions", Json.map("description", "Earn points", "actions", List.of()),
                "challenges", Json.map("title", "Challenges", "challenges", List.of()),
                "faq_url", server.baseUrl() + "/loyalty/faq",
                "corporate_linking", Json.map("eligible", true, "account", account)));
    }

    private void linkCorporateAccount(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String email = Json.str(Json.body(ctx), "email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw new Json.HttpError(422, Json.map("message", "The e-mail address is not valid", "errors", Json.map("email", List.of("is not valid"))));
        }
        Map<String, Object> account = new ConcurrentHashMap<>(Map.of("email", email.trim()));
        corporateAccounts.put(user.id, account);
        System.out.println("[mail] corporate account verification link to " + email.trim());
        Json.noContent(ctx);
    }
}
