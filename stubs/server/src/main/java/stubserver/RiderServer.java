/*
 * Stand-in for the app's REST and realtime server: starts Javalin on 127.0.0.1 (port from the first argument,
 * else RIDER_SERVER_PORT, else 8089), wires the route groups, moves the journeys along every
 * RIDER_SERVER_STEP_SECONDS (default 8; 0 = only through the test endpoint), and serves the test-only
 * endpoints under /__test (one-time codes, billing switches, forced journey states); VoiceRoutes serves the in-app
 * voice call's signalling.
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RiderServer {

    final Store store = new Store();
    final Realtime realtime = new Realtime(this);
    final VehicleSharingRoutes vehicleSharing = new VehicleSharingRoutes(this);
    final AccountRoutes account = new AccountRoutes(this);
    final FeedbackRoutes feedback = new FeedbackRoutes(this);
    final int port;
    final int stepSeconds;

    RiderServer(int port, int stepSeconds) {
        this.port = port;
        this.stepSeconds = stepSeconds;
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : env("RIDER_SERVER_PORT", "8089"));
        int step = Integer.parseInt(env("RIDER_SERVER_STEP_SECONDS", "8"));
        new RiderServer(port, step).start();
    }

    private static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isBlank() ? fallback : value;
    }

    void start() {
        Javalin app = Javalin.create(config -> config.showJavalinBanner = false);
        app.exception(Json.HttpError.class, (e, ctx) -> Json.send(ctx, e.status, e.body));
        // The app takes its realtime address from this header (WebsocketUrlInterceptor).
        app.before(ctx -> ctx.header("X-Websocket-URL", "ws://127.0.0.1:" + port + "/socket"));
        new AuthRoutes(this).register(app);
        new JourneyRoutes(this).register(app);
        new PaymentRoutes(this).register(app);
        new PlacesRoutes(this).register(app);
        new IdVerificationRoutes(this).register(app);
        vehicleSharing.register(app);
        new DocumentsWalletRoutes(this).register(app);
        new RepeatAndPlanRoutes(this).register(app);
        new PrivacyRoutes(this).register(app);
        new PaymentProfileRoutes(this).register(app);
        new ClubRoutes(this).register(app);
        new ProfileExtrasRoutes(this).register(app);
        new RideExtrasRoutes(this).register(app);
        new SupportRoutes(this).register(app);
        account.register(app);
        new LoyaltyRoutes(this).register(app);
        new MyCompanyRoutes(this).register(app);
        new PreferencesAndSafetyRoutes(this).register(app);
        new OldApiRoutes(this).register(app);
        new VoiceRoutes(this).register(app);
        new ConfigurationRoutes(this).register(app);
        new AdvertisementRoutes(this).register(app);
        new DeviceAndAnalyticsRoutes(this).register(app);
        new RideUpsellRoutes(this).register(app);
        new RideInfoRoutes(this).register(app);
        feedback.register(app);
        realtime.register(app);
        registerTestRoutes(app);
        app.error(404, ctx -> {
            String type = ctx.res().getContentType();
            if (type == null || !type.contains("json")) Json.send(ctx, 404, Json.map("message", "Not found: " + ctx.method() + " " + ctx.path()));
        });
        app.start("127.0.0.1", port);
        if (stepSeconds > 0) {
            ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "journey-ticker");
                t.setDaemon(true);
                return t;
            });
            long period = Math.max(500, stepSeconds * 500L);
            ticker.scheduleAtFixedRate(this::tick, period, period, TimeUnit.MILLISECONDS);
        }
        System.out.println("Rider server stand-in listening on http://127.0.0.1:" + port + "/ (journey step "
                + (stepSeconds > 0 ? stepSeconds + " s" : "manual") + ")");
    }

    /** One step of the simulated drivers: every active journey that moves by itself moves on one state. */
    void tick() {
        for (Journey j : store.journeys.values()) {
            synchronized (j) {
                if (j.held) continue;
                String next = j.nextState();
                if (next != null && System.currentTimeMillis() - j.stateChangedAt >= stepSeconds * 1000L - 200) {
                    changeState(j, next);
                } else if (next != null) {
                    j.moveDriver();
                    realtime.publish(j);
                }
            }
        }
    }

    void changeState(Journey j, String state) {
        synchronized (j) {
            j.held = false;
            j.moveTo(state);
            if (Journey.DROP_OFF.equals(state)) {
                Store.User rider = store.users.get(j.riderId);
                if (rider != null) markInvitationUsed(rider);
            }
        }
        System.out.println("[journey] " + j.id + " -> " + state);
        realtime.publish(j);
    }

    /** The first ride of an invited user makes the inviter's invitation used. */
    private void markInvitationUsed(Store.User rider) {
        if (rider.invitedBy == null) return;
        Store.User inviter = store.users.get(rider.invitedBy);
        if (inviter == null) return;
        synchronized (inviter) {
            inviter.invitations.stream().filter(i -> rider.id.equals(i.get("receiver_id"))).forEach(i -> i.put("used", true));
        }
    }

    /** The signed-in user of the request (Authorization: "<type> <token>"), or a 401 the app refreshes on. */
    Store.User requireUser(Context ctx) {
        Store.User user = store.userForAccessToken(bearer(ctx.header("Authorization")));
        if (user == null) throw Json.error(401, "Unauthorized");
        return user;
    }

    static String bearer(String header) {
        if (header == null || header.isBlank()) return null;
        String[] parts = header.trim().split("\\s+");
        return parts[parts.length - 1];
    }

    Journey requireJourney(Context ctx, Store.User user, String id) {
        Journey j = store.journeys.get(id);
        if (j == null || !j.riderId.equals(user.id)) throw Json.error(404, "Journey not found");
        return j;
    }

    String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    private void registerTestRoutes(Javalin app) {
        app.get("/__test/otp", ctx -> {
            String code = store.phoneCodes.get(Store.phoneKey(ctx.queryParam("cc"), ctx.queryParam("num")));
            if (code == null) throw Json.error(404, "No code was sent to that number");
            Json.ok(ctx, Json.map("code", code));
        });
        app.get("/__test/recovery_code", ctx -> {
            String email = ctx.queryParam("email");
            String code = email == null ? null : store.recoveryCodes.get(email.toLowerCase());
            if (code == null) throw Json.error(404, "No recovery code was sent to that address");
            Json.ok(ctx, Json.map("code", code));
        });
        app.post("/__test/billing", ctx -> {
            var body = Json.body(ctx);
            if (body.has("card_authorised")) store.cardAuthorised = Json.bool(body, "card_authorised");
            if (body.has("gpay_authorised")) store.gpayAuthorised = Json.bool(body, "gpay_authorised");
            if (body.has("psd2_authorised")) store.psd2Authorised = Json.bool(body, "psd2_authorised");
            if (body.has("gateway_authorised")) store.gatewayAuthorised = Json.bool(body, "gateway_authorised");
            Json.ok(ctx, billingJson());
        });
        app.get("/__test/billing", ctx -> Json.ok(ctx, billingJson()));
        app.post("/__test/journeys/{id}/advance", ctx -> {
            Journey j = store.journeys.get(ctx.pathParam("id"));
            if (j == null) throw Json.error(404, "Journey not found");
            String next = j.nextState();
            if (Journey.RESERVE.equals(j.state)) next = Journey.HIRE;
            if (next == null) throw Json.error(409, "Journey in state '" + j.state + "' does not move by itself");
            changeState(j, next);
            Json.ok(ctx, j.stateJson());
        });
        app.post("/__test/journeys/{id}/state", ctx -> {
            Journey j = store.journeys.get(ctx.pathParam("id"));
            if (j == null) throw Json.error(404, "Journey not found");
            var body = Json.body(ctx);
            String name = Json.str(body, "name");
            if (name == null) throw Json.error(422, "name is required");
            changeState(j, name);
            j.held = Boolean.TRUE.equals(Json.bool(body, "hold"));
            Json.ok(ctx, j.stateJson());
        });
        // A driver's counter offer to a searching ride (the driver app's side): it expires after a minute.
        app.post("/__test/journeys/{id}/counter_offer", ctx -> {
            Journey j = store.journeys.get(ctx.pathParam("id"));
            if (j == null) throw Json.error(404, "Journey not found");
            if (!Journey.HIRE.equals(j.state)) throw Json.error(409, "The journey is not searching");
            var body = Json.body(ctx);
            long now = System.currentTimeMillis();
            String driverId = "d" + Long.toHexString(now) + j.counterOffers.size();
            var offer = Json.map("id", java.util.UUID.randomUUID().toString(),
                    "driver_id", driverId, "driver_name", Json.str(body, "driver_name"), "driver_avatar_url", "",
                    "eta_to_pickup", Json.integer(body, "eta_to_pickup"), "created_at", Json.date(now),
                    "expiration_time", Json.date(now + 60_000), "price", Json.str(body, "price"));
            offer.put("expires_at", now + 60_000);
            synchronized (j) { j.counterOffers.add(offer); }
            Json.ok(ctx, offer);
        });
        app.post("/__test/users/{id}/debt", ctx -> {
            Store.User user = store.users.get(ctx.pathParam("id"));
            if (user == null) throw Json.error(404, "User not found");
            Integer cents = Json.integer(Json.body(ctx), "amount");
            user.debtCents = cents == null ? 0 : cents;
            Json.ok(ctx, Json.map("debt", user.debtCents));
        });
    }

    private Object billingJson() {
        return Json.map("card_authorised", store.cardAuthorised, "gpay_authorised", store.gpayAuthorised,
                "psd2_authorised", store.psd2Authorised, "gateway_authorised", store.gatewayAuthorised);
    }
}
