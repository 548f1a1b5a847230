/*
 * Maps a VeldaBex value to display text from string resources: WEEKLY and MONTHLY get localized
 * labels, UNKNOWN an empty string, and null stays null, so callers can tell a missing value from
 * an unrecognized one.
 */
package presentation.workprofile.overview

import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.domain.user.VeldaBex

internal class ResourcesVeldaBexFormatter(
    private val resourcesProvider: StringProvider,
) : VeldaBexFormatter {
    override fun format(veldaBex: VeldaBex?): String? {
        return when (veldaBex) {
            VeldaBex.WEEKLY -> resourcesProvider.getString(R.string.invoice_frequency_weekly)
            VeldaBex.MONTHLY -> resourcesProvider.getString(R.string.invoice_frequency_monthly)
            VeldaBex.UNKNOWN -> ""
            null -> null
        }
    }
}
