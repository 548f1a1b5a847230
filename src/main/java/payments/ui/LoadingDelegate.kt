/*
 * Renders the loading placeholder row by inflating a fixed layout; every other hook does nothing,
 * so the row never changes with its item.
 */
package payments.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.payment.debt.PlaceholderItem
import app.recycler.Renderer
import com.cydaza.rider.R

internal class LoadingDelegate : Renderer<PlaceholderItem>() {

  override fun onViewReady(rootView: View?) = Unit

  override fun inflateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View =
    layoutInflater.inflate(R.layout.view_payments_loading, viewGroup, false)

  override fun render() = Unit

  override fun onInflated(rootView: View?) = Unit
}
