package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class MixState {
    public int position;
    public int index;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] seedBuffer(long key, char[] chars, int seed) {
        return chars;
    }
}
