package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class CharArrayDecoder {
    public int index;
    public int offset;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] decode(long key, char[] chars, int seed) {
        return chars;
    }
}
