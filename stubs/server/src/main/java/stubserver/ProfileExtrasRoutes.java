/*
 * Stand-in for the app's REST and realtime server: extras around the rider's profile. Expense labels (cost
 * centres a company sets up for its riders, each with spending limits per day, week or month): the labels a
 * journey is tagged with when it is ordered are kept, and a label's spending in the current period is the
 * sum of the finished journeys tagged with it. Labels are set up by the company's admin, which the test
 * endpoint POST /__test/labels stands for. Partner (airline) loyalty programmes: the rider's profile lists the
 * programmes on offer with the rider's own card, and a card sent with the user update (PATCH user) is checked
 * against the programme's number format and kept, then shown on the user. The side menu's server part, built
 * from the rider's state (My consumption only for riders with expense labels; the work profile offer only
 * until they have one). The countries' phone codes, in the profile and in the app's configuration.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import io.javalin.http.HandlerType;
import java.time.DayOfWeek;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class ProfileExtrasRoutes {

    private static final Set<String> PERIODS = Set.of("day", "week", "month");
    /** The partner programmes on offer: id -> {name, card number pattern}. */
    private static final Map<String, List<String>> PARTNER_PROGRAMS = new java.util.LinkedHashMap<>();
    static {
        PARTNER_PROGRAMS.put("iberia_plus", List.of("Iberia Plus", "\\d{8,9}"));
        PARTNER_PROGRAMS.put("flying_blue", List.of("Flying Blue", "\\d{10}"));
        PARTNER_PROGRAMS.put("miles_and_more", List.of("Miles & More", "\\d{15}"));
    }

    private final RiderServer server;
    private final Store store;
    /** Per rider: their expense labels {id, name, description, limits: {period -> max cents}}, in the order set up. */
    private final Map<String, List<Map<String, Object>>> labels = new ConcurrentHashMap<>();
    /** Per journey: the ids of the labels it was ordered with. */
    private final Map<String, Set<String>> journeyLabels = new ConcurrentHashMap<>();
    /** Per rider: their partner loyalty card {loyalty_program_id, card_number}; absent when they have none. */
    private final Map<String, Map<String, Object>> loyaltyCards = new ConcurrentHashMap<>();

    ProfileExtrasRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.get("/rider/api/user/labels", ctx -> {
            List<Object> list = new ArrayList<>();
            boolean withLimits = !"false".equals(ctx.queryParam("with_limits"));
            for (Map<String, Object> label : labelsOf(server.requireUser(ctx).id)) {
                if (withLimits && ((Map<?, ?>) label.get("limits")).isEmpty()) continue;
                list.add(Json.map("id", label.get("id"), "name", label.get("name"), "description", label.get("description")));
            }
            Json.ok(ctx, Json.response(Json.map("labels", list)));
        });
        app.get("/rider/api/user/labels/{id}", this::labelExpenses);
        // Keeps the labels a journey is ordered with (the order itself is JourneyRoutes' work).
        app.after("/rider-cp/api/journey/{journeyId}", ctx -> {
            if (ctx.method() != HandlerType.PUT || ctx.statusCode() >= 300) return;
            Journey journey = store.journeys.get(ctx.pathParam("journeyId"));
            if (journey == null) return;
            JsonObject body = Json.body(ctx);
            Set<String> ids = ConcurrentHashMap.newKeySet();
            JsonArray sent = Json.arr(body, "labels");
            if (sent != null) for (JsonElement e : sent) if (e.isJsonObject() && Json.str(e.getAsJsonObject(), "id") != null) ids.add(Json.str(e.getAsJsonObject(), "id"));
            if (Json.str(body, "label_id") != null) ids.add(Json.str(body, "label_id"));
            ids.retainAll(labelsOf(journey.riderId).stream().map(l -> (String) l.get("id")).toList());
            journeyLabels.put(journey.id, ids);
        });
        app.post("/__test/labels", this::addLabel);
        app.get("/rider/api/v3/menus/sidebar", this::sidebar);
        app.get("/rider/api/user/profile", ctx -> {
            Store.User user = server.requireUser(ctx);
            Map<String, Object> userJson = new AuthRoutes(server).userJson(user);
            userJson.put("loyalty_program", loyaltyCards.get(user.id));
            List<Object> programs = new ArrayList<>();
            PARTNER_PROGRAMS.forEach((id, p) -> programs.add(Json.map("id", id, "name", p.get(0), "type", "airline")));
            Json.ok(ctx, Json.response(Json.map("user", userJson, "loyalty_programs", programs, "mobile_data", mobileData(user))));
        });
        // The app's configuration: the countries' phone codes, signed in or not (the sign-in screen asks for them first).
        app.get("/rider/api/v3/configuration", ctx ->
                Json.ok(ctx, Json.response(mobileData(store.userForAccessToken(RiderServer.bearer(ctx.header("Authorization")))))));
        // The user update (AuthRoutes' work) with the partner loyalty card: checked before, kept after a good update.
        app.before("/rider/api/user", ctx -> {
            if (ctx.method() == HandlerType.PATCH) loyaltyCardSent(Json.body(ctx));
        });
        app.after("/rider/api/user", ctx -> {
            if (ctx.statusCode() >= 300 || (ctx.method() != HandlerType.PATCH && ctx.method() != HandlerType.GET)) return;
            Store.User user = store.userForAccessToken(RiderServer.bearer(ctx.header("Authorization")));
            if (user == null) return;
            if (ctx.method() == HandlerType.PATCH && Json.body(ctx).has("loyalty_program")) {
                Map<String, Object> card = loyaltyCardSent(Json.body(ctx));
                if (card == null) loyaltyCards.remove(user.id); else loyaltyCards.put(user.id, card);
            }
            String result = ctx.result();
            if (result == null || result.isBlank()) return;
            JsonObject answer = com.google.gson.JsonParser.parseString(result).getAsJsonObject();
            JsonObject shown = answer.has("user") ? answer.getAsJsonObject("user") : answer.getAsJsonObject("response");
            if (shown != null) shown.add("loyalty_program", Json.GSON.toJsonTree(loyaltyCards.get(user.id)));
            ctx.result(Json.GSON.toJson(answer));
        });
    }

    /**
     * The countries' phone codes as the app reads them (detected_code, all_countries, preferred_countries; the prefix
     * in digits, as the app shows it after a "+"): the rider's country is the detected one (Spain when unknown).
     */
    private Map<String, Object> mobileData(Store.User user) {
        List<Object> countries = List.of(
                Json.map("code", "ES", "name", "Spain", "prefix", "34", "flag_url", server.baseUrl() + "/flags/es.png"),
                Json.map("code", "PT", "name", "Portugal", "prefix", "351", "flag_url", server.baseUrl() + "/flags/pt.png"));
        return Json.map("detected_code", user == null || user.country == null ? "ES" : user.country,
                "all_countries", countries, "preferred_countries", countries.subList(0, 1));
    }

    /** The card sent in a user update, checked: null for none (no programme chosen), else {loyalty_program_id, card_number}. */
    private static Map<String, Object> loyaltyCardSent(JsonObject body) {
        JsonObject sent = Json.obj(body, "loyalty_program");
        String programId = sent == null ? null : Json.str(sent, "loyalty_program_id");
        if (programId == null) return null;
        List<String> program = PARTNER_PROGRAMS.get(programId);
        if (program == null) throw new Json.HttpError(422, Json.map("message", "Unknown loyalty programme", "errors", Json.map("loyalty_program", List.of("is not valid"))));
        String number = Json.str(sent, "card_number") == null ? "" : Json.str(sent, "card_number").replace(" ", "");
        if (!number.matches(program.get(1))) {
            throw new Json.HttpError(422, Json.map("message", "The card number is not valid", "errors",
                    Json.map("loyalty_program_card_number", List.of("is not a valid " + program.get(0) + " number"))));
        }
        return Json.map("loyalty_program_id", programId, "card_number", number);
    }

    /** The SecondaryMenuResponse shape, in the RiderResponse envelope: {"response": {"response": {items, ...}}}. */
    private void sidebar(Context ctx) {
        Store.User user = server.requireUser(ctx);
        List<Object> items = new ArrayList<>();
        // The app's own item ids (MainMenuItemIdentifier), so these take the place of its local entries.
        items.add(menuItem("MY_ACCOUNT_ITEM", "My account", "/my_account", 1));
        items.add(menuItem("PAYMENT_ITEM", "Payment", "/payment_methods", 3));
        if (user.workProfile == null) items.add(menuItem("WORK_PROFILE", "Ride for work", "/work_profile/creation", 5));
        if (!labelsOf(user.id).isEmpty()) items.add(menuItem("MY_CONSUMPTION_ITEM", "My consumption", "/my_consumption", 7));
        items.add(menuItem("HELP_ITEM", "Help", "/help", 14));
        Json.ok(ctx, Json.response(Json.map("response", Json.map("items", items, "hidden_items", List.of(), "banner", null, "local_cache", false))));
    }

    private Map<String, Object> menuItem(String id, String title, String path, int priority) {
        return Json.map("id", id, "title", title, "uri", "cydaza:/" + path, "priority", priority, "section", "main");
    }

    private List<Map<String, Object>> labelsOf(String userId) {
        return labels.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
    }

    /** Test-only (the company admin's console): a label for the signed-in rider; body {name, description, limits: {"month": cents, ...}}. */
    private void addLabel(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        String name = Json.str(body, "name");
        if (name == null || name.isBlank()) throw Json.error(422, "name is required");
        Map<String, Long> limits = new java.util.LinkedHashMap<>();
        JsonObject sent = Json.obj(body, "limits");
        if (sent != null) for (String period : sent.keySet()) {
            if (!PERIODS.contains(period)) throw Json.error(422, "Unknown period: " + period);
            limits.put(period, sent.get(period).getAsLong());
        }
        Map<String, Object> label = Json.map("id", store.newId("lbl_"), "name", name.trim(), "description", Json.str(body, "description"), "limits", limits);
        labelsOf(user.id).add(label);
        Json.ok(ctx, label);
    }

    @SuppressWarnings("unchecked")
    private void labelExpenses(Context ctx) {
        Store.User user = server.requireUser(ctx);
        Map<String, Object> label = labelsOf(user.id).stream().filter(l -> l.get("id").equals(ctx.pathParam("id")))
                .findFirst().orElseThrow(() -> Json.error(404, "Label not found"));
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        List<Object> limits = new ArrayList<>();
        ((Map<String, Long>) label.get("limits")).forEach((period, max) -> {
            ZonedDateTime start = switch (period) {
                case "day" -> now.truncatedTo(ChronoUnit.DAYS);
                case "week" -> now.truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                default -> now.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1);
            };
            ZonedDateTime end = switch (period) {
                case "day" -> start.plusDays(1);
                case "week" -> start.plusWeeks(1);
                default -> start.plusMonths(1);
            };
            long from = start.toInstant().toEpochMilli(), to = end.toInstant().toEpochMilli();
            long spent = store.journeysOf(user.id).stream()
                    .filter(j -> j.wasDroppedOff() && journeyLabels.getOrDefault(j.id, Set.of()).contains((String) label.get("id")))
                    .filter(j -> { long at = j.endAt > 0 ? j.endAt : j.stateChangedAt; return at >= from && at < to; })
                    .mapToLong(j -> j.priceCents + (j.tip == null ? 0 : ((Number) j.tip.get("amount")).longValue()))
                    .sum();
            limits.add(Json.map("current_period_spending_cents", spent, "max_period_spending_cents", max, "currency", "EUR",
                    "start_period_date", Json.date(from), "end_period_date", Json.date(to - 1), "time", period, "surpassed", spent > max));
        });
        Json.ok(ctx, Json.response(Json.map("limits", limits)));
    }
}
