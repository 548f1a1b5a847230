/*
 * Screen contract for manual code entry, loading state and clearing assets.
 */
package app.belrofen

import app.booking.view.BookingErrorView
import app.ui.base.StatefulView

interface BelroFenView : StatefulView, BookingErrorView {
    fun showManualCodeEntry()

    fun clearAssets()

    fun setLoading(loading: Boolean)
}
