/*
 * Stand-in for the app's REST and realtime server: the realtime journey-state channel, a Phoenix-channels
 * websocket (at /socket/websocket, /socket and /websocket). The client joins "state_v2:<user id>" with its
 * access token (x-authorization header, or token query/join parameter); every state change of the user's
 * journeys is pushed as a "state_updated" event whose payload is the StateApiModel JSON, and the states of the
 * active journeys are sent again every few seconds (the app counts the socket live only while states keep coming).
 * Both the JSON-object (v1) and the array (v2, [join_ref, ref, topic, event, payload], the app's client) message
 * forms are understood.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.javalin.Javalin;
import io.javalin.websocket.WsConfig;
import io.javalin.websocket.WsContext;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Realtime {

    static final String STATE_CHANNEL = "state_v2";
    static final String STATE_UPDATED = "state_updated";

    private static final class Session {
        final WsContext ctx;
        volatile String userId;
        volatile boolean arrays;
        final Map<String, String> joined = new ConcurrentHashMap<>();

        Session(WsContext ctx) {
            this.ctx = ctx;
        }
    }

    private final RiderServer server;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    Realtime(RiderServer server) {
        this.server = server;
    }

    /**
     * Seconds between the repeats of the active journeys' states: the app counts its socket live for 10 s after
     * the last state it got (PhoenixSocketRepository.MAX_TIME_BETWEEN_OPEN_CONNECTIONS), else it polls.
     */
    static final int REPEAT_SECONDS = 4;

    void register(Javalin app) {
        for (String path : List.of("/socket/websocket", "/socket", "/websocket")) app.ws(path, this::configure);
        ScheduledExecutorService repeater = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "state-channel-repeat");
            t.setDaemon(true);
            return t;
        });
        repeater.scheduleAtFixedRate(this::repeatActiveStates, REPEAT_SECONDS, REPEAT_SECONDS, TimeUnit.SECONDS);
    }

    /** Sends every socket that joined its rider's state channel the current states of the rider's active journeys. */
    private void repeatActiveStates() {
        try {
            for (Session s : sessions.values()) {
                String topic = STATE_CHANNEL + ":" + s.userId;
                if (s.userId == null || !s.joined.containsKey(topic)) continue;
                for (Journey j : server.store.journeysOf(s.userId)) {
                    Map<String, Object> state;
                    synchronized (j) {
                        if (!j.isActive()) continue;
                        state = j.stateJson();
                    }
                    push(s, topic, state);
                }
            }
        } catch (RuntimeException e) {
            System.out.println("[realtime] repeat failed: " + e);
        }
    }

    private void configure(WsConfig ws) {
        ws.onConnect(ctx -> {
            Session s = new Session(ctx);
            String token = ctx.header("x-authorization");
            if (token == null) token = ctx.queryParam("token");
            if (token == null) token = RiderServer.bearer(ctx.header("Authorization"));
            Store.User user = server.store.userForAccessToken(RiderServer.bearer(token));
            s.userId = user == null ? null : user.id;
            sessions.put(ctx.sessionId(), s);
        });
        ws.onClose(ctx -> sessions.remove(ctx.sessionId()));
        ws.onError(ctx -> sessions.remove(ctx.sessionId()));
        ws.onMessage(ctx -> {
            Session s = sessions.get(ctx.sessionId());
            if (s != null) handle(s, ctx.message());
        });
    }

    private void handle(Session s, String text) {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return;
        }
        String joinRef;
        String ref;
        String topic;
        String event;
        JsonElement payload;
        if (parsed.isJsonArray()) {
            JsonArray a = parsed.getAsJsonArray();
            if (a.size() < 5) return;
            s.arrays = true;
            joinRef = a.get(0).isJsonNull() ? null : a.get(0).getAsString();
            ref = a.get(1).isJsonNull() ? null : a.get(1).getAsString();
            topic = a.get(2).getAsString();
            event = a.get(3).getAsString();
            payload = a.get(4);
        } else if (parsed.isJsonObject()) {
            JsonObject o = parsed.getAsJsonObject();
            joinRef = Json.str(o, "join_ref");
            ref = Json.str(o, "ref");
            topic = Json.str(o, "topic");
            event = Json.str(o, "event");
            payload = o.get("payload");
        } else {
            return;
        }
        if (topic == null || event == null) return;
        switch (event) {
            case "heartbeat" -> reply(s, joinRef, ref, topic, "ok", Map.of());
            case "phx_join" -> join(s, joinRef == null ? ref : joinRef, ref, topic, payload);
            case "phx_leave" -> {
                s.joined.remove(topic);
                reply(s, joinRef, ref, topic, "ok", Map.of());
            }
            default -> reply(s, joinRef, ref, topic, "error", Map.of("reason", "unmatched topic"));
        }
    }

    private void join(Session s, String joinRef, String ref, String topic, JsonElement payload) {
        if (s.userId == null && payload != null && payload.isJsonObject()) {
            String token = Json.str(payload.getAsJsonObject(), "token");
            Store.User user = server.store.userForAccessToken(RiderServer.bearer(token));
            if (user != null) s.userId = user.id;
        }
        if (!topic.startsWith(STATE_CHANNEL + ":")) {
            reply(s, joinRef, ref, topic, "error", Map.of("reason", "unmatched topic"));
            return;
        }
        if (s.userId == null || !topic.equals(STATE_CHANNEL + ":" + s.userId)) {
            reply(s, joinRef, ref, topic, "error", Map.of("reason", "unauthorized"));
            return;
        }
        s.joined.put(topic, joinRef == null ? "" : joinRef);
        reply(s, joinRef, ref, topic, "ok", Map.of());
        for (Journey j : server.store.journeysOf(s.userId)) {
            if (j.isActive()) {
                synchronized (j) {
                    push(s, topic, j.stateJson());
                }
            }
        }
    }

    /** Sends the journey's current state to every socket of its rider that joined the state channel. */
    void publish(Journey journey) {
        String topic = STATE_CHANNEL + ":" + journey.riderId;
        Map<String, Object> state;
        synchronized (journey) {
            state = journey.stateJson();
        }
        for (Session s : sessions.values()) {
            if (s.joined.containsKey(topic)) push(s, topic, state);
        }
    }

    private void reply(Session s, String joinRef, String ref, String topic, String status, Object response) {
        send(s, joinRef, ref, topic, "phx_reply", Json.map("status", status, "response", response));
    }

    private void push(Session s, String topic, Object payload) {
        send(s, s.joined.get(topic), null, topic, STATE_UPDATED, payload);
    }

    private void send(Session s, String joinRef, String ref, String topic, String event, Object payload) {
        String text;
        if (s.arrays) {
            JsonArray a = new JsonArray();
            a.add(joinRef == null || joinRef.isEmpty() ? JsonNull.INSTANCE : Json.GSON.toJsonTree(joinRef));
            a.add(ref == null ? JsonNull.INSTANCE : Json.GSON.toJsonTree(ref));
            a.add(topic);
            a.add(event);
            a.add(Json.GSON.toJsonTree(payload));
            text = a.toString();
        } else {
            text = Json.GSON.toJson(Json.map("topic", topic, "event", event, "payload", payload, "ref", ref, "join_ref", joinRef));
        }
        try {
            synchronized (s) {
                s.ctx.send(text);
            }
        } catch (RuntimeException e) {
            sessions.remove(s.ctx.sessionId());
        }
    }
}
