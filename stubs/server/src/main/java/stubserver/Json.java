/*
 * Stand-in for the app's REST and realtime server: JSON helpers (Gson) shared by the routes: reading request
 * bodies, building answers, the date formats the app's Gson reads, the API version a request asks for (its
 * Accept header), and the HttpError that routes throw.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.javalin.http.Context;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

final class Json {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() { }

    /** An error answer: the status and the JSON body that the app parses. */
    static class HttpError extends RuntimeException {
        final int status;
        final Object body;

        HttpError(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** The {"response": ...} envelope of RiderResponse. */
    static Map<String, Object> response(Object model) {
        return map("response", model);
    }

    /**
     * The API version the request asks for: the app's clients send Accept
     * "application/com.example.api+json;version=N" (ApiClientBuilder.setVersion; 1 when not set).
     */
    static int apiVersion(Context ctx) {
        String accept = ctx.header("Accept");
        if (accept == null) return 1;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("version=(\\d+)").matcher(accept);
        return m.find() ? Integer.parseInt(m.group(1)) : 1;
    }

    static HttpError error(int status, String message) {
        return new HttpError(status, map("message", message));
    }

    static void send(Context ctx, int status, Object body) {
        ctx.status(status).contentType("application/json; charset=utf-8").result(GSON.toJson(body));
    }

    static void ok(Context ctx, Object body) {
        send(ctx, 200, body);
    }

    static void noContent(Context ctx) {
        ctx.status(204);
    }

    static JsonObject body(Context ctx) {
        String text = ctx.body();
        if (text == null || text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw error(400, "Malformed JSON body");
        }
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonObject()) return null;
        return o.getAsJsonObject(key);
    }

    static JsonArray arr(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonArray()) return null;
        return o.getAsJsonArray(key);
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null) return null;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? null : Boolean.parseBoolean(s);
    }

    /** The format of the app's Gson (yyyy-MM-dd'T'HH:mm:ss.SSSZ), in UTC. */
    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** The "..._in_time_zone" strings the app parses with yyyy-MM-dd'T'HH:mm:ss (UTC here). */
    static String localDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String money(long cents) {
        return String.format(java.util.Locale.ROOT, "€%d.%02d", cents / 100, Math.abs(cents % 100));
    }
}
