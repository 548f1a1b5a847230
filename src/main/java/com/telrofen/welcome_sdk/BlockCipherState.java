package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class BlockCipherState {
    public int position;
    public int left;
    public int right;
    public int index;
    public char currentChar;
    public char previousChar;
    public int count;
    public int offset;
    public int first;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
    public char current;
    public int rotation;
    public int round;
    public int key;

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void reverseKeys(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int roundFunction(int value) {
        return value;
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int transform(int value) {
        return value;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void prepareKey(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int mix(int value) {
        return value;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void prepareKeys(int[] keys) {
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void expandKey(int[] keys) {
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void toggleKeys(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int roundValue(int value) {
        return value;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void swapKeyOrder(int[] keys) {
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void reverseKey(int[] keys) {
    }
}
