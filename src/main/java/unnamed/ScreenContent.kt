/*
 * Shows one payment profile screen, picking it by the type of the activity that hosts the
 * composition. The matching screen gets its view model from the activity's viewModelFactory, and
 * the whole screen sits inside the app theme. The dark theme switch comes from a resource flag,
 * not from the system setting.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cydaza.rider.R
import com.cydaza.rider.paymentprofile.ui.discountdetails.DiscountDetailsActivity
import com.cydaza.rider.paymentprofile.ui.discountdetails.DiscountDetailsScreen
import com.cydaza.rider.paymentprofile.ui.discountdetails.DiscountDetailsViewModel
import com.cydaza.rider.paymentprofile.ui.discounts.DiscountsActivity
import com.cydaza.rider.paymentprofile.ui.discounts.DiscountsScreen
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileActivity
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileScreen
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileViewModel
import theme3.CydazaTheme

/**
 * The content of the payment profile module's screen the hosting activity is, in the app's theme;
 * each screen's view model comes from the activity's own store and factory.
 */
@Composable
fun ScreenContent() {
    // Being a boolean resource, the dark theme flag can take different values under different
    // resource qualifiers, and it is read again on recomposition.
    CydazaTheme(darkTheme = booleanResource(R.bool.dark_theme_enabled)) {
        // The branch works only when LocalContext is the activity itself; any other context, a
        // wrapper included, matches no branch, so the theme draws nothing.
        when (val activity = LocalContext.current) {
            is PaymentProfileActivity ->
                PaymentProfileScreen(viewModel<PaymentProfileViewModel>(factory = activity.viewModelFactory))
            is DiscountsActivity ->
                DiscountsScreen(viewModel<DiscountsViewModel>(factory = activity.viewModelFactory))
            is DiscountDetailsActivity ->
                DiscountDetailsScreen(viewModel<DiscountDetailsViewModel>(factory = activity.viewModelFactory))
        }
    }
}
