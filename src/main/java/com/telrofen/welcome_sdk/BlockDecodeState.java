package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class BlockDecodeState {
    public int seed;
    public int index;
    public int offset;
    public int left;
    public int right;
    public int length;
    public int cursor;
    public int position;
    public int first;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
    public int key;

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void reverse(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int round(int value) {
        return value;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void reverseKey(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int roundFunction(int value) {
        return value;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void transformKeys(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int mix(int value) {
        return value;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void flipKeys(int[] keys) {
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void swapKeyOrder(int[] keys) {
    }
}
