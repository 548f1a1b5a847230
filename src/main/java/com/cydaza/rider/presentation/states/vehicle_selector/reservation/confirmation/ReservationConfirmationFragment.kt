/*
 * Presents a full-screen dialog that summarises a reservation and passes the confirm tap to a
 * presenter. The presenter is taken from injectedPresenter in onAttach. The view methods either
 * fill the title, date, product name, pickup/drop-off view and product info from a
 * ReservationConfirmationUI, or dismiss the dialog.
 */
package com.cydaza.rider.presentation.states.vehicle_selector.reservation.confirmation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.cydaza.rider.R
import com.cydaza.rider.domain.product.ProductInfoMapper
import app.lifecycle.PresenterField
import com.cydaza.rider.presentation.base.BaseDialogFragment
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_reservation_confirmation.*

class ReservationConfirmationFragment : BaseDialogFragment(), ReservationConfirmationView {

    @PresenterField
    lateinit var presenter: ReservationConfirmationPresenter

    override var state: UIState = UIState.Idle()

    override val layoutRes: Int = R.layout.activity_reservation_confirmation

    override fun setupViews() {
        reservationConfirmationConfirmButton.setOnClickListener {
            presenter.onConfirmClicked()
        }
    }

    override fun showConfirmationData(data: ReservationConfirmationUI) {
        // The extra text is the reservation label, then a space, then the resolved pick-up date.
        pickupDropoffView.bind(data.pickUp, data.dropOff, TextWrapper(extraText = getString(R.string.vehicle_selection_reservation_text) + " " +
                data.pickUpDate.resolve(context)))
        reservationConfirmationTitle.text = getString(R.string.reservation_confirmation_header, data.riderName)
        reservationConfirmationDate.text = data.reservationDate.resolve(context)
        reservationConfirmationProductName.text = getString(R.string.reservation_confirmation_product_name, data.productName)
        // The product name also serves as the key for looking up the info shown in productInfo.
        ViewUtils.setInfo(productInfo, ProductInfoMapper.map(data.productName))
    }

    override fun closeScreen() {
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the injected presenter is of any other type.
        presenter = injectedPresenter as ReservationConfirmationPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the full-screen style takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        // Width and height are set before super.onStart, which shows the dialog, so the dialog
        // fills the screen.
        requireDialog().window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        requireDialog().window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        super.onStart()
    }
}
