/*
 * A bottom sheet that shows an asset's cost breakdown. On attach it takes the asset type from its
 * arguments and hands it to the presenter. Each state the presenter renders fills in the icon, the
 * extra cost rows, the payment method row, the title and the description. Build it through
 * newInstance, because onAttach needs the argument to be there.
 */
package com.cydaza.movo.presentation.states.costbreakdown

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.injection.InjectPresenter
import com.cydaza.rider.presentation.base.BottomSheetBaseFragment
import com.cydaza.rider.presentation.states.pricebreakdown.BreakdownUI
import com.cydaza.rider.presentation.states.vehicle_detail.view.PaymentDataMovoView
import com.cydaza.rider.presentation.states.vehicle_detail.view.PriceBreakdownListView
import com.cydaza.rider.presentation.utils.ContextDrawables

class AssetCostBreakdownFragment : BottomSheetBaseFragment(), AssetCostBreakdownView {

    @InjectPresenter
    lateinit var presenter: AssetCostBreakdownPresenter

    override val layoutRes: Int
        get() = R.layout.fragment_asset_cost_breakdown

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.presenter = providePresenter() as AssetCostBreakdownPresenter
        // The !! throws if the fragment was created without newInstance, since the argument would
        // then be missing.
        this.presenter.setAssetType(arguments?.getString(ASSET_TYPE_ARGUMENT)!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.VehicleDetailBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // This ties the base class's onShowDialog to the moment the dialog is shown.
            setOnShowListener {
                onShowDialog()
            }
        }
    }

    override fun render(state: AssetCostBreakdownView.State) {
        // Views are looked up with requireView on every render, so render must only be called
        // while the fragment's view exists.
        state.costBreakdown.also { viewModel ->
            viewModel.icon.let { assetModelView ->
                assetModelView.resource?.also { iconRest ->
                    ContextDrawables.getDrawable(requireContext(), iconRest.toInt())?.also { drawable ->
                        requireView().findViewById<ImageView>(R.id.assetIconView).setImageDrawable(drawable)
                    }
                }
            }

            // If additionalCosts or its breakdownItems is null, the list gets an empty list. Three
            // cost items become three rows, each marked Generic.
            val priceBreakdownItems = (viewModel.additionalCosts)?.let { priceBreakdown ->
                priceBreakdown.breakdownItems?.map {
                    BreakdownUI(it.description, it.formattedCost, SupplementType.Generic())
                }
            } ?: emptyList()

            requireView().findViewById<PriceBreakdownListView>(R.id.breakdownView).setItems(priceBreakdownItems)

            // Tapping the payment row calls the presenter.
            requireView().findViewById<PaymentDataMovoView>(R.id.paymentDataView)
                .setPaymentData(state.paymentMethodInformation, true) { presenter.onPaymentMethodClicked() }

            requireView().findViewById<TextView>(R.id.titleView).text = viewModel.title.get(requireContext())

            requireView().findViewById<TextView>(R.id.descriptionView).text = viewModel.description.get(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ASSET_TYPE_ARGUMENT = "Asset type"

        fun newInstance(type: String): AssetCostBreakdownFragment {
            return AssetCostBreakdownFragment().apply {
                arguments = Bundle().apply {
                    putString(ASSET_TYPE_ARGUMENT, type)
                }
            }
        }
    }
}
