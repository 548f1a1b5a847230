/*
 * Contract for turning an Asset into a short status string, either through a StringProvider or
 * from an Android Context, plus flags for which metrics are shown.
 */
package app.assets.display

import android.content.Context
import app.strings.StringProvider
import com.cydaza.movo.domain.asset.Asset

interface AssetDisplayFormatter {

    val showsAutonomy: Boolean

    val showsBattery: Boolean

    fun summarize(
        resourcesProvider: StringProvider,
        asset: Asset
    ): String

    fun summarizeWithContext(
        context: Context,
        asset: Asset,
    ): String
}
