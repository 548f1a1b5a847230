/*
 * Base64 helpers using NO_WRAP, so no line breaks are added or expected.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.util.Base64

fun ByteArray.encodeBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.NO_WRAP)
