/*
 * Stand-in for the app's REST server: the privacy side. It keeps each rider's answer to ad consent (sent from the
 * privacy settings) and the points a rider shares with the driver of one of their journeys while location sharing
 * is on.
 */
package stubserver;

import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PrivacyRoutes {

    private final RiderServer server;

    /** Rider id -> the ad consent last registered. */
    final Map<String, Boolean> adConsents = new ConcurrentHashMap<>();

    /** Journey id -> the points its rider shared, oldest first. */
    final Map<String, List<Map<String, Object>>> sharedLocations = new ConcurrentHashMap<>();

    PrivacyRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.post("/rider/api/user/device/consent", this::registerConsent);
        app.post("/rider/api/riders/location", this::shareLocation);
    }

    private void registerConsent(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        if (!body.has("consent") || !body.get("consent").isJsonPrimitive()
                || !body.getAsJsonPrimitive("consent").isBoolean()) {
            throw Json.error(422, "consent must be true or false");
        }
        adConsents.put(user.id, body.get("consent").getAsBoolean());
        Json.noContent(ctx);
    }

    private void shareLocation(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        String journeyId = Json.str(body, "journey_id");
        if (journeyId == null) throw Json.error(422, "journey_id is required");
        Journey journey = server.requireJourney(ctx, user, journeyId);
        Double lat = number(body, "latitude");
        Double lon = number(body, "longitude");
        if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            throw Json.error(422, "latitude and longitude must be a point");
        }
        String driverId = Json.str(body, "driver_id");
        if (driverId != null && !driverId.equals(journey.driverId)) {
            throw Json.error(422, "driver_id is not the journey's driver");
        }
        sharedLocations.computeIfAbsent(journeyId, id -> Collections.synchronizedList(new ArrayList<>())).add(Json.map(
                "latitude", lat, "longitude", lon, "gps_precision", number(body, "gps_precision"),
                "driver_id", driverId, "at", System.currentTimeMillis()));
        Json.noContent(ctx);
    }

    private static Double number(JsonObject o, String key) {
        String s = Json.str(o, key);
        if (s == null) return null;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
