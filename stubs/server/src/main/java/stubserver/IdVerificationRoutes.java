/*
 * Stand-in for the app's REST and realtime server: the ID-verification SDK's NetworkService (onboarding start,
 * the documents to sign, signing, document upload URLs), served under /omni and /idv/omni. A session gets
 * one document to sign; signing moves it to the signed list. Key names follow the SDK's response classes.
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
}
