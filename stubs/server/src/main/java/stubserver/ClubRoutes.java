/*
 * Stand-in for the app's REST server: the Cydaza Club (the loyalty club's newer home and enrollment). A rider
 * joins by sending the enrollment form (the fields the enrollment flow lists, prefilled from the profile; the
 * required ones must be filled, the e-mail must look like one, the rider must be 18 or older and accept the
 * terms); the club home then shows the rider's level, worked out from the finished rides the same way as the
 * loyalty program details (AccountRoutes: bronze from 0, silver from 10, gold from 30 rides), and that level's
 * benefits. Benefits by level lists every level's benefits.
 */
package stubserver;

import com.google.gson.JsonObject;
import io.javalin.Javalin;
import io.javalin.http.Context;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

final class ClubRoutes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
    /** The club's levels and the finished rides each needs (as AccountRoutes' loyalty program details). */
    private static final List<String> LEVELS = List.of("bronze", "silver", "gold");
    private static final int[] GOALS = {0, 10, 30};
    /** Each level's benefits: {slug, title, subtitle}; a level has its own and those of the levels below it. */
    private static final List<List<String>> BENEFITS = List.of(
            List.of("discount", "Discounts", "Discounts on selected rides"),
            List.of("priority_pass", "Priority pass", "Faster pick-ups at busy times"),
            List.of("partnerships", "Partner offers", "Offers from our partners"),
            List.of("premium_support", "Premium support", "A dedicated support line"),
            List.of("premium_drivers", "Premium drivers", "Top-rated drivers first"));
    /** How many of BENEFITS each level has. */
    private static final int[] BENEFIT_COUNT = {1, 3, 5};
    /** The enrollment form's fields: id -> {label, type}; all required. */
    private static final Map<String, List<String>> FIELDS = new LinkedHashMap<>();
    static {
        FIELDS.put("name", List.of("Name", "text"));
        FIELDS.put("surname", List.of("Surname", "text"));
        FIELDS.put("email", List.of("E-mail", "email"));
        FIELDS.put("birth_date", List.of("Date of birth (YYYY-MM-DD)", "date"));
        FIELDS.put("accept_terms", List.of("I accept the Cydaza Club terms", "checkbox"));
    }

    private final RiderServer server;
    private final Store store;
    /** Per rider: the enrollment form as accepted (field id -> value), and when ("enrolled_at"). */
    private final Map<String, Map<String, String>> members = new ConcurrentHashMap<>();

    ClubRoutes(RiderServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Javalin app) {
        app.get("/api/v1/cydaza_club/home", this::home);
        app.get("/api/v1/cydaza_club/status", ctx -> {
            Store.User user = server.requireUser(ctx);
            Json.ok(ctx, Json.map("enrolled", members.containsKey(user.id), "level", LEVELS.get(levelOf(user))));
        });
        app.get("/api/v1/cydaza_club/enrollment/flow", this::enrollmentFlow);
        app.post("/api/v1/cydaza_club/enrollment/form", this::enroll);
        app.get("/api/v2/cydaza_club/benefits/by_level", ctx -> {
            Store.User user = server.requireUser(ctx);
            List<Object> levels = new ArrayList<>();
            for (int i = 0; i < LEVELS.size(); i++) {
                levels.add(Json.map("level", LEVELS.get(i), "name", title(LEVELS.get(i)), "rides_needed", GOALS[i],
                        "current", i == levelOf(user), "benefits", benefits(i)));
            }
            Json.ok(ctx, Json.map("levels", levels));
        });
    }

    private int finishedRides(Store.User user) {
        return (int) store.journeysOf(user.id).stream().filter(Journey::wasDroppedOff).count();
    }

    private int levelOf(Store.User user) {
        int rides = finishedRides(user);
        return rides >= GOALS[2] ? 2 : rides >= GOALS[1] ? 1 : 0;
    }

    private static String title(String level) {
        return Character.toUpperCase(level.charAt(0)) + level.substring(1);
    }

    private static List<Object> benefits(int level) {
        List<Object> list = new ArrayList<>();
        for (List<String> b : BENEFITS.subList(0, BENEFIT_COUNT[level])) list.add(Json.map("slug", b.get(0), "title", b.get(1), "subtitle", b.get(2)));
        return list;
    }

    private void home(Context ctx) {
        Store.User user = server.requireUser(ctx);
        boolean enrolled = members.containsKey(user.id);
        int rides = finishedRides(user);
        int level = levelOf(user);
        Json.ok(ctx, Json.map(
                "enrolled", enrolled,
                "title", enrolled ? "Hi " + user.name + ", you are " + title(LEVELS.get(level)) : "Join the Cydaza Club",
                "level", enrolled ? LEVELS.get(level) : null,
                "finished_rides", rides,
                "next_level", enrolled && level < 2 ? LEVELS.get(level + 1) : null,
                "to_next_level_info", enrolled && level < 2 ? (GOALS[level + 1] - rides) + " rides to " + title(LEVELS.get(level + 1)) : null,
                // Not yet a member: the benefits of the first level, which joining gives.
                "benefits", benefits(enrolled ? level : 0)));
    }

    private void enrollmentFlow(Context ctx) {
        Store.User user = server.requireUser(ctx);
        Map<String, String> sent = members.get(user.id);
        Map<String, String> profile = new LinkedHashMap<>();
        profile.put("name", user.name);
        profile.put("surname", user.surname);
        profile.put("email", user.email);
        List<Object> fields = new ArrayList<>();
        FIELDS.forEach((id, def) -> fields.add(Json.map("id", id, "label", def.get(0), "type", def.get(1), "required", true,
                "value", sent != null ? sent.get(id) : profile.get(id))));
        Json.ok(ctx, Json.map("title", "Join the Cydaza Club", "description", "Earn levels with every ride and unlock their benefits",
                "fields", fields, "submit_text", "Join", "terms_url", server.baseUrl() + "/club/terms", "enrolled", sent != null));
    }

    private void enroll(Context ctx) {
        Store.User user = server.requireUser(ctx);
        if (members.containsKey(user.id)) throw Json.error(409, "You are already a member of the Cydaza Club");
        JsonObject form = Json.body(ctx);
        Map<String, Object> errors = new LinkedHashMap<>();
        Map<String, String> values = new LinkedHashMap<>();
        for (String id : FIELDS.keySet()) {
            String value = Json.str(form, id);
            value = value == null ? "" : value.trim();
            values.put(id, value);
            if (value.isEmpty()) errors.put(id, List.of("can't be blank"));
        }
        if (!values.get("email").isEmpty() && !EMAIL.matcher(values.get("email")).matches()) errors.put("email", List.of("is not valid"));
        if (!values.get("birth_date").isEmpty()) {
            try {
                LocalDate born = LocalDate.parse(values.get("birth_date"));
                if (Period.between(born, LocalDate.now()).getYears() < 18) errors.put("birth_date", List.of("must be 18 or older"));
            } catch (DateTimeParseException e) {
                errors.put("birth_date", List.of("is not a date (YYYY-MM-DD)"));
            }
        }
        if (!values.get("accept_terms").isEmpty() && !"true".equals(values.get("accept_terms"))) errors.put("accept_terms", List.of("must be accepted"));
        if (!errors.isEmpty()) {
            String first = errors.keySet().iterator().next();
            String message = FIELDS.get(first).get(0) + " " + ((List<?>) errors.get(first)).get(0);
            throw new Json.HttpError(422, Json.map("message", message, "errors", errors));
        }
        values.put("enrolled_at", Json.date(System.currentTimeMillis()));
        members.put(user.id, values);
        Json.send(ctx, 201, Json.map("enrolled", true, "level", LEVELS.get(levelOf(user))));
    }
}
