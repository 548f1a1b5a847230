package com.alvotia.internal;

/**
 * JSON key of the id list of an IdListHolder (LongListParser reads it, TimestampsToJsonFunc
 * writes it). A hidden string: StringDecoder decodes nothing in this tree.
 */
public final class DecryptedConstants {
    public static final String value = StringDecoder.decodeToString(new byte[]{});
}
