/*
 * Stand-in for the app's REST and realtime server: the maps and geocoding side, a plain stand-in that searches
 * a small in-memory list of places (autocomplete, predictions with the rider's own recent stops first, and
 * reverse geocoding of a point to the nearest place). A search or prediction without the rider's point (the app
 * sends none before the device has a fix) lists the places unordered by distance.
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class PlacesRoutes {

    private final RiderServer server;
    private final Store store;

    PlacesRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.get("/rider/api/places/autocomplete", this::autocomplete);
        app.get("/rider/api/v2/places/predict", this::predict);
        app.get("/rider/api/places/location", this::location);
    }

    private static double[] point(Context ctx) {
        double[] p = Geo.parseLatLon(ctx.queryParam("loc"));
        if (p == null) throw Json.error(422, "loc must be 'latitude,longitude'");
        return p;
    }

    /** The rider's point when the request has one; places then come nearest first. */
    private static Comparator<Store.Place> nearestFirst(Context ctx) {
        if (ctx.queryParam("loc") == null) return (a, b) -> 0;
        double[] here = point(ctx);
        return Comparator.comparingDouble(p -> Geo.distanceMeters(here[0], here[1], p.lat(), p.lon()));
    }

    private static Map<String, Object> suggestion(Store.Place p, String source) {
        return Json.map("title", p.title(), "subtitle", p.subtitle(), "location_id", p.id(), "source", source,
                "tag", null, "private", false, "loc", List.of(p.lat(), p.lon()));
    }

    private void autocomplete(Context ctx) {
        server.requireUser(ctx);
        Comparator<Store.Place> order = nearestFirst(ctx);
        String q = ctx.queryParam("q");
        String query = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        int limit = "true".equals(ctx.queryParam("more_results")) ? 10 : 5;
        List<Object> found = store.places.stream()
                .filter(p -> (p.title() + " " + p.subtitle()).toLowerCase(Locale.ROOT).contains(query))
                .sorted(order)
                .limit(limit).map(p -> (Object) suggestion(p, "search")).toList();
        Json.ok(ctx, Json.response(Json.map("suggestions", found)));
    }

    private void predict(Context ctx) {
        Store.User user = server.requireUser(ctx);
        Comparator<Store.Place> order = nearestFirst(ctx);
        List<Object> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Journey j : store.journeysOf(user.id)) {
            Journey.Stop s = j.stops.get(j.stops.size() - 1);
            String key = s.name() + "@" + Math.round(s.lat() * 1e4) + "," + Math.round(s.lon() * 1e4);
            if (out.size() < 3 && seen.add(key)) {
                out.add(Json.map("title", s.name(), "subtitle", s.address(), "location_id", s.locationId(), "source", "recent",
                        "tag", null, "private", false, "loc", List.of(s.lat(), s.lon())));
            }
        }
        store.places.stream().sorted(order)
                .filter(p -> !seen.contains(p.title() + "@" + Math.round(p.lat() * 1e4) + "," + Math.round(p.lon() * 1e4)))
                .limit(5 - Math.min(out.size(), 3)).forEach(p -> out.add(suggestion(p, "nearby")));
        Json.ok(ctx, Json.response(Json.map("suggestions", out)));
    }

    private void location(Context ctx) {
        server.requireUser(ctx);
        double[] here = point(ctx);
        Store.Place nearest = store.nearestPlace(here[0], here[1]);
        double distance = Geo.distanceMeters(here[0], here[1], nearest.lat(), nearest.lon());
        boolean close = distance < 150;
        boolean served = distance < 30_000;
        Json.ok(ctx, Json.response(Json.map(
                "location", Json.map("id", close ? nearest.id() : null, "name", close ? nearest.title() : (distance < 2000 ? "Near " + nearest.title() : null),
                        "address", close ? nearest.subtitle() : String.format(Locale.ROOT, "%.5f, %.5f", here[0], here[1]),
                        "city", served ? "Madrid" : null, "country", served ? "ES" : null,
                        "loc", close ? List.of(nearest.lat(), nearest.lon()) : List.of(here[0], here[1])),
                "availability", Json.map("cydaza", served, "asset_sharing", false, "delivery", false),
                "sections", null)));
    }
}
