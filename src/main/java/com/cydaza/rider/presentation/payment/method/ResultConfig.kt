/*
 * Models the states a payment method result screen can describe: uploading, success or error. Each
 * state holds optional text and an optional icon resource.
 */
package com.cydaza.rider.presentation.payment.method

import androidx.annotation.DrawableRes
import app.imageloader.TextWrapper

sealed class ResultConfig {

    data class UploadingConfig(val title: TextWrapper?, val subtitle: TextWrapper?) : ResultConfig()

    /**
     * Extends ResultConfig, yet here it only appears as a field of the success and error configs.
     * Since it is a data class, equality also compares the lambda reference, so two configs with
     * the same text but different lambdas are unequal.
     */
    data class ButtonConfig(
        val text: TextWrapper,
        val action: () -> Unit,
    ) : ResultConfig()

    data class SuccessConfig(
        @DrawableRes val iconRes: Int?,
        val title: TextWrapper?,
        val subtitle: TextWrapper? = null,
        val subtitleActionButton: ButtonConfig? = null,
        val mainButtonConfig: ButtonConfig? = null,
    ) : ResultConfig()

    data class ErrorConfig(
        @DrawableRes val iconRes: Int?,
        val title: TextWrapper?,
        val subtitle: TextWrapper?,
        val mainButtonConfig: ButtonConfig? = null,
        val secondaryButtonConfig: ButtonConfig? = null,
    ) : ResultConfig()

}
