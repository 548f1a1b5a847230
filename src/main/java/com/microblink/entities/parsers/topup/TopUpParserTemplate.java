/*
 * Declares static native setters that write a top-up preset, or a prefix plus USSD code length,
 * into the native parser template whose handle is passed.
 */
package com.microblink.entities.parsers.topup;

public class TopUpParserTemplate {

    public static native void topUpPresetNativeSet(long nativeParserTemplateHandle, int topUpPreset);

    public static native void prefixAndUssdCodeLengthNativeSet(long nativeParserTemplateHandle, String usePrefix, int ussdCodeLength);
}
