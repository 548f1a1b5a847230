/*
 * Renders the select payment method screen and its credit block with fixed sample data and no-op
 * callbacks. It covers the close icon, a loading state, a populated list of methods, and an
 * unavailable credit block. Each composable is exposed through a val lambda, so callers always
 * receive the same lambda instance instead of a new one on each use.
 */
package app.paymentmethod.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.analytics.checkout.SelectPaymentMethodUI
import app.imageloader.ImageSource.ResourceSource
import com.cydaza.rider.R
import payment.method.PaymentMethodStatus
import payment7.GatewayType
import theme4.AppTheme
import kotlinx.collections.immutable.persistentListOf

// Composable lambdas shared by the select payment method screen and its previews
internal object SelectPaymentMethodScreenSingletons {
    /**
     * Reusable lambda that draws the close icon.
     */
    val closeIconLambda: @Composable () -> Unit = {
        CloseIcon()
    }
    /**
     * Reusable lambda that draws the screen with sample payment methods and credit.
     */
    val paymentMethodsPreviewLambda: @Composable () -> Unit = {
        PaymentMethodsScreen()
    }
    /**
     * Reusable lambda that draws the screen in its loading state.
     */
    val loadingScreenLambda: @Composable () -> Unit = {
        LoadingScreen()
    }
    /**
     * Reusable lambda that draws only the credit block, shown as unavailable.
     */
    val creditSectionLambda: @Composable () -> Unit = {
        CreditSection()
    }
    @Composable
    private fun CloseIcon() {
        // The icon is tinted with the theme's primary icon colour, and its content description
        // comes from the close string so accessibility services can announce it.
        Icon(
            painter = painterResource(id = R.drawable.ic_close_big),
            contentDescription = stringResource(id = R.string.close),
            tint = AppTheme.colors.iconPrimary()
        )
    }
    @Composable
    private fun LoadingScreen() {
        // Only the loading flag is set here: the method list is empty and there is no credit
        // state.
        val paymentMethods = persistentListOf<SelectPaymentMethodUI>()
        val creditState: CreditState? = null
        val loading = true
        // Every callback is an empty lambda, so taps in this rendering do nothing.
        SelectPaymentMethodScreen(
            state = SelectPaymentMethodState(
                paymentMethods = paymentMethods,
                creditState = creditState,
                isLoading = loading
            ),
            onClickPaymentMethod = {_ -> },
            onClickAddPaymentMethod = { },
            onClickClose = { },
            onToggleCredit = { },
            onClickCreditInfo = { }
        )
    }
    @Composable
    private fun PaymentMethodsScreen() {
        // The five entries cover distinct row cases: a valid method that is not current, a current
        // one with a subtitle, a loading one, an expired one and an unavailable one. The last two
        // set isUnavailable. Every entry uses the same Visa icon.
        val paymentMethods = persistentListOf(
            SelectPaymentMethodUI(
                id = "lorem",
                title = "Not current",
                subtitle = null,
                gatewayType = GatewayType.JALREVIK,
                null,
                state = PaymentMethodStatus.VALID,
                isCurrent = false,
                isLoading = false,
                icon = ResourceSource(R.drawable.ic_visa),
            ),
            SelectPaymentMethodUI(
                id = "ipsum",
                title = "Current",
                subtitle = "Subtitle here",
                gatewayType = GatewayType.CASH,
                null,
                state = PaymentMethodStatus.VALID,
                isCurrent = true,
                isLoading = false,
                icon = ResourceSource(R.drawable.ic_visa),
            ),
            SelectPaymentMethodUI(
                id = "dolor",
                title = "Loading",
                subtitle = null,
                gatewayType = GatewayType.GPAY,
                null,
                state = PaymentMethodStatus.VALID,
                isCurrent = true,
                isLoading = true,
                icon = ResourceSource(R.drawable.ic_visa),
            ),
            SelectPaymentMethodUI(
                id = "sit",
                title = "Expired",
                subtitle = null,
                gatewayType = GatewayType.GPAY,
                null,
                state = PaymentMethodStatus.EXPIRED,
                isCurrent = true,
                isLoading = true,
                icon = ResourceSource(R.drawable.ic_visa),
                isUnavailable = true
            ),
            SelectPaymentMethodUI(
                id = "amet",
                title = "Unavailable",
                subtitle = null,
                gatewayType = GatewayType.GPAY,
                null,
                state = PaymentMethodStatus.UNAVAILABLE,
                isCurrent = true,
                isLoading = true,
                icon = ResourceSource(R.drawable.ic_visa),
                isUnavailable = true
            )
        )
        // Credit is enabled and available, showing a formatted amount of 10,00 €.
        val creditState = CreditState(
            enabled = true,
            amountFormatted = "10,00 €",
            unavailable = false
        )
        // isLoading is left at its default of false, so the list and credit section are shown
        // instead of the loading state.
        SelectPaymentMethodScreen(
            state = SelectPaymentMethodState(
                paymentMethods = paymentMethods,
                creditState = creditState,
            ),
            onClickPaymentMethod = {_ -> },
            onClickAddPaymentMethod = { },
            onClickClose = { },
            onToggleCredit = { },
            onClickCreditInfo = { }
        )
    }
    @Composable
    private fun CreditSection() {
        // The Column is top-start aligned, so the block is laid out without surrounding screen
        // content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // unavailable is true, so this shows the credit block in its disabled case. Both
            // callbacks are empty lambdas.
            SelectPaymentCreditBlock(
                CreditState(
                    enabled = true,
                    amountFormatted = "10,00 €",
                    unavailable = true
                ),
                { },
                {}
            )
        }
    }
}
