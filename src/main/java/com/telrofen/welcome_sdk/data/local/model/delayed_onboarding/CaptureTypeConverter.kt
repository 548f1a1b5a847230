/*
 * Lets Room store CaptureType as its enum ordinal and read it back.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.TypeConverter

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

object CaptureTypeConverter {

    @TypeConverter
    @JvmStatic
    fun toOrdinal(captureType: CaptureType) = captureType.ordinal

    @TypeConverter
    @JvmStatic
    fun fromOrdinal(ordinal: Int): CaptureType {
        // Reordering CaptureType constants changes what stored rows mean, and an out-of-range
        // ordinal throws.
        return CaptureType.values()[ordinal]
    }
}
