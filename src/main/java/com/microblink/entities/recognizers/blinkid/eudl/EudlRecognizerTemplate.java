/*
 * Declares native accessors for an integer country value on a recognizer handle and on its result,
 * plus a fixed result label.
 */
package com.microblink.entities.recognizers.blinkid.eudl;

public class EudlRecognizerTemplate {
    public static class Result {
        public static native int countryNativeGet(long nativeContext);

        public String toString() { return "EUDL"; }
    }

    public static native int countryNativeGet(long nativeContext);
    public static native void countryNativeSet(long nativeContext, int country);
}
