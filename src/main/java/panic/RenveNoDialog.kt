/*
 * Shows the safety kit as a Compose bottom sheet inside a fragment that RenveNoPresenter drives
 * through RenveNoView. The presenter pushes options through showRenveNoOptions, which replaces
 * sheetState and recomposes the sheet. A tapped option's id comes back through handleAction as a
 * presenter call, and the presenter answers through close, showPhoneNumber or showUrl. The
 * presenter field is filled in onAttach, and every one of these paths reads it.
 */
package panic

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.binding.ViewComposeBinding
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialogs.VerticalAlertDialog
import app.imageloader.TextWrapper
import app.imageloader.asResource
import app.imageloader.shareText
import app.lifecycle.PresenterField
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import renveno.contactauthorities.RenveNoContactAuthoritiesInfoDialogFragment
import theme4.CydazaTheme
import viewbinding.FragmentViewBindingProperty
import kotlinx.collections.immutable.toImmutableList

/**
 * Bottom sheet listing the safety kit options. The presenter drives it through the RenveNoView
 * callbacks.
 */
class RenveNoDialog : BaseBottomSheetFragment(), RenveNoView {
    /**
     * Must name the layout that ViewComposeBinding::bind expects, since binding binds to the
     * inflated view.
     */
    override fun getLayoutResId() = R.layout.view_compose

    private val binding: ViewComposeBinding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    /**
     * Assigned in onAttach by casting getPresenter(); reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @PresenterField
    lateinit var presenter: RenveNoPresenter

    /**
     * Compose state: each assignment of a new copy recomposes the sheet. It starts with an empty
     * options list, which renders as loading until showRenveNoOptions fills it.
     */
    var sheetState by mutableStateOf(RenveNoDialogState())

    override fun onPreSetup() {
        super.onPreSetup()
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CydazaTheme(
                    isDarkModeEnabled = resources.getBoolean(R.bool.dark_theme_enabled)
                ) {
                    // The close button's id is caught in onActionSelected and goes to closeDialog;
                    // every other id, taken from RenveNoOption.sourceId, goes to handleAction.
                    // isLoading stays true while options is empty, including when the presenter
                    // sends an empty list.
                    VerticalBottomSheetDialog(
                        modifier = Modifier.testTag("sk_dialog"),
                        onDismissRequest = { dismiss() },
                        onActionSelected = {
                            if (it == "close_dialog_safety_kit_id") closeDialog() else handleAction(it)
                        },
                        title = stringResource(id = R.string.safety_kit_title),
                        description = stringResource(id = R.string.safety_kit_description),
                        options = sheetState.options,
                        isLoading = sheetState.options.isEmpty(),
                        textOption = VerticalBottomSheetOption(
                            actionId = "close_dialog_safety_kit_id",
                            text = stringResource(id = R.string.safety_kit_close),
                            isPrimary = true,
                            testTag = "sk_extra_action_cancel_button"
                        )
                    )
                }
            }
        }
    }

    // Option ids are the names of the SafetyAction entries
    fun handleAction(actionSourceId: String) {
        // Ids not listed here are ignored. Both authority contact ids lead to the same call; for
        // example, a tap on CONTACT_AUTHORITIES_SMS ends in presenter.contactEmergencies().
        when (actionSourceId) {
            "ADD_TRUSTED_PERSON" -> presenter.onBackClicked()
            "SEE_TRUSTED_PERSON" -> presenter.onBackClicked()
            "CONNECT_AUTHORITIES" -> presenter.dismiss()
            "SHARE_JOURNEY" -> presenter.openEmergencyUrl()
            "CONTACT_AUTHORITIES_PHONE",
            "CONTACT_AUTHORITIES_SMS" -> {
                presenter.contactEmergencies()
            }
            "SAFETY_SECTION" -> presenter.onCancelClicked()
        }
    }

    /**
     * Each RenveNoOption becomes a sheet option whose actionId is its sourceId, which is what
     * handleAction later receives. Its label is resolved with getString, which needs the fragment
     * to be attached.
     */
    override fun showRenveNoOptions(renveNoOptions: List<RenveNoOption>) {
        val options = renveNoOptions.map {
            VerticalBottomSheetOption(
                actionId = it.sourceId,
                text = getString(it.sourceDescription),
                isPrimary = it.isPrimary
            )
        }
        sheetState = sheetState.copy(options = options.toImmutableList())
    }

    /**
     * The alert is shown only when the host is an AppCompatActivity, on the activity's fragment
     * manager. dismiss() runs right away in either case, without waiting for the alert. Accepting
     * the alert calls presenter.onPanicButtonClicked().
     */
    override fun close() {
        val context = activity
        if (context is AppCompatActivity) {
            context.whenResumed {
                context.runOnUiThread {
                    VerticalAlertDialog.create(
                        VerticalAlertDialogConfiguration(
                            image = R.drawable.ic_connect_authorities.asResource(),
                            titleText = TextWrapper(R.string.safety_kit_connect_authorities_dialog_title),
                            descriptionText = TextWrapper(R.string.safety_kit_connect_authorities_dialog_description),
                            acceptButtonText = TextWrapper(R.string.safety_kit_connect_authorities_dialog_button_accept),
                            cancelButtonText = TextWrapper(R.string.safety_kit_connect_authorities_dialog_button_cancel),
                            cancelButtonIsDestructive = false,
                            onAccept = { presenter.onPanicButtonClicked() }
                        )
                    ).show(context.supportFragmentManager, VerticalAlertDialog::class.java.name)
                }
            }
        }
        dismiss()
    }

    /**
     * Shows the info dialog for phoneNumber on the activity's fragment manager, tagged with the
     * class name. Nothing is shown if the host is not an AppCompatActivity, and this sheet stays
     * open.
     */
    override fun showPhoneNumber(phoneNumber: String) {
        val context = activity
        if (context is AppCompatActivity) {
            context.whenResumed {
                context.runOnUiThread {
                    RenveNoContactAuthoritiesInfoDialogFragment.newInstance(phoneNumber)
                        .show(
                            context.supportFragmentManager,
                            RenveNoContactAuthoritiesInfoDialogFragment::class.java.name
                        )
                }
            }
        }
    }

    override fun showUrl(url: String) {
        // When the fragment is detached, context is null and nothing is shared.
        context?.let {
            it.shareText(
                text = it.getString(R.string.share_journey_title),
                url = url
            )
        }
    }

    /**
     * Reached from the close button: tells the presenter first, then dismisses.
     */
    private fun closeDialog() {
        presenter.onInfoClicked()
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = getPresenter() as RenveNoPresenter
    }

    companion object Factory {

        /**
         * isCancelable = false keeps back presses and outside touches from cancelling the dialog,
         * so it closes only through the dismiss() calls in this class.
         */
        fun create(): RenveNoDialog = RenveNoDialog().apply { isCancelable = false }
    }
}
