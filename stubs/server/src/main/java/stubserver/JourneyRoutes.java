/*
 * Stand-in for the app's REST and realtime server: checkout and estimate (prices from the route length of the
 * stops sent), routes, journey creation (PUT with the app's own id, payment checked against the billing
 * switches), the RH state endpoints and the rider's actions on a journey, the check before a rider's cancel (free
 * or with a fee), the change of driver, cancel reasons, counter offers, ratings, tips, previous journeys and
 * meeting points.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class JourneyRoutes {

    private static final Set<Integer> TIP_AMOUNTS = Set.of(100, 200, 300, 500);

    /** The rating levels the app sends and asks options for (RatingScore: bad, regular, excellent). */
    private static final List<String> RATING_LEVELS = List.of("bad", "regular", "excellent");

    /** The reasons a rider can give for cancelling: id -> description. */
    private static final Map<String, String> CANCEL_REASONS = new java.util.LinkedHashMap<>(Map.of(
            "driver_too_far", "The driver is too far away", "changed_plans", "My plans changed",
            "wrong_pickup", "I set the wrong pick-up point", "other", "Another reason"));

    private final RiderServer server;
    private final Store store;

    JourneyRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.post("/rider-cp/api/checkout", this::checkout);
        app.post("/rider-cp/api/v3/journey/estimate", this::estimate);
        app.post("/rider/api/v1/route", this::route);
        app.put("/rider-cp/api/journey/{journeyId}", this::create);
        app.get("/rider-cp/api/v3/journeys/{journeyId}/state", this::state);
        app.get("/rider-cp/api/v2/journeys/{journeyId}/state", this::state);
        app.get("/rider-cp/api/v3/states/active", this::activeStates);
        app.get("/rider-cp/api/v2/states/active", this::activeStates);
        app.put("/rider-cp/api/v2/journeys/{journeyId}/{action}", this::action);
        app.post("/rider/api/v1/journey/counter_offer", this::counterOffer);
        app.get("/rider/api/v2/journeys/{journeyId}/cancel_reasons", ctx -> {
            server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
            List<Object> reasons = new ArrayList<>();
            CANCEL_REASONS.forEach((id, description) -> reasons.add(Json.map("id", id, "description", description)));
            Json.ok(ctx, Json.map("reasons", reasons));
        });
        app.patch("/rider/api/v2/journeys/{journeyId}/cancel_reasons", this::cancelReason);
        app.get("/rider/api/v2/journeys/{journeyId}/rider_cancel_check", this::riderCancelCheck);
        app.post("/rider/api/v1/journeys/{journeyId}/actions/change_driver", this::changeDriver);
        app.get("/rider/api/v1/riders/journeys/unrated", this::unrated);
        app.delete("/rider/api/v1/riders/journeys/unrated/{journeyId}", ctx -> {
            Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
            j.ratingSkipped = true;
            Json.noContent(ctx);
        });
        app.post("/rider/api/v2/journeys/{journeyId}/rate", this::rate);
        app.post("/rider/api/v1/asset_sharing/journeys/{journeyId}/rate", this::rate);
        app.get("/rider/api/v3/journeys/{journeyId}/rate/options", this::rateOptions);
        app.get("/rider/api/v1/asset_sharing/journeys/{journeyId}/rate/options", this::rateOptions);
        app.get("/rider/api/v1/journeys/{journeyId}/tip/options", this::tipOptions);
        app.post("/rider/api/v1/journeys/{journeyId}/tip", this::postTip);
        app.put("/rider/api/journeys/{journeyId}/tip", this::putTip);
        app.get("/rider/api/v2/journeys/terminated", this::previous);
        app.get("/rider/api/journey/{journeyId}", ctx -> {
            Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
            Json.ok(ctx, Json.response(j.detailJson()));
        });
        app.get("/rider/api/v1/journey/{journeyId}/download_sale", ctx -> {
            Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
            if (!j.wasDroppedOff()) throw Json.error(404, "This journey has no receipt");
            Json.ok(ctx, Json.response(Json.map("url", server.baseUrl() + "/receipts/" + j.id + ".pdf")));
        });
        app.get("/receipts/{file}", this::receipt);
        app.get("/rider/api/v2/hubs/meeting_points/{id}", this::meetingPoint);
    }

    /** The stops of a request body: each with loc [latitude, longitude]. */
    private List<Journey.Stop> stops(JsonObject body) {
        JsonArray array = Json.arr(body, "stops");
        List<Journey.Stop> stops = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                if (!e.isJsonObject()) continue;
                JsonObject s = e.getAsJsonObject();
                JsonArray loc = Json.arr(s, "loc");
                if (loc == null || loc.size() < 2) throw Json.error(422, "Every stop needs a location");
                stops.add(new Journey.Stop(Json.str(s, "name"), Json.str(s, "address"), Json.str(s, "number"),
                        Json.str(s, "city"), Json.str(s, "country"), Json.str(s, "postal_code"), Json.str(s, "instructions"),
                        loc.get(0).getAsDouble(), loc.get(1).getAsDouble(), Json.str(s, "location_id")));
            }
        }
        if (stops.size() < 2) throw new Json.HttpError(422, Json.map("message", "A journey needs a pickup and a destination",
                "errors", Json.map("error_code", List.of("invalid_stops"))));
        return stops;
    }

    private static double routeMeters(List<Journey.Stop> stops) {
        double meters = 0;
        for (int i = 1; i < stops.size(); i++) {
            meters += Geo.distanceMeters(stops.get(i - 1).lat(), stops.get(i - 1).lon(), stops.get(i).lat(), stops.get(i).lon());
        }
        return meters;
    }

    static final int BASE_CENTS = 250, KM_CENTS = 110, MIN_CENTS = 500;

    /** Base fare 2.50 plus 1.10 per km (1.3 x the straight line), times the product's factor; 5.00 at least. */
    static long priceCents(double meters, Store.Product product) {
        double km = meters * 1.3 / 1000;
        return Math.max(MIN_CENTS, Math.round((BASE_CENTS + KM_CENTS * km) * product.factor()));
    }

    private int etaSeconds(int productIndex) {
        return 180 + 60 * productIndex;
    }

    private void checkout(Context ctx) {
        server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        List<Journey.Stop> stops = stops(body);
        double meters = routeMeters(stops);
        long now = System.currentTimeMillis();
        List<Object> products = new ArrayList<>();
        for (int i = 0; i < store.products.size(); i++) {
            Store.Product p = store.products.get(i);
            long cents = priceCents(meters, p);
            String eta = (etaSeconds(i) / 60) + " min";
            products.add(Json.map("id", p.id(), "name", p.name(), "description", p.description(), "group_id", "rides",
                    "visual_data", Json.map("size", "m",
                            "selected", Json.map("header_text", p.name(), "header_description", p.description(),
                                    "body_text_primary", Json.money(cents), "body_text_secondary", eta,
                                    "body_description_primary", p.description(), "body_description_secondary", eta, "icon_url", ""),
                            "unselected", Json.map("text_primary", p.name(), "text_secondary", Json.money(cents), "description", eta),
                            "summary", Json.map("title", p.name(), "subtitle", eta, "icon_url", "", "price_formatted", Json.money(cents)),
                            "tags", List.of()),
                    "ttl", 600, "credit", false, "eta_for_tracking", String.valueOf(etaSeconds(i) / 60), "service_type", "standard",
                    "price", Json.map("breakdown", List.of(), "free_time_to_cancel_in_seconds", 120, "keep_price_radius", 200,
                            "noisy_optimus", false, "noisy_price", false, "total_price_in_cents", cents, "currency", "EUR")));
        }
        Map<String, Object> module = Json.map("type", "products", "header", "Choose your ride",
                "properties", Json.map("products", products, "enabled", true, "created_at", Json.date(now), "expired_at", Json.date(now + 600_000)));
        String startType = Json.str(body, "start_type");
        Json.ok(ctx, Json.response(Json.map("region_id", "local", "start_type", startType == null ? "asap" : startType, "modules", List.of(module))));
    }

    private void estimate(Context ctx) {
        server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        List<Journey.Stop> stops = stops(body);
        double meters = routeMeters(stops);
        List<double[]> points = new ArrayList<>();
        for (Journey.Stop s : stops) points.add(new double[]{s.lat(), s.lon()});
        List<Object> products = new ArrayList<>();
        for (int i = 0; i < store.products.size(); i++) {
            Store.Product p = store.products.get(i);
            long cents = priceCents(meters, p);
            products.add(Json.map("id", p.id(), "_id", p.id(), "name", p.name(), "description", p.description(),
                    "credit", false, "has_surge", false, "group_id", "rides", "eta_in_seconds", etaSeconds(i),
                    "eta_for_tracking", String.valueOf(etaSeconds(i) / 60), "distance_formatted", String.format("%.1f km", meters * 1.3 / 1000),
                    "free_time_to_cancel_in_seconds", 120, "service_type", "standard", "slug", p.id(), "ttl", 600,
                    "subtitle", Json.map("selected", Json.map("text", (etaSeconds(i) / 60) + " min"), "unselected", Json.map("text", (etaSeconds(i) / 60) + " min")),
                    "price", Json.map("total", Json.money(cents), "total_for_tracking", cents, "currency", "EUR", "currency_symbol", "€",
                            "breakdown", List.of())));
        }
        String type = Json.str(body, "type");
        Json.ok(ctx, Json.response(Json.map("estimated_route", Json.map("type", "car", "path", Geo.encodePolyline(Geo.densify(points)),
                        "distance_meters", Math.round(meters * 1.3)), "suggested_pickup_point", null, "high_demand", false,
                "products", products, "region_id", "local", "type", type == null ? "asap" : type, "first_estimation", true,
                "experiment_price_watcher", false)));
    }

    /** Collects [lat, lon] pairs and {latitude, longitude} / {lat, lng} / {loc: [...]} objects in request order. */
    private static void collectPoints(JsonElement e, List<double[]> out) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            if (a.size() == 2 && a.get(0).isJsonPrimitive() && a.get(0).getAsJsonPrimitive().isNumber()) {
                out.add(new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()});
                return;
            }
            for (JsonElement x : a) collectPoints(x, out);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            String lat = Json.str(o, "latitude") != null ? Json.str(o, "latitude") : Json.str(o, "lat");
            String lon = Json.str(o, "longitude") != null ? Json.str(o, "longitude") : (Json.str(o, "lng") != null ? Json.str(o, "lng") : Json.str(o, "lon"));
            if (lat != null && lon != null) {
                out.add(new double[]{Double.parseDouble(lat), Double.parseDouble(lon)});
                return;
            }
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) collectPoints(entry.getValue(), out);
        }
    }

    private void route(Context ctx) {
        JsonObject body = Json.body(ctx);
        List<double[]> points = new ArrayList<>();
        collectPoints(body, points);
        if (points.size() < 2) throw Json.error(422, "A route needs at least two points");
        double meters = Geo.pathMeters(points) * 1.3;
        String mode = Json.str(body, "transport_mode");
        double speed = mode != null && mode.toLowerCase().contains("walk") ? 1.4 : 8.3;
        long seconds = Math.round(meters / speed);
        // RouteResponseBody reads "eta" in whole minutes.
        Json.ok(ctx, Json.response(Json.map("path", Geo.encodePolyline(Geo.densify(points)), "distance_meters", Math.round(meters),
                "duration_seconds", seconds, "eta", (int) Math.max(1, Math.round(seconds / 60.0)))));
    }

    private void create(Context ctx) {
        Json.ok(ctx, order(server.requireUser(ctx), ctx.pathParam("journeyId"), Json.body(ctx)).journeyJson());
    }

    /** A journey answered with a 409: the one under the id asked for, or the rider's active one. */
    static final class Conflict extends Json.HttpError {
        final Journey journey;

        Conflict(Journey journey) {
            super(409, journey.journeyJson());
            this.journey = journey;
        }
    }

    /** Orders the journey that the body describes, under the id the app made (the old API's order too). */
    Journey order(Store.User user, String id, JsonObject body) {
        Journey existing = store.journeys.get(id);
        if (existing != null) {
            if (!existing.riderId.equals(user.id)) throw Json.error(409, "The journey id is taken");
            throw new Conflict(existing);
        }
        List<Journey.Stop> stops = stops(body);
        String productId = Json.str(body, "vehicle_type_id");
        Store.Product product = productId == null ? null : store.product(productId);
        if (product == null) {
            throw new Json.HttpError(422, Json.response(Json.map("message", "The chosen product is not available here",
                    "errors", Json.map("error_code", List.of("product_not_available")))));
        }
        String startType = Json.str(body, "start_type") == null ? "asap" : Json.str(body, "start_type");
        long startAt = System.currentTimeMillis();
        if ("reserved".equals(startType)) {
            String at = Json.str(body, "start_at");
            if (at == null) throw Json.error(422, "A reserved journey needs start_at");
            startAt = parseDate(at);
        }
        for (Journey j : store.journeysOf(user.id)) {
            if (j.isActive() && !Journey.RESERVE.equals(j.state) && !Journey.DROP_OFF.equals(j.state) && "asap".equals(startType)) {
                throw new Conflict(j);
            }
        }
        if (user.debtCents > 0) {
            throw new Json.HttpError(422, Json.response(Json.map("message", "You have a pending debt", "errors", Json.map("error_code", List.of("pending_debt")))));
        }
        JsonObject paymentInfo = Json.obj(body, "payment_info");
        String paymentMethodId = Json.str(Json.obj(paymentInfo, "payment_method"), "id");
        if (paymentMethodId == null) paymentMethodId = user.selectedPaymentMethodId;
        Map<String, Object> paymentMethod = paymentMethodId == null ? null : user.paymentMethods.get(paymentMethodId);
        if (paymentMethod == null) {
            throw new Json.HttpError(422, Json.response(Json.map("message", "Add a payment method first", "errors", Json.map("error_code", List.of("no_payment_methods")))));
        }
        long cents = priceCents(routeMeters(stops), product);
        PaymentRoutes.authorise(store, paymentMethod, Json.obj(paymentInfo, "gpay_info"));
        Integer wait = Json.integer(body, "wait");
        // A ride for someone else names its guest rider.
        String riderName = Json.str(body, "rider_name") != null ? Json.str(body, "rider_name") : (user.name + " " + user.surname).trim();
        Journey journey = new Journey(id, user.id, riderName, product, stops, startType, startAt,
                cents, paymentMethod, Boolean.TRUE.equals(Json.bool(body, "is_work_journey")), wait == null || wait <= 0 ? 120 : wait);
        // The app bids from the start on a product whose estimate carried an auction config (JourneyRequestApiModel).
        JsonObject bid = Json.obj(body, "auction_bid");
        if (bid != null) {
            Integer opening = Json.integer(bid, "amount_in_cents");
            if (opening == null || !"EUR".equals(Json.str(bid, "currency"))) throw Json.error(422, "An auction bid needs amount_in_cents in EUR");
            if (opening < cents) throw Json.error(422, "The offer can't be below the fare of " + Json.money(cents));
            journey.auction = true;
        }
        store.journeys.put(id, journey);
        System.out.println("[journey] " + id + " created for " + user.id + " (" + product.id() + ", " + Json.money(cents) + ") -> " + journey.state);
        server.realtime.publish(journey);
        return journey;
    }

    private static long parseDate(String value) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss"}) {
            try {
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(pattern);
                f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                return f.parse(value).getTime();
            } catch (java.text.ParseException ignored) {
                // try the next pattern
            }
        }
        throw Json.error(422, "start_at is not a date");
    }

    private void state(Context ctx) {
        Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
        synchronized (j) {
            Json.ok(ctx, Json.response(j.stateJson()));
        }
    }

    private void activeStates(Context ctx) {
        Store.User user = server.requireUser(ctx);
        List<Object> items = new ArrayList<>();
        for (Journey j : store.journeysOf(user.id)) {
            if (j.isActive()) {
                synchronized (j) {
                    items.add(j.stateJson());
                }
            }
        }
        Json.ok(ctx, Json.response(Json.map("items", items)));
    }

    /** The rider's moves: cancel, cancel a reservation, dismiss (terminate), keep searching, hire again. */
    private void action(Context ctx) {
        move(ctx, server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId")), ctx.pathParam("action"));
        Json.noContent(ctx);
    }

    /** A rider's move on their journey (action), refused where its state doesn't allow it. */
    void move(Context ctx, Journey j, String action) {
        String state = j.state;
        switch (action) {
            case "rider_cancel", "rider cancel" -> {
                if (!Set.of(Journey.HIRE, Journey.HIRED, Journey.ARRIVED, Journey.RESERVE, Journey.NOT_FOUND).contains(state)) {
                    throw Json.error(409, "A journey in state '" + state + "' can't be cancelled");
                }
                long fee = cancelFeeCents(j, System.currentTimeMillis());
                if (fee > 0) chargeCancelFee(j, fee);
                server.changeState(j, Journey.RIDER_CANCEL);
            }
            case "cancel_reservation" -> {
                if (!Journey.RESERVE.equals(state)) throw Json.error(409, "Only a reservation can be cancelled that way");
                server.changeState(j, Journey.RIDER_CANCEL);
            }
            case "terminate", "terminated" -> {
                if (!Set.of(Journey.DROP_OFF, Journey.RIDER_CANCEL, Journey.DRIVER_CANCEL, Journey.NOT_FOUND, Journey.NO_SHOW).contains(state)) {
                    throw Json.error(409, "A journey in state '" + state + "' can't be terminated");
                }
                server.changeState(j, Journey.TERMINATED);
            }
            case "keep_searching", "hire" -> {
                if (!Set.of(Journey.HIRE, Journey.NOT_FOUND, Journey.DRIVER_CANCEL).contains(state)) {
                    throw Json.error(409, "A journey in state '" + state + "' is not searching");
                }
                Integer wait = Json.integer(Json.body(ctx), "wait");
                server.changeState(j, Journey.HIRE);
                if (wait != null && wait > 0) j.searchingUntil = j.searchingAt + wait * 1000L;
            }
            default -> throw Json.error(404, "Unknown action " + action);
        }
    }

    /** The seconds after a driver is assigned in which the rider cancels for free (checkout's free_time_to_cancel_in_seconds). */
    static final int FREE_CANCEL_SECONDS = 120;

    /** What cancelling the journey now costs: nothing before a driver is on the way or within the free time, else the fare up to 5.00. */
    static long cancelFeeCents(Journey j, long now) {
        if (Journey.ARRIVED.equals(j.state)) return Math.min(j.priceCents, 500);
        if (Journey.HIRED.equals(j.state) && now - j.hiredAt > FREE_CANCEL_SECONDS * 1000L) return Math.min(j.priceCents, 500);
        return 0;
    }

    /** Charges the cancel's fee to the journey's payment method; cash or a refused charge leaves it as the rider's debt. */
    private void chargeCancelFee(Journey j, long fee) {
        j.cancelFeeCents = fee;
        boolean charged = false;
        if (j.paymentMethod != null && !Set.of("cash", "pos").contains(String.valueOf(j.paymentMethod.get("gateway_type")))) {
            try {
                PaymentRoutes.authorise(store, j.paymentMethod, null);
                charged = true;
            } catch (Json.HttpError refused) {
                // not authorised: the fee stays owed
            }
        }
        Store.User rider = store.users.get(j.riderId);
        if (!charged && rider != null) {
            synchronized (rider) {
                rider.debtCents += fee;
            }
        }
        System.out.println("[journey] " + j.id + " cancel fee " + Json.money(fee) + (charged ? " charged" : " owed"));
    }

    private static Map<String, Object> option(String actionId, String text, String style) {
        return Json.map("action_id", actionId, "text", text, "deeplink", null, "style", style, "track_id", "app-rider_cancel_check_" + actionId);
    }

    /**
     * The check before a rider's cancel (ActionRequestedApiModel): whether it is free or what it costs, and the
     * ways out: keep the ride, cancel it, or (while the driver is still on the way) change the driver.
     */
    private void riderCancelCheck(Context ctx) {
        Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
        Map<String, Object> answer;
        synchronized (j) {
            if (!Set.of(Journey.HIRE, Journey.HIRED, Journey.ARRIVED, Journey.RESERVE, Journey.NOT_FOUND).contains(j.state)) {
                throw Json.error(409, "A journey in state '" + j.state + "' can't be cancelled");
            }
            long now = System.currentTimeMillis();
            long fee = cancelFeeCents(j, now);
            List<Object> actions = new ArrayList<>();
            if (Journey.HIRED.equals(j.state)) actions.add(option("change_driver", "Change driver", "secondary"));
            actions.add(option("keep_journey", "Keep my ride", "primary"));
            actions.add(option("cancel_journey", fee > 0 ? "Cancel for " + Json.money(fee) : "Cancel ride", "destructive"));
            String message;
            if (fee > 0) {
                message = Journey.ARRIVED.equals(j.state)
                        ? j.driverName + " is waiting for you at the pick-up; cancelling now costs " + Json.money(fee) + "."
                        : j.driverName + " has been on the way for more than " + FREE_CANCEL_SECONDS / 60 + " minutes; cancelling now costs " + Json.money(fee) + ".";
            } else if (Journey.HIRED.equals(j.state)) {
                long left = Math.max(1, (j.hiredAt + FREE_CANCEL_SECONDS * 1000L - now) / 1000);
                message = "You can cancel for free for another " + left + " seconds.";
            } else {
                message = "No driver is on the way yet, so cancelling is free.";
            }
            answer = Json.map("image_url", null, "title", fee > 0 ? "Cancelling costs " + Json.money(fee) : "Cancel your ride?",
                    "message", message, "track_id", fee > 0 ? "app-rider_cancel_check_fee" : "app-rider_cancel_check_free",
                    "actions", actions, "extra_action", null);
        }
        Json.ok(ctx, Json.response(answer));
    }

    /** The rider turns the assigned driver away: the journey goes back to searching and another driver takes it. */
    private void changeDriver(Context ctx) {
        Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
        synchronized (j) {
            if (!Set.of(Journey.HIRED, Journey.ARRIVED).contains(j.state)) {
                throw Json.error(409, "A journey in state '" + j.state + "' has no driver to change");
            }
            j.changedDrivers.add(j.driverId);
            server.changeState(j, Journey.HIRE);
        }
        System.out.println("[journey] " + j.id + " driver changed");
        Json.noContent(ctx);
    }

    /** The reason of a rider's cancel, given after the journey was cancelled. */
    private void cancelReason(Context ctx) {
        Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
        String reasonId = Json.str(Json.body(ctx), "reason_id");
        if (reasonId == null || !CANCEL_REASONS.containsKey(reasonId)) throw Json.error(422, "Unknown cancel reason");
        synchronized (j) {
            if (!Journey.RIDER_CANCEL.equals(j.state)) throw Json.error(409, "Only a journey the rider cancelled takes a reason");
            j.cancelReason = reasonId;
        }
        System.out.println("[journey] " + j.id + " cancel reason " + reasonId);
        Json.noContent(ctx);
    }

    private void counterOffer(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        String offerId = Json.str(body, "counter_offer_id");
        String action = Json.str(body, "action");
        for (Journey j : store.journeysOf(user.id)) {
            for (Map<String, Object> offer : j.counterOffers) {
                if (offer.get("id").equals(offerId)) {
                    if (!Journey.HIRE.equals(j.state)) throw Json.error(409, "The journey is no longer searching");
                    if (offer.containsKey("action") || (long) offer.get("expires_at") <= System.currentTimeMillis())
                        throw Json.error(409, "The counter offer is no longer open");
                    offer.put("action", action);
                    if ("accept".equals(action)) {
                        j.acceptedOffer = offer;
                        server.changeState(j, Journey.HIRED);
                    }
                    Json.ok(ctx, Json.map());
                    return;
                }
            }
        }
        throw Json.error(404, "Counter offer not found");
    }

    private Object stopsForRating(Journey j) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < j.stops.size(); i++) list.add(j.stopJson(j.stops.get(i), i));
        return list;
    }

    private void unrated(Context ctx) {
        Store.User user = server.requireUser(ctx);
        List<Object> list = new ArrayList<>();
        for (Journey j : store.journeysOf(user.id)) {
            if (j.wasDroppedOff() && j.rating == null && !j.ratingSkipped) {
                list.add(Json.map("journey_id", j.id, "stops", stopsForRating(j), "started_at", Json.date(j.pickedUpAt)));
            }
        }
        Json.ok(ctx, Json.response(list));
    }

    private void rate(Context ctx) {
        Store.User user = server.requireUser(ctx);
        // The asset-sharing path rates a vehicle-sharing ride where the id is one, else the ride-hailing journey.
        if (ctx.path().contains("/asset_sharing/") && server.vehicleSharing.rate(ctx, user, RATING_LEVELS)) return;
        Journey j = server.requireJourney(ctx, user, ctx.pathParam("journeyId"));
        JsonObject body = Json.body(ctx);
        if (!j.wasDroppedOff()) throw Json.error(409, "Only a finished journey can be rated");
        if (j.rating != null) throw Json.error(409, "This journey is already rated");
        String rating = Json.str(body, "rating");
        if (rating == null || !RATING_LEVELS.contains(rating)) throw Json.error(422, "The rating must be one of " + RATING_LEVELS);
        List<String> options = new ArrayList<>();
        JsonArray selected = Json.arr(body, "options_selected");
        if (selected != null) selected.forEach(e -> options.add(e.getAsString()));
        j.rating = Json.map("rating", rating, "value", rating, "comment", Json.str(body, "comment"), "options_selected", options, "rated_at", Json.date(System.currentTimeMillis()));
        System.out.println("[rating] " + j.id + " rated " + rating);
        Json.noContent(ctx);
    }

    private void rateOptions(Context ctx) {
        Store.User user = server.requireUser(ctx);
        if (!ctx.path().contains("/asset_sharing/") || !server.vehicleSharing.isRideOf(user, ctx.pathParam("journeyId"))) {
            server.requireJourney(ctx, user, ctx.pathParam("journeyId"));
        }
        List<Object> options = new ArrayList<>();
        for (String level : RATING_LEVELS) {
            boolean positive = "excellent".equals(level);
            List<Object> items = positive
                    ? List.of(feedback("driving", "Good driving", true), feedback("clean_car", "Clean car", true), feedback("friendly", "Friendly driver", true))
                    : List.of(feedback("driving", "Unsafe driving", false), feedback("route", "Bad route", false), feedback("dirty_car", "Car not clean", false));
            options.add(Json.map("option", level, "items", items, "report_url", "bad".equals(level) ? server.baseUrl() + "/help/report" : null));
        }
        Json.ok(ctx, Json.response(options));
    }

    private static Object feedback(String key, String message, boolean positive) {
        return Json.map("key", key, "message", message, "positive_feedback", positive, "items", List.of());
    }

    private void tipOptions(Context ctx) {
        server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
        List<Object> list = new ArrayList<>();
        TIP_AMOUNTS.stream().sorted().forEach(a -> list.add(Json.map("amount", a, "amount_formatted", Json.money(a), "label", Json.money(a), "kind", "fixed", "currency", "EUR")));
        Json.ok(ctx, Json.response(list));
    }

    private void storeTip(Context ctx, Journey j, Integer amount, String kind) {
        if (!j.wasDroppedOff()) throw Json.error(409, "Only a finished journey can get a tip");
        if (amount == null || amount <= 0) {
            j.tip = null;
            return;
        }
        if (amount > 5000) throw Json.error(422, "The tip is too large");
        PaymentRoutes.authorise(store, j.paymentMethod, null);
        j.tip = Json.map("amount", amount, "amount_formatted", Json.money(amount), "kind", kind);
        System.out.println("[tip] " + j.id + " " + Json.money(amount));
    }

    private void postTip(Context ctx) {
        Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
        JsonObject body = Json.body(ctx);
        if (j.tip != null) throw Json.error(409, "This journey already has a tip");
        storeTip(ctx, j, Json.integer(body, "amount"), Json.str(body, "kind"));
        Json.noContent(ctx);
    }

    private void putTip(Context ctx) {
        Journey j = server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
        storeTip(ctx, j, Json.integer(Json.body(ctx), "selected_amount"), "selected");
        Json.noContent(ctx);
    }

    private void previous(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String riderId = ctx.queryParam("rider_id");
        if (riderId != null && !riderId.isBlank() && !riderId.equals(user.id)) throw Json.error(403, "Not your journeys");
        int page = Math.max(1, parseInt(ctx.queryParam("page"), 1));
        int per = Math.max(1, parseInt(ctx.queryParam("per"), 20));
        List<Journey> finished = store.journeysOf(user.id).stream().filter(Journey::isFinished).toList();
        int pages = Math.max(1, (finished.size() + per - 1) / per);
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * per; i < Math.min(finished.size(), page * per); i++) rows.add(finished.get(i).thumbnailJson());
        Json.ok(ctx, Json.map("response", rows, "pages", pages, "page", page));
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void receipt(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String id = ctx.pathParam("file").replace(".pdf", "");
        Journey j = server.requireJourney(ctx, user, id);
        if (!j.wasDroppedOff()) throw Json.error(404, "This journey has no receipt");
        ctx.contentType("text/plain").result("Receipt " + j.id + "\n" + j.stops.get(0).name() + " -> "
                + j.stops.get(j.stops.size() - 1).name() + "\n" + j.product.name() + " " + j.priceFormatted()
                + (j.tip == null ? "" : "\nTip " + j.tip.get("amount_formatted")) + "\n");
    }

    private void meetingPoint(Context ctx) {
        String id = ctx.pathParam("id");
        Store.Place place = store.places.stream().filter(p -> id.equals(p.meetingPointId())).findFirst().orElse(null);
        if (place == null) throw Json.error(404, "Meeting point not found");
        Json.ok(ctx, Json.response(Json.map("uid", id, "name", place.title(), "loc", List.of(place.lat(), place.lon()),
                "title", "Meet your driver at " + place.title(), "header_image_url", null, "bottom_image_url", null,
                "instructions", List.of(Json.map("text", "Follow the signs to the pick-up area of " + place.title(), "image_url", null),
                        Json.map("text", "Wait at the marked ride-hailing bay", "image_url", null)))));
    }
}
