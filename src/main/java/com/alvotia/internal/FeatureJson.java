/*
 * Converts a SensorReading to and from a JSONObject using fifteen key names that are computed once
 * when the class loads. toJson always writes five required fields and writes each optional field
 * only when it is non-null. fromJson reads the required fields strictly and treats an absent
 * optional key as null. Both methods use the same key constants, so changing a key changes what is
 * written and what can be read back.
 */
package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureJson {

    /**
     * Each key is produced by PayloadCipher at class initialisation; toJson and fromJson depend on
     * these exact strings matching.
     */
    public static final String latitude = PayloadCipher.decodeToString(new byte[]{});
    public static final String longitude = PayloadCipher.decodeToString(new byte[]{});
    public static final String accuracy = PayloadCipher.decodeToString(new byte[]{});
    public static final String timestamp = PayloadCipher.decodeToString(new byte[]{});
    public static final String isMock = PayloadCipher.decodeToString(new byte[]{});
    public static final String altitude = PayloadCipher.decodeToString(new byte[]{});
    public static final String speed = PayloadCipher.decodeToString(new byte[]{});
    public static final String bearing = PayloadCipher.decodeToString(new byte[]{});
    public static final String pressure = PayloadCipher.decodeToString(new byte[]{});
    public static final String heading = PayloadCipher.decodeToString(new byte[]{});
    public static final String verticalAccuracy = PayloadCipher.decodeToString(new byte[]{});
    public static final String provider = PayloadCipher.decodeToString(new byte[]{});
    public static final String isFromGps = PayloadCipher.decodeToString(new byte[]{});
    public static final String sessionId = PayloadCipher.decodeToString(new byte[]{});
    public static final String satellites = PayloadCipher.decodeToString(new byte[]{});

    public static JSONObject toJson(SensorReading reading) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(latitude, reading.latitude);
        json.put(longitude, reading.longitude);
        // accuracy is boxed as a Float; the other required values use JSONObject's primitive put
        // overloads.
        json.put(accuracy, Float.valueOf(reading.accuracy));
        json.put(timestamp, reading.timestampMillis);
        json.put(isMock, reading.mocked);
        Double altitude2 = reading.altitude;
        // From here on, a null property means its key is omitted entirely instead of written as
        // JSON null, which fromJson reads back as null via isNull.
        if (altitude2 != null) {
            json.put(altitude, altitude2.doubleValue());
        }
        Float speed2 = reading.bearing;
        if (speed2 != null) {
            json.put(speed, speed2);
        }
        Float bearing2 = reading.speed;
        if (bearing2 != null) {
            json.put(bearing, bearing2);
        }
        Float pressure2 = reading.heading;
        if (pressure2 != null) {
            json.put(pressure, pressure2);
        }
        Float heading2 = reading.verticalAccuracy;
        if (heading2 != null) {
            json.put(heading, heading2);
        }
        Float verticalAccuracy2 = reading.horizontalAccuracy;
        if (verticalAccuracy2 != null) {
            json.put(verticalAccuracy, verticalAccuracy2);
        }
        String provider2 = reading.provider;
        if (provider2 != null) {
            json.put(provider, provider2);
        }
        Boolean isFromGps2 = reading.enabled;
        if (isFromGps2 != null) {
            json.put(isFromGps, isFromGps2.booleanValue());
        }
        String sessionId2 = reading.countryCode;
        if (sessionId2 != null) {
            json.put(sessionId, sessionId2);
        }
        Integer satellites2 = reading.batteryLevel;
        if (satellites2 != null) {
            json.put(satellites, satellites2.intValue());
        }
        return json;
    }

    /**
     * isNull is true both for a missing key and for JSON null, so either case ends in
     * IllegalArgumentException for a required field. A value present with the wrong type instead
     * makes the getter throw JSONException.
     */
    public static SensorReading fromJson(JSONObject json) throws JSONException {
        String str3 = latitude;
        if (json.isNull(str3)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        double d = json.getDouble(str3);
        String str4 = longitude;
        if (json.isNull(str4)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        double d2 = json.getDouble(str4);
        String str5 = accuracy;
        if (json.isNull(str5)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        // Float fields are read with getDouble and narrowed, so a stored 0.1 comes back as the
        // nearest float, not the exact double.
        float f3 = (float) json.getDouble(str5);
        String str6 = timestamp;
        if (json.isNull(str6)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        long j = json.getLong(str6);
        String str7 = isMock;
        if (json.isNull(str7)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        boolean z = json.getBoolean(str7);
        String str8 = altitude;
        // Optional values go through the same isNull test, so absent and JSON null both give null
        // rather than an exception.
        Double d3 = !json.isNull(str8) ? Double.valueOf(json.getDouble(str8)) : null;
        String str9 = speed;
        Float f4 = !json.isNull(str9) ? Float.valueOf((float) json.getDouble(str9)) : null;
        String str10 = bearing;
        Float f5 = !json.isNull(str10) ? Float.valueOf((float) json.getDouble(str10)) : null;
        String str11 = pressure;
        Float f6 = !json.isNull(str11) ? Float.valueOf((float) json.getDouble(str11)) : null;
        String str12 = heading;
        Float f7 = !json.isNull(str12) ? Float.valueOf((float) json.getDouble(str12)) : null;
        String str13 = verticalAccuracy;
        Float f8 = !json.isNull(str13) ? Float.valueOf((float) json.getDouble(str13)) : null;
        String str14 = provider;
        String str15 = !json.isNull(str14) ? json.getString(str14) : null;
        String str16 = isFromGps;
        Boolean bool2 = !json.isNull(str16) ? Boolean.valueOf(json.getBoolean(str16)) : null;
        String str17 = sessionId;
        String str18 = !json.isNull(str17) ? json.getString(str17) : null;
        String str19 = satellites;
        // All fifteen values are passed by position, so reordering the keys here or
        // SensorReading's constructor parameters would silently swap fields.
        return new SensorReading(d, d2, f3, j, z, d3, f4, f5, f6, f7, f8, str15, bool2, str18, !json.isNull(str19) ? Integer.valueOf(json.getInt(str19)) : null);
    }

}
