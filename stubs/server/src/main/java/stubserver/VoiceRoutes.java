/*
 * Stand-in for the in-app voice call's server (the voice client core, com/solvidor/clientcore, reaches it at the
 * address of the app's environment setting): the signalling only, with all state in memory. No media is carried:
 * a leg's answer description accepts the offer's audio lines as inactive.
 *  - The call context the rider app asks for a ride (GET /rider/v1/call/journey/{id}/context): with a driver on the
 *    ride, an in-app call and a voice token of the rider's; without one, a phone call. POST .../platform answers 204.
 *  - The realtime session: socket.io (engine.io protocol 4) over the websocket transport at /v2/rtc/, the client's
 *    websocketPath. The token in the connection query is a voice token of the call context (a rider's access token
 *    is taken too; a driver's is made by the test route below); the server answers the namespace connect with
 *    "session:success" (session id, user id, name), a bad token with "system:error:invalid-token".
 *    "session:update-token" and "session:logout" are answered.
 *  - REST under /v0.3 (and /v0.2 where the client asks for it), authorised by the same token: POST legs (the
 *    caller's offer -> rtc_id and answer), POST knocking (the call: a conversation with the caller joined on its
 *    leg and the callee invited on a new leg; "member:joined" goes to the caller's sessions, "member:invited" with
 *    the caller's offer to the callee's), DELETE knocking/{id} (the caller gives up: the callee's invite ends with
 *    "rtc:hangup" and "member:left"), PUT conversations/{cid}/members/{mid} (the callee joins: "member:joined" to
 *    both sides), POST conversations/{cid}/rtc/{rtc_id}/answer (the callee's answer description), DELETE
 *    conversations/{cid}/members/{mid} (hang up, or reject with reason_code: "member:left" to all, "rtc:hangup" to
 *    the other members' legs), GET conversations/{cid}, its members (me, one, all), its legs, a leg.
 *  - Test-only: POST /__test/voice/driver_token {journey_id} gives the hired driver of a journey a token (the driver
 *    app's side), GET /__test/voice/calls lists the calls and what reached whom, GET /__test/voice/sessions the
 *    connected sessions.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.javalin.Javalin;
import io.javalin.http.Context;
import io.javalin.websocket.WsConfig;
import io.javalin.websocket.WsContext;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Carries the socket.io signalling by hand over a plain websocket, without a socket.io library:
 * only the default namespace, text packets and the websocket transport are handled, and all call
 * state stays in memory maps.
 */
final class VoiceRoutes {

    static final String SOCKET_PATH = "/v2/rtc";
    static final int PING_INTERVAL_MS = 25_000;
    static final int PING_TIMEOUT_MS = 20_000;

    /** Who a token stands for: a rider (a user of the store) or a driver (made by the test route). */
    record Identity(String userId, String name, String displayName) { }

    /** One socket.io connection: its engine.io id, and once connected to the namespace, its voice session. */
    private static final class Session {
        final WsContext ws;
        final String engineId = UUID.randomUUID().toString();
        volatile String sessionId;
        volatile Identity who;

        Session(WsContext ws) {
            this.ws = ws;
        }
    }

    private static final class Member {
        final String id = "MEM-" + UUID.randomUUID();
        final Identity user;
        String state;
        String legId;
        final long invitedAt = System.currentTimeMillis();
        Long joinedAt;
        Long leftAt;

        Member(Identity user, String state, String legId) {
            this.user = user;
            this.state = state;
            this.legId = legId;
        }
    }

    private static final class Conversation {
        final String id = "CON-" + UUID.randomUUID();
        final String name;
        final long created = System.currentTimeMillis();
        final Map<String, Member> members = new LinkedHashMap<>();
        int lastEventId;

        Conversation(String name) {
            this.name = name;
        }

        synchronized int nextEventId() {
            return ++lastEventId;
        }
    }

    private static final class Leg {
        final String id;
        final String userId;
        final String offer;
        String answer;
        String conversationId;
        String memberId;
        String status = "started";
        final long started = System.currentTimeMillis();

        Leg(String id, String userId, String offer) {
            this.id = id;
            this.userId = userId;
            this.offer = offer;
        }
    }

    /** A knocking: the call of one member (the caller) to another (the callee). */
    private static final class Call {
        final String knockingId = "knocker:" + UUID.randomUUID();
        final Conversation conversation;
        final Member caller;
        final Member callee;
        final Map<String, Object> customData;
        String state = "ringing";
        int invitesDelivered;

        Call(Conversation conversation, Member caller, Member callee, Map<String, Object> customData) {
            this.conversation = conversation;
            this.caller = caller;
            this.callee = callee;
            this.customData = customData;
        }
    }

    private final RiderServer server;
    private final Map<String, Session> sockets = new ConcurrentHashMap<>();
    /** The voice tokens handed out (a rider's by the call context, a driver's by the test route) and whose they are. */
    private final Map<String, Identity> voiceTokens = new ConcurrentHashMap<>();
    private final Map<String, Conversation> conversations = new ConcurrentHashMap<>();
    private final Map<String, Leg> legs = new ConcurrentHashMap<>();
    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    VoiceRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.ws(SOCKET_PATH, this::configure);
        ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "voice-socket-ping");
            t.setDaemon(true);
            return t;
        });
        pinger.scheduleAtFixedRate(this::pingAll, PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS);

        for (String v : List.of("v0.3", "v0.2")) {
            String base = "/" + v;
            app.post(base + "/legs", this::postLeg);
            app.get(base + "/legs/{id}", ctx -> {
                identity(ctx);
                Json.ok(ctx, legJson(requireLeg(ctx.pathParam("id"))));
            });
            app.post(base + "/knocking", this::postKnocking);
            app.delete(base + "/knocking/{id}", this::deleteKnocking);
            app.get(base + "/conversations/{cid}", this::getConversation);
            app.get(base + "/conversations/{cid}/members", ctx -> {
                Identity who = identity(ctx);
                Conversation c = requireConversation(ctx.pathParam("cid"), who);
                List<Object> list = new ArrayList<>();
                synchronized (c) {
                    for (Member m : c.members.values()) list.add(memberJson(m));
                }
                Json.ok(ctx, Json.map("page_size", list.size(), "_embedded", Json.map("members", list)));
            });
            app.get(base + "/conversations/{cid}/members/{mid}", this::getMember);
            app.put(base + "/conversations/{cid}/members/{mid}", this::joinMember);
            app.delete(base + "/conversations/{cid}/members/{mid}", this::removeMember);
            app.post(base + "/conversations/{cid}/rtc/{rtcId}/answer", this::postAnswer);
            app.get(base + "/conversations/{cid}/legs", ctx -> {
                Identity who = identity(ctx);
                Conversation c = requireConversation(ctx.pathParam("cid"), who);
                List<Object> list = new ArrayList<>();
                for (Leg l : legs.values()) if (c.id.equals(l.conversationId)) list.add(legJson(l));
                Json.ok(ctx, Json.map("page_size", list.size(), "_embedded", Json.map("legs", list)));
            });
        }

        // The rider app's call context for a ride (CallContextApiDefinition): with a driver on the ride, an in-app
        // call with a voice token of the rider's own; else a phone call. The platform update carries nothing here.
        app.get("/rider/v1/call/journey/{journeyId}/context", ctx -> {
            Store.User rider = server.requireUser(ctx);
            Journey j = server.requireJourney(ctx, rider, ctx.pathParam("journeyId"));
            String driverId;
            synchronized (j) {
                driverId = j.driverId;
            }
            if (driverId == null) {
                Json.ok(ctx, Json.map("type", "phone"));
                return;
            }
            Identity who = identityForToken(RiderServer.bearer(ctx.header("Authorization")));
            String token = "rdr_" + UUID.randomUUID();
            voiceTokens.put(token, who);
            Json.ok(ctx, Json.map("type", "in_app",
                    "context", Json.map("contextId", who.userId(), "contextName", driverId, "contextValue", token)));
        });
        app.post("/rider/v1/call/journey/{journeyId}/platform", ctx -> {
            server.requireJourney(ctx, server.requireUser(ctx), ctx.pathParam("journeyId"));
            Json.noContent(ctx);
        });

        app.post("/__test/voice/driver_token", ctx -> {
            String journeyId = Json.str(Json.body(ctx), "journey_id");
            Journey j = journeyId == null ? null : server.store.journeys.get(journeyId);
            if (j == null) throw Json.error(404, "Journey not found");
            String driverId;
            String driverName;
            synchronized (j) {
                driverId = j.driverId;
                driverName = j.driverName;
            }
            if (driverId == null) throw Json.error(409, "The journey has no driver");
            String token = "drv_" + UUID.randomUUID();
            voiceTokens.put(token, new Identity(driverId, driverId, driverName));
            Json.ok(ctx, Json.map("token", token, "user_id", driverId, "name", driverName));
        });
        app.get("/__test/voice/calls", ctx -> {
            List<Object> list = new ArrayList<>();
            for (Call call : calls.values()) {
                synchronized (call.conversation) {
                    list.add(Json.map("knocking_id", call.knockingId, "conversation_id", call.conversation.id,
                            "from", call.caller.user.userId(), "to", call.callee.user.userId(), "state", call.state,
                            "invites_delivered", call.invitesDelivered, "custom_data", call.customData,
                            "caller_member", memberJson(call.caller), "callee_member", memberJson(call.callee)));
                }
            }
            Json.ok(ctx, list);
        });
        app.get("/__test/voice/sessions", ctx -> {
            List<Object> list = new ArrayList<>();
            for (Session s : sockets.values()) {
                if (s.sessionId != null) list.add(Json.map("id", s.sessionId, "user_id", s.who.userId()));
            }
            Json.ok(ctx, list);
        });
    }

    // ---- identities ----

    private Identity identityForToken(String token) {
        if (token == null) return null;
        Identity issued = voiceTokens.get(token);
        if (issued != null) return issued;
        Store.User user = server.store.userForAccessToken(token);
        if (user == null) return null;
        String display = ((user.name == null ? "" : user.name) + " " + (user.surname == null ? "" : user.surname)).trim();
        return new Identity(user.id, user.id, display.isEmpty() ? user.id : display);
    }

    private Identity identity(Context ctx) {
        Identity who = identityForToken(RiderServer.bearer(ctx.header("Authorization")));
        if (who == null) throw Json.error(401, "Unauthorized");
        return who;
    }

    // ---- socket.io over engine.io 4, websocket transport ----

    private void configure(WsConfig ws) {
        ws.onConnect(ctx -> {
            // Pongs from the client are never checked, so a silent client is dropped only by this
            // idle timeout of 45,000 ms (25,000 + 20,000) or by a failed send in pingAll. The
            // engine.io server closes a socket whose pong misses the pingTimeout.
            ctx.session.setIdleTimeout(java.time.Duration.ofMillis(PING_INTERVAL_MS + PING_TIMEOUT_MS));
            Session s = new Session(ctx);
            sockets.put(ctx.sessionId(), s);
            // The maxPayload of 1,000,000 is announced in the handshake but never enforced by this
            // stub. The engine.io server closes a connection whose packet goes over its limit.
            ctx.send("0" + Json.GSON.toJson(Json.map("sid", s.engineId, "upgrades", List.of(),
                    "pingInterval", PING_INTERVAL_MS, "pingTimeout", PING_TIMEOUT_MS, "maxPayload", 1_000_000)));
        });
        ws.onClose(ctx -> sockets.remove(ctx.sessionId()));
        ws.onError(ctx -> sockets.remove(ctx.sessionId()));
        ws.onMessage(ctx -> {
            Session s = sockets.get(ctx.sessionId());
            if (s != null) onPacket(s, ctx.message());
        });
    }

    private void onPacket(Session s, String packet) {
        if (packet.isEmpty()) return;
        switch (packet.charAt(0)) {
            case '2' -> s.ws.send("3" + packet.substring(1)); // a ping from the client (probe)
            case '3' -> { } // the answer to the server's ping
            case '1' -> s.ws.closeSession();
            case '4' -> onSocketIo(s, packet.substring(1));
            default -> { }
        }
    }

    /** A socket.io packet (after the engine.io "message" type): 0 connect, 1 disconnect, 2 event. */
    private void onSocketIo(Session s, String packet) {
        if (packet.isEmpty()) return;
        char type = packet.charAt(0);
        // Any connect packet is taken as a connect to the default namespace, including one naming
        // another namespace such as "0/other,". The socket.io server checks the namespace and
        // refuses one that does not exist.
        if (type == '0') {
            Identity who = identityForToken(s.ws.queryParam("token"));
            // The namespace connect answer reuses the engine.io id as the socket id. Since
            // socket.io 3, the server gives each namespace socket its own id, separate from the
            // engine.io session id.
            s.ws.send("40" + Json.GSON.toJson(Json.map("sid", s.engineId)));
            if (who == null) {
                emit(s, "system:error:invalid-token", Json.map("body", Json.map("message", "Invalid token")));
                return;
            }
            s.who = who;
            s.sessionId = "SES-" + UUID.randomUUID();
            System.out.println("[voice] session " + s.sessionId + " for " + who.userId());
            emit(s, "session:success", Json.map("body", Json.map("id", s.sessionId, "user_id", who.userId(),
                    "name", who.name(), "api_key", "stand-in")));
        } else if (type == '1') {
            s.sessionId = null;
        } else if (type == '2') {
            // Any namespace prefix or ack id in front of the JSON array is skipped and never
            // answered, so a client callback that waits for an ack never fires. In socket.io, the
            // server's handler can answer with an ack packet ("3" followed by the id). Ack packets
            // (3) and binary packets (5, 6) from the client are dropped without notice.
            int start = packet.indexOf('[');
            if (start < 0) return;
            JsonArray args;
            try {
                args = JsonParser.parseString(packet.substring(start)).getAsJsonArray();
            } catch (RuntimeException e) {
                return;
            }
            if (args.isEmpty()) return;
            String event = args.get(0).getAsString();
            JsonObject payload = args.size() > 1 && args.get(1).isJsonObject() ? args.get(1).getAsJsonObject() : new JsonObject();
            onEvent(s, event, payload);
        }
    }

    private void onEvent(Session s, String event, JsonObject payload) {
        JsonObject body = Json.obj(payload, "body");
        switch (event) {
            case "session:update-token" -> {
                Identity who = identityForToken(Json.str(body, "token"));
                if (who == null || s.who == null || !who.userId().equals(s.who.userId())) {
                    emit(s, "system:error:invalid-token", Json.map("body", Json.map("message", "Invalid token")));
                } else {
                    s.who = who;
                    emit(s, "session:update-token:success", Json.map("body", Json.map()));
                }
            }
            case "session:logout" -> {
                emit(s, "session:logged-out", Json.map("body", Json.map()));
                s.sessionId = null;
            }
            default -> System.out.println("[voice] event not served: " + event);
        }
    }

    private void emit(Session s, String event, Object payload) {
        try {
            s.ws.send("42" + Json.GSON.toJson(List.of(event, payload)));
        } catch (RuntimeException e) {
            System.out.println("[voice] send to " + s.sessionId + " failed: " + e);
        }
    }

    /** Sends the event to every connected session of the user; returns how many it reached. */
    private int emitToUser(String userId, String event, Object payload) {
        int reached = 0;
        for (Session s : sockets.values()) {
            if (s.sessionId != null && s.who != null && s.who.userId().equals(userId)) {
                emit(s, event, payload);
                reached++;
            }
        }
        return reached;
    }

    private void pingAll() {
        for (Session s : sockets.values()) {
            try {
                s.ws.send("2");
            } catch (RuntimeException e) {
                sockets.values().remove(s);
            }
        }
    }

    // ---- REST ----

    private void postLeg(Context ctx) {
        Identity who = identity(ctx);
        JsonObject offer = Json.obj(Json.obj(Json.body(ctx), "body"), "offer");
        String sdp = Json.str(offer, "sdp");
        if (sdp == null || sdp.isBlank()) throw Json.error(400, "body.offer.sdp is required");
        Leg leg = new Leg("LEG-" + UUID.randomUUID(), who.userId(), sdp);
        leg.answer = answerFor(sdp, leg.id);
        legs.put(leg.id, leg);
        Json.ok(ctx, Json.map("rtc_id", leg.id, "sdp", leg.answer));
    }

    /**
     * The server's answer to an offer: every media line of the offer is accepted with its first format and marked
     * inactive, as no media is carried here.
     */
    static String answerFor(String offer, String legId) {
        StringBuilder answer = new StringBuilder("v=0\r\no=- " + Math.abs(legId.hashCode()) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("m=")) {
                String[] parts = line.substring(2).trim().split("\\s+");
                String format = parts.length > 3 ? parts[3] : "0";
                answer.append("m=").append(parts[0]).append(" 9 ").append(parts.length > 2 ? parts[2] : "RTP/AVP")
                        .append(' ').append(format).append("\r\nc=IN IP4 127.0.0.1\r\na=inactive\r\n");
            }
        }
        return answer.toString();
    }

    private void postKnocking(Context ctx) {
        Identity who = identity(ctx);
        JsonObject body = Json.body(ctx);
        JsonObject channel = Json.obj(body, "channel");
        JsonObject to = Json.obj(channel, "to");
        String legId = Json.str(channel, "id");
        String calleeId = to == null ? null : Json.str(to, "number") != null ? Json.str(to, "number") : Json.str(to, "user");
        if (calleeId == null || calleeId.isBlank()) throw Json.error(400, "channel.to names nobody");
        Leg callerLeg = legId == null ? null : legs.get(legId);
        if (callerLeg == null || !callerLeg.userId.equals(who.userId())) throw Json.error(404, "Leg not found");
        JsonObject properties = Json.obj(body, "properties");
        @SuppressWarnings("unchecked")
        Map<String, Object> customData = properties == null || Json.obj(properties, "custom_data") == null ? Map.of()
                : Json.GSON.fromJson(Json.obj(properties, "custom_data"), Map.class);

        Identity callee = calleeIdentity(calleeId);
        Conversation c = new Conversation("call-" + who.userId() + "-" + calleeId + "-" + System.currentTimeMillis());
        Member caller = new Member(who, "JOINED", callerLeg.id);
        caller.joinedAt = System.currentTimeMillis();
        Leg calleeLeg = new Leg("LEG-" + UUID.randomUUID(), calleeId, callerLeg.offer);
        Member invited = new Member(callee, "INVITED", calleeLeg.id);
        c.members.put(caller.id, caller);
        c.members.put(invited.id, invited);
        callerLeg.conversationId = c.id;
        callerLeg.memberId = caller.id;
        callerLeg.status = "ringing";
        calleeLeg.conversationId = c.id;
        calleeLeg.memberId = invited.id;
        calleeLeg.status = "ringing";
        legs.put(calleeLeg.id, calleeLeg);
        conversations.put(c.id, c);
        Call call = new Call(c, caller, invited, customData);
        calls.put(call.knockingId, call);

        synchronized (c) {
            emitToUser(who.userId(), "member:joined", memberEvent(c, "member:joined", caller, caller));
            call.invitesDelivered = emitToUser(calleeId, "member:invited", invitedEvent(c, caller, invited, callerLeg.offer));
        }
        System.out.println("[voice] call " + call.knockingId + " " + who.userId() + " -> " + calleeId
                + " (invite reached " + call.invitesDelivered + " session(s))");
        Json.ok(ctx, Json.map("id", call.knockingId));
    }

    /** The callee: one who has a voice token (a driver's), a rider of the store by id, else an identity of that id alone. */
    private Identity calleeIdentity(String id) {
        for (Identity d : voiceTokens.values()) if (d.userId().equals(id)) return d;
        Store.User user = server.store.users.get(id);
        if (user != null) return new Identity(user.id, user.id, user.name == null ? user.id : user.name);
        return new Identity(id, id, id);
    }

    private void deleteKnocking(Context ctx) {
        Identity who = identity(ctx);
        String id = ctx.pathParam("id");
        Call call = calls.get(id.startsWith("knocker:") ? id : "knocker:" + id);
        if (call == null || !call.caller.user.userId().equals(who.userId())) throw Json.error(404, "Knocking not found");
        Conversation c = call.conversation;
        synchronized (c) {
            if ("ringing".equals(call.state)) {
                call.state = "cancelled";
                leave(c, call.caller, "LOCAL_CANCEL", "call-cancelled-by-caller");
                leave(c, call.callee, "REMOTE_CANCEL", "call-cancelled-by-caller");
            }
        }
        Json.ok(ctx, Json.map("id", call.knockingId));
    }

    private void getConversation(Context ctx) {
        Identity who = identity(ctx);
        Conversation c = requireConversation(ctx.pathParam("cid"), who);
        synchronized (c) {
            Member mine = memberOf(c, who.userId());
            Map<String, Object> json = Json.map("id", c.id, "name", c.name, "display_name", c.name,
                    "timestamp", Json.map("created", Json.date(c.created)),
                    "state", c.members.values().stream().anyMatch(m -> "JOINED".equals(m.state)) ? "ACTIVE" : "INACTIVE");
            if (mine != null) json.put("_embedded", Json.map("member", memberJson(mine)));
            Json.ok(ctx, json);
        }
    }

    private void getMember(Context ctx) {
        Identity who = identity(ctx);
        Conversation c = requireConversation(ctx.pathParam("cid"), who);
        synchronized (c) {
            Json.ok(ctx, memberJson(requireMember(c, ctx.pathParam("mid"), who)));
        }
    }

    /** The callee joins (answers): PUT with state "joined". */
    private void joinMember(Context ctx) {
        Identity who = identity(ctx);
        Conversation c = requireConversation(ctx.pathParam("cid"), who);
        String state = Json.str(Json.body(ctx), "state");
        if (state != null && !"joined".equalsIgnoreCase(state)) throw Json.error(400, "Only state joined is served");
        synchronized (c) {
            Member m = requireMember(c, ctx.pathParam("mid"), who);
            if (!m.user.userId().equals(who.userId())) throw Json.error(403, "Not your member");
            if ("LEFT".equals(m.state)) throw Json.error(409, "The member has left");
            if (!"JOINED".equals(m.state)) {
                m.state = "JOINED";
                m.joinedAt = System.currentTimeMillis();
                Call call = callOf(c);
                if (call != null && "ringing".equals(call.state)) call.state = "answered";
                Leg leg = legs.get(m.legId);
                if (leg != null) leg.status = "answered";
                Leg callerLeg = call == null ? null : legs.get(call.caller.legId);
                if (callerLeg != null) callerLeg.status = "answered";
                for (Member other : c.members.values()) {
                    if (!"LEFT".equals(other.state)) emitToUser(other.user.userId(), "member:joined", memberEvent(c, "member:joined", m, m));
                }
                System.out.println("[voice] " + who.userId() + " answered in " + c.id);
            }
            Json.ok(ctx, Json.map("id", m.id));
        }
    }

    /** The joined callee's answer description for its leg. */
    private void postAnswer(Context ctx) {
        Identity who = identity(ctx);
        Conversation c = requireConversation(ctx.pathParam("cid"), who);
        JsonObject body = Json.body(ctx);
        String answer = Json.str(Json.obj(body, "body"), "answer");
        if (answer == null || answer.isBlank()) throw Json.error(400, "body.answer is required");
        Leg leg = legs.get(ctx.pathParam("rtcId"));
        if (leg == null || !c.id.equals(leg.conversationId) || !leg.userId.equals(who.userId())) throw Json.error(404, "Leg not found");
        synchronized (c) {
            leg.answer = answer;
        }
        Json.ok(ctx, Json.map("id", leg.id));
    }

    /** Hang up (or reject, reason_code REMOTE_REJECT): the member leaves, and the call ends for the others. */
    private void removeMember(Context ctx) {
        Identity who = identity(ctx);
        Conversation c = requireConversation(ctx.pathParam("cid"), who);
        String code = ctx.queryParam("reason_code");
        String text = ctx.queryParam("reason_text");
        synchronized (c) {
            Member m = requireMember(c, ctx.pathParam("mid"), who);
            if (!m.user.userId().equals(who.userId())) throw Json.error(403, "Not your member");
            Call call = callOf(c);
            if (!"LEFT".equals(m.state)) {
                boolean rejected = "REMOTE_REJECT".equals(code);
                leave(c, m, code == null ? "LOCAL_HANGUP" : code, text);
                if (call != null && !"ended".equals(call.state) && !"rejected".equals(call.state)) {
                    call.state = rejected ? "rejected" : "ended";
                    for (Member other : c.members.values()) {
                        if (!"LEFT".equals(other.state)) leave(c, other, rejected ? "REMOTE_REJECTED" : "REMOTE_HANGUP", text);
                    }
                }
                System.out.println("[voice] " + who.userId() + " left " + c.id + (code == null ? "" : " (" + code + ")"));
            }
            Json.ok(ctx, memberJson(m));
        }
    }

    /** A member leaves: its leg's "rtc:hangup" goes to the member's sessions, "member:left" to every member's. */
    private void leave(Conversation c, Member m, String code, String text) {
        m.state = "LEFT";
        m.leftAt = System.currentTimeMillis();
        Leg leg = legs.get(m.legId);
        if (leg != null) leg.status = "completed";
        emitToUser(m.user.userId(), "rtc:hangup", hangupEvent(c, m, code, text));
        Map<String, Object> left = memberEvent(c, "member:left", m, m);
        @SuppressWarnings("unchecked")
        Map<String, Object> body = (Map<String, Object>) left.get("body");
        body.put("reason", Json.map("code", code, "text", text));
        for (Member other : c.members.values()) emitToUser(other.user.userId(), "member:left", left);
    }

    // ---- lookups ----

    private Conversation requireConversation(String cid, Identity who) {
        Conversation c = conversations.get(cid);
        if (c == null) throw Json.error(404, "Conversation not found");
        synchronized (c) {
            if (memberOf(c, who.userId()) == null) throw Json.error(403, "Not a member of the conversation");
        }
        return c;
    }

    private static Member memberOf(Conversation c, String userId) {
        for (Member m : c.members.values()) if (m.user.userId().equals(userId)) return m;
        return null;
    }

    private static Member requireMember(Conversation c, String mid, Identity who) {
        Member m = "me".equals(mid) ? memberOf(c, who.userId()) : c.members.get(mid);
        if (m == null) throw Json.error(404, "Member not found");
        return m;
    }

    private Call callOf(Conversation c) {
        for (Call call : calls.values()) if (call.conversation == c) return call;
        return null;
    }

    private Leg requireLeg(String id) {
        Leg leg = legs.get(id);
        if (leg == null) throw Json.error(404, "Leg not found");
        return leg;
    }

    // ---- JSON shapes, as the client core's parsers read them ----

    private static Map<String, Object> userJson(Identity who) {
        return Json.map("id", who.userId(), "name", who.name(), "display_name", who.displayName());
    }

    private Map<String, Object> memberJson(Member m) {
        Map<String, Object> timestamp = Json.map("invited", Json.date(m.invitedAt));
        if (m.joinedAt != null) timestamp.put("joined", Json.date(m.joinedAt));
        if (m.leftAt != null) timestamp.put("left", Json.date(m.leftAt));
        return Json.map("id", m.id, "state", m.state, "_embedded", Json.map("user", userJson(m.user)), "timestamp", timestamp);
    }

    private Map<String, Object> legJson(Leg l) {
        return Json.map("leg_id", l.id, "type", "app", "status", l.status, "conversation_uuid", l.conversationId,
                "start_time", Json.date(l.started), "user_id", l.userId);
    }

    private static Map<String, Object> channelJson(String legId, Identity from, Identity to) {
        Map<String, Object> channel = Json.map("id", legId, "type", "app");
        if (from != null) channel.put("from", Json.map("type", "app", "user", from.name()));
        if (to != null) channel.put("to", Json.map("type", "app", "user", to.name()));
        return channel;
    }

    private static Map<String, Object> embeddedFrom(Member from) {
        return Json.map("from_member", Json.map("id", from.id, "name", from.user.name()),
                "from_user", userJson(from.user));
    }

    /** member:joined / member:left: body {member_id, user, channel}, about [m], sent as from [from]. */
    private Map<String, Object> memberEvent(Conversation c, String type, Member m, Member from) {
        return Json.map("type", type, "id", c.nextEventId(), "cid", c.id, "from", from.id,
                "timestamp", Json.date(System.currentTimeMillis()), "_embedded", embeddedFrom(from),
                "body", Json.map("member_id", m.id, "user", userJson(m.user), "channel", channelJson(m.legId, null, null)));
    }

    private Map<String, Object> invitedEvent(Conversation c, Member caller, Member invited, String offer) {
        return Json.map("type", "member:invited", "id", c.nextEventId(), "cid", c.id, "from", caller.id,
                "timestamp", Json.date(System.currentTimeMillis()), "_embedded", embeddedFrom(caller),
                "body", Json.map("conversation", Json.map("conversation_id", c.id, "name", c.name, "display_name", c.name),
                        "member_id", invited.id, "user", userJson(invited.user),
                        "media", Json.map("audio_settings", Json.map("enabled", true, "earmuffed", false, "muted", false)),
                        "channel", channelJson(invited.legId, caller.user, invited.user),
                        "invited_by", caller.user.name(), "sdp", offer));
    }

    private Map<String, Object> hangupEvent(Conversation c, Member m, String code, String text) {
        boolean caller = callOf(c) != null && callOf(c).caller == m;
        return Json.map("type", "rtc:hangup", "id", c.nextEventId(), "cid", c.id, "from", m.id,
                "body", Json.map("channel", channelJson(m.legId, null, null),
                        "bandwidth", Json.map("bytes_in", 0, "bytes_out", 0),
                        "reason", Json.map("text", text == null ? "normal" : text, "code", code,
                                "sip_code", 200),
                        "quality", Json.map("mos_score", 0, "quality_percentage", 0, "jitter_min_var", 0, "jitter_max_var", 0,
                                "jitter_loss_rate", 0, "jitter_burst_rate", 0, "flaw_total", 0, "packet_cnt", 0, "packet_loss_perc", 0),
                        "direction", caller ? "outbound" : "inbound"));
    }
}
