package com.cydaza.rider.paymentprofile.ui.adddiscountcode

import android.app.Activity
import kotlin.properties.ReadOnlyProperty

/** The add-discount-code screen's extras: the code typed in, whether to claim it at once, the entrypoint. */
const val extraDiscountInitialCode = "extra_discount_initial_code"
const val extraDiscountAutoClaim = "extra_discount_auto_claim"
const val extraEntrypoint = "extra_entrypoint"

/**
 * The intent extra under [key], read on first use; [defaultValue] when it is absent or of another
 * type.
 */
@Suppress("DEPRECATION")
inline fun <reified T> Activity.bigIntentExtra(key: String, defaultValue: T): ReadOnlyProperty<Activity, T> {
    val value by lazy { intent?.extras?.get(key) as? T ?: defaultValue }
    return ReadOnlyProperty { _, _ -> value }
}
