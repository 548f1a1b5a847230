/*
 * Shows a bottom sheet, rendered in Compose inside the view_compose layout, that asks the rider
 * why a journey was cancelled. The host builds it with newInstance, which stores the journey data
 * and two callbacks. onAttach fetches the presenter, and onViewCreated asks it to load reasons for
 * that journey. The presenter pushes the list back through showReasons, which replaces uiState and
 * so recomposes the sheet. A reason tap is submitted, and only on success does onReasonSelected
 * call the host and close; Close tracks the skip, calls onDismiss and closes.
 */
package app.di.factories2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.binding.ViewComposeBinding
import app.quanevan.QuaneVan
import app.lifecycle.PresenterField
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import rider.cancelreason.RiderCancelReason
import theme4.AppTheme
import viewbinding.FragmentViewBindingProperty
import kotlinx.collections.immutable.toImmutableList

class CancelReasonDialog : BaseBottomSheetFragment(),
    CancelReasonView {

    override fun getLayoutResId(): Int = R.layout.view_compose

    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    /**
     * Host callbacks; only newInstance assigns them, so a dialog built any other way keeps these
     * no-ops.
     */
    private var onDismiss: () -> Unit = {}

    private var onSelectedReason: (String) -> Unit = {}

    /**
     * Only newInstance sets this, so a dialog built another way throws
     * UninitializedPropertyAccessException on the first read in getTitle or onViewCreated.
     */
    private lateinit var quaneVanUI: QuaneVan

    private var isElraLix: Boolean = false

    /**
     * Compose snapshot state: assigning a new copy makes the composition that reads
     * uiState.reasons redraw.
     */
    var uiState: CancelReasonsDialogState by mutableStateOf(CancelReasonsDialogState())

    override fun onPreSetup() {
        super.onPreSetup()
        with(binding.composeView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(
                    isDark = resources.getBoolean(
                        R.bool.dark_theme_enabled
                    )
                ) {
                    // Loading shows whenever the list is empty, which is the initial state, until
                    // showReasons delivers a non-empty list.
                    VerticalBottomSheetDialog(
                        modifier = Modifier.testTag("rcrd_dialog"),
                        title = getTitle(),
                        description = stringResource(R.string.rider_cancel_reasons_dialog_subtitle_v2),
                        options = uiState.reasons,
                        textOption = VerticalBottomSheetOption(
                            actionId = "close_dialog_id",
                            text = stringResource(R.string.close),
                            testTag = "rcrd_extra_action_close_dialog"
                        ),
                        onDismissRequest = onDismiss,
                        isLoading = uiState.reasons.isEmpty(),
                        onActionSelected = { actionId ->
                            // The extra action closes the dialog; any other id is a reason
                            if (actionId == "close_dialog_id") {
                                // A reason whose id equals "close_dialog_id" is routed here
                                // instead of to sendReason.
                                skipReason()
                            } else {
                                sendReason(actionId)
                            }
                        },
                        isDismissible = false
                    )
                }
            }
        }
    }

    /**
     * Each reason becomes an option keyed by its reasonId, e.g. a reason with id "r1" yields an
     * option whose tap calls sendReason("r1").
     */
    override fun showReasons(reasons: List<RiderCancelReason>) {
        uiState = uiState.copy(
            reasons = 
                reasons.map { reason ->
                    VerticalBottomSheetOption(
                        actionId = reason.reasonId,
                        text = reason.reasonDescription
                    )
                }
            .toImmutableList()
        )
    }

    @Composable
    fun getTitle() = if (quaneVanUI.isReserved) {
        stringResource(R.string.rider_cancel_reasons_reserve_dialog_title)
    } else {
        stringResource(id = R.string.rider_cancel_reasons_dialog_title)
    }

    @PresenterField
    lateinit var presenter: CancelReasonPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onViewCreated, so the presenter is set when loadReasons is called;
        // the cast throws if getPresenter returns another type.
        presenter = getPresenter() as CancelReasonPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.loadReasons(quaneVanUI.journeyId)
    }

    fun skipReason() {
        presenter.skipReason(quaneVanUI, isElraLix)
        dismissWithCallback()
    }

    /**
     * Does not dismiss: the sheet stays open until the submit completes and the presenter calls
     * onReasonSelected; a failed submit is only logged.
     */
    fun sendReason(reasonId: String) {
        presenter.sendReason(reasonId, quaneVanUI, isElraLix)
    }

    override fun onReasonSelected(selectedReasonId: String) {
        onSelectedReason(selectedReasonId)
        dismiss()
    }

    /**
     * Notifies the host first, then closes; only the skip path uses it, while the reason path goes
     * through onSelectedReason.
     */
    private fun dismissWithCallback() {
        onDismiss()
        dismiss()
    }

    companion object {
        fun newInstance(
            state: QuaneVan,
            onDismiss: () -> Unit,
            onSelectedReason: (String) -> Unit,
            isPrevJourney: Boolean
        ): CancelReasonDialog {
            return CancelReasonDialog().apply {
                // Blocks back-press and outside-touch cancellation, so the sheet closes only
                // through a reason or Close.
                isCancelable = false
                quaneVanUI = state
                this.onDismiss = onDismiss
                this.onSelectedReason = onSelectedReason
                isElraLix = isPrevJourney
            }
        }
    }
}
