/*
 * Screen that serves as the view for DocumentValidationPresenter: the presenter calls
 * showErrorView to reveal the error text or showPermissionDeniedDialog to offer a settings
 * shortcut, and the dialog's two buttons report the choice back to the presenter. Dagger fills the
 * injected fields through RiderApplication.injectActivity, and layoutId supplies the layout this
 * screen inflates.
 */
package com.cydaza.movo.presentation.documentValidationLegacy

import android.os.Bundle
import android.widget.TextView
import base.BaseActivity
import base.ComponentKey
import base.Injector
import base.PresenterProvider
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.imageloader.show
import dialogs.ConfirmationDialog
import documentvalidation.DocumentValidationPresenter
import documentvalidation.DocumentValidationView
import javax.inject.Inject
import javax.inject.Provider
import qualifiers.PresenterQualifier

class DocumentValidationActivity : BaseActivity(), DocumentValidationView, PresenterProvider {

    // region Injected members

    @Inject
    @PresenterQualifier
    lateinit var presenter: DocumentValidationPresenter
    /**
     * Satisfies PresenterProvider with Dagger's multibound map from a ComponentKey subclass to a
     * provider of its Injector, so other code can look up injectors through this activity.
     */
    @Inject
    override lateinit var presenters: Map<Class<out ComponentKey>, @JvmSuppressWildcards Provider<Injector<*>>>

    // endregion

    // region Overridden methods

    override fun showErrorView() {
        findViewById<TextView>(R.id.errorView).show()
    }

    /**
     * The primary button sends the user toward the app settings and the secondary one cancels; the
     * presenter decides what happens in either case.
     */
    override fun showPermissionDeniedDialog() {
        ConfirmationDialog(
            context = this,
            title = R.string.permissions_permanently_denied_message,
            primaryButtonLabel = R.string.permissions_permanently_denied_action_button,
            secondaryButtonLabel = R.string.cancel,
            primaryTextColor = R.color.default_action_primary,
            secondaryTextColor = R.color.default_action_primary,
            onPrimaryButtonTapped = { presenter.onGoToSettingsSelected() },
            onSecondaryButtonTapped = { presenter.onPermissionDialogCancelled() }
        ).show()
    }

    override val layoutId: Int = R.layout.activity_document_validation

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are already set if the base
        // class touches them during setup; reading them earlier would throw
        // UninitializedPropertyAccessException.
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
    }

    // endregion
}
