/*
 * A closed, Parcelable set of section values, so one can travel in a Bundle or Intent; only
 * Benefits carries data, a LoyaltyLevel, while the other four are singleton data objects.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.model

import android.os.Parcelable
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import kotlinx.parcelize.Parcelize

sealed class LoyaltyActivityNavSection : Parcelable {

    @Parcelize
    data object Challenges : LoyaltyActivityNavSection()

    @Parcelize
    data object Partners : LoyaltyActivityNavSection()

    @Parcelize
    data class Benefits(val level: LoyaltyLevel) : LoyaltyActivityNavSection()

    @Parcelize
    data object Discount : LoyaltyActivityNavSection()

    @Parcelize
    data object Alliances : LoyaltyActivityNavSection()

}
