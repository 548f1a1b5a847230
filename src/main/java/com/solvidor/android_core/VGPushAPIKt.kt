/*
 * Returns the text after the first "nexmo=", minus one more character; without that marker, it
 * drops the first character of the whole string.
 */
package com.solvidor.android_core

@InternalSolvidorAPI
internal fun extractJsonFromPushData(dataString: String): String {
    return dataString.substringAfter("nexmo=").drop(1)
}
