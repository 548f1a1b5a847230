/*
 * Draws the Separator item as a fixed loading layout. It has no content to bind, so every hook
 * except inflation does nothing.
 */
package payment.list.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.Renderer
import app.di.modules4.PaymentMethodUiState
import com.cydaza.rider.R

class LoadingRenderer : Renderer<PaymentMethodUiState.Separator>() {
    override fun onViewReady(rootView: View?) = Unit

    override fun inflateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View =
        layoutInflater.inflate(R.layout.view_payments_loading, viewGroup, false)

    override fun render() = Unit

    override fun hookListeners(rootView: View?) = Unit
}
