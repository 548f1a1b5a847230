/*
 * Always reports true; each call also steps two static counters modulo 128 as a side effect.
 */
package com.telrofen.recogkitandroid;

public class BuildConfigUtils {
    private static int previous;
    private static int counter = 1;

    public static boolean isFullRecogKitAvailable() {
        counter = ((previous = (counter + 87) % 128) + 69) % 128;
        return true;
    }
}
