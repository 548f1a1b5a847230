/*
 * Stand-in for the app's REST server: the loyalty programme's level, partners, alliances, discounts and challenges.
 * The level comes from the rider's finished rides as in the programme details (AccountRoutes: bronze from 0, silver
 * from 10, gold from 30 rides). Partners and alliances each need a level: below it their detail's action is off and
 * no code is given. A code-per-claim partner hands out a new code of the rider's own once every 30 days. The level's
 * discounts are available until claimed (a claimed one joins the rider's discounts) and used once as many rides as
 * it is good for have finished since its claim. A challenge's steps are done by the rider's finished rides.
 */
package stubserver;

import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class LoyaltyRoutes {

    private static final List<String> LEVELS = List.of("bronze", "silver", "gold");
    /** Finished rides needed for each level. */
    private static final int[] GOALS = {0, 10, 30};
    /** Each level's benefits (the app's slugs): a level has its own and those below it. */
    private static final List<String> BENEFITS = List.of("discount", "priority_pass", "partnerships", "premium_support", "premium_drivers");
    private static final int[] BENEFIT_COUNT = {1, 3, 5};
    private static final long CLAIM_PERIOD_MILLIS = 30L * 24 * 3600 * 1000;

    /** A partner or alliance; [type] is the app's partner type (code, code_per_claim, link, qr). */
    record Partner(String slug, boolean alliance, String title, String subtitle, String type, String color, int level,
                   String description, String data) { }

    /** A loyalty discount of a level; [productId] is the product it is claimed for, when it is one. */
    record Discount(String id, String title, String subtitle, float percent, int maxCents, int useLimit, String productId, int level) { }

    /** A challenge: the finished rides each of its steps needs. */
    record Challenge(String id, String name, int[] rides) { }

    private static final List<Partner> PARTNERS = List.of(
            new Partner("cines-sol", false, "Cines Sol", "2x1 tickets from Monday to Thursday", "code", "#1E3A8A", 0,
                    "Two tickets for the price of one at any Cines Sol", "CYDAZA2X1"),
            new Partner("mercado-fresco", false, "Mercado Fresco", "A code of your own for 15% off, every month", "code_per_claim", "#166534", 1,
                    "15% off one purchase at Mercado Fresco", null),
            new Partner("bici-madrid", false, "BiciMadrid", "30 free minutes a month", "link", "#B91C1C", 2,
                    "Link your account and ride 30 minutes free each month", null),
            new Partner("skyways", true, "Skyways", "Earn miles on every ride", "qr", "#0F766E", 0,
                    "Show your member code to earn miles with Skyways", null),
            new Partner("hotel-prado", true, "Hotel Prado", "10% off your stay", "link", "#7C2D12", 1,
                    "Book through the link to get 10% off", null));

    private static final List<Discount> DISCOUNTS = List.of(
            new Discount("ld-bronze-10", "10% off your next ride", "Bronze discount", 10f, 500, 1, null, 0),
            new Discount("ld-xl-upgrade", "XL at a lower price", "30% off one XL ride", 30f, 1000, 1, "xl", 0),
            new Discount("ld-silver-15", "15% off three rides", "Silver discount", 15f, 800, 3, null, 1),
            new Discount("ld-gold-25", "25% off five rides", "Gold discount", 25f, 1500, 5, null, 2));

    private static final List<Challenge> CHALLENGES = List.of(
            new Challenge("first-ride", "Your first ride", new int[]{1}),
            new Challenge("regular-rider", "Regular rider", new int[]{1, 5, 10}));

    private final RiderServer server;
    private final Store store;
    /** Per rider: the loyalty discounts claimed, id -> when. */
    private final Map<String, Map<String, Long>> claims = new ConcurrentHashMap<>();
    /** Per rider and partner ("user/slug"): the last code claimed, {code, claimed_at}. */
    private final Map<String, Object[]> partnerCodes = new ConcurrentHashMap<>();

    LoyaltyRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.get("/rider/api/v3/program", ctx -> {
            int level = levelOf(server.requireUser(ctx));
            Json.ok(ctx, Json.map("enabled", true, "level", LEVELS.get(level), "benefits", BENEFITS.subList(0, BENEFIT_COUNT[level])));
        });
        app.get("/rider/api/v1/program/partners", ctx -> partners(ctx, false));
        app.get("/rider/api/v1/program/alliances", ctx -> partners(ctx, true));
        app.get("/rider/api/v1/program/partner/{slug}", ctx -> partnerDetail(ctx, false));
        app.get("/rider/api/v1/program/alliance/{slug}", ctx -> partnerDetail(ctx, true));
        app.post("/rider/api/v1/program/partner/{slug}/code", this::claimCode);
        app.get("/rider/api/v2/program/discounts", ctx -> {
            Store.User user = server.requireUser(ctx);
            List<Object> list = new ArrayList<>();
            for (Discount d : DISCOUNTS) if (d.level() <= levelOf(user)) list.add(discountEntry(user, d));
            Json.ok(ctx, Json.map("title", "Your " + LEVELS.get(levelOf(user)) + " discounts", "discounts", list));
        });
        app.get("/rider/api/v2/program/discount/{id}", ctx -> {
            Store.User user = server.requireUser(ctx);
            Json.ok(ctx, discountEntry(user, discountOf(user, ctx.pathParam("id"), null)));
        });
        app.put("/rider/api/v1/program/discount", this::claimDiscount);
        app.get("/rider/api/v1/program/challenges/{id}", this::challenge);
    }

    private int finishedRides(Store.User user) {
        return (int) store.journeysOf(user.id).stream().filter(Journey::wasDroppedOff).count();
    }

    private int levelOf(Store.User user) {
        int rides = finishedRides(user);
        return rides >= GOALS[2] ? 2 : rides >= GOALS[1] ? 1 : 0;
    }

    private static String title(int level) {
        String name = LEVELS.get(level);
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    private String logo(String slug) {
        return server.baseUrl() + "/loyalty/logos/" + slug + ".png";
    }

    private void partners(Context ctx, boolean alliances) {
        Store.User user = server.requireUser(ctx);
        int level = levelOf(user);
        List<Object> list = new ArrayList<>();
        for (Partner p : PARTNERS) {
            if (p.alliance() != alliances) continue;
            list.add(Json.map("background_color", p.color(), "logo", logo(p.slug()), "slug", p.slug(), "title", p.title(),
                    "subtitle", p.subtitle(), "caption", p.level() > level ? "From " + title(p.level()) : null));
        }
        Json.ok(ctx, Json.map("title", alliances ? "Alliances" : "Partners", "subtitle", "Offers for " + title(level) + " members",
                "list", list, "empty_list_message", "There are no offers yet"));
    }

    private static Partner partnerOf(String slug, boolean alliance) {
        return PARTNERS.stream().filter(p -> p.slug().equals(slug) && p.alliance() == alliance).findFirst()
                .orElseThrow(() -> Json.error(404, "Partner not found"));
    }

    private void partnerDetail(Context ctx, boolean alliance) {
        Store.User user = server.requireUser(ctx);
        Partner p = partnerOf(ctx.pathParam("slug"), alliance);
        boolean unlocked = p.level() <= levelOf(user);
        Map<String, Object> detail = Json.map("logo", logo(p.slug()), "background_color", p.color(), "name", p.title(),
                "description", p.description(), "type", p.type(), "title", p.subtitle(),
                "instructions", List.of("Open the offer in the partner's app or shop", "Show or enter the code"),
                "caption", unlocked ? null : "Reach " + title(p.level()) + " to unlock this offer",
                "tos", Json.map("type", "text", "data", "One use per member. Offer of " + p.title() + ", subject to availability."));
        switch (p.type()) {
            case "code" -> detail.put("data", unlocked ? p.data() : null);
            // A member code of the rider's own, as the partner scans it.
            case "qr" -> detail.put("data", unlocked ? "CYDAZA-" + p.slug().toUpperCase(Locale.ROOT) + "-" + user.id : null);
            case "link" -> detail.put("action", Json.map("link", server.baseUrl() + "/loyalty/partners/" + p.slug() + "?member=" + user.id,
                    "text", "Go to " + p.title(), "disclaimer", "You will leave the app", "enabled", unlocked));
            default -> detail.put("unique_partner_code", uniqueCode(user, p, unlocked));
        }
        Json.ok(ctx, detail);
    }

    private Map<String, Object> uniqueCode(Store.User user, Partner p, boolean unlocked) {
        Object[] last = partnerCodes.get(user.id + "/" + p.slug());
        long wait = last == null ? 0 : Math.max(0, (long) last[1] + CLAIM_PERIOD_MILLIS - System.currentTimeMillis()) / 1000;
        return Json.map("code", last == null ? null : last[0], "code_placeholder", "••••••••",
                "claim_action", unlocked ? Json.map("label", "Get a code", "next_claim_in_seconds", wait > 0 ? (int) wait : null) : null,
                "not_available_label", unlocked ? null : "From " + title(p.level()));
    }

    private void claimCode(Context ctx) {
        Store.User user = server.requireUser(ctx);
        Partner p = partnerOf(ctx.pathParam("slug"), false);
        if (!"code_per_claim".equals(p.type())) throw Json.error(422, p.title() + " has no codes to claim");
        if (p.level() > levelOf(user)) throw Json.error(403, "Reach " + title(p.level()) + " to claim this code");
        synchronized (user) {
            Object[] last = partnerCodes.get(user.id + "/" + p.slug());
            if (last != null && (long) last[1] + CLAIM_PERIOD_MILLIS > System.currentTimeMillis()) {
                throw Json.error(409, "You can claim a new code once a month");
            }
            String code = p.slug().substring(0, 3).toUpperCase(Locale.ROOT) + store.digits(8);
            partnerCodes.put(user.id + "/" + p.slug(), new Object[]{code, System.currentTimeMillis()});
        }
        Json.ok(ctx, uniqueCode(user, p, true));
    }

    /** The rider's discount of that id (or, with no id, for that product) among their level's. */
    private Discount discountOf(Store.User user, String id, String productId) {
        int level = levelOf(user);
        return DISCOUNTS.stream().filter(d -> d.level() <= level && (id != null ? d.id().equals(id) : productId != null && productId.equals(d.productId())))
                .findFirst().orElseThrow(() -> Json.error(404, "Discount not found"));
    }

    private Map<String, Object> discountJson(Discount d) {
        List<String> details = new ArrayList<>(List.of("Up to " + Json.money(d.maxCents()) + " per ride", "Valid for " + d.useLimit() + " ride(s)"));
        if (d.productId() != null) details.add("For " + store.product(d.productId()).name() + " rides");
        return Json.map("id", d.id(), "title", d.title(), "subtitle", d.subtitle(), "details", details,
                "formatted_max_amount", Json.money(d.maxCents()), "percent", d.percent(), "use_limit", d.useLimit(),
                "source", Json.map("name", "loyalty", "token", "loyalty-programs"));
    }

    private Map<String, Object> discountEntry(Store.User user, Discount d) {
        Long claimedAt = claims.getOrDefault(user.id, Map.of()).get(d.id());
        String state = "available";
        if (claimedAt != null) {
            long ridesSince = store.journeysOf(user.id).stream().filter(j -> j.wasDroppedOff() && j.createdAt >= claimedAt).count();
            state = ridesSince >= d.useLimit() ? "used" : "claimed";
        }
        return Json.map("state", state, "discount", discountJson(d));
    }

    private void claimDiscount(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        Discount d = discountOf(user, Json.str(body, "discount_id"), Json.str(body, "product_id"));
        synchronized (user) {
            Map<String, Long> claimed = claims.computeIfAbsent(user.id, k -> new ConcurrentHashMap<>());
            if (claimed.containsKey(d.id())) throw Json.error(409, "You have already claimed this discount");
            claimed.put(d.id(), System.currentTimeMillis());
            user.discounts.add(discountJson(d));
        }
        Json.noContent(ctx);
    }

    private void challenge(Context ctx) {
        Store.User user = server.requireUser(ctx);
        Challenge c = CHALLENGES.stream().filter(x -> x.id().equals(ctx.pathParam("id"))).findFirst()
                .orElseThrow(() -> Json.error(404, "Challenge not found"));
        int rides = finishedRides(user);
        List<Object> steps = new ArrayList<>();
        int done = 0;
        for (int goal : c.rides()) {
            if (rides >= goal) done++;
            steps.add(Json.map("title", goal == 1 ? "Take a ride" : "Take " + goal + " rides",
                    "description", Math.min(rides, goal) + " of " + goal, "completed", rides >= goal));
        }
        boolean completed = done == c.rides().length;
        Json.ok(ctx, Json.map("image", server.baseUrl() + "/loyalty/challenges/" + c.id() + ".png", "name", c.name(),
                "conversion_label", completed ? "Completed" : done + " of " + c.rides().length + " steps done", "completed", completed,
                "steps", steps, "actions", completed ? List.of()
                        : List.of(Json.map("id", "book_ride", "label", "Book a ride", "subclass", "primary", "deeplink", "cydaza:///"))));
    }
}
