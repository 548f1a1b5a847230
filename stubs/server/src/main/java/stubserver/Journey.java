/*
 * Stand-in for the app's REST and realtime server: one ride-hailing journey, made from the stops and product
 * that the app sent, and its moves through the states (reserve -> hire -> hired -> arrived -> pick up ->
 * drop off -> terminated, or a cancel; a change of driver sends it back to hire), with the JSON shapes of the
 * state, the journey and the previous-journey list.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Journey {

    static final String RESERVE = "reserve";
    static final String HIRE = "hire";
    static final String NOT_FOUND = "not found";
    static final String HIRED = "hired";
    static final String ARRIVED = "arrived";
    static final String PICK_UP = "pick up";
    static final String DROP_OFF = "drop off";
    static final String TERMINATED = "terminated";
    static final String RIDER_CANCEL = "rider cancel";
    static final String DRIVER_CANCEL = "driver cancel";
    static final String NO_SHOW = "no show";

    /** One stop as the app sent it: loc is [latitude, longitude]. */
    record Stop(String name, String address, String number, String city, String country, String postalCode,
                String instructions, double lat, double lon, String locationId) { }

    final String id;
    final String riderId;
    final String riderName;
    final Store.Product product;
    final List<Stop> stops;
    final String startType;
    final long startAt;
    final long createdAt;
    final long priceCents;
    final double distanceMeters;
    final Map<String, Object> paymentMethod;
    final boolean workJourney;
    final int waitSeconds;
    String state;
    long stateChangedAt;
    /** Set by a test: the simulated driver leaves the journey in its state until it is moved again. */
    boolean held;
    long searchingAt;
    long searchingUntil;
    long pickedUpAt;
    long endAt;
    double[] driverLocation;
    String driverId;
    String driverName;
    long hiredAt;
    /** What the rider's cancel cost (JourneyRoutes.cancelFeeCents at the time of the cancel). */
    long cancelFeeCents;
    /** The drivers the rider turned away (change driver): the dispatch gives the ride to another one. */
    final List<String> changedDrivers = new ArrayList<>();
    String cancelReason;
    Map<String, Object> rating;
    boolean ratingSkipped;
    Map<String, Object> tip;
    final List<Map<String, Object>> counterOffers = new ArrayList<>();
    /** The counter offer the rider accepted: its driver is the one hired. */
    Map<String, Object> acceptedOffer;
    /** Whether the app ordered the ride as an auction (its order carried an auction_bid): while it searches, the
     *  rider may raise the offer (RideExtrasRoutes' bid). */
    boolean auction;

    Journey(String id, String riderId, String riderName, Store.Product product, List<Stop> stops, String startType,
            long startAt, long priceCents, Map<String, Object> paymentMethod, boolean workJourney, int waitSeconds) {
        this.id = id;
        this.riderId = riderId;
        this.riderName = riderName;
        this.product = product;
        this.stops = stops;
        this.startType = startType;
        this.startAt = startAt;
        this.createdAt = System.currentTimeMillis();
        this.priceCents = priceCents;
        this.distanceMeters = Geo.pathMeters(points());
        this.paymentMethod = paymentMethod;
        this.workJourney = workJourney;
        this.waitSeconds = waitSeconds;
        this.state = "reserved".equals(startType) && startAt > createdAt + 15 * 60_000 ? RESERVE : HIRE;
        this.stateChangedAt = createdAt;
        if (HIRE.equals(state)) startSearching();
        this.driverLocation = pickup();
    }

    List<double[]> points() {
        List<double[]> points = new ArrayList<>();
        for (Stop s : stops) points.add(new double[]{s.lat(), s.lon()});
        return points;
    }

    double[] pickup() {
        return new double[]{stops.get(0).lat(), stops.get(0).lon()};
    }

    double[] destination() {
        Stop last = stops.get(stops.size() - 1);
        return new double[]{last.lat(), last.lon()};
    }

    boolean isActive() {
        return !(TERMINATED.equals(state) || RIDER_CANCEL.equals(state) || DRIVER_CANCEL.equals(state)
                || NO_SHOW.equals(state) || (DROP_OFF.equals(state) && (rating != null || ratingSkipped)));
    }

    /** A journey that has ended (for the previous-journeys list). */
    boolean isFinished() {
        return DROP_OFF.equals(state) || TERMINATED.equals(state) || RIDER_CANCEL.equals(state)
                || DRIVER_CANCEL.equals(state) || NO_SHOW.equals(state);
    }

    boolean wasDroppedOff() {
        return DROP_OFF.equals(state) || (TERMINATED.equals(state) && pickedUpAt > 0);
    }

    private void startSearching() {
        searchingAt = System.currentTimeMillis();
        searchingUntil = searchingAt + waitSeconds * 1000L;
    }

    void moveTo(String newState) {
        long now = System.currentTimeMillis();
        switch (newState) {
            case HIRE -> {
                startSearching();
                driverId = null;
                driverName = null;
            }
            case HIRED -> {
                driverId = "d" + Long.toHexString(Math.abs((long) id.hashCode()) + changedDrivers.size());
                hiredAt = now;
                driverName = "Driver " + driverId.substring(1, Math.min(5, driverId.length())).toUpperCase();
                if (acceptedOffer != null) {
                    driverId = (String) acceptedOffer.get("driver_id");
                    driverName = (String) acceptedOffer.get("driver_name");
                }
                driverLocation = new double[]{pickup()[0] + 0.009, pickup()[1] + 0.009};
            }
            case ARRIVED -> driverLocation = pickup();
            case PICK_UP -> {
                pickedUpAt = now;
                driverLocation = pickup();
            }
            case DROP_OFF -> {
                driverLocation = destination();
                endAt = now;
            }
            case RIDER_CANCEL, DRIVER_CANCEL, NO_SHOW, TERMINATED -> {
                if (endAt == 0) endAt = now;
            }
            default -> { }
        }
        state = newState;
        stateChangedAt = now;
    }

    /**
     * The next state of the ride when the simulated driver moves on; null when nothing moves by itself
     * (waiting for the rider, or ended).
     */
    String nextState() {
        return switch (state) {
            case RESERVE -> System.currentTimeMillis() >= startAt - 15 * 60_000 ? HIRE : null;
            case HIRE -> HIRED;
            case HIRED -> ARRIVED;
            case ARRIVED -> PICK_UP;
            case PICK_UP -> DROP_OFF;
            default -> null;
        };
    }

    /** Moves the driver's position a step towards where the current state takes it. */
    void moveDriver() {
        if (HIRED.equals(state)) driverLocation = Geo.between(driverLocation, pickup(), 0.5);
        if (PICK_UP.equals(state)) driverLocation = Geo.between(driverLocation, destination(), 0.3);
    }

    String priceFormatted() {
        return Json.money(priceCents);
    }

    Object stopJson(Stop s, int index) {
        String route = null;
        if (index > 0) {
            Stop previous = stops.get(index - 1);
            route = Geo.encodePolyline(Geo.densify(List.of(new double[]{previous.lat(), previous.lon()}, new double[]{s.lat(), s.lon()})));
        }
        Long hitAt = null;
        if (index == 0 && pickedUpAt > 0) hitAt = pickedUpAt;
        if (index == stops.size() - 1 && (DROP_OFF.equals(state) || (TERMINATED.equals(state) && pickedUpAt > 0))) hitAt = endAt;
        return Json.map("name", s.name(), "address", s.address(),
                "point", Json.map("latitude", s.lat(), "longitude", s.lon()),
                "hit_at", hitAt == null ? null : Json.date(hitAt),
                "eta", hitAt == null ? (int) (Geo.distanceMeters(driverLocation[0], driverLocation[1], s.lat(), s.lon()) / 8.3) : null,
                "route", route, "type", index == 0 ? "pick_up" : (index == stops.size() - 1 ? "drop_off" : "stop"));
    }

    /**
     * The StateApiModel shape: the RH state endpoints and the realtime channel send this. Its created_at is the time
     * of this snapshot (the app keeps a journey's state unless the new one's created_at is not older, and times
     * counter offers from it), not the journey's creation.
     */
    Map<String, Object> stateJson() {
        List<Object> stopList = new ArrayList<>();
        for (int i = 0; i < stops.size(); i++) stopList.add(stopJson(stops.get(i), i));
        boolean hasDriver = driverId != null && !HIRE.equals(state) && !RESERVE.equals(state) && !NOT_FOUND.equals(state);
        return Json.map(
                "start_at", Json.date(startAt),
                "start_at_in_time_zone", Json.localDate(startAt),
                "created_at", Json.date(System.currentTimeMillis()),
                "journey_id", id,
                "name", state,
                "location", Json.map("point", Json.map("latitude", driverLocation[0], "longitude", driverLocation[1]), "bearing", 0.0, "accuracy", 5.0),
                "driver", hasDriver ? Json.map("id", driverId, "name", driverName, "avatar_url", "", "phone_number", "+34600000000", "total_dropoffs", "1250") : null,
                "rider", Json.map("name", riderName, "id", riderId),
                "asset", hasDriver ? Json.map("name", product.vehicleName(), "color", product.color(), "localized_color", product.color(), "plate", product.plate(), "license", null, "map_icon_url", null, "icon_url", "") : null,
                "stops", stopList,
                "start_type", startType,
                "display_text", Json.map("title", product.name(), "subtitle", state),
                "price", Json.map("price_formatted", priceFormatted()),
                "payment_method_v2", paymentMethod == null ? null : Json.map("label", paymentMethod.get("title"), "gateway", paymentMethod.get("gateway_type"), "icon_url", paymentMethod.get("icon_url")),
                "product", productJson(),
                "cancel_reason", cancelReason,
                "searching_at", searchingAt > 0 ? Json.date(searchingAt) : null,
                "searching_until", searchingUntil > 0 ? Json.date(searchingUntil) : null,
                "region_id", "local",
                "is_hot_hire", false,
                "service_type", "standard",
                "is_work_journey", workJourney,
                "state_oob", stateOob());
    }

    /** The searching state's extras (HireStateOob): the drivers' open counter offers, and an auction's config. */
    private Map<String, Object> stateOob() {
        if (!HIRE.equals(state)) return null;
        Map<String, Object> oob = Json.map();
        if (!openOffers().isEmpty()) oob.put("counter_offers", openOffers());
        if (auction) oob.put("auction_config", auctionConfig());
        return oob.isEmpty() ? null : oob;
    }

    /**
     * The AuctionConfigOob of an auction ride, from its fare: offers from the fare (the bid route takes none below it)
     * up to twice the fare, in steps of a tenth of the fare (whole 10 cents, 10 at least); the fare recommended.
     */
    Map<String, Object> auctionConfig() {
        return Json.map("recommended_price_in_cents", priceCents, "min_price_in_cents", priceCents,
                "max_price_in_cents", 2 * priceCents, "step_in_cents", Math.max(10, Math.round(priceCents / 100.0) * 10),
                "currency", "EUR");
    }

    /** The drivers' counter offers that the rider has not answered and that have not expired. */
    List<Map<String, Object>> openOffers() {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> offer : counterOffers) {
            if (!offer.containsKey("action") && (long) offer.get("expires_at") > now) {
                Map<String, Object> sent = new java.util.LinkedHashMap<>(offer);
                sent.remove("expires_at");
                open.add(sent);
            }
        }
        return open;
    }

    Map<String, Object> productJson() {
        return Json.map("id", product.id(), "name", product.name(), "description", product.description());
    }

    List<Object> stopsAsSent() {
        List<Object> list = new ArrayList<>();
        for (Stop s : stops) {
            list.add(Json.map("name", s.name(), "address", s.address(), "number", s.number(), "city", s.city(),
                    "country", s.country(), "postal_code", s.postalCode(), "instructions", s.instructions(),
                    "loc", List.of(s.lat(), s.lon()), "location_id", s.locationId()));
        }
        return list;
    }

    /** The JourneyApiModel shape, the answer to the journey's creation. */
    Map<String, Object> journeyJson() {
        return Json.map("_id", id, "stops", stopsAsSent(), "rider", Json.map("name", riderName, "id", riderId),
                "start_at", Json.date(startAt), "start_at_in_time_zone", Json.localDate(startAt),
                "start_type", startType, "start_name", stops.get(0).name(), "region_id", "local", "product", productJson());
    }

    private String endState() {
        return TERMINATED.equals(state) ? (pickedUpAt > 0 ? DROP_OFF : RIDER_CANCEL) : state;
    }

    private long totalCents() {
        return wasDroppedOff() ? priceCents + (tip == null ? 0 : ((Number) tip.get("amount")).longValue()) : cancelFeeCents;
    }

    /** The ElraLixThumbnailApiModel shape (one row of the previous-journeys list). */
    Map<String, Object> thumbnailJson() {
        return Json.map("id", id, "start_at", Json.date(startAt), "start_at_in_time_zone", Json.localDate(startAt),
                "total_formatted", Json.money(totalCents()), "platform", "cydaza", "end_state", endState(),
                "vehicle_icon_url", null, "start_name", stops.get(0).name(), "end_name", stops.get(stops.size() - 1).name(),
                "stops", stopsAsSent(), "service_type", "standard", "product_id", product.id(),
                "is_work_journey", workJourney, "rider_id", riderId);
    }

    /** The ElraLixDetailApiModel shape (one previous journey). */
    Map<String, Object> detailJson() {
        long duration = pickedUpAt > 0 && endAt > 0 ? (endAt - pickedUpAt) / 1000 : 0;
        return Json.map("id", id, "service_type", "standard", "start_type", startType, "preauth_failed", false,
                "is_work_journey", workJourney, "rider", Json.map("name", riderName, "id", riderId),
                "stops", stopsAsSent(), "requested_stops", stopsAsSent(),
                "total_formatted", Json.money(totalCents()), "total", totalCents(),
                "start_at", Json.date(startAt), "start_at_in_time_zone", Json.localDate(startAt),
                "end_at", endAt > 0 ? Json.date(endAt) : null, "end_at_in_time_zone", endAt > 0 ? Json.localDate(endAt) : null,
                "end_state", endState(), "distance", (int) distanceMeters, "duration", (int) duration,
                "duration_formatted", (duration / 60) + " min", "receipt_available", wasDroppedOff(),
                "taxi", driverId == null ? null : Json.map("color", product.color(), "model", product.vehicleName(), "category", product.name(), "plate", product.plate()),
                "driver", driverId == null ? null : Json.map("id", driverId, "name", driverName, "avatar_url", "", "phone_number", "+34600000000"),
                "platform", "cydaza",
                "payment_method", paymentMethod == null ? null : Json.map("id", paymentMethod.get("id"), "gateway_type", paymentMethod.get("gateway_type")),
                "path", Geo.encodePolyline(Geo.densify(points())), "estimated_path", Geo.encodePolyline(points()),
                "changed_during_journey", false,
                "rateable", wasDroppedOff() && rating == null,
                "rating", rating, "tip", tip);
    }
}
