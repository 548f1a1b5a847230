/*
 * Stand-in for the app's REST and realtime server: the Cydaza Go subscription side (jobs 23 and 62). The service
 * is offered, its plans listed, and a rider subscribes to one by paying its first period with a payment method of
 * theirs: the charge goes to the billing side (PaymentRoutes.authorise), which refuses it until a test switches it
 * on at /__test/billing, so a subscription stays unpaid and is not made. A subscribed rider can give a reason and
 * unsubscribe. (Repeating a past journey needs no route of its own: the history and journey routes serve it.)
 */
package stubserver;

import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RepeatAndPlanRoutes {

    private record Plan(String id, String name, String description, int priceCents, String priceFormatted, String period) {
        Map<String, Object> json() {
            return Json.map("id", id, "name", name, "description", description, "price", priceCents,
                    "price_formatted", priceFormatted, "period", period);
        }
    }

    private final RiderServer server;
    private final Store store;
    private final List<Plan> plans = List.of(
            new Plan("go-monthly", "Cydaza Go monthly", "10% off every ride, renewed each month", 999, "€9.99", "month"),
            new Plan("go-yearly", "Cydaza Go yearly", "10% off every ride, two months free", 9990, "€99.90", "year"));
    /** Rider id -> the plan id they are subscribed to (paid). */
    private final Map<String, String> subscriptions = new ConcurrentHashMap<>();
    /** Rider id -> the last reason they gave for cancelling. */
    private final Map<String, String> cancelReasons = new ConcurrentHashMap<>();

    RepeatAndPlanRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.get("/rider/api/v1/subscription/enabled", this::enabled);
        app.get("/rider/api/v1/subscription/subscribed", this::subscribed);
        app.get("/rider/api/v1/subscription/plans", this::plans);
        app.post("/rider/api/v2/subscription/subscribe", this::subscribe);
        app.post("/rider/api/v1/subscription/cancel_reason", this::cancelReason);
        app.post("/rider/api/v1/subscription/unsubscribe", this::unsubscribe);
    }

    private void enabled(Context ctx) {
        server.requireUser(ctx);
        Json.ok(ctx, Json.map("name", "Cydaza Go", "enabled", true));
    }

    private Map<String, Object> status(Store.User user) {
        String planId = subscriptions.get(user.id);
        return Json.map("subscribed", planId != null, "plan_id", planId, "status", planId == null ? null : "active");
    }

    private void subscribed(Context ctx) {
        Json.ok(ctx, status(server.requireUser(ctx)));
    }

    private void plans(Context ctx) {
        server.requireUser(ctx);
        Json.ok(ctx, plans.stream().map(Plan::json).toList());
    }

    private void subscribe(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        String planId = Json.str(body, "plan_id");
        if (planId == null) throw Json.error(422, "plan_id is required");
        Plan plan = plans.stream().filter(p -> p.id().equals(planId)).findFirst().orElse(null);
        if (plan == null) throw Json.error(404, "Plan not found");
        if (subscriptions.containsKey(user.id)) throw Json.error(409, "You are already subscribed");
        String methodId = Json.str(body, "payment_method_id");
        if (methodId == null) methodId = user.selectedPaymentMethodId;
        Map<String, Object> method = methodId == null ? null : user.paymentMethods.get(methodId);
        if (method == null) throw Json.error(422, "A payment method of yours is needed");
        if ("cash".equals(method.get("gateway_type"))) throw Json.error(422, "A subscription can't be paid in cash");
        // The first period is charged now; a refusal (402) leaves the rider unsubscribed.
        PaymentRoutes.authorise(store, method, null);
        if (subscriptions.putIfAbsent(user.id, plan.id()) != null) throw Json.error(409, "You are already subscribed");
        System.out.println("[subscription] " + user.id + " subscribed to " + plan.id() + " for " + plan.priceFormatted()
                + " with " + method.get("id"));
        Json.ok(ctx, status(user));
    }

    private void cancelReason(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String reason = Json.str(Json.body(ctx), "reason");
        if (reason == null || reason.isBlank()) throw Json.error(422, "reason is required");
        if (!subscriptions.containsKey(user.id)) throw Json.error(409, "You are not subscribed");
        cancelReasons.put(user.id, reason);
        Json.noContent(ctx);
    }

    private void unsubscribe(Context ctx) {
        Store.User user = server.requireUser(ctx);
        if (subscriptions.remove(user.id) == null) throw Json.error(409, "You are not subscribed");
        System.out.println("[subscription] " + user.id + " unsubscribed");
        Json.ok(ctx, status(user));
    }
}
