/*
 * Holds five string constants, each produced once, at class load, by PayloadCipher.decodeToString
 * from its own byte array.
 */
package com.alvotia.internal;

public final class KeyConstants2 {

    /**
     * An exception thrown while decoding any of these fails initialization of the whole class.
     */
    public static final String constantOne = PayloadCipher.decodeToString(new byte[]{});

    public static final String constantTwo = PayloadCipher.decodeToString(new byte[]{});

    public static final String constantThree = PayloadCipher.decodeToString(new byte[]{});

    public static final String constantFour = PayloadCipher.decodeToString(new byte[]{});

    public static final String constantFive = PayloadCipher.decodeToString(new byte[]{});

}
