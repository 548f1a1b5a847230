/*
 * Stand-in for the app's REST and realtime server: the vehicle-sharing documents and wallet, kept in this class's
 * own fields per rider.
 * Documents: the rider uploads each side of an identity card, a driving licence and a selfie (multipart, one image
 * per side); a document is "pending" until every side it needs has a non-empty image, then "validating" (nobody
 * validates it in the stand-in). A profile (vehicle kind) needs its own set of documents; scooters need no licence.
 * Wallet: recharge options priced in euros with a bonus; confirming one charges the rider's payment method through
 * the billing side (PaymentRoutes.authorise, refused unless a test switched it on) and, once paid, credits the
 * balance, records the deposit and bonus movements and a receipt for the order. A rider with an unpaid debt is
 * refused ("pending_debt") until it is settled.
 */
package stubserver;

import io.javalin.Javalin;
import io.javalin.http.Context;
import io.javalin.http.UploadedFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class DocumentsWalletRoutes {

    /** The sides each document needs (wire names of the app's document types and variants). */
    private static final Map<String, Set<String>> SIDES = Map.of(
            "id_card", Set.of("front", "back"), "driving_license", Set.of("front", "back"), "selfie", Set.of("face"));
    private static final Map<String, String> TITLES = Map.of(
            "id_card", "Identity card", "driving_license", "Driving licence", "selfie", "Selfie");
    /** The documents each profile needs; an unknown profile is "all". */
    private static final Map<String, List<String>> PROFILES = Map.of(
            "movo_scooter", List.of("id_card", "selfie"),
            "movo_moped", List.of("id_card", "driving_license", "selfie"),
            "cooltra_moped", List.of("id_card", "driving_license", "selfie"),
            "wible_car", List.of("id_card", "driving_license", "selfie"),
            "all", List.of("id_card", "driving_license", "selfie"));

    /** A recharge option: what is paid and the bonus credited on top, in cents. */
    private record Option(String id, long costCents, long giftCents) { }

    private static final List<Option> OPTIONS = List.of(
            new Option("recharge_10", 1000, 0), new Option("recharge_20", 2000, 200), new Option("recharge_50", 5000, 750));

    private final RiderServer server;
    /** Per rider id: per document type, the sides uploaded (with a non-empty image). */
    private final Map<String, Map<String, Set<String>>> uploads = new ConcurrentHashMap<>();
    /** Per rider id: the wallet balance in cents. */
    private final Map<String, Long> balances = new ConcurrentHashMap<>();
    /** Per rider id: the wallet movements, newest first. */
    private final Map<String, List<Map<String, Object>>> movements = new ConcurrentHashMap<>();
    /** Per order id: the paid order (rider id, option, payment method title, time). */
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();

    DocumentsWalletRoutes(RiderServer server) {
        this.server = server;
    }

    void register(Javalin app) {
        app.post("/rider/api/v2/users/documents", this::upload);
        app.get("/rider/api/v2/users/documents/state", this::documentState);
        app.get("/rider/api/v1/wallet/recharge_options", this::rechargeOptions);
        app.post("/rider/api/v1/wallet/orders", this::recharge);
        app.get("/rider/api/v1/wallet/movements", this::movements);
        app.get("/rider/api/v1/wallet/orders/{id}/receipt", this::receiptUrl);
        app.get("/wallet/receipts/{id}", this::receipt);
    }

    private void upload(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String type = ctx.formParam("document_type");
        String side = ctx.formParam("variant");
        if (type == null || !SIDES.containsKey(type)) throw Json.error(422, "Unknown document_type '" + type + "'");
        if (side == null || !SIDES.get(type).contains(side)) throw Json.error(422, "A " + type + " has no side '" + side + "'");
        UploadedFile image = ctx.uploadedFile("image");
        if (image == null || image.size() == 0) throw Json.error(422, "image is required");
        uploads.computeIfAbsent(user.id, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(type, k -> ConcurrentHashMap.newKeySet()).add(side);
        System.out.println("[documents] " + user.id + " uploaded " + type + " " + side);
        Json.noContent(ctx);
    }

    private void documentState(Context ctx) {
        Store.User user = server.requireUser(ctx);
        List<String> needed = PROFILES.getOrDefault(String.valueOf(ctx.queryParam("profile")), PROFILES.get("all"));
        Map<String, Set<String>> mine = uploads.getOrDefault(user.id, Map.of());
        List<Object> list = new ArrayList<>();
        for (String type : needed) {
            Set<String> have = mine.getOrDefault(type, Set.of());
            boolean complete = have.containsAll(SIDES.get(type));
            list.add(Json.map("id", type, "title", TITLES.get(type),
                    "subtitle", complete ? "We are checking it" : have.size() + " of " + SIDES.get(type).size() + " sides uploaded",
                    "state", complete ? "validating" : "pending"));
        }
        Json.ok(ctx, Json.response(Json.map("document_list", list, "support_url", server.baseUrl() + "/help/documents")));
    }

    private void rechargeOptions(Context ctx) {
        Store.User user = server.requireUser(ctx);
        long balance = balances.getOrDefault(user.id, 0L);
        List<Object> items = new ArrayList<>();
        for (Option o : OPTIONS) {
            items.add(Json.map("id", o.id, "cost_amount_formatted", Json.money(o.costCents),
                    "gift_amount_formatted", Json.money(o.giftCents), "gift_label", o.giftCents > 0 ? "+" + Json.money(o.giftCents) + " free" : "",
                    "final_balance_formatted", Json.money(balance + o.costCents + o.giftCents),
                    "cost_amount", o.costCents / 100f, "currency_code", "EUR"));
        }
        Json.ok(ctx, Json.response(Json.map("current_balance_formatted", Json.money(balance), "default_selected_id", OPTIONS.get(1).id,
                "items", items, "tos_url", server.baseUrl() + "/wallet/terms", "gpay_info", null)));
    }

    private void recharge(Context ctx) {
        Store.User user = server.requireUser(ctx);
        var body = Json.body(ctx);
        String orderId = Json.str(body, "order_id");
        if (orderId == null || orderId.isBlank()) throw Json.error(422, "order_id is required");
        String optionId = Json.str(body, "recharge_option_id");
        Option option = OPTIONS.stream().filter(o -> o.id.equals(optionId)).findFirst()
                .orElseThrow(() -> Json.error(422, "Unknown recharge option '" + optionId + "'"));
        var paymentInfo = Json.obj(body, "payment_info");
        String methodId = Json.str(Json.obj(paymentInfo, "payment_method"), "id");
        Map<String, Object> method = methodId == null ? null : user.paymentMethods.get(methodId);
        if (method == null) throw Json.error(422, "Unknown payment method '" + methodId + "'");
        if ("cash".equals(method.get("gateway_type"))) throw Json.error(422, "A wallet can't be recharged with cash");
        if (user.debtCents > 0) {
            throw new Json.HttpError(402, Json.map("message", "Settle your pending debt of " + Json.money(user.debtCents) + " first",
                    "response", Json.map("error_code", "pending_debt")));
        }
        synchronized (this) {
            if (orders.containsKey(orderId)) throw Json.error(409, "Order " + orderId + " was already paid");
            PaymentRoutes.authorise(server.store, method, Json.obj(paymentInfo, "gpay_info"));
            long now = System.currentTimeMillis();
            balances.merge(user.id, option.costCents + option.giftCents, Long::sum);
            List<Map<String, Object>> mine = movements.computeIfAbsent(user.id, k -> Collections.synchronizedList(new ArrayList<>()));
            mine.add(0, movement(orderId, "Wallet recharge", option.costCents, "deposit", now));
            if (option.giftCents > 0) mine.add(0, movement(orderId, "Recharge bonus", option.giftCents, "bonus", now));
            orders.put(orderId, Json.map("user", user.id, "option", option, "method", method.get("title"), "at", now));
        }
        System.out.println("[wallet] " + user.id + " recharged " + Json.money(option.costCents) + " (order " + orderId + ")");
        Json.ok(ctx, Json.response(Json.map("order_id", orderId)));
    }

    private Map<String, Object> movement(String orderId, String description, long cents, String type, long at) {
        return Json.map("order_id", orderId, "description", description, "formatted_amount", "+" + Json.money(cents),
                "icon_url", server.baseUrl() + "/icons/wallet_" + type + ".png", "created_at", Json.date(at), "type", type);
    }

    private void movements(Context ctx) {
        Store.User user = server.requireUser(ctx);
        int page = Math.max(1, parse(ctx.queryParam("page"), 1));
        int size = Math.max(1, parse(ctx.queryParam("items"), 20));
        List<Map<String, Object>> mine;
        synchronized (this) {
            mine = new ArrayList<>(movements.getOrDefault(user.id, List.of()));
        }
        int pages = Math.max(1, (mine.size() + size - 1) / size);
        List<Map<String, Object>> slice = mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size));
        Json.ok(ctx, Json.response(Json.map("current_balance_formatted", Json.money(balances.getOrDefault(user.id, 0L)),
                "balance_expires_at", null, "movements", Json.map("page", page, "pages", pages, "items", slice))));
    }

    private Map<String, Object> order(String riderId, String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null || !order.get("user").equals(riderId)) throw Json.error(404, "No wallet order '" + orderId + "'");
        return order;
    }

    private void receiptUrl(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String id = ctx.pathParam("id");
        order(user.id, id);
        Json.ok(ctx, Json.response(Json.map("url", server.baseUrl() + "/wallet/receipts/" + id)));
    }

    /** The receipt document itself (plain text), as the app opens the receipt URL in a browser. */
    private void receipt(Context ctx) {
        String id = ctx.pathParam("id");
        Map<String, Object> order = orders.get(id);
        if (order == null) throw Json.error(404, "No wallet order '" + id + "'");
        Option option = (Option) order.get("option");
        ctx.contentType("text/plain").result("Wallet recharge " + id + "\nPaid: " + Json.money(option.costCents)
                + "\nBonus: " + Json.money(option.giftCents) + "\nPayment method: " + order.get("method")
                + "\nDate: " + Json.date((Long) order.get("at")) + "\n");
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
