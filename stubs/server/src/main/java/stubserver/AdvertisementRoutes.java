/*
 * Stand-in for the app's ad server (media campaigns): a plain stand-in with one house campaign, the splash ad that
 * the app shows at its start. The configuration offers it to a rider until they have seen it three times (each
 * impression the app posts is kept, the rider's when it carries their token); an impression must name a campaign
 * and creative that exist. Tests read the impressions at /__test/ads/impressions.
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class AdvertisementRoutes {

    private static final String CAMPAIGN = "house-rides";
    private static final String SPLASH_CREATIVE = "house-rides-splash";
    /** A rider sees the splash ad this many times at most. */
    private static final int FREQUENCY_CAP = 3;

    private final RiderServer server;
    /** Every impression posted: campaign_id, screen, creative_id, journey_id, and user_id (null without a token). */
    private final List<Map<String, Object>> impressions = Collections.synchronizedList(new ArrayList<>());

    AdvertisementRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.get("/rider/api/v2/media-campaigns/campaigns/configuration", this::configuration);
        app.post("/rider/api/v1/media-campaigns/campaigns/impressions", this::impression);
        app.get("/__test/ads/impressions", ctx -> {
            synchronized (impressions) {
                Json.ok(ctx, Json.map("impressions", new ArrayList<>(impressions)));
            }
        });
    }

    private void configuration(Context ctx) {
        Store.User user = server.requireUser(ctx);
        long seen;
        synchronized (impressions) {
            seen = impressions.stream().filter(i -> user.id.equals(i.get("user_id")) && SPLASH_CREATIVE.equals(i.get("creative_id"))).count();
        }
        Object splash = seen >= FREQUENCY_CAP ? null : Json.map(
                "campaign", Json.map("id", CAMPAIGN, "external", false, "slug", "house"),
                "id", SPLASH_CREATIVE, "image_url", server.baseUrl() + "/media/" + SPLASH_CREATIVE + ".png",
                "footer_text", "Ride across Madrid, any time");
        Json.ok(ctx, Json.response(Json.map("banners", List.of(), "splash", splash, "mini_game", null, "targeting", List.of())));
    }

    private void impression(Context ctx) {
        Store.User user = server.store.userForAccessToken(RiderServer.bearer(ctx.header("Authorization")));
        var body = Json.body(ctx);
        String campaign = Json.str(body, "campaign_id");
        String creative = Json.str(body, "creative_id");
        String screen = Json.str(body, "screen");
        if (!CAMPAIGN.equals(campaign) || !SPLASH_CREATIVE.equals(creative)) throw Json.error(422, "No such campaign creative");
        if (screen == null || screen.isBlank()) throw Json.error(422, "screen is required");
        impressions.add(Json.map("campaign_id", campaign, "screen", screen, "creative_id", creative,
                "journey_id", Json.str(body, "journey_id"), "user_id", user == null ? null : user.id));
        System.out.println("[ads] impression of " + creative + " on " + screen);
        Json.noContent(ctx);
    }
}
