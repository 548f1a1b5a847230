/*
 * Stand-in for the app's REST and realtime server: sign-up and sign-in (the step-by-step v4 authorization that
 * asks for each missing credential in turn), OAuth token refresh and grant codes, password recovery, phone
 * verification, and the current user (read, update, change password, logout; answered in the envelope of the
 * user API version that the request's Accept header asks for). One-time codes have six digits, as the app's code
 * fields take them; they go out through a plain SMS stand-in: printed on the console and readable at /__test/otp.
 */
package stubserver;

import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.util.List;
import java.util.Map;

final class AuthRoutes {

    private final RiderServer server;
    private final Store store;

    AuthRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.post("/rider/api/v4/authorization", this::authorize);
        app.post("/rider/api/user/refresh_token", this::refresh);
        app.get("/rider/api/v1/authorization/grant-code", ctx -> {
            Store.User user = server.requireUser(ctx);
            Map<String, Object> tokens = store.issueTokens(user);
            Json.ok(ctx, Json.map("access_token", tokens.get("token"), "token_type", "Bearer", "expires_in", Store.ACCESS_TOKEN_SECONDS));
        });
        app.post("/rider/api/user/password_recovery", ctx -> sendRecoveryCode(ctx, Json.body(ctx), false));
        app.post("/rider/api/user/password_recovery/by_mobile_and_email", ctx -> sendRecoveryCode(ctx, Json.body(ctx), true));
        app.post("/rider/api/user/password_recovery/check_code", ctx -> {
            JsonObject body = Json.body(ctx);
            Json.ok(ctx, Json.map("valid", recoveryCodeMatches(Json.str(body, "email"), Json.str(body, "code"))));
        });
        app.post("/rider/api/user/password_recovery/reset_password", this::resetPassword);
        app.post("/rider/api/user/mobile_verification/validate", this::sendPhoneCode);
        app.post("/rider/api/user/mobile_verification/verify", this::verifyPhoneCode);
        app.get("/rider/api/user", ctx -> Json.ok(ctx, userAnswer(ctx, server.requireUser(ctx))));
        app.patch("/rider/api/user", this::updateUser);
        app.delete("/auth/api/authorization", ctx -> {
            server.requireUser(ctx);
            store.accessTokens.remove(RiderServer.bearer(ctx.header("Authorization")));
            Json.noContent(ctx);
        });
    }

    /** A 422 whose body is the AuthenticatorErrorApiModel that asks for the next credential. */
    private Json.HttpError missing(String credential, String flow, String flowId, Map<String, Object> extra) {
        Map<String, Object> body = Json.map("missing_credentials", List.of(credential), "authentication_flow", flow,
                "user_type", "private", "flow_id", flowId);
        if (extra != null) body.putAll(extra);
        return new Json.HttpError(422, body);
    }

    /** A 422 whose body is the AuthenticatorErrorApiModel of one wrong form field. */
    private Json.HttpError wrong(String field, String message, String flow, String flowId) {
        return new Json.HttpError(422, Json.map("errors", Json.map(field, List.of(message)), "message", message,
                "error_type", "invalid_" + field, "authentication_flow", flow, "flow_id", flowId));
    }

    private void authorize(Context ctx) {
        JsonObject body = Json.body(ctx);
        JsonObject credentials = Json.obj(body, "credentials");
        if (credentials == null) credentials = new JsonObject();
        JsonObject mobile = Json.obj(credentials, "mobile");
        String cc = Json.str(mobile, "cc");
        String num = Json.str(mobile, "num");
        String code = Json.str(credentials, "code");
        String email = Json.str(credentials, "email");
        String password = Json.str(credentials, "password");
        String socialToken = Json.str(credentials, "social_token");
        JsonObject name = Json.obj(credentials, "name");
        String channel = Json.str(credentials, "requested_code_delivery_channel");
        String flowId = Json.str(credentials, "flow_id");
        if (flowId == null) flowId = store.newId("flow_");
        boolean hasMobile = cc != null && num != null && !num.isBlank();

        Store.User user = null;
        if (socialToken != null) user = store.userBySocialToken(socialToken);
        if (user == null && hasMobile) user = store.userByPhone(cc, num);
        if (user == null && !hasMobile && email != null) user = store.userByEmail(email);
        String flow = user == null ? "signup" : "login";

        if (user != null && socialToken != null && socialToken.equals(user.socialToken)) {
            succeed(ctx, user, flow);
            return;
        }
        if (user != null && !hasMobile) {
            // Sign-in with the e-mail address: the password proves it.
            checkPassword(user, password, flowId);
            succeed(ctx, user, flow);
            return;
        }
        if (!hasMobile) throw missing("mobile", flow, flowId, null);

        String key = Store.phoneKey(cc, num);
        String sent = store.phoneCodes.get(key);
        boolean resend = Boolean.TRUE.equals(Json.bool(credentials, "request_resend_otp"));
        if (code == null || resend) {
            if (sent == null || resend) {
                sent = store.digits(6);
                store.phoneCodes.put(key, sent);
                System.out.println("[sms] code " + sent + " to " + key);
            }
            throw missing("code", flow, flowId, Json.map("resend_code_countdown", 30,
                    "code_delivery_channel", "whatsapp".equals(channel) ? "whatsapp" : "sms"));
        }
        if (!code.equals(sent)) throw wrong("code", "The code is not valid", flow, flowId);

        if (user != null) {
            checkPassword(user, password, flowId);
            succeed(ctx, user, flow);
            return;
        }
        // Sign-up: e-mail, then name, then password; the account is made when all are there.
        if (email == null || email.isBlank()) throw missing("email", flow, flowId, null);
        if (!email.contains("@")) throw wrong("email", "The e-mail address is not valid", flow, flowId);
        if (store.userByEmail(email) != null) throw wrong("email", "The e-mail address is already in use", flow, flowId);
        String first = Json.str(name, "first");
        String last = Json.str(name, "last");
        if (first == null || first.isBlank()) throw missing("name", flow, flowId, null);
        // A social sign-in account proves itself with its provider token instead of a password.
        if ((password == null || password.isEmpty()) && socialToken == null) throw missing("password", flow, flowId, null);
        if (password != null && password.length() < 6) throw wrong("password", "The password must have at least 6 characters", flow, flowId);
        Store.User created;
        synchronized (store) {
            if (store.userByPhone(cc, num) != null) throw wrong("num", "The phone number is already in use", flow, flowId);
            created = store.createUser();
            created.mobileCc = Store.phoneKey(cc, "");
            created.mobileNum = num;
            created.email = email;
            created.name = first;
            created.surname = last == null ? "" : last;
            created.password = password;
            created.country = Json.str(body, "country");
            created.socialToken = socialToken;
            created.avatarUrl = Json.str(credentials, "avatar_url");
        }
        store.phoneCodes.remove(key);
        System.out.println("[auth] signed up " + created.id + " " + created.email);
        succeed(ctx, created, "signup");
    }

    private void checkPassword(Store.User user, String password, String flowId) {
        if (password == null || password.isEmpty()) throw missing("password", "login", flowId, null);
        if (!password.equals(user.password)) throw wrong("password", "The password is not correct", "login", flowId);
    }

    private void succeed(Context ctx, Store.User user, String flow) {
        if (user.mobileNum != null) store.phoneCodes.remove(Store.phoneKey(user.mobileCc, user.mobileNum));
        Json.ok(ctx, Json.map("authorization", store.issueTokens(user), "user", userJson(user),
                "authentication_flow", flow, "hints", List.of(), "user_type", "private"));
    }

    private void refresh(Context ctx) {
        String refreshToken = Json.str(Json.body(ctx), "refresh_token");
        String userId = refreshToken == null ? null : store.refreshTokens.remove(refreshToken);
        Store.User user = userId == null ? null : store.users.get(userId);
        if (user == null) throw Json.error(401, "The refresh token is not valid");
        String old = RiderServer.bearer(ctx.header("Authorization"));
        if (old != null) store.accessTokens.remove(old);
        Json.ok(ctx, Json.response(Json.map("authorization", store.issueTokens(user))));
    }

    private void sendRecoveryCode(Context ctx, JsonObject body, boolean withMobile) {
        Store.User user = store.userByEmail(Json.str(body, "email"));
        if (user == null) throw Json.error(404, "There is no account with that e-mail address");
        if (withMobile) {
            JsonObject mobile = Json.obj(body, "mobile");
            Store.User byPhone = store.userByPhone(Json.str(mobile, "cc"), Json.str(mobile, "num"));
            if (byPhone != user) throw Json.error(404, "The phone number does not belong to that account");
        }
        mailRecoveryCode(user);
        Json.noContent(ctx);
    }

    /** A new password recovery code, e-mailed to the user (printed; readable at /__test/recovery_code). */
    void mailRecoveryCode(Store.User user) {
        String code = store.digits(6);
        store.recoveryCodes.put(user.email.toLowerCase(), code);
        System.out.println("[mail] password recovery code " + code + " to " + user.email);
    }

    private boolean recoveryCodeMatches(String email, String code) {
        return email != null && code != null && code.equals(store.recoveryCodes.get(email.toLowerCase()));
    }

    private void resetPassword(Context ctx) {
        JsonObject body = Json.body(ctx);
        String email = Json.str(body, "email");
        if (!recoveryCodeMatches(email, Json.str(body, "code"))) {
            throw new Json.HttpError(422, Json.map("message", "The code is not valid", "errors", Json.map("code", List.of("The code is not valid"))));
        }
        String password = Json.str(body, "password");
        if (password == null || password.length() < 6) {
            throw new Json.HttpError(422, Json.map("message", "The password must have at least 6 characters",
                    "errors", Json.map("password", List.of("The password must have at least 6 characters"))));
        }
        store.userByEmail(email).password = password;
        store.recoveryCodes.remove(email.toLowerCase());
        Json.noContent(ctx);
    }

    private void sendPhoneCode(Context ctx) {
        JsonObject body = Json.body(ctx);
        String num = Json.str(body, "mobile_num");
        if (num == null || num.isBlank()) throw new Json.HttpError(422, Json.map("message", "The phone number is required", "errors", Json.map("mobile_num", List.of("required"))));
        String key = Store.phoneKey(Json.str(body, "mobile_cc"), num);
        String code = store.digits(6);
        store.phoneCodes.put(key, code);
        System.out.println("[sms] code " + code + " to " + key);
        Json.noContent(ctx);
    }

    private void verifyPhoneCode(Context ctx) {
        JsonObject body = Json.body(ctx);
        String cc = Json.str(body, "mobile_cc");
        String num = Json.str(body, "mobile_num");
        String key = Store.phoneKey(cc, num);
        String code = Json.str(body, "code");
        if (code == null || !code.equals(store.phoneCodes.get(key))) {
            throw new Json.HttpError(422, Json.map("message", "The code is not valid", "errors", Json.map("code", List.of("The code is not valid"))));
        }
        store.phoneCodes.remove(key);
        Store.User user = store.userForAccessToken(RiderServer.bearer(ctx.header("Authorization")));
        if (user != null) {
            Store.User other = store.userByPhone(cc, num);
            if (other != null && other != user) throw Json.error(409, "The phone number is already in use");
            user.mobileCc = Store.phoneKey(cc, "");
            user.mobileNum = num;
        }
        Json.noContent(ctx);
    }

    private void updateUser(Context ctx) {
        Store.User user = server.requireUser(ctx);
        JsonObject body = Json.body(ctx);
        if (body.has("password_current")) {
            if (!Json.str(body, "password_current").equals(user.password)) {
                throw new Json.HttpError(422, Json.map("message", "The current password is not correct", "errors", Json.map("password_current", List.of("is not correct"))));
            }
            String password = Json.str(body, "password");
            if (password == null || password.length() < 6 || !password.equals(Json.str(body, "password_confirmation"))) {
                throw new Json.HttpError(422, Json.map("message", "The new password is not valid", "errors", Json.map("password", List.of("is not valid"))));
            }
            user.password = password;
            Json.noContent(ctx);
            return;
        }
        synchronized (user) {
            if (Json.str(body, "name") != null) user.name = Json.str(body, "name");
            if (Json.str(body, "surname") != null) user.surname = Json.str(body, "surname");
            String email = Json.str(body, "email");
            if (email != null && !email.equalsIgnoreCase(user.email)) {
                if (store.userByEmail(email) != null) throw new Json.HttpError(422, Json.map("message", "The e-mail address is already in use", "errors", Json.map("email", List.of("is already in use"))));
                user.email = email;
            }
            if (Json.str(body, "avatar_url") != null) user.avatarUrl = Json.str(body, "avatar_url");
            if (Json.str(body, "avatar_data") != null) user.avatarUrl = server.baseUrl() + "/avatars/" + user.id + ".jpg";
            if (Json.str(body, "national_id_number") != null) user.nationalId = Json.str(body, "national_id_number");
            if (Json.str(body, "home_address") != null) user.homeAddress = Json.str(body, "home_address");
            String pm = Json.str(body, "payment_method_id");
            if (pm != null && user.paymentMethods.containsKey(pm)) user.selectedPaymentMethodId = pm;
            JsonObject optOuts = Json.obj(body, "opt_outs");
            if (optOuts != null && optOuts.has("marketing")) user.marketingOptOut = Json.bool(optOuts, "marketing");
        }
        Json.ok(ctx, userAnswer(ctx, user));
    }

    /**
     * The user as each version of the user API answers it: version 2 (CurrentUserApiDefinition and
     * PatchUserApiDefinition, built with setVersion(2)) reads UserResponse {"user": ...}; version 1
     * (PublicUserRetrievalApiDefinition, the public client) reads RiderResponse {"response": ...}.
     */
    private Map<String, Object> userAnswer(Context ctx, Store.User user) {
        return Json.apiVersion(ctx) >= 2 ? Json.map("user", userJson(user)) : Json.response(userJson(user));
    }

    /** The PaymentMethodInfoApiModel shape of a stored payment method. */
    static Map<String, Object> paymentMethodInfo(Map<String, Object> pm) {
        return Json.map("id", pm.get("id"), "formatted", pm.get("title"), "icon_url", pm.get("icon_url"),
                "gateway_type", pm.get("gateway_type"), "state", pm.get("state"));
    }

    /**
     * The PaymentDebtInfoApiModel shape of the user's debt: dated at the end of the last ride charged to
     * a payment method (a ride or a cancel fee: what left it unpaid), else now.
     */
    private Map<String, Object> debtInfo(Store.User u) {
        if (u.debtCents <= 0) return null;
        Journey last = store.journeysOf(u.id).stream().filter(j -> (j.wasDroppedOff() || j.cancelFeeCents > 0) && j.paymentMethod != null && j.endAt > 0)
                .findFirst().orElse(null);
        Object pmId = last != null ? last.paymentMethod.get("id") : u.selectedPaymentMethodId;
        return Json.map("amount", u.debtCents, "currency", "EUR", "amount_formatted", Json.money(u.debtCents),
                "date", Json.date(last != null ? last.endAt : System.currentTimeMillis()),
                "payment_method_id", pmId == null ? "" : pmId, "payment_id", "pay_" + (last != null ? last.id : u.id),
                "show_debt", true);
    }

    /** The UserApiModel shape. */
    Map<String, Object> userJson(Store.User u) {
        Map<String, Object> pm = u.selectedPaymentMethodId == null ? null : u.paymentMethods.get(u.selectedPaymentMethodId);
        boolean electronic = u.paymentMethods.values().stream().anyMatch(p -> !"cash".equals(p.get("gateway_type")));
        String invitationUrl = server.baseUrl() + "/invite/" + u.invitationCode;
        return Json.map("id", u.id, "_id", u.id, "name", u.name, "surname", u.surname,
                "full_name", (u.name + " " + u.surname).trim(), "email", u.email,
                "mobile_num", u.mobileNum, "mobile_cc", u.mobileCc,
                "mobile", u.mobileNum == null ? null : u.mobileCc + " " + u.mobileNum,
                "avatar_url", u.avatarUrl, "verified_identity", false, "national_id_number", u.nationalId,
                "country", u.country == null ? "ES" : u.country,
                "opt_outs", Json.map("marketing", u.marketingOptOut, "sms", false, "email", false, "push", false),
                "is_company", false, "payment_method_required", u.paymentMethods.isEmpty(), "can_add_payment_method", true,
                "payment_method_id", u.selectedPaymentMethodId, "charge_code_required", false,
                "invitation_active", true, "invitation_code", u.invitationCode, "invitation_url", invitationUrl,
                "has_payment_method", !u.paymentMethods.isEmpty(), "has_electronic_payment_method", electronic,
                "payment_method_info", pm == null ? null : paymentMethodInfo(pm),
                "payments_debt_info", debtInfo(u),
                "number_of_payment_methods", u.paymentMethods.size(),
                "has_done_first_drop_off", store.journeysOf(u.id).stream().anyMatch(Journey::wasDroppedOff),
                "work_profile_eligible", true, "work_profile", u.workProfile, "can_order_for_others", true,
                "home_address", u.homeAddress);
    }
}
