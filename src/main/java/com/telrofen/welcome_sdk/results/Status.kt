package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * The motion status of the device while a capture ran: whether it was moved.
 */
@Keep
data class Status(@JvmField val isMoving: Boolean)
