/*
 * Stand-in for the app's REST and realtime server: the map work of routes and estimates (distances, a
 * straight-line route between stops, Google's encoded polyline format that the app decodes).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class Geo {

    private Geo() { }

    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double pathMeters(List<double[]> points) {
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += distanceMeters(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1]);
        }
        return total;
    }

    /** Points every ~200 m along the straight legs between the given points. */
    static List<double[]> densify(List<double[]> points) {
        List<double[]> out = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            double[] p = points.get(i);
            if (i > 0) {
                double[] q = points.get(i - 1);
                int steps = (int) Math.max(1, Math.min(50, distanceMeters(q[0], q[1], p[0], p[1]) / 200));
                for (int s = 1; s < steps; s++) {
                    double t = (double) s / steps;
                    out.add(new double[]{q[0] + (p[0] - q[0]) * t, q[1] + (p[1] - q[1]) * t});
                }
            }
            out.add(p);
        }
        return out;
    }

    static double[] between(double[] from, double[] to, double fraction) {
        return new double[]{from[0] + (to[0] - from[0]) * fraction, from[1] + (to[1] - from[1]) * fraction};
    }

    static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lon = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lon - lastLon, out);
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** Parses the "lat,lon" form in which the app sends Coordinates in a query. */
    static double[] parseLatLon(String value) {
        if (value == null) return null;
        String[] parts = value.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
