package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class KeyedDecodeState {
    public int index;
    public char current;
    public int shift;
    public int seed;
    public int offset;
    public int left;
    public int right;
    public int first;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
    public int key;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] decode(long key, char[] chars, int seed) {
        return chars;
    }
}
