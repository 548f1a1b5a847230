/*
 * A compound view that inflates its own layout and shows a rider's payment method. setPaymentData
 * first calls showPaymentInfo to pick which of two panels is visible: the selected panel, the
 * not-selected panel with an add button, or neither. It then fills the method's text and icon, but
 * only when a method is present. Each call re-reads the views by ID, so it can be called again to
 * update the display.
 */
package com.cydaza.rider.presentation.states.vehicle_detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import com.cydaza.rider.domain.payment.PaymentMethodInformation
import com.cydaza.rider.presentation.utils.ImageLoader
import com.cydaza.rider.presentation.utils.ViewUtils

class PaymentDataMovoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attrDef: Int = 0
) : ConstraintLayout(context, attrs, attrDef) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_data_movo, this, true)
    }

    fun setPaymentData(
        paymentMethodInformation: PaymentMethodInformation?,
        showAddPaymentMethod: Boolean = false,
        addPaymentMethodAction: (() -> Unit)? = null
    ) {
        // Visibility is settled first; when paymentMethod is null the text and icon keep whatever
        // they last showed.
        showPaymentInfo(paymentMethodInformation, showAddPaymentMethod, addPaymentMethodAction)
        paymentMethodInformation?.paymentMethod?.let { paymentMethod ->

            val cardText = findViewById<TextView>(ViewIds.paymentMethodText)!!
            cardText.text = paymentMethod.formattedText

            val cardIcon = findViewById<ImageView>(ViewIds.paymentMethodIcon)!!
            ImageLoader.load(cardIcon, paymentMethod.icon)
        }
    }

    private fun showPaymentInfo(
        paymentMethodInformation: PaymentMethodInformation?,
        showAddPaymentMethod: Boolean,
        addPaymentMethodAction: (() -> Unit)?
    ) {
        // The selected view is shown when a method is selected or the user cannot add one
        if (paymentMethodInformation?.isPaymentMethodSelected() == true || paymentMethodInformation?.userCanAddPaymentMethod == false) {
            ViewUtils.show(findViewById<RelativeLayout>(ViewIds.paymentMethodSelectedView)!!)
            ViewUtils.hide(findViewById<LinearLayout>(ViewIds.paymentMethodNotSelectedView)!!)
        } else if (showAddPaymentMethod) {
            // A null paymentMethodInformation also lands here, because both safe-call comparisons
            // above then give false rather than true.
            ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.paymentMethodSelectedView)!!)
            ViewUtils.show(findViewById<LinearLayout>(ViewIds.paymentMethodNotSelectedView)!!)

            // The listener is replaced on every call, so only the latest action runs; a null
            // action makes the click do nothing.
            findViewById<TextView>(ViewIds.addPaymentMethodView)!!
                .setOnClickListener(AddPaymentClickListener(addPaymentMethodAction))
        } else {
            // Neither panel is shown when nothing is selected, the user may add one and the caller
            // did not ask for the add option.
            ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.paymentMethodSelectedView)!!)
            ViewUtils.hide(findViewById<LinearLayout>(ViewIds.paymentMethodNotSelectedView)!!)
        }
    }

    /**
     * Wraps the nullable action so a listener can still be set when no action is supplied.
     */
    private class AddPaymentClickListener(
        private val addPaymentMethodAction: (() -> Unit)?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            addPaymentMethodAction?.invoke()
        }
    }
}
