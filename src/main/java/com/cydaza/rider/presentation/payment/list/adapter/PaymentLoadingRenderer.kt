/*
 * Shows a fixed loading row in the payment list; it binds no data and wires no listeners.
 */
package com.cydaza.rider.presentation.payment.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.PaymentListEntry

class PaymentLoadingRenderer : Renderer<PaymentListEntry.PaymentLoadingEntry>() {

    /**
     * The row is inflated against parent without being attached to it, leaving attachment to the
     * list.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.view_payments_loading, parent, false)

    override fun hookListeners(rootView: View?) {

    }

    override fun setUpView(rootView: View?) {

    }

    override fun render() {
    }

    override fun clone(): Any = super.clone()
}
