/*
 * Shows vehicle details in a bottom-sheet dialog, with one pager page per product and a dot
 * indicator shown only when there is more than one product. The presenter pushes data through
 * showVehiclesInfo, which fills the adapter, jumps to the requested vehicle, expands the sheet and
 * installs a sheet callback. Each page selection reports the chosen product back to the presenter.
 * Price-breakdown taps go from the adapter to the presenter, which can call back to open an alert
 * that is dismissed on pause.
 */
package com.cydaza.rider.presentation.states.vehicle_detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.cydaza.rider.R
import com.cydaza.rider.domain.nordaVan.NordaVanUI
import com.cydaza.rider.domain.pricing.InfoAlert
import com.cydaza.rider.domain.miverio.PaymentDetailInfo
import com.cydaza.rider.injector.InjectPresenter
import com.cydaza.rider.presentation.base.BottomSheetBaseFragment
import com.cydaza.rider.presentation.customviews.alert.VerticalAlertDialog
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.hide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.viewpagerindicator.CirclePageIndicator
import kotlinx.android.synthetic.main.fragment_vehicle_detail.*

class VehicleDetailsFragment: BottomSheetBaseFragment(), VehicleDetailsView {

    @InjectPresenter lateinit var presenter: VehicleDetailsPresenter
    // Built on first use from the dialog's sheet container; requireDialog throws if this is read
    // before the dialog exists.
    private val behavior by lazy { BottomSheetBehavior.from(requireDialog().findViewById<View>(R.id.design_bottom_sheet) as FrameLayout) }
    private val vehiclesDetailsAdapter by lazy {
        // Needs presenter to be assigned first, because the bound reference captures the presenter
        // at creation.
        VehicleDetailsPagerAdapter(presenter::onPriceBreadownInfoAlertClick)
    }
    // Once true, later data pushes keep the current page instead of jumping to the requested
    // vehicle. The jump in showVehiclesInfo also sets it when it changes the page, since ViewPager
    // reports that as a selection too.
    private var pagerMoved = false
    // Last slide offset reported by the sheet: 1 when fully expanded, falling toward 0 when
    // collapsed and below 0 toward hidden.
    private var currentOffset = 0f
    // Lets the callback tell a sheet that settled into hidden apart from other transitions.
    private var lastState: Int = BottomSheetBehavior.STATE_EXPANDED
    private var surgeDialog: VerticalAlertDialog? = null

    override val layoutRes = R.layout.fragment_vehicle_detail

    override fun setupViews() {
        super.setupViews()
        productViewPager.adapter = vehiclesDetailsAdapter
        productViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* do nothing*/ }
            override fun onPageSelected(position: Int) {
                pagerMoved = true
                presenter.onProductSelected(vehiclesDetailsAdapter.getProducts()[position])
            }
        })
        setupViewPagerIndicator()
    }

    override fun showVehiclesInfo(vehiclesDetailsUI: List<VehicleDetailUI>, nordaVanUI: NordaVanUI?,
                                  paymentMethodInformation: PaymentDetailInfo?) {
        vehiclesDetailsAdapter.setData(vehiclesDetailsUI, nordaVanUI, paymentMethodInformation)
        vehiclesDetailsAdapter.notifyDataSetChanged()
        if (!pagerMoved) {
            // Example: product ids [A, B, C] with requested B gives page 1. With no match or no
            // NordaVanUI the result is -1, which ViewPager clamps to page 0.
            productViewPager.currentItem = vehiclesDetailsUI.indexOfFirst {
                it.getId() == nordaVanUI?.vehicleRequest?.getId()
            }
        }
        expand()
        // Runs on every data push; setBottomSheetCallback replaces the earlier callback rather
        // than adding another.
        setCustomBottomSheetCallback()
        // A single product has only one page, so its lone dot is hidden.
        if (vehiclesDetailsUI.size <= 1) {
            viewPagerIndicator.hide()
        } else {
            viewPagerIndicator.visibility = View.VISIBLE
        }
    }

    private fun setCustomBottomSheetCallback() {
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Close when the sheet settles into hidden; otherwise snap back to expanded when released near the top
                if(lastState == BottomSheetBehavior.STATE_SETTLING && newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@VehicleDetailsFragment.dismiss()
                } else if (newState != BottomSheetBehavior.STATE_DRAGGING && currentOffset > 0.9f) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                lastState = newState
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                currentOffset = slideOffset
            }
        })
    }

    private fun setupViewPagerIndicator() {
        context?.let { context ->
            viewPagerIndicator.setViewPager(productViewPager)
            viewPagerIndicator.apply {
                radius = 8f
                fillColor = ContextCompat.getColor(context, R.color.decoration_moradul_regular)
                pageColor = ContextCompat.getColor(context, R.color.interface_soft)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must happen at attach time, before setupViews builds the adapter that uses the
        // presenter.
        presenter = injectedPresenter as VehicleDetailsPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme applies when the dialog is created afterwards.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.VehicleDetailBottomSheetTheme)
    }

    override fun showPriceBreakdownInfoAlert(infoAlert: InfoAlert) {
        context?.let { context ->
            surgeDialog = VerticalAlertDialog(context,
                    title = infoAlert.title?.let { TextWrapper(str = it) },
                    message = TextWrapper(str = infoAlert.description),
                    actionPrimaryText = TextWrapper(R.string.surge_info_understood),
                    actionForPrimaryClick = { it.dismiss() })

            surgeDialog?.show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the alert so it does not stay on screen after the fragment stops being visible.
        surgeDialog?.dismiss()
    }

    companion object
}
