/*
 * Stand-in for the app's REST and realtime server: the support and safety side, a plain stand-in.
 * - Safety centre articles for the rider's country (an in-memory list per country, plus the general ones).
 * - Forced update: a request from an app build older than the oldest supported version (read from the app's
 *   User-Agent, "ExampleRideApp/<version> ...") is refused with 412 Precondition Failed, which the app answers
 *   with its "update the app" screen.
 * - Masked phone routes: a rider calling the driver of their ride in progress (driver on the way, arrived or
 *   riding) gets a proxy number, kept for that ride; a driver who isn't on one of their rides gets none (404).
 * - The help menu's ticket counter: the help tickets that the rider's bad ratings opened (FeedbackRoutes).
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SupportRoutes {

    private final RiderServer server;
    /** Safety articles by country code; "" holds the general ones every rider gets. */
    private final Map<String, List<Map<String, Object>>> safetyArticles = Map.of(
            "", List.of(article("safety-tips", "highlight_item", "Riding safely", "What to check before you get in", null)),
            "ES", List.of(article("emergency-es", "highlight_item", "Emergencies: 112", "Call 112 in an emergency",
                    "https://www.112.es/")));

    /** The oldest app version the server still serves. */
    private final int[] oldestSupportedVersion = {8, 0, 0};
    private static final Pattern APP_AGENT = Pattern.compile("ExampleRideApp/(\\d+)\\.(\\d+)\\.(\\d+)");

    /** The proxy number of each ride's rider-to-driver route, by journey id. */
    private final Map<String, String> maskedRoutes = new ConcurrentHashMap<>();
    private final AtomicInteger nextProxyLine = new AtomicInteger(1);
    /** The driver phone the journeys report (Journey's driver "phone_number"). */
    private static final String DRIVER_PHONE = "+34600000000";

    SupportRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.before(this::refuseUnsupportedApp);
        app.get("/rider/v1/safety/info", this::safetyInfo);
        app.post("/rider/api/v1/phone/route", this::maskedRoute);
        app.get("/rider/api/v1/support/conversations/rider/menu_info", this::menuInfo);
    }

    private void menuInfo(Context ctx) {
        Json.ok(ctx, Json.map("count", server.feedback.ticketCount(server.requireUser(ctx))));
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9+]", "");
    }

    private void maskedRoute(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        String from = digits(Json.str(body, "from"));
        String to = digits(Json.str(body, "to"));
        if (user.mobileNum == null || !from.equals(digits(user.mobileCc + user.mobileNum))) {
            throw Json.error(422, "'from' must be the rider's own phone");
        }
        Journey ride = server.store.journeysOf(user.id).stream()
                .filter(j -> j.driverId != null && List.of(Journey.HIRED, Journey.ARRIVED, Journey.PICK_UP).contains(j.state))
                .findFirst().orElse(null);
        if (ride == null || !to.equals(DRIVER_PHONE)) throw Json.error(404, "No ride in progress with that driver");
        String masked = maskedRoutes.computeIfAbsent(ride.id,
                id -> String.format("+3491%07d", nextProxyLine.getAndIncrement()));
        Json.ok(ctx, Json.response(Json.map("masked_phone_number", masked)));
    }

    private void refuseUnsupportedApp(Context ctx) {
        String agent = ctx.header("User-Agent");
        Matcher m = agent == null ? null : APP_AGENT.matcher(agent);
        if (m == null || !m.find()) return;
        for (int i = 0; i < 3; i++) {
            int part = Integer.parseInt(m.group(i + 1));
            if (part != oldestSupportedVersion[i]) {
                if (part < oldestSupportedVersion[i]) throw Json.error(412, "This app version is no longer supported");
                return;
            }
        }
    }

    private static Map<String, Object> article(String id, String type, String title, String subtitle, String url) {
        return Json.map("id", id, "type", type, "image", "https://static.example/safety/" + id + ".png", "title", title,
                "subtitle", subtitle, "color", "#1A73E8", "target_url", url, "details", null);
    }

    private void safetyInfo(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String country = user.country == null ? "ES" : user.country;
        List<Map<String, Object>> items = new ArrayList<>(safetyArticles.getOrDefault(country, List.of()));
        items.addAll(safetyArticles.get(""));
        Json.ok(ctx, Json.map("items", items));
    }
}
