/*
 * Opens a URI in a Custom Tab whose bar colors come from the AdyenCheckout_CustomTabs style.
 * launchCustomTab builds the intent and asks getDefaultColorSchemeParams for colors. That method
 * reads each theme attribute through getColorOrNull, so attributes that are not set are skipped
 * instead of being forced to a value.
 */
package com.adyen.checkout.ui.core.internal.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.use
import com.adyen.checkout.ui.core.R

internal object CustomTabsLauncher {

    @ColorInt
    private fun Context.getColorOrNull(@AttrRes attrRes: Int): Int? {
        // The attribute is resolved against the fixed style resource, and use recycles the
        // TypedArray once it has been read.
        return obtainStyledAttributes(
            R.style.AdyenCheckout_CustomTabs,
            intArrayOf(attrRes)
        ).use { typedArray ->
            // hasValue tells an attribute that is not set apart from any color value
            if (typedArray.hasValue(0)) {
                // The 0 fallback is never returned, because this branch runs only when index 0 has
                // a value.
                typedArray.getColor(0, 0)
            } else null
        }
    }

    private fun Context.getDefaultColorSchemeParams(): CustomTabColorSchemeParams {
        val toolbarColor = getColorOrNull(R.attr.adyenCustomTabsToolbarColor)
        val secondaryToolbarColor = getColorOrNull(R.attr.adyenCustomTabsSecondaryToolbarColor)
        val navigationBarColor = getColorOrNull(R.attr.adyenCustomTabsNavigationBarColor)
        val navigationBarDividerColor = getColorOrNull(R.attr.adyenCustomTabsNavigationBarDividerColor)

        // Only colors that were found are set on the builder; missing ones stay unset.
        return CustomTabColorSchemeParams.Builder().apply {
            toolbarColor?.let { setToolbarColor(it) }
            secondaryToolbarColor?.let { setSecondaryToolbarColor(it) }
            navigationBarColor?.let { setNavigationBarColor(it) }
            navigationBarDividerColor?.let { setNavigationBarDividerColor(it) }
        }.build()
    }

    fun Context.launchCustomTab(uri: Uri): Boolean =
        try {
            CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setDefaultColorSchemeParams(getDefaultColorSchemeParams())
                .build()
                .launchUrl(this, uri)

            true
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler activity turns into false; any other exception still reaches
            // the caller.
            false
        }
}
