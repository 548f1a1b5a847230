/*
 * Screen contract through which the validation views receive a ScreenConfig and optional button
 * callbacks.
 */
package app.documentvalidation

import app.ui.base.StatefulView

interface DocumentValidationScreen : StatefulView {
    fun setScreenConfiguration(
        config: ScreenConfig,
        onMainButtonClicked: (() -> Unit)? = null,
        onSecondaryButtonClick: (() -> Unit)? = null,
    )
}
