/*
 * Static native getters and setters for a raw parser template's options, each taking the
 * template's native handle first. The OCR engine options setter also takes the options' own handle
 * and an int type code, which ocrEngineOptionsTypeNativeGet reads back.
 */
package com.microblink.entities.parsers.raw;

/**
 * Native accessors for RawParser template options.
 */
public class RawParserTemplate {

    public static native long ocrEngineOptionsNativeGet(long nativeContext);

    public static native void ocrEngineOptionsNativeSet(long nativeContext, long engineOptionsNativeContext, int engineOptionsType);

    public static native int ocrEngineOptionsTypeNativeGet(long nativeContext);

    public static native boolean useSieveNativeGet(long nativeHandle);

    public static native void useSieveNativeSet(long nativeHandle, boolean use);
}
