/*
 * Holds thirteen string constants, each produced by StringDecoder.decodeToString from a byte array
 * while the class initializes. Every constant is computed once and then shared as a static final
 * field. Any exception from the decoder would abort class initialization, leaving all thirteen
 * fields unusable.
 */
package com.alvotia.internal;

public final class EncodedStrings2 {
    /**
     * Fields are declared in text order of their names (1, 10, 11, …), but the static block
     * assigns them in numeric order 1 through 13. Only the assignment order decides when each
     * decode runs.
     */
    public static final String encoded_string_1;
    public static final String encoded_string_10;
    public static final String encoded_string_11;
    public static final String encoded_string_12;
    public static final String encoded_string_13;
    public static final String encoded_string_2;
    public static final String encoded_string_3;
    public static final String encoded_string_4;
    public static final String encoded_string_5;
    public static final String encoded_string_6;
    public static final String encoded_string_7;
    public static final String encoded_string_8;
    public static final String encoded_string_9;

    static {
        String decodeToString;
        // Each decode is an independent call on its own fresh array, so no constant depends on the
        // result of another.
        decodeToString = StringDecoder.decodeToString(new byte[0]);
        encoded_string_1 = decodeToString;
        String decodeToString2;
        decodeToString2 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_2 = decodeToString2;
        String decodeToString3;
        decodeToString3 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_3 = decodeToString3;
        String decodeToString4;
        decodeToString4 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_4 = decodeToString4;
        String decodeToString5;
        decodeToString5 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_5 = decodeToString5;
        String decodeToString6;
        decodeToString6 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_6 = decodeToString6;
        String decodeToString7;
        decodeToString7 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_7 = decodeToString7;
        String decodeToString8;
        decodeToString8 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_8 = decodeToString8;
        String decodeToString9;
        decodeToString9 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_9 = decodeToString9;
        String decodeToString10;
        decodeToString10 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_10 = decodeToString10;
        String decodeToString11;
        decodeToString11 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_11 = decodeToString11;
        String decodeToString12;
        decodeToString12 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_12 = decodeToString12;
        // The last constant is assigned through a final local, with the same effect as the twelve
        // before it.
        final String decodeToString13 = StringDecoder.decodeToString(new byte[0]);
        encoded_string_13 = decodeToString13;
    }
}
