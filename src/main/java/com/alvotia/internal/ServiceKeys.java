/*
 * Nine string keys, each decoded once by StringDecoder when the class initializes. Decoding
 * follows declaration order, which differs from the numbering in the names. A decode that throws
 * fails the initialization of the whole class.
 */
package com.alvotia.internal;

public final class ServiceKeys {
    public static final String keyFour = StringDecoder.decodeToString(new byte[]{});
    
    public static final String keyFive = StringDecoder.decodeToString(new byte[]{});
    
    public static final String keyOne = StringDecoder.decodeToString(new byte[]{});
    
    public static final String keyTwo = StringDecoder.decodeToString(new byte[]{});
    
    public static final String keySix = StringDecoder.decodeToString(new byte[]{});
    
    public static final String keyEight = StringDecoder.decodeToString(new byte[]{});
    
    public static final String keyNine = StringDecoder.decodeToString(new byte[]{});
    
    public static final String keySeven = StringDecoder.decodeToString(new byte[]{});
    
    public static final String keyThree = StringDecoder.decodeToString(new byte[]{});
}
