/*
 * Stand-in for the app's REST and realtime server: the ride extras, kept in this class's own fields per rider.
 * Auction: while a ride is searching, the rider may offer more than its fare to find a driver sooner (in euros,
 * never below the fare); the offer is kept per journey.
 * Price watch: a price-drop alert on an estimate group the server hands out in its estimates (JourneyRoutes'
 * "group_id"), refused for an empty or unknown group. Credit: the rider's credit wallet (an empty balance, and
 * whether credit is spent on rides), read and switched on or off by the rider. Blocked-user notice: a rider with
 * an unpaid debt is blocked from ordering (as the journey creation refuses them), with the reason and a help link.
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RideExtrasRoutes {

    /** The estimate groups the server's estimates and checkouts give their products ("group_id"). */
    private static final Set<String> ESTIMATE_GROUPS = Set.of("rides");

    private final RiderServer server;
    /** Per rider id: the estimate groups watched for a price drop. */
    private final Map<String, Set<String>> priceWatches = new ConcurrentHashMap<>();
    /** Per rider id: whether the rider spends credit on rides. */
    private final Map<String, Boolean> creditEnabled = new ConcurrentHashMap<>();
    /** Per journey id: the rider's current auction offer in cents. */
    private final Map<String, Long> auctionBids = new ConcurrentHashMap<>();

    RideExtrasRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.put("/rider/api/v2/journeys/{journeyId}/auction", this::bid);
        app.post("/rider-cp/api/v1/estimate/watch", this::watchPrice);
        app.get("/rider/api/v1/credit", this::credit);
        app.put("/rider/api/v1/credit", this::enableCredit);
        app.get("/rider/api/user/blacklist_information", this::blacklistInformation);
    }

    private void bid(Context ctx) {
        Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
        var body = Json.body(ctx);
        Integer cents = Json.integer(body, "amount_in_cents");
        if (cents == null) throw Json.error(422, "amount_in_cents is required");
        if (!"EUR".equals(Json.str(body, "currency"))) throw Json.error(422, "Offers are in EUR");
        synchronized (j) {
            if (!Journey.HIRE.equals(j.state)) throw Json.error(409, "The journey is no longer searching");
            if (cents < j.priceCents) throw Json.error(422, "The offer can't be below the fare of " + Json.money(j.priceCents));
            auctionBids.put(j.id, (long) cents);
        }
        System.out.println("[auction] " + j.id + " offer " + Json.money(cents));
        Json.noContent(ctx);
    }

    private void watchPrice(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String group = Json.str(Json.body(ctx), "group_id");
        if (group == null || group.isBlank()) throw Json.error(422, "group_id is required");
        if (!ESTIMATE_GROUPS.contains(group)) throw Json.error(404, "No estimate group '" + group + "'");
        priceWatches.computeIfAbsent(user.id, k -> ConcurrentHashMap.newKeySet()).add(group);
        System.out.println("[price watch] " + user.id + " watches " + group);
        Json.noContent(ctx);
    }

    private void credit(Context ctx) {
        Store.User user = server.requireUser(ctx);
        long cents = 0; // The stand-in grants no credit: every wallet starts, and stays, empty.
        Json.ok(ctx, Json.map("should_display", true, "enabled", creditEnabled.getOrDefault(user.id, false),
                "balance", Json.map("amount", cents / 100f, "formatted_amount", Json.money(cents), "currency", "EUR"),
                "wallet_id", "wallet_" + user.id));
    }

    private void enableCredit(Context ctx) {
        Store.User user = server.requireUser(ctx);
        Boolean enabled = Json.bool(Json.body(ctx), "enabled");
        if (enabled == null) throw Json.error(422, "enabled is required");
        creditEnabled.put(user.id, enabled);
        System.out.println("[credit] " + user.id + " credit " + (enabled ? "on" : "off"));
        Json.noContent(ctx);
    }

    /** The rider's block: only an unpaid debt blocks a rider here, the same rule journey creation applies. */
    private void blacklistInformation(Context ctx) {
        Store.User user = server.requireUser(ctx);
        long debt = user.debtCents;
        if (debt <= 0) {
            Json.ok(ctx, Json.map("blacklisted", false, "reason", null, "should_block_from_ordering_journeys", false, "blocking_message", null));
            return;
        }
        Json.ok(ctx, Json.map("blacklisted", true, "reason", "pending_debt", "should_block_from_ordering_journeys", true,
                "blocking_message", Json.map("title", "Your account is blocked",
                        "message", "Pay the " + Json.money(debt) + " you owe to order rides again", "icon", "blocked",
                        "contact_form_url", server.baseUrl() + "/help/blocked?user=" + user.id)));
    }
}
