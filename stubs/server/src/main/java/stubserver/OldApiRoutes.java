/*
 * Stand-in for the app's REST server, the API of the old generation of the app (CydazaApplication's Volley
 * requests, to /api/...: the environment setting points them here): sign-up, its session (sign-in with e-mail
 * and password, X-Auth-Token), password reset, a promo code's claim, the current user (with their payment methods,
 * invitation value and credit), the phone codes of the countries served, the vehicle types (with their icons, a plain
 * placeholder each), the free taxis near a point and the places of the rider's past journeys, a journey's estimate and
 * order, the active, reserved and previous journeys, a journey (with its driver, taxi and total) and its state (with its
 * driver and taxi), with the state's socket and events (their links in the state), a journey's rating, the discounts
 * claimed and the agencies with their city's fares, on the same users, tokens and journeys as the current API.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OldApiRoutes {

    /** The countries served, with their phone prefixes (digits: the app puts the "+" before them): code, name, prefix. */
    private static final String[][] COUNTRIES = {
            {"ES", "Spain", "34"}, {"PT", "Portugal", "351"}, {"MX", "Mexico", "52"}, {"CL", "Chile", "56"},
            {"CO", "Colombia", "57"}, {"PE", "Peru", "51"}, {"AR", "Argentina", "54"}};

    private final RiderServer server;
    private final Store store;
    private final AuthRoutes auth;
    private final JourneyRoutes journeys;
    private final PaymentRoutes payments;

    OldApiRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
        this.auth = new AuthRoutes(server);
        this.journeys = new JourneyRoutes(server);
        this.payments = new PaymentRoutes(server);
    }

    void register(Javalin app) {
        app.get("/api/user/mobile_data", ctx -> {
            List<Map<String, Object>> codes = new ArrayList<>();
            for (String[] c : COUNTRIES) codes.add(Json.map("code", c[0], "name", c[1], "prefix", c[2]));
            Store.User user = store.userForAccessToken(ctx.header("X-Auth-Token"));
            String detected = user == null || user.country == null ? COUNTRIES[0][0] : user.country;
            Json.ok(ctx, Json.map("detected_code", detected, "preferred_countries", List.of(detected), "phone_codes", codes));
        });
        app.post("/api/session", ctx -> {
            var body = Json.body(ctx);
            Store.User user = store.userByEmail(Json.str(body, "email"));
            if (user == null || user.password == null || !user.password.equals(Json.str(body, "password"))) {
                throw Json.error(401, "The e-mail address or the password is not correct");
            }
            Json.ok(ctx, userJson(user, (String) store.issueTokens(user).get("token")));
        });
        // Sign-up: the account is made from the form at once (the old app asks for no SMS code).
        app.post("/api/user", ctx -> {
            var body = Json.body(ctx);
            String email = Json.str(body, "email");
            String password = Json.str(body, "password");
            String cc = Json.str(body, "mobile_cc");
            String num = Json.str(body, "mobile_num");
            if (email == null || !email.contains("@")) throw Json.error(422, "The e-mail address is not valid");
            if (password == null || password.length() < 6) throw Json.error(422, "The password must have at least 6 characters");
            if (Json.str(body, "name") == null || cc == null || num == null) throw Json.error(422, "The name and the phone number are required");
            Store.User user;
            synchronized (store) {
                if (store.userByEmail(email) != null) throw Json.error(422, "The e-mail address is already in use");
                if (store.userByPhone(cc, num) != null) throw Json.error(422, "The phone number is already in use");
                user = store.createUser();
                user.email = email;
                user.password = password;
                user.name = Json.str(body, "name");
                user.surname = Json.str(body, "surname") == null ? "" : Json.str(body, "surname");
                user.mobileCc = Store.phoneKey(cc, "");
                user.mobileNum = num;
            }
            Json.ok(ctx, userJson(user, (String) store.issueTokens(user).get("token")));
        });
        app.post("/api/password_reset", ctx -> {
            Store.User user = store.userByEmail(Json.str(Json.body(ctx), "email"));
            if (user == null) throw Json.error(404, "There is no account with that e-mail address");
            auth.mailRecoveryCode(user);
            Json.ok(ctx, Json.map("email", user.email));
        });
        // A promo code claimed (the add promo screen), as the current API claims it: the voucher in the old shape; a
        // code that doesn't exist is a 404, one used already a 422.
        app.post("/api/voucher_claim", ctx -> {
            Store.User user = user(ctx);
            try {
                payments.claim(ctx, user);
            } catch (Json.HttpError e) {
                throw e.status == 409 ? new Json.HttpError(422, e.body) : e;
            }
            synchronized (user) {
                Map<String, Object> d = user.discounts.get(user.discounts.size() - 1);
                Json.ok(ctx, Json.map("_id", d.get("id"), "code", user.claimedCodes.get(user.claimedCodes.size() - 1),
                        "name", d.get("title"), "percent", d.get("percent"), "use_limit", d.get("use_limit"), "use_count", 0));
            }
        });
        // The current user, with what a friend they invite gets (the invitation discount's cap); the session's answer
        // leaves that out, as the app reads it there as text, here as an object.
        app.get("/api/user", ctx -> {
            Map<String, Object> json = userJson(user(ctx), ctx.header("X-Auth-Token"));
            json.put("invitation_value", Json.map("formatted", Json.money(PaymentRoutes.INVITATION_MAX_CENTS)));
            Json.ok(ctx, json);
        });
        // The discounts claimed (the current app's definitions of this path send their token as Authorization).
        app.get("/api/voucher_claims", ctx -> {
            List<Map<String, Object>> claims = new ArrayList<>();
            for (Map<String, Object> d : (ctx.header("X-Auth-Token") != null ? user(ctx) : server.requireUser(ctx)).discounts) {
                claims.add(Json.map("_id", d.get("id"), "name", d.get("title"), "code", d.get("code"), "percent", d.get("percent"),
                        "use_count", 0, "use_limit", d.get("use_limit")));
            }
            Json.ok(ctx, claims);
        });
        app.get("/api/agencies", ctx -> {
            user(ctx);
            Json.ok(ctx, List.of(agencyJson()));
        });
        app.get("/api/journeys/active", ctx -> {
            Store.User user = user(ctx);
            List<Map<String, Object>> active = new ArrayList<>();
            for (Journey j : store.journeysOf(user.id)) if (j.isActive()) active.add(journeyJson(j));
            Json.ok(ctx, active);
        });
        app.get("/api/journeys/reserved", ctx -> {
            Store.User user = user(ctx);
            List<Map<String, Object>> reserved = new ArrayList<>();
            for (Journey j : store.journeysOf(user.id)) if (Journey.RESERVE.equals(j.state)) reserved.add(journeyJson(j));
            Json.ok(ctx, reserved);
        });
        // Previous journeys: those of the month asked for, else of the last 30 days.
        app.get("/api/journeys/terminated", ctx -> {
            Store.User user = user(ctx);
            String riderId = ctx.queryParam("rider_id");
            if (riderId != null && !riderId.equals(user.id)) throw Json.error(403, "Not your journeys");
            String month = ctx.queryParam("month");
            String year = ctx.queryParam("year");
            long since = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
            List<Map<String, Object>> finished = new ArrayList<>();
            for (Journey j : store.journeysOf(user.id)) {
                var start = java.time.Instant.ofEpochMilli(j.startAt).atZone(java.time.ZoneOffset.UTC);
                boolean inPeriod = month == null || year == null ? j.startAt >= since
                        : start.getMonthValue() == Integer.parseInt(month) && start.getYear() == Integer.parseInt(year);
                if (j.isFinished() && inPeriod) finished.add(journeyJson(j));
            }
            Json.ok(ctx, finished);
        });
        // The vehicle types served, each with its icon's name (the icon of its id).
        app.get("/api/vehicle_types", ctx -> {
            user(ctx);
            List<Map<String, Object>> types = new ArrayList<>();
            for (Store.Product p : store.products) {
                types.add(Json.map("_id", p.id(), "name", p.name(), "description", p.description(), "icon", p.id(), "region_id", "local"));
            }
            Json.ok(ctx, types);
        });
        // A vehicle type's icon, a plain placeholder: a rounded block, white for the "_wt" icons, else black.
        app.get("/images/icons/vehicle_type/{file}", ctx -> {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(ctx.pathParam("file").endsWith("_wt.png") ? java.awt.Color.WHITE : java.awt.Color.BLACK);
            g.fillRoundRect(4, 14, 40, 20, 8, 8);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            ctx.contentType("image/png").result(png.toByteArray());
        });
        // The free taxis near loc ("lat,lon"), nearest first: the cars that the current API shows there (each product's car
        // waiting at each of the store's places, within RideInfoRoutes.NEARBY_TAXIS_METRES), with their vehicle type's icon.
        app.get("/api/taxis/available", ctx -> {
            user(ctx);
            double[] at = Geo.parseLatLon(ctx.queryParam("loc"));
            if (at == null) throw Json.error(422, "loc must be \"latitude,longitude\"");
            List<Map<String, Object>> taxis = new ArrayList<>();
            for (Store.Place place : store.places) {
                for (int i = 0; i < store.products.size(); i++) {
                    Store.Product p = store.products.get(i);
                    double lat = place.lat() + 0.0006 * (i + 1);
                    double lon = place.lon() - 0.0004 * (i + 1);
                    double meters = Geo.distanceMeters(at[0], at[1], lat, lon);
                    if (meters > RideInfoRoutes.NEARBY_TAXIS_METRES) continue;
                    taxis.add(Json.map("_id", "car-" + place.id().substring(3) + "-" + p.id(), "name", p.vehicleName(), "reg_plate", p.plate(),
                            "color", p.color(), "loc", List.of(lat, lon), "icon", p.id(), "type", p.id(), "distance", Math.round(meters)));
                }
            }
            taxis.sort(java.util.Comparator.comparingLong(t -> (long) t.get("distance")));
            Json.ok(ctx, taxis);
        });
        // The places of the rider's past journeys (the address search's list), each once.
        app.get("/api/journey/locations", ctx -> {
            Map<String, Map<String, Object>> places = new java.util.LinkedHashMap<>();
            for (Journey j : store.journeysOf(user(ctx).id)) {
                if (!j.isFinished()) continue;
                for (Journey.Stop s : j.stops) places.putIfAbsent(s.name(), Json.map("name", s.name(), "city", s.city(), "loc", List.of(s.lat(), s.lon())));
            }
            Json.ok(ctx, new ArrayList<>(places.values()));
        });
        // An estimate: the price of the journey's vehicle type between its ends, as an order would be priced.
        app.post("/api/journey/estimate", ctx -> {
            user(ctx);
            JsonObject body = Json.body(ctx);
            JsonArray start = Json.arr(body, "start_loc");
            JsonArray end = Json.arr(body, "end_loc");
            if (start == null || end == null) throw Json.error(422, "A journey needs a pickup and a destination");
            double meters = Geo.distanceMeters(start.get(0).getAsDouble(), start.get(1).getAsDouble(), end.get(0).getAsDouble(), end.get(1).getAsDouble());
            Store.Product product = store.product(Json.str(body, "vehicle_type_id"));
            long cents = JourneyRoutes.priceCents(meters, product == null ? store.products.get(0) : product);
            Json.ok(ctx, Json.map("price", cents, "price_formatted", Json.money(cents), "currency", "EUR", "distance", Math.round(meters * 1.3)));
        });
        // An order: its start and end as the current API's stops, the payment method given or the rider's own.
        app.put("/api/journey/{id}", ctx -> {
            JsonObject old = Json.body(ctx);
            JsonArray stops = new JsonArray();
            for (String end : List.of("start", "end")) {
                if (!old.has(end + "_loc") || old.get(end + "_loc").isJsonNull()) continue;
                JsonObject stop = new JsonObject();
                stop.addProperty("name", Json.str(old, end + "_name"));
                stop.addProperty("city", Json.str(old, end + "_city"));
                stop.add("loc", old.get(end + "_loc"));
                stops.add(stop);
            }
            JsonObject body = new JsonObject();
            body.add("stops", stops);
            for (String key : List.of("vehicle_type_id", "start_type", "start_at")) body.addProperty(key, Json.str(old, key));
            JsonObject method = new JsonObject();
            method.addProperty("id", Json.str(old, "payment_method_id"));
            JsonObject payment = new JsonObject();
            payment.add("payment_method", method);
            body.add("payment_info", payment);
            try {
                Json.ok(ctx, journeyJson(journeys.order(user(ctx), ctx.pathParam("id"), body)));
            } catch (JourneyRoutes.Conflict c) {
                Json.send(ctx, 409, journeyJson(c.journey));
            }
        });
        // A journey, with its driver and taxi, and its total and duration once it has ended.
        app.get("/api/journey/{id}", ctx -> {
            Journey j = server.requireJourney(ctx, user(ctx), ctx.pathParam("id"));
            Map<String, Object> json = journeyJson(j);
            Map<String, Object> state = stateJson(j);
            Map<String, Object> detail = j.detailJson();
            json.put("driver", state.get("driver"));
            json.put("taxi", state.get("taxi"));
            for (String key : List.of("total", "total_formatted", "duration")) json.put(key, detail.get(key));
            Json.ok(ctx, json);
        });
        app.get("/api/journey/{id}/state", ctx -> {
            Journey j = server.requireJourney(ctx, user(ctx), ctx.pathParam("id"));
            ctx.header("Link", "<ws://" + ctx.host() + "/api/journey/socket>; rel=\"websocket\", <http://" + ctx.host()
                    + "/api/journey/" + j.id + "/events>; rel=\"events\"");
            Json.ok(ctx, stateJson(j));
        });
        // The rider's move on their journey (its state's events link): {"name": "terminated"...}, as the current API's actions.
        app.post("/api/journey/{id}/events", ctx -> {
            Journey j = server.requireJourney(ctx, user(ctx), ctx.pathParam("id"));
            journeys.move(ctx, j, Json.str(Json.body(ctx), "name"));
            Json.ok(ctx, stateJson(j));
        });
        // A rating of a finished journey: its amount (stars, up to 5), the issues ticked and a comment.
        app.post("/api/journey/{id}/rating", ctx -> {
            Journey j = server.requireJourney(ctx, user(ctx), ctx.pathParam("id"));
            JsonObject body = Json.body(ctx);
            if (!j.wasDroppedOff()) throw Json.error(409, "Only a finished journey can be rated");
            if (j.rating != null) throw Json.error(409, "This journey is already rated");
            double amount = body.has("amount") ? body.get("amount").getAsDouble() : 0;
            if (amount <= 0 || amount > 5) throw Json.error(422, "The rating must be more than 0 and up to 5");
            List<String> issues = new ArrayList<>();
            JsonArray ticked = Json.arr(body, "issues");
            if (ticked != null) ticked.forEach(e -> issues.add(e.getAsString()));
            j.rating = Json.map("value", amount, "issues", issues, "comment", Json.str(body, "comment"), "rated_at", Json.date(System.currentTimeMillis()));
            Json.ok(ctx, Map.of());
        });
        // The state socket: the app sends {"auth_token", "journey_id"} once connected; the journey's state follows
        // as {"event": "state", "data": ...}, again every few seconds while the socket is open.
        app.ws("/api/journey/socket", ws -> ws.onMessage(ctx -> {
            var body = com.google.gson.JsonParser.parseString(ctx.message()).getAsJsonObject();
            Store.User user = store.userForAccessToken(Json.str(body, "auth_token"));
            Journey j = user == null ? null : store.journeysOf(user.id).stream()
                    .filter(it -> it.id.equals(Json.str(body, "journey_id"))).findFirst().orElse(null);
            if (j == null) {
                ctx.closeSession(4001, "Unknown journey");
                return;
            }
            var pushes = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "old-state-socket");
                t.setDaemon(true);
                return t;
            });
            pushes.scheduleAtFixedRate(() -> {
                if (ctx.session.isOpen()) ctx.send(Json.GSON.toJson(Map.of("event", "state", "data", stateJson(j))));
                else pushes.shutdown();
            }, 0, Realtime.REPEAT_SECONDS, java.util.concurrent.TimeUnit.SECONDS);
        }));
    }

    /** A journey's state in the old API's shape. */
    private Map<String, Object> stateJson(Journey j) {
        synchronized (j) {
            double[] at = j.driverLocation != null ? j.driverLocation : new double[] {j.stops.get(0).lat(), j.stops.get(0).lon()};
            return Json.map("name", j.state, "loc", List.of(at[0], at[1]), "distance", Math.round(j.distanceMeters),
                    "created_at", Json.date(j.stateChangedAt), "journey", journeyJson(j),
                    "driver", j.driverId == null ? null : Json.map("_id", j.driverId, "name", j.driverName, "mobile", "+34600000000"),
                    "taxi", j.driverId == null ? null : Json.map("name", j.product.vehicleName(), "reg_plate", j.product.plate(), "color", j.product.color()));
        }
    }

    /** The user of the old API's X-Auth-Token header, or a 401. */
    private Store.User user(Context ctx) {
        Store.User user = store.userForAccessToken(ctx.header("X-Auth-Token"));
        if (user == null) throw Json.error(401, "Unauthorized");
        return user;
    }

    /** The current API's user, with the session token the old app sends back as X-Auth-Token. */
    private Map<String, Object> userJson(Store.User user, String token) {
        Map<String, Object> json = auth.userJson(user);
        json.put("auth_token", token);
        List<Map<String, Object>> methods = new ArrayList<>();
        for (Map<String, Object> pm : user.paymentMethods.values()) {
            methods.add(Json.map("_id", pm.get("id"), "gateway_type", pm.get("gateway_type"), "name", pm.get("title"),
                    "description", pm.get("subtitle"), "variant", pm.get("variant"), "currency", "EUR"));
        }
        json.put("payment_methods", methods);
        // The credit: the stand-in grants none.
        json.put("discount_balances_formatted", Json.map("EUR", Json.money(0)));
        return json;
    }

    /** The one agency, Madrid's, with a vehicle type per product: its fares, as journeys are priced, and example journeys. */
    private Map<String, Object> agencyJson() {
        Store.Place sol = store.place("pl-sol");
        List<Object> types = new ArrayList<>();
        for (Store.Product p : store.products) {
            List<Object> examples = new ArrayList<>();
            for (Store.Place to : List.of(store.place("pl-atocha"), store.place("pl-t4"))) {
                long cents = JourneyRoutes.priceCents(Geo.distanceMeters(sol.lat(), sol.lon(), to.lat(), to.lon()), p);
                examples.add(Json.map("title", sol.title() + " - " + to.title(), "start_address", sol.subtitle(), "end_address", to.subtitle(),
                        "price", price(cents)));
            }
            types.add(Json.map("title", p.name(), "subtitle", p.description(), "icon", p.id(), "example_journeys", examples,
                    "rates", List.of(Json.map("title", "Base fare", "subtitle", "As the ride starts", "price", price(Math.round(JourneyRoutes.BASE_CENTS * p.factor()))),
                            Json.map("title", "Per km", "subtitle", "Along the route", "price", price(Math.round(JourneyRoutes.KM_CENTS * p.factor()))),
                            Json.map("title", "Minimum fare", "subtitle", "", "price", price(JourneyRoutes.MIN_CENTS))),
                    "conditions", List.of(Json.map("description", "Distance is measured along the route"))));
        }
        return Json.map("_id", "ag-madrid", "country", "ES", "country_name", "Spain", "email", "help@rides.example",
                "telephone", "+34900000000", "cities", List.of(Json.map("name", "Madrid", "center", List.of(sol.lat(), sol.lon()),
                        "vehicle_types", types)));
    }

    private static Map<String, Object> price(long cents) {
        return Json.map("value", cents, "currency", "EUR", "formatted", Json.money(cents));
    }

    /** A journey in the old API's shape. */
    Map<String, Object> journeyJson(Journey j) {
        Journey.Stop start = j.stops.get(0);
        Journey.Stop end = j.stops.get(j.stops.size() - 1);
        return Json.map("_id", j.id, "public_id", j.id, "user_id", j.riderId, "state", j.state, "start_type", j.startType,
                "start_at", Json.date(j.startAt), "start_at_in_time_zone", inCity(j.startAt), "created_at", Json.date(j.createdAt),
                "start_name", start.name(), "start_loc", List.of(start.lat(), start.lon()), "start_city", start.city(),
                "end_name", end.name(), "end_loc", List.of(end.lat(), end.lon()), "end_city", end.city(),
                "price", j.priceCents, "price_formatted", Json.money(j.priceCents), "currency", "EUR",
                "distance", Math.round(j.distanceMeters), "vehicle_type_id", j.product.id(),
                "payment_method_id", j.paymentMethod == null ? null : j.paymentMethod.get("id"),
                "end_state", j.wasDroppedOff() ? Journey.DROP_OFF : j.state, "end_at", j.endAt > 0 ? Json.date(j.endAt) : null,
                "end_at_in_time_zone", j.endAt > 0 ? inCity(j.endAt) : null);
    }

    /** A time as the clocks of the city served (Madrid) show it, with its offset. */
    private static String inCity(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.of("Europe/Madrid"))
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
    }
}
