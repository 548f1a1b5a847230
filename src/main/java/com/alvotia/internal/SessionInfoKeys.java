/*
 * Holds nine string constants, each produced by StringDecoder when the class is initialised.
 */
package com.alvotia.internal;

public final class SessionInfoKeys {

    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;
    // The keys of one SessionInfo rule, written by RequestJsonMapper2 and read by ConfigJsonParser.
    public static final String key = StringDecoder.decodeToString(new byte[] {});
    /**
     * Java runs static initialisers in textual order, so key, value and flag are decoded before
     * the static block fills KEY_1 to KEY_6.
     */
    public static final String value = StringDecoder.decodeToString(new byte[] {});
    public static final String flag = StringDecoder.decodeToString(new byte[] {});

    static {
        KEY_1 = StringDecoder.decodeToString(new byte[] {});
        KEY_2 = StringDecoder.decodeToString(new byte[] {});
        KEY_3 = StringDecoder.decodeToString(new byte[] {});
        KEY_4 = StringDecoder.decodeToString(new byte[] {});
        KEY_5 = StringDecoder.decodeToString(new byte[] {});
        KEY_6 = StringDecoder.decodeToString(new byte[] {});
    }
}
