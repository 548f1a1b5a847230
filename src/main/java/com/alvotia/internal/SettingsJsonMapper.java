package com.alvotia.internal;

import org.json.b_2;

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

    public static b_2 toJson(final FeatureFlags2 settings) {
        final b_2 payload = new b_2();


        if (settings.flagOne != null) {
            payload.put(keyOne, settings.flagOne.booleanValue());
        }

        if (settings.flagTwo != null) {
            payload.put(keyTwo, settings.flagTwo.booleanValue());
        }

        if (settings.flagThree != null) {
            payload.put(keyThree, settings.flagThree.booleanValue());
        }

        if (settings.flagFour != null) {
            payload.put(keyFour, settings.flagFour.booleanValue());
        }

        if (settings.flagFive != null) {
            payload.put(keyFive, settings.flagFive.booleanValue());
        }

        if (settings.flagSix != null) {
            payload.put(keySix, settings.flagSix.booleanValue());
        }

        if (settings.flagSeven != null) {
            payload.put(keySeven, settings.flagSeven.booleanValue());
        }

        if (settings.flagEight != null) {
            payload.put(keyEight, settings.flagEight.booleanValue());
        }

        if (settings.flagNine != null) {
            payload.put(keyNine, settings.flagNine.booleanValue());
        }

        if (settings.levelCode != null) {
            payload.put(keyTen, settings.levelCode.intValue());
        }

        if (settings.flagEleven != null) {
            payload.put(keyEleven, settings.flagEleven.booleanValue());
        }

        return payload;
    }
}
