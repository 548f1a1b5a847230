package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class CharCursor {
    public int position;
    public int length;
    public int index;
    public char value;
    public char current;
    public int offset;
    public int key;
    public char previous;
    public int shift;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] unpack(long key, char[] chars, int seed) {
        return chars;
    }
}
