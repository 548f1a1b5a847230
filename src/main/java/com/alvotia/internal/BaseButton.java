/*
 * Serializes a SessionProfile's device and build attributes into a new flat JSONObject, one entry
 * per attribute under the key constants declared here. toJson reads the getters in a fixed order
 * and skips string and integer attributes that are null, so an absent value leaves out its key
 * rather than writing a JSON null. The supported-ABI list and the time value are put without a
 * null check, while the 32-bit and 64-bit ABI lists are written only when present. The class keeps
 * no state beside its key constants, so toJson needs no setup or call order.
 */
package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BaseButton {
    /**
     * Keys for the output object, decoded once when the class initializes; each constant pairs
     * with one getter in toJson in declaration order, from board for jsonKeyOne through display
     * for jsonKeyTwentyOne.
     */
    public static final String jsonKeyOne = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyTwo = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyThree = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyFour = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyFive = StringDecoder.decode(new byte[]{});
    public static final String jsonKeySix = StringDecoder.decode(new byte[]{});
    public static final String jsonKeySeven = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyEight = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyNine = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyTen = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyEleven = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyTwelve = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyThirteen = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyFourteen = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyFifteen = StringDecoder.decode(new byte[]{});
    public static final String jsonKeySixteen = StringDecoder.decode(new byte[]{});
    public static final String jsonKeySeventeen = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyEighteen = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyNineteen = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyTwenty = StringDecoder.decode(new byte[]{});
    public static final String jsonKeyTwentyOne = StringDecoder.decode(new byte[]{});

    /**
     * Builds a fresh object on every call and caches nothing, so repeated calls reflect the
     * profile's current getter values; a JSONException from any put propagates to the caller and
     * no partial object is returned.
     */
    public static JSONObject toJson(SessionProfile sessionProfile) throws JSONException {
        JSONObject json = new JSONObject();
        String str = sessionProfile.getBoard();
        if (str != null) {
            json.put(jsonKeyOne, str);
        }
        String str2 = sessionProfile.getBootloader();
        if (str2 != null) {
            json.put(jsonKeyTwo, str2);
        }
        String str3 = sessionProfile.getBrand();
        if (str3 != null) {
            json.put(jsonKeyThree, str3);
        }
        String str4 = sessionProfile.getDevice();
        if (str4 != null) {
            json.put(jsonKeyFour, str4);
        }
        String str5 = sessionProfile.getFingerprint();
        if (str5 != null) {
            json.put(jsonKeyFive, str5);
        }
        String str6 = sessionProfile.getHardware();
        if (str6 != null) {
            json.put(jsonKeySix, str6);
        }
        String str7 = sessionProfile.getHost();
        if (str7 != null) {
            json.put(jsonKeySeven, str7);
        }
        String str8 = sessionProfile.getId();
        if (str8 != null) {
            json.put(jsonKeyEight, str8);
        }
        Integer num = sessionProfile.getMediaPerformanceClass();
        if (num != null) {
            // The Integer is unboxed so the entry is stored as a plain JSON number.
            json.put(jsonKeyNine, num.intValue());
        }
        String str9 = sessionProfile.getProduct();
        if (str9 != null) {
            json.put(jsonKeyTen, str9);
        }
        String str10 = sessionProfile.getRadioVersion();
        if (str10 != null) {
            json.put(jsonKeyEleven, str10);
        }
        String str11 = sessionProfile.getSerialNumber();
        if (str11 != null) {
            json.put(jsonKeyTwelve, str11);
        }
        String str12 = sessionProfile.getSocManufacturer();
        if (str12 != null) {
            json.put(jsonKeyThirteen, str12);
        }
        String str13 = sessionProfile.getSocModel();
        if (str13 != null) {
            json.put(jsonKeyFourteen, str13);
        }
        // This list has no null check: a null list throws NullPointerException in the loop, and an
        // empty list still writes an empty array under jsonKeyFifteen; element order is kept as
        // returned.
        JSONArray permissionsArray = new JSONArray();
        for (String str14 : sessionProfile.getSupportedAbis()) {
            permissionsArray.put(str14);
        }
        json.put(jsonKeyFifteen, permissionsArray);
        // The 32-bit and 64-bit lists are optional: when the getter returns null the key is left
        // out entirely instead of being written as an empty array.
        if (sessionProfile.getSupportedAbis32() != null) {
            JSONArray featuresArray = new JSONArray();
            for (String str15 : sessionProfile.getSupportedAbis32()) {
                featuresArray.put(str15);
            }
            json.put(jsonKeySixteen, featuresArray);
        }
        if (sessionProfile.getSupportedAbis64() != null) {
            JSONArray tagsArray = new JSONArray();
            for (String str16 : sessionProfile.getSupportedAbis64()) {
                tagsArray.put(str16);
            }
            json.put(jsonKeySeventeen, tagsArray);
        }
        String str17 = sessionProfile.getTags();
        if (str17 != null) {
            json.put(jsonKeyEighteen, str17);
        }
        // Put without a null check, unlike the neighbouring attributes; the JSON type of this
        // entry follows whatever getTime returns.
        json.put(jsonKeyNineteen, sessionProfile.getTime());
        String str18 = sessionProfile.getUser();
        if (str18 != null) {
            json.put(jsonKeyTwenty, str18);
        }
        String str19 = sessionProfile.getDisplay();
        if (str19 != null) {
            json.put(jsonKeyTwentyOne, str19);
        }
        return json;
    }
}
