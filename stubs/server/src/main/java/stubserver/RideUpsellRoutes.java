/*
 * Stand-in for the app's REST server: the upsell a searching ride offers (its "alsalor" action). Taken while the
 * ride still searches, it widens the search to the next larger product at the ride's own price; the widened product
 * is kept per journey, so taking it again answers the same. Once the ride no longer searches, the offer has expired
 * (409).
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RideUpsellRoutes {

    private final RiderServer server;
    /** Per journey id: the product its search was widened to. */
    private final Map<String, Store.Product> widened = new ConcurrentHashMap<>();

    RideUpsellRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.post("/rider/api/v1/journeys/{journeyId}/actions/alsalor", this::upsell);
    }

    private void upsell(Context ctx) {
        Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
        Store.Product next;
        synchronized (j) {
            if (!Journey.HIRE.equals(j.state)) throw Json.error(409, "The offer has expired: the ride is no longer searching");
            next = widened.computeIfAbsent(j.id, id -> server.store.products.stream()
                    .filter(p -> p.factor() > j.product.factor()).min(Comparator.comparingDouble(Store.Product::factor))
                    .orElse(null));
        }
        if (next == null) throw Json.error(409, "No larger vehicle can be offered for this ride");
        System.out.println("[upsell] " + j.id + " searches " + next.name() + " too");
        Json.ok(ctx, Json.map("message", "We're also looking for " + next.name() + " drivers for you, at " + j.priceFormatted()));
    }
}
