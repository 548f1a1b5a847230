/*
 * Parcelable pair of journey and user identifiers for passing through Android parcels.
 */
package com.cydaza.rider.service.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JourneyNotification(val journeyIdentifier: String,
                               val userIdentifier: String): Parcelable
