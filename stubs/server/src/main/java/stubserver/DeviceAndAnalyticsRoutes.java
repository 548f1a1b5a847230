/*
 * Stand-in for the app's REST server: the rider's devices and what the app reports. A device is registered for the
 * rider whose token comes with it (keyed by its installation uuid, with its push token) and updated later by that
 * uuid; the analytics events, the app metrics and the location events (only those of the names that the server
 * asks for with a location: its whitelist) are kept as received. Tests read a rider's devices at
 * /__test/users/<id>/devices.
 */
package stubserver;

import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class DeviceAndAnalyticsRoutes {

    /** The events that the app sends again with the rider's location. */
    private static final List<String> LOCATION_EVENTS = List.of("share_location", "call_emergencies");

    private final RiderServer server;
    /** Per rider id: their devices by installation uuid (the DeviceApiModel fields as sent). */
    private final Map<String, Map<String, JsonObject>> devices = new ConcurrentHashMap<>();
    /** The analytics events, app metrics and location events received, each with the sender's user id (or null). */
    private final List<Map<String, Object>> analytics = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> metrics = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> locationEvents = Collections.synchronizedList(new ArrayList<>());

    DeviceAndAnalyticsRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.post("/rider/api/user/device", this::identifyDevice);
        app.post("/rider/api/v1/devices", this::updateDevice);
        app.post("/rider/api/v1/analytics", ctx -> keep(ctx, analytics, "name"));
        app.post("/rider/api/app_metrics", ctx -> keep(ctx, metrics, "metrics"));
        app.get("/rider/api/v1/location/events", ctx -> Json.ok(ctx, Json.map("events", LOCATION_EVENTS)));
        app.post("/rider/api/v1/location/event", ctx -> {
            if (!LOCATION_EVENTS.contains(Json.str(Json.body(ctx), "name"))) throw Json.error(422, "Not an event sent with a location");
            keep(ctx, locationEvents, "properties");
        });
        app.get("/__test/users/{id}/devices", ctx ->
                Json.ok(ctx, Json.map("devices", new ArrayList<>(devices.getOrDefault(ctx.pathParam("id"), Map.of()).values()))));
    }

    /** The device of the rider whose token comes with it: registered, or replaced when its uuid is known. */
    private void identifyDevice(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject device = device(ctx);
        devices.computeIfAbsent(user.id, k -> Collections.synchronizedMap(new LinkedHashMap<>())).put(Json.str(device, "uuid"), device);
        System.out.println("[device] " + Json.str(device, "uuid") + " registered for " + user.id);
        Json.ok(ctx, Json.response(device));
    }

    /** A registered device's new details (push token, versions...), for each rider it is registered for. */
    private void updateDevice(Context ctx) {
        Store.User caller = server.store.userForAccessToken(RiderServer.bearer(ctx.header("Authorization")));
        JsonObject device = device(ctx);
        String uuid = Json.str(device, "uuid");
        boolean known = false;
        for (Map.Entry<String, Map<String, JsonObject>> rider : devices.entrySet()) {
            if ((caller == null || caller.id.equals(rider.getKey())) && rider.getValue().containsKey(uuid)) {
                rider.getValue().put(uuid, device);
                known = true;
            }
        }
        if (!known) throw Json.error(404, "No device " + uuid + " is registered");
        Json.ok(ctx, Json.response(device));
    }

    private static JsonObject device(Context ctx) {
        JsonObject device = Json.body(ctx);
        String uuid = Json.str(device, "uuid");
        if (uuid == null || uuid.isBlank()) throw Json.error(422, "uuid is required");
        return device;
    }

    /** Keeps the report received (its JSON, with the sender), which must carry [required]. */
    private void keep(Context ctx, List<Map<String, Object>> into, String required) {
        JsonObject body = Json.body(ctx);
        if (!body.has(required) || body.get(required).isJsonNull()) throw Json.error(422, required + " is required");
        Store.User user = server.store.userForAccessToken(RiderServer.bearer(ctx.header("Authorization")));
        into.add(Json.map("user_id", user == null ? null : user.id, "received_at", System.currentTimeMillis(), "body", body));
        Json.noContent(ctx);
    }
}
