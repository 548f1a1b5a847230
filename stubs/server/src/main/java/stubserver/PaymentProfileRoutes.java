/*
 * Part of the rider server stand-in: the payment profile module's endpoints. The payment profile (the rider's
 * payment methods with the selected one, their discounts and any outstanding debt, narrowed by the filter the
 * screen sends) and one discount's detail, both read from the users' state in the Store as PaymentRoutes
 * keeps it. The module's API definitions read the bodies bare (no {"response": ...} envelope).
 */
package stubserver;

import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PaymentProfileRoutes {

    private final RiderServer server;
    private final Store store;

    PaymentProfileRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.post("/rider/api/v1/payment_profile", this::paymentProfile);
        app.get("/rider/api/v1/discount/{discount_id}", this::discountDetail);
    }

    /**
     * The rider's payment profile. A "debt" filter leaves out the methods paid to the driver (cash, pos),
     * which cannot settle a debt; the checkout context sent (product, estimation group) is echoed back.
     */
    private void paymentProfile(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        String filter = Json.str(body, "filter");
        Map<String, Object> profile = new LinkedHashMap<>();
        synchronized (user) {
            List<Object> methods = new ArrayList<>();
            for (Map<String, Object> pm : user.paymentMethods.values()) {
                String gateway = String.valueOf(pm.get("gateway_type"));
                if ("debt".equals(filter) && (gateway.equals("cash") || gateway.equals("pos"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(pm);
                row.put("selected", pm.get("id").equals(user.selectedPaymentMethodId));
                methods.add(row);
            }
            profile.put("payment_methods", methods);
            profile.put("selected_payment_method", user.selectedPaymentMethodId);
            profile.put("discounts", new ArrayList<>(user.discounts));
            profile.put("debt", user.debtCents > 0
                    ? Json.map("amount_cents", user.debtCents, "formatted_amount", Json.money(user.debtCents)) : null);
        }
        profile.put("product_id", Json.str(body, "product_id"));
        profile.put("estimation_group_id", Json.str(body, "estimation_group_id"));
        Json.ok(ctx, profile);
    }

    /**
     * One of the rider's discounts. The "type" asked for, when given, must be the discount's kind:
     * "loyalty" for a loyalty programme's (source token "loyalty-programs"), "standard" for any other.
     */
    private void discountDetail(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String id = ctx.pathParam("discount_id");
        String type = ctx.queryParam("type");
        synchronized (user) {
            for (Map<String, Object> discount : user.discounts) {
                if (!id.equals(discount.get("id"))) continue;
                Object source = discount.get("source");
                boolean loyalty = source instanceof Map<?, ?> m && "loyalty-programs".equals(m.get("token"));
                String kind = loyalty ? "loyalty" : "standard";
                if (type != null && !type.isBlank() && !type.equals(kind)) throw Json.error(404, "Discount not found");
                Map<String, Object> detail = new LinkedHashMap<>(discount);
                detail.put("type", kind);
                Json.ok(ctx, detail);
                return;
            }
        }
        throw Json.error(404, "Discount not found");
    }
}
