/*
 * Reports whether an installed app can host Custom Tabs; the check reruns on every read of
 * isAvailable.
 */
package app.web

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import webengine.WebEngineManager

internal class CustomTabsAvailability(private val context: Context) : WebEngineManager {

    override val isAvailable: Boolean
        get() = CustomTabsClient.getPackageName(context, null) != null
}
