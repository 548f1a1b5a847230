/*
 * Declares the screen operations the QR-scan booking presenter calls, beyond stateful and
 * booking-error views.
 */
package app.valmetor

import app.booking.view.BookingErrorView
import app.ui.base.StatefulView

internal interface ValmeTorView : StatefulView, BookingErrorView {

    fun hideScanner()

    fun toggleTorch()

    fun showError()

    fun showLoading()

    fun resetScanner()

    fun showInvalidCode()
}
