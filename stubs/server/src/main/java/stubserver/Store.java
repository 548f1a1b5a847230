/*
 * Stand-in for the app's REST and realtime server: the in-memory state (users, tokens, one-time codes,
 * journeys, payment methods, discount codes, billing switches) that every route of RiderServer reads and writes.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Store {

    static final long ACCESS_TOKEN_SECONDS = 3600;

    static final class User {
        final String id;
        String name;
        String surname;
        String email;
        String mobileCc;
        String mobileNum;
        String password;
        String country;
        String avatarUrl;
        String socialToken;
        String nationalId;
        String homeAddress;
        final String invitationCode;
        String selectedPaymentMethodId;
        final Map<String, Map<String, Object>> paymentMethods = new LinkedHashMap<>();
        final List<Map<String, Object>> discounts = new ArrayList<>();
        final List<String> claimedCodes = new ArrayList<>();
        final List<Map<String, Object>> invitations = new ArrayList<>();
        String invitedBy;
        Map<String, Object> workProfile;
        boolean marketingOptOut;
        long debtCents;

        User(String id, String invitationCode) {
            this.id = id;
            this.invitationCode = invitationCode;
        }
    }

    static final class Token {
        final String userId;
        final long expiresAt;

        Token(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** A product that can be estimated and ordered: price = (base + per km) x factor. */
    record Product(String id, String name, String description, double factor, String vehicleName, String color, String plate) { }

    /** A place that the suggestion and geocode stand-ins search. */
    record Place(String id, String title, String subtitle, double lat, double lon, String meetingPointId) { }

    /** A discount code that exists: percent off, capped, usable a number of times. */
    record DiscountCode(String code, String title, float percent, int maxCents, int useLimit) { }

    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    final Map<String, String> recoveryCodes = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> cardTokens = new ConcurrentHashMap<>();
    final Map<String, Journey> journeys = new ConcurrentHashMap<>();
    final Map<String, DiscountCode> discountCodes = new LinkedHashMap<>();
    final List<Product> products = new ArrayList<>();
    final List<Place> places = new ArrayList<>();

    /** The billing side: every authorisation is refused until a test's own call switches it on. */
    volatile boolean cardAuthorised;
    volatile boolean gpayAuthorised;
    volatile boolean psd2Authorised;
    volatile boolean gatewayAuthorised;

    private final SecureRandom random = new SecureRandom();

    Store() {
        products.add(new Product("standard", "Standard", "Everyday rides for up to 4", 1.0, "Toyota Corolla", "white", "1234 KLM"));
        products.add(new Product("taxi", "Taxi", "A licensed city taxi", 1.1, "Skoda Octavia", "white", "5678 BCD"));
        products.add(new Product("xl", "XL", "Larger cars for up to 6", 1.45, "Ford Galaxy", "black", "9012 FGH"));
        places.add(new Place("pl-sol", "Puerta del Sol", "Puerta del Sol, Madrid", 40.41690, -3.70348, null));
        places.add(new Place("pl-mayor", "Plaza Mayor", "Plaza Mayor, Madrid", 40.41553, -3.70742, null));
        places.add(new Place("pl-atocha", "Atocha Station", "Plaza del Emperador Carlos V, Madrid", 40.40652, -3.68951, "mp-atocha"));
        places.add(new Place("pl-prado", "Prado Museum", "Calle de Ruiz de Alarcón 23, Madrid", 40.41378, -3.69212, null));
        places.add(new Place("pl-retiro", "Retiro Park", "Plaza de la Independencia 7, Madrid", 40.41527, -3.68446, null));
        places.add(new Place("pl-granvia", "Gran Via 1", "Gran Via 1, Madrid", 40.41888, -3.69948, null));
        places.add(new Place("pl-bernabeu", "Santiago Bernabeu Stadium", "Avenida de Concha Espina 1, Madrid", 40.45306, -3.68835, null));
        places.add(new Place("pl-chamartin", "Chamartin Station", "Calle de Agustin de Foxa, Madrid", 40.47230, -3.68260, "mp-chamartin"));
        places.add(new Place("pl-castilla", "Plaza de Castilla", "Plaza de Castilla, Madrid", 40.46650, -3.68900, null));
        places.add(new Place("pl-t4", "Airport Terminal 4", "Terminal 4, Madrid-Barajas Airport", 40.49170, -3.59300, "mp-t4"));
        discountCodes.put("WELCOME10", new DiscountCode("WELCOME10", "10% off your next rides", 10f, 500, 3));
        discountCodes.put("RIDE20", new DiscountCode("RIDE20", "20% off one ride", 20f, 800, 1));
        discountCodes.put("HALFPRICE", new DiscountCode("HALFPRICE", "Half price on one ride", 50f, 1500, 1));
    }

    String newId(String prefix) {
        return prefix + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    static String phoneKey(String cc, String num) {
        String prefix = cc == null ? "" : cc.trim();
        if (!prefix.startsWith("+")) prefix = "+" + prefix;
        return prefix + (num == null ? "" : num.replaceAll("\\s", ""));
    }

    User userByPhone(String cc, String num) {
        String key = phoneKey(cc, num);
        return users.values().stream().filter(u -> u.mobileNum != null && phoneKey(u.mobileCc, u.mobileNum).equals(key)).findFirst().orElse(null);
    }

    User userByEmail(String email) {
        if (email == null) return null;
        return users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    User userBySocialToken(String socialToken) {
        if (socialToken == null) return null;
        return users.values().stream().filter(u -> socialToken.equals(u.socialToken)).findFirst().orElse(null);
    }

    User userByInvitationCode(String code) {
        return users.values().stream().filter(u -> u.invitationCode.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    User createUser() {
        User user = new User(newId("u"), ("INV" + digits(6)).toUpperCase(Locale.ROOT));
        users.put(user.id, user);
        return user;
    }

    /** Issues a fresh access and refresh token pair for the user. */
    Map<String, Object> issueTokens(User user) {
        String access = newId("at_") + newId("");
        String refresh = newId("rt_") + newId("");
        accessTokens.put(access, new Token(user.id, System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000));
        refreshTokens.put(refresh, user.id);
        return Json.map("token_type", "Bearer", "expires_in", ACCESS_TOKEN_SECONDS, "token", access,
                "refresh_token", refresh, "version", 1);
    }

    User userForAccessToken(String token) {
        if (token == null) return null;
        Token t = accessTokens.get(token);
        if (t == null) return null;
        if (t.expiresAt < System.currentTimeMillis()) {
            accessTokens.remove(token);
            return null;
        }
        return users.get(t.userId);
    }

    Product product(String id) {
        return products.stream().filter(p -> p.id().equals(id)).findFirst().orElse(null);
    }

    Place place(String id) {
        return places.stream().filter(p -> p.id().equals(id)).findFirst().orElse(null);
    }

    Place nearestPlace(double lat, double lon) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : places) {
            double d = Geo.distanceMeters(lat, lon, p.lat(), p.lon());
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    List<Journey> journeysOf(String userId) {
        List<Journey> list = new ArrayList<>();
        for (Journey j : journeys.values()) if (j.riderId.equals(userId)) list.add(j);
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return list;
    }
}
