/*
 * Opens the product detail screen in two steps. It first stores the view state under the
 * ProductDetailEvents class as key, then launches ProductDetailActivity.
 */
package app.mibenix

import app.presentation.navigation.Navigator2
import app.productdetail.ProductDetailEvents
import app.productdetail.ProductDetailUI
import app.productdetail.ProductDetailViewState
import viewstate.ViewStateSink as ViewStateSaver
import com.cydaza.rider.R
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.presentation.product.ProductDetailActivity

class ProductDetailNavigator(private val viewStateSaver: ViewStateSaver,
                             private val activityNavigator: Navigator2) : VehicleDetailNavigator {

    override fun showVehicleDetail(
        vehicleDetail: ProductDetailUI,
        paymentMethodInfo: PaymentMethodInfo?
    ) {
        // Saving comes before navigation, so the state is already stored under this key when the
        // activity is launched.
        viewStateSaver.saveViewState(
                view = ProductDetailEvents::class,
                viewState = ProductDetailViewState(
                        vehicleDetail,
                        paymentMethod = paymentMethodInfo
                )
        )
        // The new screen slides in vertically while the current one leaves without animation.
        activityNavigator.navigateTo(
                clazz = ProductDetailActivity::class.java,
                animationIn = R.anim.push_slide_in_vertical,
                animationOut = R.anim.no_animation
        )
    }
}
