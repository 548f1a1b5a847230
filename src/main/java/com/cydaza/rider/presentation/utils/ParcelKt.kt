package com.cydaza.rider.presentation.utils

import android.os.Parcel

/**
 * Reads a string written with writeString; an absent or empty one reads as null, since writers of
 * optional values put an empty string for null.
 */
fun Parcel.readOptionalString(): String? = readString()?.takeIf { it.isNotEmpty() }
