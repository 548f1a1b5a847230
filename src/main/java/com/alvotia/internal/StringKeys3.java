/*
 * Holds three string constants, each decoded by StringDecoder once when the class is initialized.
 */
package com.alvotia.internal;

public final class StringKeys3 {

    public static final String firstValue = StringDecoder.decodeToString(new byte[]{});

    public static final String secondValue = StringDecoder.decodeToString(new byte[]{});

    public static final String thirdValue = StringDecoder.decodeToString(new byte[]{});
}
