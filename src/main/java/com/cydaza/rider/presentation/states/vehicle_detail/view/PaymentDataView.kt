/*
 * Shows either a chosen payment method or an add-method prompt. The layout is inflated on
 * creation, then setPaymentData picks the panel, fills in the method's text and icon, and wires
 * the add link to the caller's action.
 */
package com.cydaza.rider.presentation.states.vehicle_detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydaza.rider.R
import com.cydaza.rider.domain.payment.PaymentMethodInformation

import app.imageloader.load
import com.cydaza.rider.presentation.utils.setVisible

class PaymentDataView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        attrDef: Int = 0) : ConstraintLayout(context, attrs, attrDef) {

    init {
        // Attaching to this makes the inflated children direct descendants, so the findViewById
        // calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.view_payment_data, this, true)
    }

    private fun setMethodIsSelected(selected: Boolean) {
        findViewById<RelativeLayout>(R.id.paymentMethodSelectedView)!!.setVisible(selected)
        findViewById<LinearLayout>(R.id.paymentMethodNotSelectedView)!!.setVisible(!selected)
    }

    fun setPaymentData(information: PaymentMethodInformation?, addPaymentMethodAction: (() -> Unit)) {
        // A null information makes both checks false, so the not-selected panel shows.
        setMethodIsSelected(information?.isPaymentMethodSelected() == true || information?.userCanAddPaymentMethod == false)

        // With no method, the text and icon keep whatever values were set earlier.
        if(information?.paymentMethod != null) {
            with(information.paymentMethod!!) {
                findViewById<TextView>(R.id.paymentMethodText)!!.text = this.formattedText

                findViewById<ImageView>(R.id.paymentMethodIcon)!!.load(this.icon)
            }
        }

        // Each call replaces the previous click listener.
        findViewById<TextView>(R.id.addPaymentMethodView)!!.setOnClickListener {
            addPaymentMethodAction()
        }
    }


}
