/*
 * An exception for a failure to read package info, with a fixed message.
 */
package com.alvotia.internal;

public final class PackageInfoException extends Exception {
    public PackageInfoException() {
        // The message is always "Reason: Error Detecting backup due to Error obtaining package
        // info".
        super(new StringBuilder().append("Reason: Error Detecting backup due to ").append("Error obtaining package info").toString());
    }
}
