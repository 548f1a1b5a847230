package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one public key string per payload field plus a single static method that converts an
 * EventPayload2 into a JSONObject. Every declared member is static, and the key fields are the
 * only state, fixed once the class is initialised.
 */
public final class PayloadJsonMapper {
    /**
     * Each key constant is computed once, during class initialisation, by
     * StringDecoder.decodeToString. The type word in its name (string, long, bool, int, double,
     * float, list) matches the kind of value toJson stores under it, and the number only orders
     * keys of the same kind. Being public, the same constants can be used wherever these entries
     * are read back.
     */
    public static final String stringKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey4 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey5 = StringDecoder.decodeToString(new byte[0]);
    /**
     * longKey1 carries the timestamp; longKey2 and longKey3 carry first install and last update
     * time, and later long keys carry session start, uptime, start and end times, sequence, nonce
     * and expiry.
     */
    public static final String longKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey6 = StringDecoder.decodeToString(new byte[0]);
    /**
     * boolKey1 through boolKey7 hold, in order, debug enabled, rooted, emulator, charging, wifi
     * enabled, headphones plugged and trusted.
     */
    public static final String boolKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String intKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String intKey2 = StringDecoder.decodeToString(new byte[0]);
    /**
     * doubleKey1 is latitude; doubleKey2 and doubleKey3 are longitude and accuracy.
     */
    public static final String doubleKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String intKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey7 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey8 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey9 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey10 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey11 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey12 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey13 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey14 = StringDecoder.decodeToString(new byte[0]);
    /**
     * listKey1 through listKey13 name the array entries: installed apps, permissions, tags list,
     * host names, ports, cookies, headers, flags, labels, alerts, events, sensors and modules, in
     * that order.
     */
    public static final String listKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey4 = StringDecoder.decodeToString(new byte[0]);
    /**
     * floatKey1 is the only float key and is used for brightness alone.
     */
    public static final String floatKey1 = StringDecoder.decodeToString(new byte[0]);
    public static final String doubleKey2 = StringDecoder.decodeToString(new byte[0]);
    public static final String doubleKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey4 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey5 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey15 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey5 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey16 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey6 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey17 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey18 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey6 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey7 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey19 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey20 = StringDecoder.decodeToString(new byte[0]);
    public static final String intKey4 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey21 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey22 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey8 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey23 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey24 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey3 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey25 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey4 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey5 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey6 = StringDecoder.decodeToString(new byte[0]);
    public static final String intKey5 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey7 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey8 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey9 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey10 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey11 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey12 = StringDecoder.decodeToString(new byte[0]);
    public static final String listKey13 = StringDecoder.decodeToString(new byte[0]);
    public static final String stringKey26 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey9 = StringDecoder.decodeToString(new byte[0]);
    public static final String longKey10 = StringDecoder.decodeToString(new byte[0]);
    public static final String boolKey7 = StringDecoder.decodeToString(new byte[0]);

    // Writes every non-null field under its key; string lists become arrays.
    public static JSONObject toJson(EventPayload2 obj) throws org.json.JSONException {
        // A new object is built on every call, so results are never shared between calls and the
        // caller may modify the returned object freely. A null obj makes the first getter call
        // throw NullPointerException before anything is written.
        JSONObject result = new JSONObject();
        // Every field is tested before its put. For the boxed numbers and booleans, the unboxing
        // call would throw NullPointerException on null, and the check keeps absent fields out of
        // the output. For example, a payload with only a brand name set yields an object with the
        // single entry stringKey1.
        if (obj.getBrandName() != null) {
            result.put(stringKey1, obj.getBrandName());
        }
        if (obj.getOsVersion() != null) {
            result.put(stringKey2, obj.getOsVersion());
        }
        if (obj.getDeviceModel() != null) {
            result.put(stringKey3, obj.getDeviceModel());
        }
        if (obj.getManufacturer() != null) {
            result.put(stringKey4, obj.getManufacturer());
        }
        if (obj.getSerialNumber() != null) {
            result.put(stringKey5, obj.getSerialNumber());
        }
        if (obj.getTimestamp() != null) {
            // longValue unboxes the Long so the put(String, long) overload is chosen. The int,
            // double and boolean fields below follow the same unbox-then-put pattern.
            result.put(longKey1, obj.getTimestamp().longValue());
        }
        if (obj.getLocale() != null) {
            result.put(stringKey6, obj.getLocale());
        }
        if (obj.getDebugEnabled() != null) {
            result.put(boolKey1, obj.getDebugEnabled().booleanValue());
        }
        if (obj.getBatteryLevel() != null) {
            result.put(intKey1, obj.getBatteryLevel().intValue());
        }
        if (obj.getScreenWidth() != null) {
            result.put(intKey2, obj.getScreenWidth().intValue());
        }
        if (obj.getLatitude() != null) {
            // put with a double throws JSONException for NaN or infinite values, one way the
            // declared exception arises. A NaN latitude aborts the whole conversion, so no partial
            // object is returned.
            result.put(doubleKey1, obj.getLatitude().doubleValue());
        }
        if (obj.getScreenHeight() != null) {
            result.put(intKey3, obj.getScreenHeight().intValue());
        }
        if (obj.getCarrier() != null) {
            result.put(stringKey7, obj.getCarrier());
        }
        if (obj.getNetworkType() != null) {
            result.put(stringKey8, obj.getNetworkType());
        }
        if (obj.getIpAddress() != null) {
            result.put(stringKey9, obj.getIpAddress());
        }
        if (obj.getUserAgent() != null) {
            result.put(stringKey10, obj.getUserAgent());
        }
        if (obj.getBuildId() != null) {
            result.put(stringKey11, obj.getBuildId());
        }
        if (obj.getPackageName() != null) {
            result.put(stringKey12, obj.getPackageName());
        }
        if (obj.getFirstInstallTime() != null) {
            result.put(longKey2, obj.getFirstInstallTime().longValue());
        }
        if (obj.getLastUpdateTime() != null) {
            result.put(longKey3, obj.getLastUpdateTime().longValue());
        }
        if (obj.getRooted() != null) {
            result.put(boolKey2, obj.getRooted().booleanValue());
        }
        if (obj.getEmulator() != null) {
            result.put(boolKey3, obj.getEmulator().booleanValue());
        }
        if (obj.getAppVersion() != null) {
            result.put(stringKey13, obj.getAppVersion());
        }
        if (obj.getSdkVersion() != null) {
            result.put(stringKey14, obj.getSdkVersion());
        }
        if (obj.getInstalledApps() != null) {
            // The list is copied element by element, in iteration order, into a new JSONArray. An
            // empty list still writes its key with an empty array, while a null list writes
            // nothing, so the two cases remain distinguishable in the output.
            JSONArray array = new JSONArray();
            for (String v : obj.getInstalledApps()) {
                array.put(v);
            }
            result.put(listKey1, array);
        }
        if (obj.getPermissions() != null) {
            // Each list field gets its own JSONArray instance, so arrays in the result never alias
            // one another or the source lists.
            JSONArray array2 = new JSONArray();
            for (String v2 : obj.getPermissions()) {
                array2.put(v2);
            }
            result.put(listKey2, array2);
        }
        if (obj.getSessionStart() != null) {
            result.put(longKey4, obj.getSessionStart().longValue());
        }
        if (obj.getBrightness() != null) {
            // Brightness is passed as the boxed object rather than unboxed, so the put(String,
            // Object) overload stores it. Like the double fields, a non-finite value makes this
            // put throw JSONException.
            result.put(floatKey1, obj.getBrightness());
        }
        if (obj.getLongitude() != null) {
            // Longitude and accuracy follow latitude's rule, so a non-finite value here also ends
            // the conversion with JSONException.
            result.put(doubleKey2, obj.getLongitude().doubleValue());
        }
        if (obj.getAccuracy() != null) {
            result.put(doubleKey3, obj.getAccuracy().doubleValue());
        }
        if (obj.getCharging() != null) {
            result.put(boolKey4, obj.getCharging().booleanValue());
        }
        if (obj.getWifiEnabled() != null) {
            result.put(boolKey5, obj.getWifiEnabled().booleanValue());
        }
        if (obj.getSimCountry() != null) {
            result.put(stringKey15, obj.getSimCountry());
        }
        if (obj.getUptime() != null) {
            result.put(longKey5, obj.getUptime().longValue());
        }
        if (obj.getKernelVersion() != null) {
            result.put(stringKey16, obj.getKernelVersion());
        }
        if (obj.getHeadphonesPlugged() != null) {
            result.put(boolKey6, obj.getHeadphonesPlugged().booleanValue());
        }
        if (obj.getTag() != null) {
            result.put(stringKey17, obj.getTag());
        }
        if (obj.getExtraTag() != null) {
            result.put(stringKey18, obj.getExtraTag());
        }
        if (obj.getStartedAt() != null) {
            result.put(longKey6, obj.getStartedAt().longValue());
        }
        if (obj.getEndedAt() != null) {
            result.put(longKey7, obj.getEndedAt().longValue());
        }
        if (obj.getReferrer() != null) {
            result.put(stringKey19, obj.getReferrer());
        }
        if (obj.getCampaign() != null) {
            result.put(stringKey20, obj.getCampaign());
        }
        if (obj.getVolume() != null) {
            result.put(intKey4, obj.getVolume().intValue());
        }
        if (obj.getMediaId() != null) {
            result.put(stringKey21, obj.getMediaId());
        }
        if (obj.getSourceId() != null) {
            result.put(stringKey22, obj.getSourceId());
        }
        if (obj.getSequence() != null) {
            result.put(longKey8, obj.getSequence().longValue());
        }
        if (obj.getChannel() != null) {
            result.put(stringKey23, obj.getChannel());
        }
        if (obj.getRegion() != null) {
            result.put(stringKey24, obj.getRegion());
        }
        // The tags list keeps its element order, and duplicate strings are kept as separate array
        // entries, since nothing here filters them.
        if (obj.getTagsList() != null) {
            JSONArray array3 = new JSONArray();
            for (String v3 : obj.getTagsList()) {
                array3.put(v3);
            }
            result.put(listKey3, array3);
        }
        if (obj.getHashSalt() != null) {
            result.put(stringKey25, obj.getHashSalt());
        }
        if (obj.getHostNames() != null) {
            JSONArray array4 = new JSONArray();
            for (String v4 : obj.getHostNames()) {
                array4.put(v4);
            }
            result.put(listKey4, array4);
        }
        // Ports are held as strings, so they come out as JSON strings, not numbers; a list
        // containing "443" produces ["443"].
        if (obj.getPorts() != null) {
            JSONArray array5 = new JSONArray();
            for (String v5 : obj.getPorts()) {
                array5.put(v5);
            }
            result.put(listKey5, array5);
        }
        // Cookies, like the other lists, are written verbatim, with no escaping or filtering
        // beyond what JSONArray applies when the result is serialised.
        if (obj.getCookies() != null) {
            JSONArray array6 = new JSONArray();
            for (String v6 : obj.getCookies()) {
                array6.put(v6);
            }
            result.put(listKey6, array6);
        }
        if (obj.getRetryCount() != null) {
            result.put(intKey5, obj.getRetryCount().intValue());
        }
        // The header list is handled exactly like the others: one array element per string, in the
        // order the list yields them.
        if (obj.getHeaders() != null) {
            JSONArray array7 = new JSONArray();
            for (String v7 : obj.getHeaders()) {
                array7.put(v7);
            }
            result.put(listKey7, array7);
        }
        if (obj.getFlags() != null) {
            JSONArray array8 = new JSONArray();
            for (String v8 : obj.getFlags()) {
                array8.put(v8);
            }
            result.put(listKey8, array8);
        }
        if (obj.getLabels() != null) {
            JSONArray array9 = new JSONArray();
            for (String v9 : obj.getLabels()) {
                array9.put(v9);
            }
            result.put(listKey9, array9);
        }
        if (obj.getAlerts() != null) {
            JSONArray array10 = new JSONArray();
            for (String v10 : obj.getAlerts()) {
                array10.put(v10);
            }
            result.put(listKey10, array10);
        }
        if (obj.getEvents() != null) {
            JSONArray array11 = new JSONArray();
            for (String v11 : obj.getEvents()) {
                array11.put(v11);
            }
            result.put(listKey11, array11);
        }
        if (obj.getSensors() != null) {
            JSONArray array12 = new JSONArray();
            for (String v12 : obj.getSensors()) {
                array12.put(v12);
            }
            result.put(listKey12, array12);
        }
        if (obj.getModules() != null) {
            JSONArray array13 = new JSONArray();
            for (String v13 : obj.getModules()) {
                array13.put(v13);
            }
            result.put(listKey13, array13);
        }
        // The token is a plain string entry and goes through the same null check as every other
        // field.
        if (obj.getToken() != null) {
            result.put(stringKey26, obj.getToken());
        }
        if (obj.getNonce() != null) {
            // The nonce is unboxed to a long, so it is stored as a JSON number; a value beyond
            // 2^53 may lose precision in readers that parse numbers as doubles.
            result.put(longKey9, obj.getNonce().longValue());
        }
        if (obj.getExpiresAt() != null) {
            result.put(longKey10, obj.getExpiresAt().longValue());
        }
        // The last field written; the order of puts only matters if two keys happen to be equal,
        // in which case the later value replaces the earlier one.
        if (obj.getTrusted() != null) {
            result.put(boolKey7, obj.getTrusted().booleanValue());
        }
        // The result contains only the entries set above. When every getter returns null, it is an
        // empty JSONObject rather than null.
        return result;
    }
}
