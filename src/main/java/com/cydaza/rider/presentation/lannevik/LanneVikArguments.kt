/*
 * Parcelable launch arguments for the LanneVik screen; only productId may be null.
 */
package com.cydaza.rider.presentation.lannevik

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanneVikArguments(
    val checkId: String,
    val productId: String?,
    val regionId: String,
    val electronicPaymentMethodDisabled: Boolean
) : Parcelable
