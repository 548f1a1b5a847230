/*
 * Single-method contract for opening vehicle detail; as a fun interface, a lambda can implement
 * it.
 */
package app.mibenix

import app.productdetail.ProductDetailUI
import com.cydaza.rider.domain.payment.PaymentMethodInfo

fun interface VehicleDetailNavigator {
    fun showVehicleDetail(vehicleDetail: ProductDetailUI, paymentMethodInfo: PaymentMethodInfo?)
}
