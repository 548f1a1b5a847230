package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code, also held by {@link BlockInputStream} as its
 * cipher engine. Nothing here decodes: the round steps leave values as they are, and the key
 * schedule is not part of this code, so the engine's tables stay zero.
 */
public final class CipherEngine {
    public int index;
    public int left;
    public int right;
    public int[] tableA;
    public int[][] tableB;

    public CipherEngine() {
    }

    public CipherEngine(int[] key, int rounds, boolean decrypt, boolean flag) {
        tableA = new int[rounds + 2];
        tableB = new int[4][256];
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void reverseKeys(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int roundFunction(int value) {
        return value;
    }
}
