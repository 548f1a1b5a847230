/*
 * Serializes a FlagSnapshot into a JSONObject, using seven keys computed once at class
 * initialization via PayloadCipher. The enabled value is always written. The two flags and four
 * times are written only when non-null, so each unset value shows up as a missing key.
 */
package com.alvotia.internal;

import org.json.JSONObject;

public final class SettingsJsonEncoder {
    public static final String KEY_NAME;
    public static final String KEY_FLAG_ONE;
    public static final String KEY_LONG_ONE;
    public static final String KEY_LONG_TWO;
    public static final String KEY_FLAG_TWO;
    public static final String KEY_LONG_THREE;
    public static final String KEY_LONG_FOUR;

    public static JSONObject toJson(FlagSnapshot holder) throws org.json.JSONException {
        JSONObject json = new JSONObject();
        // Written without the null check the fields below get.
        json.put(KEY_NAME, holder.getEnabled());
        Boolean primaryFlag = holder.getPrimaryFlag();
        if (primaryFlag != null) {
            json.put(KEY_FLAG_ONE, primaryFlag.booleanValue());
        }

        // Each time is unboxed to a long only after its null check, so a missing value cannot
        // throw a NullPointerException.
        Long primaryTime = holder.getPrimaryTime();
        if (primaryTime != null) {
            json.put(KEY_LONG_ONE, primaryTime.longValue());
        }

        Long secondaryTime = holder.getSecondaryTime();
        if (secondaryTime != null) {
            json.put(KEY_LONG_TWO, secondaryTime.longValue());
        }

        Boolean secondaryFlag = holder.getSecondaryFlag();
        if (secondaryFlag != null) {
            json.put(KEY_FLAG_TWO, secondaryFlag.booleanValue());
        }

        Long tertiaryTime = holder.getTertiaryTime();
        if (tertiaryTime != null) {
            json.put(KEY_LONG_THREE, tertiaryTime.longValue());
        }

        Long lastTime = holder.getLastTime();
        if (lastTime != null) {
            json.put(KEY_LONG_FOUR, lastTime.longValue());
        }

        return json;
    }

    static {
        // toJson depends on these keys being set, and class initialization always sets them before
        // the method can run.
        KEY_NAME = PayloadCipher.decodeToString(new byte[]{});
        KEY_FLAG_ONE = PayloadCipher.decodeToString(new byte[]{});
        KEY_LONG_ONE = PayloadCipher.decodeToString(new byte[]{});
        KEY_LONG_TWO = PayloadCipher.decodeToString(new byte[]{});
        KEY_FLAG_TWO = PayloadCipher.decodeToString(new byte[]{});
        KEY_LONG_THREE = PayloadCipher.decodeToString(new byte[]{});
        KEY_LONG_FOUR = PayloadCipher.decodeToString(new byte[]{});
    }
}
