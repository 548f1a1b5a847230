/*
 * Stand-in for the app's REST and realtime server: payment methods (stored as the app sends them), the card
 * processor's tokenisation, the billing side (card authorisation, Google Pay, 3-D Secure, external gateways:
 * all refused until a test switches them on at /__test/billing), debts, discount and voucher codes checked
 * against the codes that exist (and other users' invitation codes), invitations and the work profile (its
 * tax form, checked by each country's tax id rules, and its monthly invoices), and the icons that the payment
 * options and methods and the countries' flags name (a plain placeholder, one solid shape each).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the rider app's payment endpoints from per-user state kept in the Store: register binds
 * each path to a handler, and changes to a user's payment methods, discounts, invitations and work
 * profile are made while holding a lock on that user object. A card posted to the tokenising
 * endpoint is checked and kept as a summary under a token, which a later create call turns into a
 * payment method. Charges and gateway links go through authorise or direct checks of the Store's
 * switches, answering 402 when a switch is off. Tax details pass through taxFieldError and
 * validTaxCode both when the work profile is saved and when its form is posted.
 */
final class PaymentRoutes {

    private final RiderServer server;
    private final Store store;

    PaymentRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.get("/icons/{file}", this::icon);
        app.get("/flags/{file}", this::icon);
        app.get("/rider/api/v2/payment_methods", ctx -> Json.ok(ctx, Json.response(paymentMethodsJson(server.requireUser(ctx)))));
        app.post("/rider/api/v2/payment_methods/create", this::createPaymentMethod);
        app.delete("/rider/api/v1/payment_methods/{id}", this::deletePaymentMethod);
        app.get("/rider/api/v4/payment_method/options", ctx -> {
            server.requireUser(ctx);
            Json.ok(ctx, Json.response(Json.map("options", options())));
        });
        app.get("/rider/api/payment_method/options", ctx -> {
            server.requireUser(ctx);
            Json.ok(ctx, Json.response(options()));
        });
        app.get("/rider/api/v1/payment_methods/new", ctx -> {
            Store.User user = server.requireUser(ctx);
            String gateway = ctx.queryParam("gateway_type");
            String url = server.baseUrl() + "/gateway/" + gateway + "?user=" + user.id + "&anchor=" + ctx.queryParam("mobile_anchor");
            Json.ok(ctx, Json.map("url", url, "redirect_url", url));
        });
        app.put("/rider/api/v1/payment_methods/confirm", ctx -> {
            Store.User user = server.requireUser(ctx);
            JsonObject body = Json.body(ctx);
            if (!store.gatewayAuthorised) throw refused("The payment gateway did not confirm the agreement");
            String gateway = Json.str(body, "gateway_type"), title = "Account " + Json.str(body, "agreement_id");
            // A PUT: the same agreement confirmed again (a retried request) is the method it made the first time.
            Map<String, Object> pm;
            synchronized (user) {
                pm = user.paymentMethods.values().stream()
                        .filter(m -> gateway.equals(m.get("gateway_type")) && title.equals(m.get("title"))).findFirst().orElse(null);
            }
            Json.ok(ctx, Json.response(pm != null ? pm : addMethod(user, gateway, title, null)));
        });
        app.get("/rider/api/v2/payment_methods/availability_config", ctx -> {
            server.requireUser(ctx);
            Json.ok(ctx, Json.response(Json.map("type", "CARD", "allowed_auth_methods", List.of("PAN_ONLY", "CRYPTOGRAM_3DS"),
                    "allowed_card_networks", List.of("VISA", "MASTERCARD"), "enabled", store.gpayAuthorised)));
        });
        app.put("/rider/api/v1/devices/payment_methods/gpay", ctx -> {
            server.requireUser(ctx);
            Json.noContent(ctx);
        });
        app.post("/rider-cp/api/v1/payments/psd2/fingerprint", this::psd2);
        app.post("/rider-cp/api/v1/payments/psd2/challenge", this::psd2);
        app.post("/rider-cp/api/v1/payments/psd1/confirm", ctx -> {
            server.requireUser(ctx);
            Json.ok(ctx, Json.response(Json.map("result_code", store.psd2Authorised ? "Authorised" : "Refused")));
        });
        app.post("/v1/payment_methods.json", this::tokeniseCard);
        app.post("/rider/api/v1/debt/collect", this::collectDebt);
        app.get("/rider/api/v1/discounts", ctx -> Json.ok(ctx, Json.response(Json.map("discounts", server.requireUser(ctx).discounts))));
        app.get("/rider/api/v2/discounts", ctx -> Json.ok(ctx, Json.map("discounts", server.requireUser(ctx).discounts)));
        app.post("/rider/api/v1/discounts", this::claimDiscount);
        app.get("/rider/api/v2/invitations/list", this::invitations);
        app.post("/rider/api/user/work_profile", ctx -> workProfile(ctx, true));
        app.patch("/rider/api/user/work_profile", ctx -> workProfile(ctx, false));
        app.get("/rider/api/user/work_profile/forms/{id}", ctx -> taxForm(ctx, false));
        app.post("/rider/api/user/work_profile/forms/{id}", ctx -> taxForm(ctx, true));
        app.get("/rider/api/user/work_profile/forms", ctx -> taxForm(ctx, false));
        app.post("/rider/api/user/work_profile/forms", ctx -> taxForm(ctx, true));
        app.get("/rider/api/v1/user/work_profile/invoices", this::invoices);
        app.get("/rider/api/v1/user/work_profile/invoices/{id}/download", ctx -> {
            Store.User user = server.requireUser(ctx);
            String id = ctx.pathParam("id");
            if (!id.startsWith("inv_" + user.id + "_")) throw Json.error(404, "Invoice not found");
            Json.ok(ctx, Json.response(Json.map("url", server.baseUrl() + "/invoices/" + id + ".pdf")));
        });
    }

    private static Json.HttpError refused(String message) {
        return new Json.HttpError(402, Json.map("message", message, "errors", Json.map("error_code", List.of("payment_not_authorised"))));
    }

    /**
     * The billing side's answer for a charge on the payment method: cash needs none; Google Pay, cards and
     * other gateways are refused unless a test has switched them on.
     */
    static void authorise(Store store, Map<String, Object> paymentMethod, JsonObject gpayInfo) {
        String gateway = String.valueOf(paymentMethod.get("gateway_type"));
        switch (gateway) {
            case "cash", "pos" -> { }
            case "gpay" -> {
                if (gpayInfo == null || Json.str(gpayInfo, "token") == null) throw refused("A Google Pay token is needed");
                if (!store.gpayAuthorised) throw refused("Google Pay did not authorise the payment");
            }
            case "jalrevik" -> {
                if (!store.cardAuthorised) throw refused("The card was not authorised");
            }
            default -> {
                if (!store.gatewayAuthorised) throw refused("The payment gateway did not authorise the payment");
            }
        }
    }

    /**
     * The payment icons that the options and methods name, as 48 px PNGs: cash a green disc, the card an orange card
     * shape, Google Pay a blue square. Other names are not found.
     */
    private void icon(Context ctx) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        String file = ctx.pathParam("file");
        if (file.startsWith("flag_") || ctx.path().startsWith("/flags/")) {
            // A country's flag (the countries' lists name them): a band in a colour of the country's own
            g.setColor(new Color(file.replace("flag_", "").hashCode() & 0xFFFFFF)); g.fillRect(2, 10, 44, 28);
        } else switch (file) {
            case "cash.png" -> { g.setColor(new Color(0x2E7D32)); g.fillOval(4, 4, 40, 40); }
            case "jalrevik.png" -> { g.setColor(new Color(0xEF6C00)); g.fillRoundRect(2, 10, 44, 28, 6, 6); }
            case "gpay.png" -> { g.setColor(new Color(0x1565C0)); g.fillRect(6, 6, 36, 36); }
            default -> throw Json.error(404, "No icon " + file);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ctx.contentType("image/png").result(png.toByteArray());
    }

    /** The card processor's environment key: the card option hands it to the app, which tokenises cards under it. */
    static final String CARD_ENVIRONMENT_KEY = "credit_card";
    /** The most that an invitation's discount takes off the invited rider's first ride. */
    static final long INVITATION_MAX_CENTS = 1000;

    private List<Object> options() {
        return List.of(option("cash", "Cash", "cash", "Pay the driver"),
                option("jalrevik", "Credit or debit card", CARD_ENVIRONMENT_KEY, null),
                option("gpay", "Google Pay", "gpay", null));
    }

    private Map<String, Object> option(String id, String title, String key, String subtitle) {
        return Json.map("id", id, "title", title, "key", key, "subtitle", subtitle, "icon_url", server.baseUrl() + "/icons/" + id + ".png");
    }

    private Map<String, Object> paymentMethodsJson(Store.User user) {
        return Json.map("selected_payment_method", user.selectedPaymentMethodId == null ? "" : user.selectedPaymentMethodId,
                "payment_methods", new ArrayList<>(user.paymentMethods.values()));
    }

    private Map<String, Object> addMethod(Store.User user, String gateway, String title, String subtitle) {
        Map<String, Object> pm = new LinkedHashMap<>(Json.map("id", store.newId("pm_"), "title", title, "subtitle", subtitle,
                "gateway_type", gateway, "variant", null, "state", "valid", "icon_url", server.baseUrl() + "/icons/" + gateway + ".png",
                "alternative_icon_url", null));
        synchronized (user) {
            user.paymentMethods.put((String) pm.get("id"), pm);
            if (user.selectedPaymentMethodId == null) user.selectedPaymentMethodId = (String) pm.get("id");
        }
        System.out.println("[payment] " + user.id + " added " + gateway + " " + pm.get("id"));
        return pm;
    }

    private void createPaymentMethod(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        String gateway = Json.str(body, "gateway_type");
        String token = Json.str(body, "token");
        if (token != null) {
            Map<String, Object> card = store.cardTokens.get(token);
            if (card == null) throw new Json.HttpError(422, Json.map("message", "Unknown card token", "errors", Json.map("token", List.of("is not valid"))));
            if (gateway == null || gateway.isBlank()) gateway = "jalrevik";
            Map<String, Object> pm = addMethod(user, gateway, card.get("card_type") + " •••• " + card.get("last_four_digits"),
                    "Expires " + card.get("month") + "/" + card.get("year"));
            Json.ok(ctx, Json.response(withNested(pm)));
            return;
        }
        if (gateway == null) throw Json.error(422, "gateway_type is required");
        String kind = gateway;
        String title = switch (kind) {
            case "cash" -> "Cash";
            case "gpay" -> "Google Pay";
            default -> gateway.substring(0, 1).toUpperCase(Locale.ROOT) + gateway.substring(1);
        };
        if (!"cash".equals(gateway) && !"gpay".equals(gateway) && !store.gatewayAuthorised) throw refused("The payment gateway did not link the account");
        if (user.paymentMethods.values().stream().anyMatch(p -> kind.equals(p.get("gateway_type")) && ("cash".equals(kind) || "gpay".equals(kind)))) {
            throw Json.error(409, title + " is already one of your payment methods");
        }
        Json.ok(ctx, Json.response(withNested(addMethod(user, gateway, title, null))));
    }

    /** The method's fields, and the same under "payment_method" for callers that read it there. */
    private static Map<String, Object> withNested(Map<String, Object> pm) {
        Map<String, Object> out = new LinkedHashMap<>(pm);
        out.put("payment_method", pm);
        return out;
    }

    private void deletePaymentMethod(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String id = ctx.pathParam("id");
        Map<String, Object> removed;
        synchronized (user) {
            removed = user.paymentMethods.remove(id);
            if (removed == null) throw Json.error(404, "Payment method not found");
            if (id.equals(user.selectedPaymentMethodId)) {
                user.selectedPaymentMethodId = user.paymentMethods.keySet().stream().findFirst().orElse(null);
            }
        }
        // The app reads the removed method under "payment_method" (CompanyDomainModule); the list is kept beside it.
        Map<String, Object> out = paymentMethodsJson(user);
        out.put("payment_method", removed);
        Json.ok(ctx, Json.response(out));
    }

    private void psd2(Context ctx) {
        server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        if (Json.str(body, "token") == null && Json.str(body, "payment_data") == null) throw Json.error(422, "token and payment_data are required");
        Json.ok(ctx, Json.response(Json.map("result_code", store.psd2Authorised ? "Authorised" : "Refused", "extra_info", Map.of())));
    }

    /**
     * The card processor (POST /v1/payment_methods.json?environment_key=...): for its environment, checks the card
     * (Luhn, expiry, CVV) and keeps it under a token; errors come as {"errors": [{attribute, key, message}]}.
     */
    private void tokeniseCard(Context ctx) {
        if (!CARD_ENVIRONMENT_KEY.equals(ctx.queryParam("environment_key"))) {
            throw new Json.HttpError(401, Json.map("errors", List.of(Json.map("attribute", "environment_key", "key", "errors.unknown", "message", "is not an environment of this processor"))));
        }
        JsonObject body = Json.body(ctx);
        JsonObject card = Json.obj(Json.obj(body, "payment_method"), "credit_card");
        if (card == null) card = Json.obj(body, "credit_card");
        List<Object> errors = new ArrayList<>();
        String number = card == null ? null : Json.str(card, "number");
        String digits = number == null ? "" : number.replaceAll("[\\s-]", "");
        if (!luhn(digits)) errors.add(Json.map("attribute", "number", "key", "errors.invalid", "message", "is not a valid card number"));
        Integer month = Json.integer(card, "month");
        Integer year = Json.integer(card, "year");
        if (year != null && year < 100) year += 2000;
        java.time.YearMonth now = java.time.YearMonth.now();
        if (month == null || year == null || month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(now)) {
            errors.add(Json.map("attribute", "month", "key", "errors.expired", "message", "is expired or not valid"));
        }
        String cvv = Json.str(card, "verification_value");
        if (cvv == null || !cvv.matches("\\d{3,4}")) errors.add(Json.map("attribute", "verification_value", "key", "errors.invalid", "message", "is not valid"));
        if (!errors.isEmpty()) throw new Json.HttpError(422, Json.map("errors", errors));
        String token = store.newId("tok_");
        String type = digits.startsWith("4") ? "Visa" : digits.startsWith("5") ? "Mastercard" : digits.startsWith("3") ? "Amex" : "Card";
        Map<String, Object> stored = Json.map("token", token, "last_four_digits", digits.substring(digits.length() - 4),
                "first_six_digits", digits.substring(0, 6), "card_type", type, "month", month, "year", year, "full_name", Json.str(card, "full_name"));
        store.cardTokens.put(token, stored);
        Json.ok(ctx, Json.map("transaction", Json.map("succeeded", true, "token", token, "payment_method", stored), "payment_method", stored, "token", token));
    }

    private static boolean luhn(String digits) {
        if (!digits.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private void collectDebt(Context ctx) {
        Store.User user = server.requireUser(ctx);
        String pmId = Json.str(Json.body(ctx), "payment_method_id");
        Map<String, Object> pm = pmId == null ? null : user.paymentMethods.get(pmId);
        if (pm == null) throw Json.error(404, "Payment method not found");
        if (user.debtCents == 0) {
            Json.noContent(ctx);
            return;
        }
        if ("cash".equals(pm.get("gateway_type"))) throw Json.error(422, "A debt can't be paid in cash");
        authorise(store, pm, null);
        user.debtCents = 0;
        Json.noContent(ctx);
    }

    private Json.HttpError discountError(int status, String message, String constraint) {
        return new Json.HttpError(status, Json.map("message", message, "detail", Json.map("code", message, "constraint", constraint)));
    }

    private void claimDiscount(Context ctx) {
        claim(ctx, server.requireUser(ctx));
    }

    /** The user's claim of the code in the request's body (the old API's too): the discount added to theirs. */
    void claim(Context ctx, Store.User user) {
        JsonObject body = Json.body(ctx);
        String code = null;
        for (String key : new String[]{"code", "voucher", "discount_code", "promo_code", "voucher_code"}) {
            if (code == null) code = Json.str(body, key);
        }
        if (code == null) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) if (e.getValue().isJsonPrimitive()) code = e.getValue().getAsString();
        }
        if (code == null || code.isBlank()) throw discountError(422, "Enter a code", "empty_code");
        String normalised = code.trim().toUpperCase(Locale.ROOT);
        synchronized (user) {
            if (user.claimedCodes.contains(normalised)) throw discountError(409, "You have already used this code", "already_claimed");
            Store.DiscountCode discount = store.discountCodes.get(normalised);
            if (discount != null) {
                user.discounts.add(Json.map("id", store.newId("disc_"), "title", discount.title(), "subtitle", "Code " + discount.code(), "code", discount.code(),
                        "details", List.of("Up to " + Json.money(discount.maxCents()) + " per ride", "Valid for " + discount.useLimit() + " ride(s)"),
                        "formatted_max_amount", Json.money(discount.maxCents()), "percent", discount.percent(),
                        "use_limit", discount.useLimit(), "source", Json.map("name", "promotion", "token", "promo-codes")));
                user.claimedCodes.add(normalised);
                System.out.println("[discount] " + user.id + " claimed " + normalised);
                Json.noContent(ctx);
                return;
            }
            Store.User inviter = store.userByInvitationCode(normalised);
            if (inviter == null) throw discountError(404, "This code does not exist", "not_found");
            if (inviter == user) throw discountError(422, "You can't use your own invitation code", "own_code");
            if (user.invitedBy != null) throw discountError(409, "You have already used an invitation code", "already_invited");
            if (store.journeysOf(user.id).stream().anyMatch(Journey::wasDroppedOff)) throw discountError(422, "Invitation codes are for new riders", "not_new_user");
            user.invitedBy = inviter.id;
            user.claimedCodes.add(normalised);
            user.discounts.add(Json.map("id", store.newId("disc_"), "title", "Invitation from " + inviter.name, "subtitle", "Code " + normalised, "code", normalised,
                    "details", List.of("50% off your first ride"), "formatted_max_amount", Json.money(INVITATION_MAX_CENTS), "percent", 50f,
                    "use_limit", 1, "source", Json.map("name", "invitation", "token", "invitations")));
        }
        synchronized (inviter(user)) {
            inviter(user).invitations.add(Json.map("id", store.newId("inv_"), "receiver_id", user.id,
                    "receiver_full_name", (user.name + " " + user.surname).trim(), "receiver_avatar_url", user.avatarUrl,
                    "used", false, "created_at", Json.date(System.currentTimeMillis())));
        }
        Json.noContent(ctx);
    }

    private Store.User inviter(Store.User user) {
        return store.users.get(user.invitedBy);
    }

    private void invitations(Context ctx) {
        Store.User user = server.requireUser(ctx);
        List<Object> list = new ArrayList<>();
        synchronized (user) {
            for (Map<String, Object> i : user.invitations) {
                Map<String, Object> row = new LinkedHashMap<>(i);
                row.remove("receiver_id");
                list.add(row);
            }
        }
        String share = "Ride with me: use my code " + user.invitationCode + " for 50% off your first ride. " + server.baseUrl() + "/invite/" + user.invitationCode;
        Json.ok(ctx, Json.response(Json.map("existing_invitations", list.size(), "max_invitations", 20, "invitation_code", user.invitationCode,
                "invitations_help_url", server.baseUrl() + "/help/invitations", "invitation_share_message", share,
                "invitation_main_message", "Invite your friends and they get 50% off their first ride", "invitations", list)));
    }

    /**
     * The work profile's invoices (InvoicesApiModel): one a month, over the rider's work rides that reached the
     * drop-off, newest month first, paged by "page" and "per".
     */
    private void invoices(Context ctx) {
        Store.User user = server.requireUser(ctx);
        if (user.workProfile == null) throw Json.error(404, "There is no work profile");
        java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("yyyy-MM");
        month.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        Map<String, long[]> byMonth = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (Journey j : store.journeysOf(user.id)) {
            if (!j.workJourney || !j.wasDroppedOff()) continue;
            long[] sums = byMonth.computeIfAbsent(month.format(new java.util.Date(j.startAt)), k -> new long[2]);
            sums[0]++;
            sums[1] += j.priceCents;
        }
        int page = Math.max(1, intParam(ctx, "page", 1));
        int per = Math.max(1, intParam(ctx, "per", 20));
        List<Object> all = new ArrayList<>();
        byMonth.forEach((m, sums) -> all.add(Json.map("id", "inv_" + user.id + "_" + m, "number_of_sales", (int) sums[0], "date", m + "-01",
                "code", "WP-" + m.replace("-", "") + "-" + user.id.substring(1, Math.min(7, user.id.length())).toUpperCase(Locale.ROOT),
                "total", Json.map("formatted", Json.money(sums[1]), "currency", "EUR", "amount", sums[1] / 100f))));
        List<Object> rows = all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per));
        Json.ok(ctx, Json.response(Json.map("page", page, "per", per, "total", all.size(), "data", new ArrayList<>(rows))));
    }

    private static int intParam(Context ctx, String name, int fallback) {
        try {
            String value = ctx.queryParam(name);
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void workProfile(Context ctx, boolean create) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        Map<String, String> sent = new LinkedHashMap<>();
        body.entrySet().forEach(e -> sent.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        synchronized (user) {
            if (create && user.workProfile != null) throw Json.error(409, "The work profile already exists");
            if (!create && user.workProfile == null) throw Json.error(404, "There is no work profile");
            Map<String, Object> profile = user.workProfile == null ? new LinkedHashMap<>() : user.workProfile;
            @SuppressWarnings("unchecked")
            Map<String, Object> values = profile.get("values") instanceof Map<?, ?> old ? (Map<String, Object>) old : new LinkedHashMap<>();
            String frequency = sent.get("reports_frequency");
            if (frequency != null) profile.put("reports_frequency", frequency);
            if (sent.containsKey("company_name") && !sent.containsKey("name")) sent.put("name", sent.get("company_name"));
            if (TAX_FIELDS.stream().anyMatch(sent::containsKey)) {
                // The tax form's values (GalnoTro): they go on the default invoice address, made on the first save.
                Map<String, Object> address = invoiceAddress(profile, "");
                Map<String, String> merged = new LinkedHashMap<>();
                for (String field : TAX_FIELDS) {
                    Object old = address == null ? null : address.get(field);
                    merged.put(field, sent.containsKey(field) ? sent.get(field) : old == null ? null : old.toString());
                }
                if (merged.get("country") == null || merged.get("country").isBlank()) merged.put("country", user.country == null ? "ES" : user.country);
                Map<String, List<String>> errors = new LinkedHashMap<>();
                for (String field : TAX_FIELDS) {
                    String error = taxFieldError(field, merged.get(field), merged.get("country"));
                    if (error != null) errors.put(field, List.of(error));
                }
                if (!errors.isEmpty()) {
                    throw new Json.HttpError(422, Json.map("message", errors.values().iterator().next().get(0), "errors", errors));
                }
                if (address == null) {
                    address = new LinkedHashMap<>();
                    address.put("id", store.newId("ia_"));
                    List<Object> addresses = new ArrayList<>();
                    if (profile.get("invoice_addresses") instanceof List<?> old) addresses.addAll(old);
                    addresses.add(address);
                    profile.put("invoice_addresses", addresses);
                    profile.putIfAbsent("default_invoice_address_id", address.get("id"));
                }
                for (String field : TAX_FIELDS) address.put(field, field.equals("tax_code") ? normalisedTaxCode(merged.get(field)) : merged.get(field));
            }
            values.putAll(sent);
            profile.put("values", values);
            user.workProfile = profile;
        }
        Json.noContent(ctx);
    }

    /** The fields of the work profile's tax form, in the order the form shows them. */
    private static final List<String> TAX_FIELDS = List.of("name", "tax_code", "address", "postal_code", "city", "country");

    /** The countries the tax form offers: code -> name. */
    private static final Map<String, String> TAX_COUNTRIES = new LinkedHashMap<>(Map.of("ES", "Spain", "PT", "Portugal", "FR", "France", "IT", "Italy"));

    /** The invoice address of the id (the default one for an empty id), or null when the profile has none such. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> invoiceAddress(Map<String, Object> profile, String id) {
        if (profile == null) return null;
        String wanted = id == null || id.isBlank() ? (String) profile.get("default_invoice_address_id") : id;
        if (wanted == null || !(profile.get("invoice_addresses") instanceof List<?> list)) return null;
        for (Object a : list) {
            if (a instanceof Map<?, ?> m && wanted.equals(m.get("id"))) return (Map<String, Object>) m;
        }
        return null;
    }

    /**
     * The work profile's tax form (DataFormApiModel) of an invoice address: GET shows the address's values;
     * POST validates the values sent in the form's fields and answers the form with each filled field's
     * error or success (a blank field stays unmarked until the profile is saved).
     */
    private void taxForm(Context ctx, boolean validate) {
        Store.User user = server.requireUser(ctx);
        String id = ctx.pathParamMap().getOrDefault("id", "");
        Map<String, String> values = new LinkedHashMap<>();
        synchronized (user) {
            Map<String, Object> address = invoiceAddress(user.workProfile, id);
            if (!id.isBlank() && address == null) throw Json.error(404, "Invoice address not found");
            for (String field : TAX_FIELDS) {
                Object value = address == null ? null : address.get(field);
                values.put(field, value == null ? null : value.toString());
            }
        }
        String version = "1";
        if (validate) {
            JsonObject form = Json.body(ctx);
            com.google.gson.JsonArray fields = Json.arr(form, "fields");
            if (fields == null) throw Json.error(422, "The form has no fields");
            for (JsonElement e : fields) {
                if (!e.isJsonObject()) continue;
                String field = Json.str(e.getAsJsonObject(), "id");
                if (TAX_FIELDS.contains(field)) values.put(field, Json.str(e.getAsJsonObject(), "value"));
            }
            if (Json.str(form, "version") != null) version = Json.str(form, "version");
        }
        if (values.get("country") == null || values.get("country").isBlank()) values.put("country", user.country == null ? "ES" : user.country);
        String country = values.get("country");
        List<Object> fields = new ArrayList<>();
        for (String field : TAX_FIELDS) {
            String value = values.get(field);
            String error = validate ? taxFieldError(field, value, country) : null;
            boolean blank = value == null || value.isBlank();
            Map<String, Object> f = Json.map("id", field, "value", value, "label", taxFieldLabel(field, country),
                    "is_required", true, "read_only", false,
                    "error_message", blank ? null : error, "succeed", validate && !blank ? error == null : null);
            if ("country".equals(field)) {
                List<Object> options = new ArrayList<>();
                TAX_COUNTRIES.forEach((code, name) -> options.add(Json.map("title", name, "value", code, "visible", true)));
                f.put("field_type", "selector");
                f.put("options", options);
                f.put("placeholder", "Choose a country");
                f.put("after_fill", "update_form");
            } else {
                f.put("field_type", "text");
                f.put("input_type", "postal_code".equals(field) && !"PT".equals(country) ? "numeric" : "alphanumeric");
                if ("tax_code".equals(field) || "postal_code".equals(field)) f.put("after_fill", "update_form");
            }
            fields.add(f);
        }
        Json.ok(ctx, Json.response(Json.map("title", "Tax details", "subtitle", "The details that your company's invoices carry",
                "read_only", false, "version", version, "fields", fields)));
    }

    private static String taxFieldLabel(String field, String country) {
        return switch (field) {
            case "name" -> "Company or full name";
            case "tax_code" -> switch (country) {
                case "ES" -> "NIF, NIE or CIF";
                case "PT" -> "NIF";
                case "FR" -> "SIREN or VAT number";
                case "IT" -> "Partita IVA";
                default -> "Tax ID";
            };
            case "address" -> "Address";
            case "postal_code" -> "Postal code";
            case "city" -> "City";
            default -> "Country";
        };
    }

    /** Why the tax form's value is wrong, or null when it is right. */
    static String taxFieldError(String field, String value, String country) {
        if (value == null || value.isBlank()) return "This field is required";
        String v = value.trim();
        return switch (field) {
            case "tax_code" -> validTaxCode(normalisedTaxCode(v), country) ? null : "This is not a valid " + taxFieldLabel(field, country);
            case "postal_code" -> v.matches(switch (country) {
                case "ES" -> "(0[1-9]|[1-4]\\d|5[0-2])\\d{3}";
                case "PT" -> "\\d{4}-\\d{3}";
                default -> "\\d{5}";
            }) ? null : "This is not a valid postal code";
            case "country" -> TAX_COUNTRIES.containsKey(v) ? null : "Choose one of the countries offered";
            default -> v.length() < 2 ? "This is too short" : null;
        };
    }

    private static String normalisedTaxCode(String value) {
        return value == null ? null : value.replaceAll("[\\s.-]", "").toUpperCase(Locale.ROOT);
    }

    /** The tax id's own check: Spanish NIF/NIE/CIF, Portuguese NIF, French SIREN / VAT, Italian Partita IVA. */
    static boolean validTaxCode(String code, String country) {
        switch (country) {
            case "ES" -> {
                String letters = "TRWAGMYFPDXBNJZSQVHLCKE";
                String nif = code.matches("[XYZ]\\d{7}[A-Z]") ? "XYZ".indexOf(code.charAt(0)) + code.substring(1) : code;
                if (nif.matches("\\d{8}[A-Z]")) return letters.charAt(Integer.parseInt(nif.substring(0, 8)) % 23) == nif.charAt(8);
                if (!code.matches("[ABCDEFGHJNPQRSUVW]\\d{7}[0-9A-J]")) return false;
                int sum = 0;
                for (int i = 0; i < 7; i++) {
                    int d = code.charAt(1 + i) - '0';
                    if (i % 2 == 0) {
                        d *= 2;
                        d = d / 10 + d % 10;
                    }
                    sum += d;
                }
                int control = (10 - sum % 10) % 10;
                char last = code.charAt(8);
                return last == (char) ('0' + control) || last == "JABCDEFGHI".charAt(control);
            }
            case "PT" -> {
                if (!code.matches("\\d{9}")) return false;
                int sum = 0;
                for (int i = 0; i < 8; i++) sum += (code.charAt(i) - '0') * (9 - i);
                int check = 11 - sum % 11;
                return (check >= 10 ? 0 : check) == code.charAt(8) - '0';
            }
            case "FR" -> {
                if (code.matches("\\d{9}")) return luhn(code);
                if (!code.matches("FR\\d{11}")) return false;
                String siren = code.substring(4);
                return luhn(siren) && Integer.parseInt(code.substring(2, 4)) == (12 + 3 * (int) (Long.parseLong(siren) % 97)) % 97;
            }
            case "IT" -> {
                if (!code.matches("\\d{11}")) return false;
                int sum = 0;
                for (int i = 0; i < 11; i++) {
                    int d = code.charAt(i) - '0';
                    if (i % 2 == 1) {
                        d *= 2;
                        if (d > 9) d -= 9;
                    }
                    sum += d;
                }
                return sum % 10 == 0;
            }
            default -> {
                return code.matches("[A-Z0-9]{5,15}");
            }
        }
    }
}
