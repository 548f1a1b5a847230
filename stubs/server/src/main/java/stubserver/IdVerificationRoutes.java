/*
 * Stand-in for the app's REST and realtime server: the ID-verification SDK's NetworkService (onboarding start,
 * the documents to sign, signing, document upload URLs), served under /omni and /idv/omni. A session gets
 * one document to sign; signing moves it to the signed list. Key names follow the SDK's response classes.
 * Also the rider app's own side of the selfie + ID check: the capture result a rider uploads for a check
 * (kept per rider, answered verified only when the capture says so and the rider uploads for themself), the
 * verification step events the app publishes (kept per rider), and a test-only read of both.
 * And the payment-method verification: the photo of a rider's card / ID document with the MRZ read from its back,
 * made into a verification (kept per rider) that is verified when the MRZ's document number passes its ICAO 9303
 * check digit, refused when it does not, and left pending (for a person to look at) when no MRZ came.
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class IdVerificationRoutes {

    private static final class Session {
        final List<Map<String, Object>> unsigned = new ArrayList<>();
        final List<Map<String, Object>> signed = new ArrayList<>();
        final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    }

    private final RiderServer server;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Per rider id: their checks by check id, each the last result uploaded for it. */
    private final Map<String, Map<String, Map<String, Object>>> checks = new ConcurrentHashMap<>();
    /** Per rider id: the verification step events published, in order. */
    private final Map<String, List<Map<String, Object>>> steps = new ConcurrentHashMap<>();
    /** Per rider id: their document verifications by id. */
    private final Map<String, Map<String, Map<String, Object>>> documentChecks = new ConcurrentHashMap<>();

    IdVerificationRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        for (String prefix : List.of("", "/idv")) {
            app.post(prefix + "/omni/start", this::start);
            app.get(prefix + "/omni/es/documents/signed", ctx -> Json.ok(ctx, Json.map("documents", session(ctx).signed)));
            app.get(prefix + "/omni/es/documents/unsigned", ctx -> Json.ok(ctx, Json.map("documents", session(ctx).unsigned)));
            app.post(prefix + "/omni/es/process/sign", this::sign);
            app.post(prefix + "/omni/es/process/signQes", this::sign);
            app.post(prefix + "/omni/es/generateDocumentUploadUrl", this::uploadUrl);
        }
        app.post("/rider/api/journey/id_verification", this::uploadResult);
        app.post("/rider/v1/analytics/publish/user_id_verification_step_v3", this::stepEvent);
        app.post("/rider/api/user/id_verification", this::documentPhoto);
        app.get("/rider/api/user/id_verification/{id}", ctx -> {
            Map<String, Object> check = documentChecks.getOrDefault(server.requireUser(ctx).id, Map.of()).get(ctx.pathParam("id"));
            if (check == null) throw Json.error(404, "Unknown verification");
            Json.ok(ctx, Json.response(check));
        });
        app.get("/__test/id_verification/{userId}", ctx -> Json.ok(ctx, Json.map(
                "checks", checks.getOrDefault(ctx.pathParam("userId"), Map.of()),
                "steps", steps.getOrDefault(ctx.pathParam("userId"), List.of()))));
        app.put("/idv/upload/{token}/{ref}", ctx -> {
            Session s = sessions.get(ctx.pathParam("token"));
            if (s == null) throw Json.error(404, "Unknown session");
            s.uploads.put(ctx.pathParam("ref"), ctx.bodyAsBytes());
            ctx.status(200);
        });
    }

    private Session session(Context ctx) {
        String token = ctx.header("X-Incode-Hardware-Id");
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw Json.error(401, "Unknown onboarding session");
        return s;
    }

    private void start(Context ctx) {
        String token = server.store.newId("idv_");
        String interviewId = server.store.newId("iv_");
        Session s = new Session();
        s.unsigned.add(Json.map("documentRef", server.store.newId("doc_"), "name", "Identity verification consent",
                "url", server.baseUrl() + "/idv/documents/consent.txt"));
        sessions.put(token, s);
        Json.ok(ctx, Json.map("token", token, "interviewId", interviewId, "interviewCode", interviewId.substring(3, 9).toUpperCase(),
                "idCaptureTimeout", 30, "ralbeZoTimeout", 30, "idCaptureRetries", 3, "ralbeZoRetries", 3,
                "isExistingSession", false, "optinEnabled", false));
    }

    private void sign(Context ctx) {
        Session s = session(ctx);
        synchronized (s) {
            if (s.unsigned.isEmpty()) throw Json.error(409, "Nothing left to sign");
            Map<String, Object> doc = s.unsigned.remove(0);
            doc.put("signedAt", Json.date(System.currentTimeMillis()));
            s.signed.add(doc);
        }
        Json.ok(ctx, Json.map("success", true));
    }

    private void uploadUrl(Context ctx) {
        Session s = session(ctx);
        String ref = server.store.newId("ref_");
        String token = ctx.header("X-Incode-Hardware-Id");
        s.uploads.put(ref, new byte[0]);
        Json.ok(ctx, Json.map("preSignedUrl", server.baseUrl() + "/idv/upload/" + token + "/" + ref, "referenceId", ref));
    }

    /** A capture result for a check: verified only when the capture says so; anything else is kept as a failure. */
    private void uploadResult(Context ctx) {
        Store.User user = server.requireUser(ctx);
        com.google.gson.JsonObject body = Json.body(ctx);
        if (!user.id.equals(Json.str(body, "userID"))) throw Json.error(403, "A rider can only verify themself");
        String checkId = Json.str(body, "check_id");
        if (checkId == null || checkId.isBlank()) throw Json.error(422, "check_id is required");
        com.google.gson.JsonObject data = Json.obj(body, "additional_data");
        String captured = data == null ? null : Json.str(data, "verification_status");
        boolean verified = "verified".equals(captured);
        String failure = verified ? null : (data == null || Json.str(data, "error_reason") == null ? "not_verified" : Json.str(data, "error_reason"));
        Map<String, Object> check = Json.map("status", verified ? "verified" : "not_verified", "type", "selfie",
                "failure_code", failure, "message", verified ? null : (data == null ? null : Json.str(data, "error_message")),
                "session_id", data == null ? null : Json.str(data, "session_id"),
                "full_name", Json.str(body, "full_name"), "birth_date", Json.str(body, "birth_date"),
                "uploaded_at", Json.date(System.currentTimeMillis()));
        checks.computeIfAbsent(user.id, id -> new ConcurrentHashMap<>()).put(checkId, check);
        Json.ok(ctx, Json.map("status", check.get("status"), "type", "selfie", "failure_code", failure, "message", check.get("message")));
    }

    /** A document photo (base64) with its MRZ: a new verification for the caller, its state from the MRZ. */
    private void documentPhoto(Context ctx) {
        Store.User user = server.requireUser(ctx);
        com.google.gson.JsonObject body = Json.body(ctx);
        String image = Json.str(body, "image");
        byte[] picture;
        try {
            picture = image == null ? new byte[0] : java.util.Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        if (picture.length == 0) throw Json.error(422, "image must be a base64 picture");
        String mrz = Json.str(body, "mrz");
        List<String> errors = new ArrayList<>();
        String status;
        if (mrz == null || mrz.isBlank()) {
            status = "pending";
        } else if (documentNumberChecks(mrz)) {
            status = "verified";
        } else {
            status = "rejected";
            errors.add("mrz_check_digit");
        }
        String id = server.store.newId("idv_");
        Map<String, Object> check = Json.map("id", id, "status", status, "errors", errors, "image_bytes", picture.length,
                "created_at", Json.date(System.currentTimeMillis()));
        documentChecks.computeIfAbsent(user.id, k -> new ConcurrentHashMap<>()).put(id, check);
        Json.ok(ctx, Json.response(Json.map("id", id, "status", status)));
    }

    /** The document number's check digit (ICAO 9303): TD1 cards (3 lines of 30) and TD3 passports (2 lines of 44). */
    private static boolean documentNumberChecks(String mrz) {
        String[] lines = mrz.trim().split("\\s*\\n\\s*");
        String number;
        char digit;
        if (lines[0].length() == 30) {
            number = lines[0].substring(5, 14);
            digit = lines[0].charAt(14);
        } else if (lines.length >= 2 && lines[1].length() == 44) {
            number = lines[1].substring(0, 9);
            digit = lines[1].charAt(9);
        } else {
            return false;
        }
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            int value = c == '<' ? 0 : Character.isDigit(c) ? c - '0' : Character.isUpperCase(c) ? c - 'A' + 10 : -1;
            if (value < 0) return false;
            sum += value * weights[i % 3];
        }
        return Character.isDigit(digit) && sum % 10 == digit - '0';
    }

    /** A verification step event, kept for the rider it names (who must be the caller). */
    private void stepEvent(Context ctx) {
        Store.User user = server.requireUser(ctx);
        com.google.gson.JsonObject body = Json.body(ctx);
        if (!user.id.equals(Json.str(body, "user_id"))) throw Json.error(403, "Events are the caller's own");
        com.google.gson.JsonObject step = Json.obj(body, "step_info");
        if (step == null || Json.str(step, "step_name") == null) throw Json.error(422, "step_info.step_name is required");
        steps.computeIfAbsent(user.id, id -> java.util.Collections.synchronizedList(new ArrayList<>())).add(Json.map(
                "check_id", Json.str(body, "check_id"), "step_name", Json.str(step, "step_name"), "step_type", Json.str(step, "step_type"),
                "reason", Json.str(step, "reason"), "session_id", Json.str(step, "session_id")));
        Json.noContent(ctx);
    }
}
