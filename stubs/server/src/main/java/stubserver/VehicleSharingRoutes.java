/*
 * Part of the stand-in for the app's REST server: vehicle sharing (asset sharing). A small fleet of shared
 * mopeds, scooters and a car parked around central Madrid; the free ones near a point, booking one (with one of
 * the rider's own payment methods), the journey's actions as the app sends them (start = unlock, pause, resume,
 * stop = end, rider_cancel), a booking that runs out after 15 minutes, the
 * price of the ride when it ends, the end-of-ride parking photo (a JPEG, only for a ride that has ended) and the
 * rating of an ended ride (once). The providers' terms each rider accepted; a booked car toots and opens its trunk on
 * the rider's command.
 * The served area's geofence per vehicle type, and the countries whose documents the sign-up reads. State per rider
 * and per vehicle.
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import io.javalin.http.UploadedFile;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class VehicleSharingRoutes {

    static final long BOOKING_MILLIS = 15 * 60_000L;
    static final long UNLOCK_CENTS = 100;
    static final long RIDING_CENTS_PER_MINUTE = 26;
    static final long PAUSED_CENTS_PER_MINUTE = 10;
    /** The served area: 15 km around central Madrid. */
    static final double[] CENTRE = {40.41680, -3.70380};
    static final double SERVED_RADIUS_METRES = 15_000;

    /** A shared vehicle; where it is parked and which journey holds it (null = free). */
    static final class Vehicle {
        final String id;
        final String name;
        final String type;
        final int helmets;
        final double lat;
        final double lon;
        int battery;
        String heldBy;

        Vehicle(String id, String name, String type, int helmets, double lat, double lon, int battery) {
            this.id = id; this.name = name; this.type = type; this.helmets = helmets;
            this.lat = lat; this.lon = lon; this.battery = battery;
        }

        Map<String, Object> json() {
            return Json.map("id", id, "name", name, "type", type, "number_of_helmets", helmets,
                    "range", battery * 0.6, "provider", "movo", "battery_level", (float) battery, "autonomy", battery * 0.6f,
                    "loc", Json.map("latitude", lat, "longitude", lon), "outside_of_operating_area", false);
        }
    }

    /** A rider's journey with one vehicle. */
    static final class Ride {
        final String id = UUID.randomUUID().toString();
        final String riderId;
        final Vehicle vehicle;
        final String paymentMethodId;
        final long bookedAt = System.currentTimeMillis();
        String state = "booked";
        long stateSince = bookedAt;
        Long startedAt;
        Long pausedAt;
        Long finishedAt;
        long ridingMillis;
        long pausedMillis;
        Long priceCents;
        String rating;
        final List<Map<String, Object>> media = new ArrayList<>();
        final List<String> commands = new ArrayList<>();

        Ride(String riderId, Vehicle vehicle, String paymentMethodId) {
            this.riderId = riderId; this.vehicle = vehicle; this.paymentMethodId = paymentMethodId;
        }

        boolean holdsVehicle() {
            return state.equals("booked") || state.equals("started") || state.equals("paused");
        }

        boolean active() {
            return !state.equals("cancelled") && !state.equals("terminated") && !state.equals("timeout");
        }

        Map<String, Object> json() {
            long duration = (ridingMillis + pausedMillis) / 1000;
            return Json.map("id", id, "asset", vehicle.json(), "route", null, "stops", null, "state", state,
                    "sent_at", Json.date(System.currentTimeMillis()), "booked_at", Json.date(bookedAt),
                    "paused_at", pausedAt == null ? null : Json.date(pausedAt),
                    "started_at", startedAt == null ? null : Json.date(startedAt),
                    "finished_at", finishedAt == null ? null : Json.date(finishedAt),
                    "book_expires_at", Json.date(bookedAt + BOOKING_MILLIS),
                    "price_formatted", priceCents == null ? null : Json.money(priceCents),
                    "duration_seconds", finishedAt == null ? null : (int) duration,
                    "duration_formatted", finishedAt == null ? null : (duration / 60) + " min",
                    "state_transition_error", null, "wait_for_price", false, "media", media);
        }
    }

    private final RiderServer server;
    private final List<Vehicle> fleet = List.of(
            new Vehicle("asset-0001", "MOV-0001", "moped", 2, 40.41720, -3.70400, 84),
            new Vehicle("asset-0002", "MOV-0002", "moped", 2, 40.41550, -3.70700, 61),
            new Vehicle("asset-0003", "MOV-0003", "scooter", 0, 40.41800, -3.70100, 92),
            new Vehicle("asset-0004", "MOV-0004", "car", 0, 40.42000, -3.69900, 70),
            new Vehicle("asset-0101", "MOV-0101", "moped", 2, 40.40660, -3.68950, 77));
    private final Map<String, Ride> rides = new LinkedHashMap<>();
    /** Per rider: the names of the terms they accepted ("movo_tos" ...). */
    private final Map<String, Set<String>> acceptedTerms = new ConcurrentHashMap<>();
    /** The countries whose documents are read: code, name, and per document type its documents (name, ids). */
    private static final Map<String, String> COUNTRIES = Map.of("ES", "Spain", "PT", "Portugal", "FR", "France", "IT", "Italy");
    private static final Map<String, Map<String, String>> DOCUMENTS = Map.of(
            "id_card", Map.of("Identity card", "id_card", "Passport", "passport", "Residence permit", "residence_permit"),
            "driving_license", Map.of("Driving licence", "driving_license"),
            "selfie", Map.of("Selfie", "selfie"));

    VehicleSharingRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.get("/rider/api/v1/asset_sharing/configurations", this::configuration);
        app.get("/rider/api/v1/asset_sharing/assets", this::assets);
        app.post("/rider-cp/api/v4/asset_sharing/journeys", this::book);
        app.get("/rider-cp/api/v2/asset_sharing/journeys/{journeyId}", this::journey);
        app.put("/rider-cp/api/v2/asset_sharing/journeys/{journeyId}/{action}", this::action);
        app.get("/rider-cp/api/v2/journeys", this::activeJourneys);
        app.post("/rider/api/v1/asset_sharing/journeys/{journeyId}/media", this::media);
        app.post("/rider/api/v1/asset_sharing/journeys/{journeyId}/actions/{command}", this::command);
        app.post("/rider/api/v1/asset_sharing/tos", this::acceptTerms);
        app.get("/rider/api/v1/asset_sharing/geofences", this::geofences);
        app.get("/rider/api/v1/users/documents/supported", this::supportedDocuments);
    }

    /** The vehicle types offered at a point (MibeNixConfigurationItemApiModel per provider); 404 outside the served area. */
    private void configuration(Context ctx) {
        server.requireUser(ctx);
        double lat = number(ctx, "lat");
        double lon = number(ctx, "lon");
        if (Geo.distanceMeters(lat, lon, CENTRE[0], CENTRE[1]) > SERVED_RADIUS_METRES) {
            throw Json.error(404, "No vehicle sharing here");
        }
        List<Object> types = new ArrayList<>();
        for (String type : List.of("moped", "scooter", "car")) {
            String icon = server.baseUrl() + "/icons/asset_" + type;
            types.add(Json.map("type", type, "name", type, "description", "Shared " + type, "name_formatted",
                    type.substring(0, 1).toUpperCase() + type.substring(1), "icon",
                    Json.map("selected", icon + "_selected.png", "unselected", icon + ".png", "booked", icon + "_booked.png"),
                    "profile", null, "icon_selector", null, "preparation_time", 60, "reservation_time", BOOKING_MILLIS / 1000,
                    "tips", Json.map("unlocked", List.of(), "pre_locked", List.of()), "image_url", icon + "_image.png",
                    "outside_operation_area_cost_formatted", Json.money(500), "costs", null, "minimum_meters_to_unlock", 50,
                    "allow_to_finish_out_of_zone", false, "finish_picture_flow", "mandatory", "supports_qr_reader", true,
                    "gpay_info", null));
        }
        Json.ok(ctx, Json.response(Json.map("movo", Json.map("supported_assets", types,
                "surrounding_assets_polling_interval", 30, "walking_distance_threshold", 500, "support_url", null))));
    }

    /** The free vehicles within the radius (metres, 1000 by default) of the point, nearest first, by type. */
    private void assets(Context ctx) {
        server.requireUser(ctx);
        double lat = number(ctx, "latitude");
        double lon = number(ctx, "longitude");
        int radius = ctx.queryParam("radius") == null ? 1000 : (int) number(ctx, "radius");
        int max = ctx.queryParam("max_items") == null ? 50 : (int) number(ctx, "max_items");
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        for (String type : List.of("moped", "scooter", "bicycle", "car")) byType.put(type, new ArrayList<>());
        synchronized (this) {
            expireBookings();
            fleet.stream().filter(v -> v.heldBy == null)
                    .filter(v -> Geo.distanceMeters(lat, lon, v.lat, v.lon) <= radius)
                    .sorted(Comparator.comparingDouble(v -> Geo.distanceMeters(lat, lon, v.lat, v.lon)))
                    .limit(max)
                    .forEach(v -> {
                        int metres = (int) Math.round(Geo.distanceMeters(lat, lon, v.lat, v.lon));
                        // Walking at about 1.3 m/s.
                        byType.get(v.type).add(Json.map("asset", v.json(), "distance", metres, "eta", Math.round(metres / 1.3)));
                    });
        }
        Json.ok(ctx, Json.map("results_by_asset_type", byType,
                "metadata", Json.map("radius", radius, "origin", Json.map("latitude", lat, "longitude", lon))));
    }

    /** Books a free vehicle for the rider, paid with one of their own payment methods. */
    private void book(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject asset = Json.obj(Json.body(ctx), "asset");
        String assetId = Json.str(asset, "asset_id");
        String paymentMethodId = Json.str(Json.obj(Json.obj(asset, "payment_info"), "payment_method"), "id");
        synchronized (user) {
            if (paymentMethodId == null || !user.paymentMethods.containsKey(paymentMethodId)) {
                throw Json.error(422, "A payment method of yours is needed to book a vehicle");
            }
        }
        synchronized (this) {
            expireBookings();
            Vehicle vehicle = fleet.stream().filter(v -> v.id.equals(assetId)).findFirst()
                    .orElseThrow(() -> Json.error(404, "No vehicle " + assetId));
            if (rides.values().stream().anyMatch(r -> r.riderId.equals(user.id) && r.holdsVehicle())) {
                throw Json.error(409, "You already have a vehicle booked");
            }
            if (vehicle.heldBy != null) throw Json.error(409, "This vehicle is not available");
            Ride ride = new Ride(user.id, vehicle, paymentMethodId);
            vehicle.heldBy = ride.id;
            rides.put(ride.id, ride);
            System.out.println("[asset-sharing] " + user.id + " booked " + vehicle.name + " (" + ride.id + ")");
            Json.ok(ctx, Json.response(ride.json()));
        }
    }

    private void journey(Context ctx) {
        Store.User user = server.requireUser(ctx);
        synchronized (this) {
            expireBookings();
            Json.ok(ctx, Json.response(ride(user, ctx.pathParam("journeyId")).json()));
        }
    }

    /** start (unlock), pause, resume, stop (end), rider_cancel: each only from the states it belongs to. */
    private void action(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String action = ctx.pathParam("action");
        synchronized (this) {
            expireBookings();
            Ride ride = ride(user, ctx.pathParam("journeyId"));
            long now = System.currentTimeMillis();
            String from = ride.state;
            switch (action) {
                case "start" -> {
                    require(ride, "booked");
                    ride.startedAt = now;
                    ride.state = "started";
                }
                case "pause" -> {
                    require(ride, "started");
                    ride.ridingMillis += now - ride.stateSince;
                    ride.pausedAt = now;
                    ride.state = "paused";
                }
                case "resume" -> {
                    require(ride, "paused");
                    ride.pausedMillis += now - ride.stateSince;
                    ride.pausedAt = null;
                    ride.state = "started";
                }
                case "stop" -> {
                    require(ride, "started", "paused");
                    if (from.equals("started")) ride.ridingMillis += now - ride.stateSince;
                    else ride.pausedMillis += now - ride.stateSince;
                    ride.finishedAt = now;
                    ride.priceCents = UNLOCK_CENTS + Math.max(1, minutes(ride.ridingMillis)) * RIDING_CENTS_PER_MINUTE
                            + (ride.pausedMillis / 60_000) * PAUSED_CENTS_PER_MINUTE;
                    ride.vehicle.battery = Math.max(0, ride.vehicle.battery - (int) minutes(ride.ridingMillis));
                    ride.vehicle.heldBy = null;
                    ride.state = "stopped";
                }
                case "rider_cancel" -> {
                    require(ride, "booked");
                    ride.vehicle.heldBy = null;
                    ride.finishedAt = now;
                    ride.state = "cancelled";
                }
                default -> throw Json.error(404, "No action " + action);
            }
            ride.stateSince = now;
            System.out.println("[asset-sharing] " + ride.id + " " + from + " -> " + ride.state);
            Json.ok(ctx, Json.response(ride.json()));
        }
    }

    /** The rider's asset-sharing journeys not yet over (ActiveJourneysApiModel), newest first. */
    private void activeJourneys(Context ctx) {
        Store.User user = server.requireUser(ctx);
        List<Object> active = new ArrayList<>();
        synchronized (this) {
            expireBookings();
            rides.values().stream().filter(r -> r.riderId.equals(user.id) && r.active()).forEach(r -> active.add(0, r.json()));
        }
        Json.ok(ctx, Json.map("asset_sharing", active));
    }

    /** The parking photo of an ended ride: one JPEG in the multipart part "media". */
    private void media(Context ctx) {
        Store.User user = server.requireUser(ctx);
        UploadedFile file = ctx.uploadedFile("media");
        if (file == null) throw Json.error(422, "The photo is missing (part \"media\")");
        byte[] head = new byte[3];
        try (InputStream in = file.content()) {
            if (in.readNBytes(head, 0, 3) < 3 || (head[0] & 0xFF) != 0xFF || (head[1] & 0xFF) != 0xD8 || (head[2] & 0xFF) != 0xFF) {
                throw Json.error(422, "The photo must be a JPEG image");
            }
        } catch (IOException e) {
            throw Json.error(400, "Unreadable upload");
        }
        synchronized (this) {
            Ride ride = ride(user, ctx.pathParam("journeyId"));
            if (!ride.state.equals("stopped")) throw Json.error(409, "A parking photo is taken when the ride has ended");
            ride.media.add(Json.map("content_type", "image/jpeg", "size", file.size(),
                    "uploaded_at", Json.date(System.currentTimeMillis())));
            System.out.println("[asset-sharing] " + ride.id + " parking photo, " + file.size() + " bytes");
        }
        Json.noContent(ctx);
    }

    /** A car's command (toot, open_trunk) on the rider's booked or running ride; only a car has a horn and a trunk. */
    private void command(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String command = ctx.pathParam("command");
        if (!command.equals("toot") && !command.equals("open_trunk")) throw Json.error(404, "No command " + command);
        synchronized (this) {
            expireBookings();
            Ride ride = ride(user, ctx.pathParam("journeyId"));
            require(ride, "booked", "started", "paused");
            if (!ride.vehicle.type.equals("car")) throw Json.error(409, "A " + ride.vehicle.type + " takes no " + command);
            ride.commands.add(command);
            System.out.println("[asset-sharing] " + ride.vehicle.name + " " + command);
        }
        Json.noContent(ctx);
    }

    /** The rider accepts one provider's terms ({"name": "<provider>_tos"}). */
    private void acceptTerms(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String name = Json.str(Json.body(ctx), "name");
        if (name == null || !name.endsWith("_tos")) throw Json.error(422, "Which terms? (name: <provider>_tos)");
        acceptedTerms.computeIfAbsent(user.id, k -> ConcurrentHashMap.newKeySet()).add(name);
        System.out.println("[asset-sharing] " + user.id + " accepted " + name);
        Json.noContent(ctx);
    }

    /**
     * The provider's geofences (AssetGeofencesResponseApiModel, not enveloped): for each vehicle type of its fleet, the
     * served area as one region, its outline a 24-sided polygon around the centre.
     */
    private void geofences(Context ctx) {
        server.requireUser(ctx);
        List<Object> geofences = new ArrayList<>();
        if ("movo".equals(ctx.queryParam("provider"))) {
            List<Object> outline = new ArrayList<>();
            double dLat = SERVED_RADIUS_METRES / 111_320.0;
            double dLon = dLat / Math.cos(Math.toRadians(CENTRE[0]));
            for (int i = 0; i < 24; i++) {
                double a = 2 * Math.PI * i / 24;
                outline.add(Json.map("lat", CENTRE[0] + dLat * Math.sin(a), "long", CENTRE[1] + dLon * Math.cos(a)));
            }
            fleetTypes().forEach(type -> geofences.add(Json.map("asset_type", type,
                    "regions", List.of(Json.map("id", "madrid-" + type, "center", Json.map("lat", CENTRE[0], "long", CENTRE[1]),
                            "areas", List.of(Json.map("exclude", false, "polygon", outline)))))));
        }
        Json.ok(ctx, Json.map("geofences", geofences));
    }

    /** The countries whose documents of a type are read (SupportedDocumentsApiResponse), the rider's own the default. */
    private void supportedDocuments(Context ctx) {
        Store.User user = server.requireUser(ctx);
        Map<String, String> documents = DOCUMENTS.get(String.valueOf(ctx.queryParam("document_type")));
        if (documents == null) throw Json.error(422, "document_type must be one of " + DOCUMENTS.keySet());
        List<Object> countries = new ArrayList<>();
        COUNTRIES.entrySet().stream().sorted(Map.Entry.comparingByValue()).forEach(c -> {
            String code = c.getKey().toLowerCase();
            List<Object> list = new ArrayList<>();
            documents.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(d -> list.add(Json.map("ids", List.of(code + "_" + d.getValue()),
                    "icon", server.baseUrl() + "/icons/document_" + d.getValue() + ".png", "name", d.getKey())));
            countries.add(Json.map("code", c.getKey(), "icon", server.baseUrl() + "/icons/flag_" + code + ".png", "name", c.getValue(), "documents", list));
        });
        Json.ok(ctx, Json.response(Json.map("default", user.country == null ? "ES" : user.country.toUpperCase(), "countries", countries)));
    }

    /** The vehicle types of the fleet, in its order. */
    List<String> fleetTypes() {
        return fleet.stream().map(v -> v.type).distinct().toList();
    }

    boolean isRideOf(Store.User user, String id) {
        synchronized (this) {
            Ride ride = rides.get(id);
            return ride != null && ride.riderId.equals(user.id);
        }
    }

    /** Rates the rider's ended ride (once, with one of the levels); false when the id is no ride of the rider's. */
    boolean rate(Context ctx, Store.User user, List<String> levels) {
        String id = ctx.pathParam("journeyId");
        if (!isRideOf(user, id)) return false;
        String rating = Json.str(Json.body(ctx), "rating");
        synchronized (this) {
            Ride ride = rides.get(id);
            if (!ride.state.equals("stopped")) throw Json.error(409, "Only a finished journey can be rated");
            if (ride.rating != null) throw Json.error(409, "This journey is already rated");
            if (rating == null || !levels.contains(rating)) throw Json.error(422, "The rating must be one of " + levels);
            ride.rating = rating;
            System.out.println("[asset-sharing] " + id + " rated " + rating);
        }
        Json.noContent(ctx);
        return true;
    }

    private Ride ride(Store.User user, String id) {
        Ride ride = rides.get(id);
        if (ride == null || !ride.riderId.equals(user.id)) throw Json.error(404, "No journey " + id);
        return ride;
    }

    private static void require(Ride ride, String... states) {
        for (String s : states) if (s.equals(ride.state)) return;
        throw Json.error(409, "The journey is " + ride.state);
    }

    /** A booking not started within BOOKING_MILLIS runs out and frees the vehicle. */
    private void expireBookings() {
        long now = System.currentTimeMillis();
        for (Ride r : rides.values()) {
            if (r.state.equals("booked") && now - r.bookedAt > BOOKING_MILLIS) {
                r.state = "timeout";
                r.stateSince = now;
                r.vehicle.heldBy = null;
            }
        }
    }

    /** Started minutes: a begun minute of riding is charged whole (one at least); pauses by the full minute. */
    private static long minutes(long millis) {
        return (millis + 59_999) / 60_000;
    }

    private static double number(Context ctx, String name) {
        try {
            return Double.parseDouble(ctx.queryParam(name));
        } catch (RuntimeException e) {
            throw Json.error(422, name + " must be a number");
        }
    }
}
