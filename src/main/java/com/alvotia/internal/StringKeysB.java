/*
 * Holds ten string constants, each produced by StringDecoder from its byte array when the class is
 * initialized. They are decoded in declaration order, so the first access to any one of them
 * decodes all ten. None is decoded again afterwards.
 */
package com.alvotia.internal;

public final class StringKeysB {

    public static final String firstValue = StringDecoder.decodeToString(new byte[]{});

    public static final String secondValue = StringDecoder.decodeToString(new byte[]{});

    public static final String thirdValue = StringDecoder.decodeToString(new byte[]{});

    public static final String fourthValue = StringDecoder.decodeToString(new byte[]{});

    public static final String fifthValue = StringDecoder.decodeToString(new byte[]{});

    public static final String sixthValue = StringDecoder.decodeToString(new byte[]{});

    public static final String seventhValue = StringDecoder.decodeToString(new byte[]{});

    public static final String eighthValue = StringDecoder.decodeToString(new byte[]{});

    public static final String ninthValue = StringDecoder.decodeToString(new byte[]{});

    public static final String tenthValue = StringDecoder.decodeToString(new byte[]{});
}
