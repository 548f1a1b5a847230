/*
 * Stand-in for the app's REST and realtime server: what the home and a ride show around the journey.
 * - The free cars near a point (each product has a car waiting at each of the store's places; those within 3 km,
 *   nearest first, of the product asked for), with a heading and the product's map icon.
 * - The home's services at a point: ride-hailing (the store's products), reservations, and vehicle sharing by
 *   vehicle type where the point is in its served area.
 * - The public profile of a ride's driver (once the ride has one): the driver's trips and excellent ratings counted
 *   over the store's journeys, their car, the rider's own rides with them.
 * - The refinements asked before a journey is requested: a rider with a work profile may give the journey's reason.
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class RideInfoRoutes {

    static final double NEARBY_TAXIS_METRES = 3_000;

    private final RiderServer server;

    RideInfoRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.get("/rider/api/v2/taxis/available", this::availableTaxis);
        app.get("/rider/api/home/services", this::homeServices);
        app.get("/rider/api/journey/{journeyId}/driver_public_information", this::driverProfile);
        app.post("/rider-cp/api/v2/journey/refinements", this::refinements);
    }

    /** TaxiVehicleApiModel list: the waiting cars within NEARBY_TAXIS_METRES of loc, of product_id when given. */
    private void availableTaxis(Context ctx) {
        server.requireUser(ctx);
        double[] at = location(ctx);
        String productId = ctx.queryParam("product_id");
        List<Object> taxis = new ArrayList<>();
        List<Map<String, Object>> near = new ArrayList<>();
        for (Store.Place place : server.store.places) {
            for (int i = 0; i < server.store.products.size(); i++) {
                Store.Product product = server.store.products.get(i);
                if (productId != null && !productId.isBlank() && !productId.equals(product.id())) continue;
                // Each product's car waits a little apart from the others at the place, heading along the street.
                double lat = place.lat() + 0.0006 * (i + 1);
                double lon = place.lon() - 0.0004 * (i + 1);
                double metres = Geo.distanceMeters(at[0], at[1], lat, lon);
                if (metres > NEARBY_TAXIS_METRES) continue;
                near.add(Json.map("id", "car-" + place.id().substring(3) + "-" + product.id(), "location", List.of(lat, lon),
                        "bearing", (double) (90 * i), "icon", server.baseUrl() + "/icons/car_" + product.id() + ".png", "metres", metres));
            }
        }
        near.sort(Comparator.comparingDouble(t -> (double) t.get("metres")));
        near.forEach(t -> {
            t.remove("metres");
            taxis.add(t);
        });
        Json.ok(ctx, Json.response(taxis));
    }

    /** HomeServiceApiModel list at loc: ride-hailing and reservations, then the shared vehicle types served there. */
    private void homeServices(Context ctx) {
        server.requireUser(ctx);
        double[] at = location(ctx);
        List<Object> services = new ArrayList<>();
        boolean taxi = server.store.products.stream().anyMatch(p -> p.id().equals("taxi"));
        boolean others = server.store.products.stream().anyMatch(p -> !p.id().equals("taxi"));
        if (others) services.add(service("cydaza", "Ride", false, "Rides"));
        if (taxi) services.add(service("taxi", "Taxi", false, "Rides"));
        if (others || taxi) services.add(service("reserve", "Reserve", false, "Rides"));
        if (Geo.distanceMeters(at[0], at[1], VehicleSharingRoutes.CENTRE[0], VehicleSharingRoutes.CENTRE[1])
                <= VehicleSharingRoutes.SERVED_RADIUS_METRES) {
            for (String type : server.vehicleSharing.fleetTypes()) {
                String id = type.equals("car") ? "carsharing" : type;
                services.add(service(id, type.substring(0, 1).toUpperCase() + type.substring(1), true, "Vehicle sharing"));
            }
        }
        Json.ok(ctx, Json.response(services));
    }

    private Map<String, Object> service(String id, String name, boolean qr, String section) {
        return Json.map("id", id, "name", name, "icon_url", server.baseUrl() + "/icons/service_" + id + ".png",
                "supports_qr_reader", qr, "section_header", section, "banner", null, "popup_display", null, "style", null);
    }

    /** PublicDriverProfileApiModel of the driver of the rider's ride; 404 while the ride has none. */
    private void driverProfile(Context ctx) {
        Store.User user = server.requireUser(ctx);
        Journey j = server.requireJourney(ctx, user, ctx.pathParam("journeyId"));
        String driverId;
        String driverName;
        synchronized (j) {
            driverId = j.driverId;
            driverName = j.driverName;
        }
        if (driverId == null) throw Json.error(404, "This ride has no driver yet");
        int trips = 0;
        int excellent = 0;
        int withRider = 0;
        for (Journey other : server.store.journeys.values()) {
            synchronized (other) {
                if (!driverId.equals(other.driverId) || !other.wasDroppedOff()) continue;
                trips++;
                if (other.rating != null && "excellent".equals(other.rating.get("value"))) excellent++;
                if (other.riderId.equals(user.id)) withRider++;
            }
        }
        // The header's figures, then what the rider knows the driver by.
        List<Object> figures = List.of(item("Trips", String.valueOf(trips)), item("Excellent ratings", String.valueOf(excellent)));
        List<Object> about = List.of(item("Car", j.product.vehicleName() + " · " + j.product.plate()),
                item("Rides with you", String.valueOf(withRider)));
        Json.ok(ctx, Json.response(Json.map("sections", List.of(
                Json.map("type", "header", "title", driverName, "text", null, "icon", null, "items", figures),
                Json.map("type", "grid_display", "title", "About " + driverName, "text", null, "icon", null, "items", about)))));
    }

    private static Map<String, Object> item(String title, String value) {
        return Json.map("title", title, "value", value, "icon", null, "badge", null);
    }

    /** The JourneyRefinementApiModel list for a journey about to be requested from its stops. */
    private void refinements(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        if (Json.arr(body, "stops") == null || Json.arr(body, "stops").isEmpty()) throw Json.error(422, "A journey needs its stops");
        List<Object> refinements = new ArrayList<>();
        synchronized (user) {
            if (user.workProfile != null) refinements.add(Json.map("name", "journey_reason", "value", "optional"));
        }
        Json.ok(ctx, Json.response(refinements));
    }

    private static double[] location(Context ctx) {
        double[] at = Geo.parseLatLon(ctx.queryParam("loc"));
        if (at == null) throw Json.error(422, "loc must be \"latitude,longitude\"");
        return at;
    }
}
