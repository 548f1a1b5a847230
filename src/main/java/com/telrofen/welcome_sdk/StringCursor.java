package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class StringCursor {
    public int index;
    public int offset;
    public int position;
    public char current;
    public char previous;
    public int key;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }
}
