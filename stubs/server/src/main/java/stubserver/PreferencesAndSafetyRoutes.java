/*
 * Stand-in for the app's REST server: the rider's ride preferences (music as a radio station per region, calls,
 * air conditioning, the door opened), each kept as one of the options that the server lists for it (a value that
 * is none of them is refused); and the safety settings' status, worked out from the profile
 * (the photo set when the rider has an avatar; the identity verified as the profile says, which is never here).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PreferencesAndSafetyRoutes {

    /** The preference groups: key -> {name, option key, option name, ...}; music's option names are stations' frequencies. */
    private static final Map<String, List<String>> OPTIONS = new LinkedHashMap<>();
    static {
        OPTIONS.put("music", List.of("Music", "no", "No music", "radio_clasica", "96.5 FM", "radio_3", "99.5 FM"));
        OPTIONS.put("call", List.of("Conversation", "yes", "Happy to chat", "silence", "A quiet ride"));
        OPTIONS.put("ac", List.of("Air conditioning", "on", "On", "off", "Off"));
        OPTIONS.put("open_door", List.of("Open the door for me", "no", "No need", "yes", "Yes, please"));
    }
    private static final List<String> FIELDS = List.of("call", "ac", "open_door");

    private final RiderServer server;
    /** Per rider: the preferences as last saved (PreferencesApiModel's keys). */
    private final Map<String, Map<String, Object>> preferences = new ConcurrentHashMap<>();

    PreferencesAndSafetyRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.get("/api/user/preferences/options", ctx -> {
            server.requireUser(ctx);
            List<Object> groups = new ArrayList<>();
            OPTIONS.forEach((key, def) -> {
                List<Object> options = new ArrayList<>();
                for (int i = 1; i + 1 < def.size(); i += 2) options.add(Json.map("key", def.get(i), "name", def.get(i + 1)));
                groups.add(Json.map("key", key, "name", def.get(0), "options", options));
            });
            Json.ok(ctx, groups);
        });
        app.get("/api/user/preferences", ctx -> Json.ok(ctx, preferencesOf(server.requireUser(ctx))));
        app.post("/api/user/preferences", this::savePreferences);
        app.get("/rider/v1/safety/status", ctx -> {
            Store.User user = server.requireUser(ctx);
            boolean photo = user.avatarUrl != null && !user.avatarUrl.isBlank();
            Json.ok(ctx, Json.map("first", Json.map("enabled", photo, "value", photo ? "set" : "unset"),
                    "second", Json.map("enabled", false, "value", "not_verified")));
        });
    }

    private Map<String, Object> preferencesOf(Store.User user) {
        return preferences.computeIfAbsent(user.id, k -> Json.map("music", null, "call", null, "ac", null, "open_door", null,
                "radio_stations", new ArrayList<>(), "other", null));
    }

    private static boolean isOption(String group, String value, boolean byName) {
        List<String> def = OPTIONS.get(group);
        for (int i = byName ? 2 : 1; i < def.size(); i += 2) if (def.get(i).equals(value)) return true;
        return false;
    }

    private void savePreferences(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        Map<String, Object> errors = new LinkedHashMap<>();
        for (String field : FIELDS) {
            String value = Json.str(body, field);
            if (value != null && !value.isEmpty() && !isOption(field, value, false)) errors.put(field, List.of("is not one of the options"));
        }
        List<Object> stations = new ArrayList<>();
        JsonArray sent = Json.arr(body, "radio_stations");
        if (sent != null) {
            for (JsonElement e : sent) {
                JsonObject station = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String frequency = Json.str(station, "frequency");
                if (Json.str(station, "region_id") == null || !isOption("music", frequency, true)) {
                    errors.put("radio_stations", List.of("has a station that is not offered"));
                } else {
                    stations.add(Json.map("region_id", Json.str(station, "region_id"), "name", frequency, "frequency", frequency));
                }
            }
        }
        if (!errors.isEmpty()) throw new Json.HttpError(422, Json.map("message", "The preferences are not valid", "errors", errors));
        Map<String, Object> saved = Json.map("music", Json.str(body, "music"), "call", Json.str(body, "call"), "ac", Json.str(body, "ac"),
                "open_door", Json.str(body, "open_door"), "radio_stations", stations, "other", Json.str(body, "other"));
        preferences.put(user.id, saved);
        Json.ok(ctx, saved);
    }
}
