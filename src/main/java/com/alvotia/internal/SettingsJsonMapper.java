package com.alvotia.internal;

import org.json.JSONObject;

public final class SettingsJsonMapper {

    public static final String keyOne = StringDecoder.decode(new byte[] {});
    public static final String keyTwo = StringDecoder.decode(new byte[] {});
    public static final String keyThree = StringDecoder.decode(new byte[] {});
    public static final String keyFour = StringDecoder.decode(new byte[] {});
    public static final String keyFive = StringDecoder.decode(new byte[] {});
    public static final String keySix = StringDecoder.decode(new byte[] {});
    public static final String keySeven = StringDecoder.decode(new byte[] {});
    public static final String keyEight = StringDecoder.decode(new byte[] {});
    public static final String keyNine = StringDecoder.decode(new byte[] {});
    public static final String keyTen = StringDecoder.decode(new byte[] {});
    public static final String keyEleven = StringDecoder.decode(new byte[] {});

    public static JSONObject toJson(final FeatureFlags2 settings) throws org.json.JSONException {
        final JSONObject payload = new JSONObject();


        if (settings.getFlagOne() != null) {
            payload.put(keyOne, settings.getFlagOne().booleanValue());
        }

        if (settings.getFlagTwo() != null) {
            payload.put(keyTwo, settings.getFlagTwo().booleanValue());
        }

        if (settings.getFlagThree() != null) {
            payload.put(keyThree, settings.getFlagThree().booleanValue());
        }

        if (settings.getFlagFour() != null) {
            payload.put(keyFour, settings.getFlagFour().booleanValue());
        }

        if (settings.getFlagFive() != null) {
            payload.put(keyFive, settings.getFlagFive().booleanValue());
        }

        if (settings.getFlagSix() != null) {
            payload.put(keySix, settings.getFlagSix().booleanValue());
        }

        if (settings.getFlagSeven() != null) {
            payload.put(keySeven, settings.getFlagSeven().booleanValue());
        }

        if (settings.getFlagEight() != null) {
            payload.put(keyEight, settings.getFlagEight().booleanValue());
        }

        if (settings.getFlagNine() != null) {
            payload.put(keyNine, settings.getFlagNine().booleanValue());
        }

        if (settings.getLevelCode() != null) {
            payload.put(keyTen, settings.getLevelCode().intValue());
        }

        if (settings.getFlagEleven() != null) {
            payload.put(keyEleven, settings.getFlagEleven().booleanValue());
        }

        return payload;
    }
}
