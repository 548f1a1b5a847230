/*
 * Stand-in for the app's REST and realtime server: what the rider tells about a ride, kept per rider.
 * - Blocking a ride's driver: the reasons offered (tags), and the block with the reasons picked from them.
 * - The support side of a rating: a bad rating opens a help ticket (counted by the help menu, SupportRoutes), a
 *   regular one offers contact, an excellent one is only a rating.
 * - The chat's support events (message sent, phone tapped) on the rider's ride, and its message check: a text with
 *   an insult on the list below is offensive; a reported chat is kept.
 * - The in-app call's permissions as the rider's device last reported them.
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class FeedbackRoutes {

    static final List<String> BLOCKING_TAGS = List.of("unsafe_driving", "rude_behaviour", "vehicle_condition",
            "wrong_route", "harassment");
    static final List<String> RATING_LEVELS = List.of("bad", "regular", "excellent");
    /** The words that make a chat message offensive (whole words, any case). */
    static final Set<String> INSULTS = Set.of("idiot", "stupid", "moron", "jerk", "loser", "imbecile");

    private final RiderServer server;
    /** Per rider: driver id -> the tags they blocked the driver for. */
    private final Map<String, Map<String, List<String>>> blockedDrivers = new ConcurrentHashMap<>();
    /** Per rider: the help tickets that their bad ratings opened. */
    private final Map<String, List<Map<String, Object>>> tickets = new ConcurrentHashMap<>();
    /** Per journey: the chat's support events. */
    private final Map<String, List<Map<String, Object>>> chatEvents = new ConcurrentHashMap<>();
    /** The chats reported by a user: chat id -> reporting user id. */
    private final Map<String, String> reportedChats = new ConcurrentHashMap<>();
    /** Per rider: permission -> granted. */
    private final Map<String, Map<String, Boolean>> callPermissions = new ConcurrentHashMap<>();

    FeedbackRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.get("/rider/v1/ratings/blocking-tags", ctx -> {
            server.requireUser(ctx);
            List<Object> tags = new ArrayList<>();
            BLOCKING_TAGS.forEach(t -> tags.add(Json.map("key", t)));
            Json.ok(ctx, Json.map("tags", tags));
        });
        app.post("/rider/v1/block_match", this::blockMatch);
        app.post("/rider/api/v1/support/ratings/actions", this::ratingAction);
        app.post("/rider/api/v1/support/events/chat_message_sent", ctx -> chatEvent(ctx, "chat_message_sent"));
        app.post("/rider/api/v1/support/events/chat_phone_tap", ctx -> chatEvent(ctx, "chat_phone_tap"));
        app.post("/snowflake/analyze", this::analyze);
        app.post("/snowflake/report", this::report);
        app.post("/rider/v1/call/permissions", this::callPermissions);
    }

    /** The help tickets the rider's ratings opened. */
    int ticketCount(Store.User user) {
        return tickets.getOrDefault(user.id, List.of()).size();
    }

    /** The rider blocks the driver of one of their rides, for some of the offered tags. */
    private void blockMatch(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        Journey j = server.requireJourney(ctx, user, String.valueOf(Json.str(body, "journey_id")));
        List<String> tags = strings(Json.arr(body, "selected_tags"));
        if (tags.isEmpty() || !BLOCKING_TAGS.containsAll(tags)) throw Json.error(422, "The tags must be some of " + BLOCKING_TAGS);
        String driverId;
        synchronized (j) {
            driverId = j.driverId;
        }
        if (driverId == null) throw Json.error(409, "This ride had no driver");
        blockedDrivers.computeIfAbsent(user.id, k -> new ConcurrentHashMap<>()).put(driverId, tags);
        System.out.println("[rating] " + user.id + " blocked driver " + driverId + " " + tags);
        Json.noContent(ctx);
    }

    /** EvsaViaActionApiModel for a rating of one of the rider's rides (ride-hailing or vehicle sharing). */
    private void ratingAction(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        String journeyId = String.valueOf(Json.str(body, "journey_id"));
        if (!server.vehicleSharing.isRideOf(user, journeyId)) server.requireJourney(ctx, user, journeyId);
        String rating = Json.str(body, "rating");
        if (rating == null || !RATING_LEVELS.contains(rating)) throw Json.error(422, "The rating must be one of " + RATING_LEVELS);
        switch (rating) {
            case "bad" -> {
                String id = server.store.newId("tk_");
                List<Map<String, Object>> own = tickets.computeIfAbsent(user.id, k -> new ArrayList<>());
                synchronized (own) {
                    own.add(Json.map("id", id, "journey_id", journeyId, "reasons", strings(Json.arr(body, "rating_options")),
                            "comment", Json.str(body, "comment")));
                }
                System.out.println("[support] ticket " + id + " for " + journeyId);
                Json.ok(ctx, Json.map("action", "ticket_created", "help_url", server.baseUrl() + "/help/tickets/" + id));
            }
            case "regular" -> Json.ok(ctx, Json.map("action", "optional_contact", "help_url",
                    server.baseUrl() + "/help/contact?journey_id=" + journeyId));
            default -> Json.ok(ctx, Json.map("action", "only_rating", "help_url", null));
        }
    }

    /** chat_message_sent and chat_phone_tap on the rider's ride. */
    private void chatEvent(Context ctx, String event) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        Journey j = server.requireJourney(ctx, user, String.valueOf(Json.str(body, "journey_id")));
        Map<String, Object> recorded = new LinkedHashMap<>();
        body.entrySet().forEach(e -> recorded.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        recorded.put("event", event);
        List<Map<String, Object>> events = chatEvents.computeIfAbsent(j.id, k -> new ArrayList<>());
        synchronized (events) {
            events.add(recorded);
        }
        Json.noContent(ctx);
    }

    /** OffensiveAnalyzeResponse: whether the text holds a word of INSULTS. */
    private void analyze(Context ctx) {
        server.requireUser(ctx);
        String text = Json.str(Json.body(ctx), "text");
        if (text == null) throw Json.error(422, "text is missing");
        boolean offensive = false;
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}]+")) offensive |= INSULTS.contains(word);
        Json.ok(ctx, Json.map("result", offensive));
    }

    private void report(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String chatId = Json.str(Json.body(ctx), "journey_id");
        if (chatId == null) throw Json.error(422, "journey_id is missing");
        reportedChats.put(chatId, user.id);
        System.out.println("[chat] " + chatId + " reported by " + user.id);
        Json.noContent(ctx);
    }

    private void callPermissions(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonArray permissions = Json.arr(Json.body(ctx), "permissions");
        if (permissions == null) throw Json.error(422, "permissions is missing");
        Map<String, Boolean> own = callPermissions.computeIfAbsent(user.id, k -> new ConcurrentHashMap<>());
        for (JsonElement e : permissions) {
            String name = Json.str(e.getAsJsonObject(), "permission");
            Boolean granted = Json.bool(e.getAsJsonObject(), "granted");
            if (name == null || granted == null) throw Json.error(422, "Each permission has a name and granted");
            own.put(name, granted);
        }
        Json.noContent(ctx);
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) array.forEach(e -> list.add(e.getAsString()));
        return list;
    }
}
