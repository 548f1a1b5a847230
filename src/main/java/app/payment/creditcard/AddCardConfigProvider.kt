/*
 * Supplies ready-made ResultConfig screens for the add-card flow as default methods on an
 * interface extending PaymentMethodConfigs, so an implementer can reuse them without overriding
 * anything. The three loading configs share one subtitle and differ only in title. The error
 * configs fix the icon, title, subtitle and usually the button texts, while the caller passes the
 * button actions. Those actions are only stored here and run when the view invokes them.
 */
package app.payment.creditcard

import androidx.annotation.StringRes
import app.imageloader.TextWrapper
import com.cydaza.rider.R
import com.cydaza.rider.presentation.payment.method.PaymentMethodConfigs
import com.cydaza.rider.presentation.payment.method.ResultConfig

interface AddCardConfigProvider : PaymentMethodConfigs {

    /**
     * Shown while PSD2 authentication runs; it differs from addCardLoadingConfig only in its
     * title.
     */
    fun psd2LoadingConfig(): ResultConfig.UploadingConfig {
        return ResultConfig.UploadingConfig(
            title = TextWrapper(R.string.psd2_authentication_loading_title),
            subtitle = TextWrapper(R.string.payments_add_card_loading_subtitle)
        )
    }

    /**
     * Loading state for paying a debt; it reuses the add-card subtitle.
     */
    fun payingDebtLoadingConfig(): ResultConfig.UploadingConfig {
        return ResultConfig.UploadingConfig(
            title = TextWrapper(R.string.payments_paying_debt_title),
            subtitle = TextWrapper(R.string.payments_add_card_loading_subtitle)
        )
    }

    fun addCardLoadingConfig(): ResultConfig.UploadingConfig {
        return ResultConfig.UploadingConfig(
            title = TextWrapper(R.string.payments_add_card_loading_title),
            subtitle = TextWrapper(R.string.payments_add_card_loading_subtitle)
        )
    }

    /**
     * The secondary button text comes from the caller as a string resource id, so one error screen
     * can offer different second options. The main button always shows the fixed add-card error
     * button text.
     */
    fun addCardErrorConfig(
        onMainButtonTapped: () -> Unit,
        onSecondaryButtonTapped: () -> Unit,
        @StringRes secondaryButtonText: Int
    ): ResultConfig.ErrorConfig {
        return ResultConfig.ErrorConfig(
            iconRes = R.drawable.il_error_credit,
            title = TextWrapper(R.string.payments_add_card_error_title),
            subtitle = TextWrapper(R.string.payments_add_card_error_subtitle),
            mainButtonConfig = ResultConfig.ButtonConfig(
                text = TextWrapper(R.string.payments_add_card_error_button),
                action = onMainButtonTapped
            ),
            secondaryButtonConfig = ResultConfig.ButtonConfig(
                text = TextWrapper(secondaryButtonText),
                action = onSecondaryButtonTapped
            )
        )
    }

    /**
     * Timeout variant of the PSD2 error with its own icon; all four texts are fixed, so callers
     * only choose what the two buttons do.
     */
    fun psd2TimeoutErrorConfig(
        onMainButtonTapped: () -> Unit,
        onSecondaryButtonTapped: () -> Unit
    ): ResultConfig.ErrorConfig {
        return ResultConfig.ErrorConfig(
            iconRes = R.drawable.ic_psd2_error_timeout,
            title = TextWrapper(R.string.psd2_add_payment_timeout_error_alert_title),
            subtitle = TextWrapper(R.string.psd2_add_payment_timeout_error_alert_subtitle),
            mainButtonConfig = ResultConfig.ButtonConfig(
                text = TextWrapper(R.string.psd2_add_payment_timeout_error_alert_button),
                action = onMainButtonTapped
            ),
            secondaryButtonConfig = ResultConfig.ButtonConfig(
                text = TextWrapper(R.string.psd2_add_payment_timeout_error_alert_secondary_button),
                action = onSecondaryButtonTapped
            )
        )
    }

    /**
     * Builds the same icon, texts and button wiring as addCardErrorConfig for the same arguments.
     */
    fun addCardErrorConfigCustom(
        onMainButtonTapped: () -> Unit,
        onSecondaryButtonTapped: () -> Unit,
        @StringRes secondaryButtonText: Int
    ): ResultConfig.ErrorConfig {
        return ResultConfig.ErrorConfig(
            iconRes = R.drawable.il_error_credit,
            title = TextWrapper(R.string.payments_add_card_error_title),
            subtitle = TextWrapper(R.string.payments_add_card_error_subtitle),
            mainButtonConfig = ResultConfig.ButtonConfig(
                text = TextWrapper(R.string.payments_add_card_error_button),
                action = onMainButtonTapped
            ),
            secondaryButtonConfig = ResultConfig.ButtonConfig(
                text = TextWrapper(secondaryButtonText),
                action = onSecondaryButtonTapped
            )
        )
    }

    /**
     * General PSD2 failure screen with the authentication error icon; psd2TimeoutErrorConfig
     * differs from it only in its icon and strings.
     */
    fun psd2ErrorConfig(
        onMainButtonTapped: () -> Unit,
        onSecondaryButtonTapped: () -> Unit
    ): ResultConfig.ErrorConfig {
        return ResultConfig.ErrorConfig(
            iconRes = R.drawable.il_error_authentication,
            title = TextWrapper(R.string.psd2_add_payment_error_alert_title),
            subtitle = TextWrapper(R.string.psd2_add_payment_error_alert_subtitle),
            mainButtonConfig = ResultConfig.ButtonConfig(
                text = TextWrapper(R.string.psd2_add_payment_error_alert_button),
                action = onMainButtonTapped
            ),
            secondaryButtonConfig = ResultConfig.ButtonConfig(
                text = TextWrapper(R.string.psd2_add_payment_error_alert_secondary_button),
                action = onSecondaryButtonTapped
            )
        )
    }
}
