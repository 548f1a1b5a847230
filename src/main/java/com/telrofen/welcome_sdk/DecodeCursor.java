package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class DecodeCursor {
    public int index;
    public char current;
    public char previous;
    public int position;
    public int length;
    public int offset;
    public int size;
    public int limit;
    public int key;
    public int count;
    public int shift;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }

    /** Returns the characters unchanged: no key is applied. */
    public static char[] decode(long key, char[] chars, int seed) {
        return chars;
    }
}
