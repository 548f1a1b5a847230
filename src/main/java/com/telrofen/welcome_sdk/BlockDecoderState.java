package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class BlockDecoderState {
    public int index;
    public int left;
    public int right;
    public char first;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void permuteKeys(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int roundFunction(int value) {
        return value;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void reverseKeys(int[] keys) {
    }
}
