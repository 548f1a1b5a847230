/*
 * Stand-in for the app's REST and realtime server: what the app reads to set itself up for a rider and a place.
 * The region that holds a point (the stand-in serves one, around its places); the feature flags (on for the
 * features that the stand-in serves); the banners of the home and the checkout, made from the rider's state (an
 * unpaid debt, unused discounts); the service intros; the estimated demand around a point and time, counted from
 * the rides ordered there; and a suggested place's location (its id as the suggestions give it).
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class ConfigurationRoutes {

    /** The one region served: the places' city, up to this far from its centre. */
    private static final String REGION = "madrid";
    private static final double REGION_RADIUS_METERS = 60_000;
    /** The features whose server side the stand-in serves: the auction bid and the vehicle-sharing wallet. */
    private static final Set<String> FEATURES = Set.of("k_auction_enabled", "kash_wallet_option_enabled");
    /** How far from the point asked for a ride counts towards its demand. */
    private static final double DEMAND_RADIUS_METERS = 2_000;

    private final RiderServer server;
    private final Store store;

    ConfigurationRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.get("/api/region", this::region);
        app.get("/rider/api/feature_flags", this::featureFlags);
        app.get("/rider/api/v1/configuration/banners", this::banners);
        app.get("/rider/api/v1/onboardings", this::serviceIntros);
        app.get("/rider/api/v1/estimated_demand", this::estimatedDemand);
        app.get("/rider/api/places/location/{id}", this::placeLocation);
    }

    private static double[] point(Context ctx) {
        double[] p = Geo.parseLatLon(ctx.queryParam("loc"));
        if (p == null) throw Json.error(422, "loc must be 'latitude,longitude'");
        return p;
    }

    private void region(Context ctx) {
        server.requireUser(ctx);
        double[] p = point(ctx);
        double lat = store.places.stream().mapToDouble(Store.Place::lat).average().orElse(0);
        double lon = store.places.stream().mapToDouble(Store.Place::lon).average().orElse(0);
        if (Geo.distanceMeters(p[0], p[1], lat, lon) > REGION_RADIUS_METERS) throw Json.error(404, "No region serves that point");
        Json.ok(ctx, Json.map("id", REGION));
    }

    /** The flags asked for ("features", comma separated), each on when the stand-in serves that feature. */
    private void featureFlags(Context ctx) {
        server.requireUser(ctx);
        String asked = ctx.queryParam("features");
        if (asked == null || asked.isBlank()) throw Json.error(422, "features is required");
        Map<String, Object> flags = Json.map();
        for (String feature : asked.split(",")) {
            if (!feature.isBlank()) flags.put(feature.trim(), FEATURES.contains(feature.trim()));
        }
        Json.ok(ctx, flags);
    }

    /** A debt banner wherever the rider has one to pay, and at the checkout one for the discounts they hold. */
    private void banners(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String state = ctx.queryParam("state");
        if (state == null || state.isBlank()) throw Json.error(422, "state is required");
        List<Object> banners = new ArrayList<>();
        if (user.debtCents > 0) {
            banners.add(banner("You have a pending debt", "Pay the " + Json.money(user.debtCents) + " you owe to order rides again",
                    "negative", "debt", Json.map("deeplink", "cydaza:///payment_methods", "text", "Pay now", "display", null)));
        }
        int discounts;
        synchronized (user) {
            discounts = user.discounts.size();
        }
        if (!"home".equals(state) && discounts > 0) {
            banners.add(banner(discounts == 1 ? "You have a discount" : "You have " + discounts + " discounts",
                    "It is applied to this ride's price", "positive", "discount", null));
        }
        Json.ok(ctx, Json.response(banners));
    }

    private static Map<String, Object> banner(String title, String description, String style, String type, Object moreInfo) {
        return Json.map("title", title, "description", description, "more_info", moreInfo, "style", style, "type", type,
                "icon", null, "content_id", type);
    }

    /** The intro of each service that has one, shown before the rider first uses it. */
    private void serviceIntros(Context ctx) {
        server.requireUser(ctx);
        String terms = server.baseUrl() + "/legal/";
        Json.ok(ctx, Json.response(List.of(
                intro("credit", "Pay with credit", List.of(
                        item("Credit first", "Your credit is spent on your rides before your payment method"),
                        item("Your choice", "Turn it on or off from the credit screen")), null, "Use credit"),
                intro("reserves", "Book a ride ahead", List.of(
                        item("Pick a time", "Your ride starts searching for a driver before your pickup time")), null, "Book a ride"),
                intro("auction", "Offer your price", List.of(
                        item("Raise your offer", "Offer up to twice the fare while the ride searches, and a driver may take it sooner")),
                        Json.map("title", "By going on you accept the auction terms", "items",
                                List.of(Json.map("name", "auction_terms", "title", "auction terms", "uri", terms + "auction"))), "Got it"),
                intro("work_profile", "Ride for work", List.of(
                        item("Work rides", "Keep them apart from your own rides"),
                        item("Reports", "Sent as often as you choose")), null, "Create a work profile"),
                intro("safety_section", "Your safety", List.of(
                        item("Share your ride", "Friends follow it live"),
                        item("Emergency", "Call for help from the ride screen")), null, "Continue"))));
    }

    private static Map<String, Object> intro(String section, String title, List<Object> items, Object tos, String button) {
        return Json.map("provider", section, "header_image", null, "title", title, "items", items, "tos", tos, "button_text", button);
    }

    private static Map<String, Object> item(String title, String description) {
        return Json.map("title", title, "description", description, "image", "");
    }

    /**
     * The demand around a point at a time: the rides ordered from within 2 km of it, counted by their hour of the
     * day (of the week's same day), in five hourly slots from two hours before to two after, the asked one highlighted.
     */
    private void estimatedDemand(Context ctx) {
        server.requireUser(ctx);
        double[] p = point(ctx);
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
        at.setTimeInMillis(parseTime(ctx.queryParam("start_at")));
        int[] counts = new int[24];
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
        for (Journey j : store.journeys.values()) {
            Journey.Stop s = j.stops.get(0);
            if (Geo.distanceMeters(p[0], p[1], s.lat(), s.lon()) > DEMAND_RADIUS_METERS) continue;
            c.setTimeInMillis(Math.max(j.startAt, j.createdAt));
            if (c.get(Calendar.DAY_OF_WEEK) == at.get(Calendar.DAY_OF_WEEK)) counts[c.get(Calendar.HOUR_OF_DAY)]++;
        }
        int hour = at.get(Calendar.HOUR_OF_DAY);
        List<Object> chart = new ArrayList<>();
        for (int h = hour - 2; h <= hour + 2; h++) {
            int slot = Math.floorMod(h, 24);
            chart.add(Json.map("value", counts[slot], "x_label", String.format(Locale.ROOT, "%02d:00", slot), "highlight", slot == hour));
        }
        int here = counts[hour];
        int busiest = java.util.Arrays.stream(counts).max().orElse(0);
        String description = here == 0 ? "Few rides are ordered here at this time"
                : here >= busiest ? "This is the busiest time for rides here" : "Rides are often ordered here at this time";
        Json.ok(ctx, Json.response(Json.map("description", description, "chart", chart)));
    }

    private static long parseTime(String value) {
        if (value == null || value.isBlank()) throw Json.error(422, "start_at is required");
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).parse(value).getTime();
        } catch (ParseException e) {
            throw Json.error(422, "start_at must be yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        }
    }

    /** A suggested place's location: one of the places searched, or a stop of one of the rider's rides. */
    private void placeLocation(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String id = ctx.pathParam("id");
        Store.Place place = store.place(id);
        if (place != null) {
            Json.ok(ctx, location(place.id(), place.title(), place.subtitle(), place.lat(), place.lon()));
            return;
        }
        for (Journey j : store.journeysOf(user.id)) {
            for (Journey.Stop s : j.stops) {
                if (id.equals(s.locationId())) {
                    Json.ok(ctx, location(id, s.name(), s.address(), s.lat(), s.lon()));
                    return;
                }
            }
        }
        throw Json.error(404, "No place " + id);
    }

    private static Map<String, Object> location(String id, String name, String address, double lat, double lon) {
        return Json.map("id", id, "name", name, "address", address, "address_line_2", null, "number", null, "city", "Madrid",
                "country", "ES", "postal_code", null, "instructions", null, "tag", null, "loc", List.of(lat, lon),
                "is_private", false, "is_read_only", true);
    }
}
