/*
 * Hosts a Compose form for one company user inside a fragment. It connects the form's callbacks to
 * CompanyUserViewModel and turns the view model's one-shot effects into snackbars or bottom-sheet
 * dialogs. State flows from the view model into MyCompanyUserFormScreen, and user actions flow
 * back through method references. Buttons inside the dialogs also call back into the same view
 * model. The view model is built by a factory assigned in onAttach, so nothing may touch viewModel
 * before the fragment is attached.
 */
package app.company.userform

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.BackPressHandler
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import app.mvi.collectEvents
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed
import theme3.AppTheme

class MyCompanyUserFormFragment : Fragment(), BackPressHandler {

    /**
     * Assigned in onAttach. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * The viewModels delegate is lazy, so the factory lambda only reads viewModelFactory on first
     * access, which happens after onAttach.
     */
    private val viewModel: CompanyUserViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle owner, which for a
        // fragment is its view lifecycle. The composition is therefore torn down with the view,
        // not with the fragment instance.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED,
            // so state updates pause while the screen is in the background.
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            viewModel.eventFlow.collectEvents { event ->
                when (event) {
                    // Save failures and deactivation failures both end up in the same generic
                    // retry snackbar.
                    CompanyUserEffect.ShowSaveError -> showRetryError()
                    CompanyUserEffect.ShowDeactivateBottomSheet -> showDeactivateAlert()
                    CompanyUserEffect.ShowDeactivationError -> showRetryError()
                    CompanyUserEffect.ShowActivateBottomSheet -> showActivateAlert()
                    CompanyUserEffect.ShowExitDialog -> showExitAlert()
                    CompanyUserEffect.ShowNotAbleToChangeUserAlert -> showNotAllowedAlert()
                    // Every success effect uses a SUCCESS snackbar anchored to the fragment's root
                    // view, through showMessage.
                    CompanyUserEffect.ShowSaveSuccess -> showMessage(
                        getString(R.string.whisper_saved_success), SnackbarType.SUCCESS,
                    )

                    CompanyUserEffect.ShowActivationSuccess -> showMessage(
                        getString(R.string.my_company_whisper_user_activated_success),
                        SnackbarType.SUCCESS,
                    )

                    CompanyUserEffect.ShowDeactivationSuccess -> showMessage(
                        getString(R.string.my_company_user_view_user_deactivated),
                        SnackbarType.SUCCESS,
                    )
                }
            }
            // The dark-theme flag comes from a boolean resource rather than from the system
            // setting.
            AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // The Unit key makes this run once each time the composition starts. A new view
                // created for the same fragment runs it again and calls loadScreen again on the
                // retained view model.
                LaunchedEffect(Unit) { viewModel.loadScreen() }
                MyCompanyUserFormScreen(
                    state = state,
                    onBackClick = viewModel::onBackClicked,
                    onHelpClick = viewModel::onHelpClicked,
                    onSaveClick = viewModel::onSaveClicked,
                    onValueChange = viewModel::onFormValuesChanged,
                    onDeactivateClick = viewModel::onDeactivateClicked,
                    onActivateClick = viewModel::onActivateClicked,
                    onClickBeingDisable = viewModel::showNotAbleToChangeAlert,
                )
            }
        }
    }

    /**
     * Builds a sheet with one primary action that calls activateUser. The "go back" extra action
     * has no onClicked, so it makes no view-model call. If the fragment has no AppCompatActivity
     * host, for example after detach, the safe cast yields null and nothing is shown.
     */
    private fun showActivateAlert() {
        val config = BottomSheetDialogConfiguration(
            title = getString(R.string.my_company_activate_alert_title),
            description = getString(R.string.my_company_activate_alert_message),
            image = ImageSource.ResourceSource(R.drawable.il_account_enabled_info_icon),
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = getString(R.string.my_company_activate_alert_activate_now),
                    style = ActionStyle.PRIMARY,
                    onClicked = { viewModel.activateUser() },
                ),
            ),
            extraAction = BottomSheetDynamicOptionItem(
                text = getString(R.string.general_go_back),
            ),
        )
        (activity as? AppCompatActivity)?.let { activity ->
            activity.whenResumed {
                // runOnUiThread runs the block at once on the main thread and posts it otherwise,
                // so the dialog is always created on the UI thread.
                activity.runOnUiThread {
                    // The sheet goes on the activity's fragment manager, not childFragmentManager,
                    // and is tagged with the dialog's class name. Every sheet from this fragment
                    // shares that tag.
                    VerticalBottomSheetDialog.factory.create(config).show(
                        activity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name,
                    )
                }
            }
        }
    }

    /**
     * Same flow as the activate sheet, but the action is styled DESTRUCTIVE and calls
     * deactivateUser.
     */
    private fun showDeactivateAlert() {
        val config = BottomSheetDialogConfiguration(
            title = getString(R.string.my_company_user_view_deactivate_user_alert_title),
            description = getString(R.string.my_company_user_view_deactivate_user_alert_message),
            image = ImageSource.ResourceSource(R.drawable.il_account_disabled),
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = getString(R.string.my_company_user_view_deactivate_action),
                    style = ActionStyle.DESTRUCTIVE,
                    onClicked = { viewModel.deactivateUser() },
                ),
            ),
            extraAction = BottomSheetDynamicOptionItem(
                text = getString(R.string.general_go_back),
            ),
        )
        (activity as? AppCompatActivity)?.let { activity ->
            activity.whenResumed {
                activity.runOnUiThread {
                    VerticalBottomSheetDialog.factory.create(config).show(
                        activity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name,
                    )
                }
            }
        }
    }

    /**
     * Has no extraAction. The first "continue" action has no handler, and the destructive close
     * action calls onBackClicked, the same entry used by the back button.
     */
    private fun showExitAlert() {
        val config = BottomSheetDialogConfiguration(
            title = getString(R.string.my_company_info_exit_alert_title),
            description = getString(R.string.my_company_info_exit_alert_subtitle),
            image = ImageSource.ResourceSource(R.drawable.ic_alert_yellow),
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = getString(R.string.my_company_info_exit_alert_continue_butto),
                ),
                BottomSheetDynamicOptionItem(
                    text = getString(R.string.my_company_info_exit_alert_close_button),
                    style = ActionStyle.DESTRUCTIVE,
                    onClicked = { viewModel.onBackClicked() },
                ),
            ),
        )
        (activity as? AppCompatActivity)?.let { activity ->
            activity.whenResumed {
                activity.runOnUiThread {
                    VerticalBottomSheetDialog.factory.create(config).show(
                        activity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name,
                    )
                }
            }
        }
    }

    /**
     * One generic error message serves every failure effect this fragment handles.
     */
    private fun showRetryError() {
        showMessage(getString(R.string.generic_error_retry_message), SnackbarType.ERROR)
    }

    /**
     * The primary action calls onWebsiteClicked. Unlike the activate and deactivate sheets, this
     * sheet's "go back" action reports to the view model through onCancelClicked.
     */
    private fun showNotAllowedAlert() {
        val config = BottomSheetDialogConfiguration(
            title = getString(R.string.my_company_user_view_not_allowed_alert_title),
            description = getString(R.string.my_company_user_view_not_allowed_alert_message),
            image = ImageSource.ResourceSource(R.drawable.il_account_lock),
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = getString(R.string.my_company_users_stats_non_micro_button_text),
                    style = ActionStyle.PRIMARY,
                    onClicked = { viewModel.onWebsiteClicked() },
                ),
            ),
            extraAction = BottomSheetDynamicOptionItem(
                text = getString(R.string.general_go_back),
                onClicked = { viewModel.onCancelClicked() },
            ),
        )
        (activity as? AppCompatActivity)?.let { activity ->
            activity.whenResumed {
                activity.runOnUiThread {
                    VerticalBottomSheetDialog.factory.create(config).show(
                        activity.supportFragmentManager,
                        VerticalBottomSheetDialog::class.java.name,
                    )
                }
            }
        }
    }

    /**
     * view is null before onCreateView and after onDestroyView. In that case the message is
     * dropped without any error.
     */
    private fun showMessage(message: String, type: SnackbarType) {
        view?.let {
            SnackbarHost.show(
                container = it,
                message = SnackbarMessage(text = TextWrapper(message), type = type),
            )
        }
    }

    /**
     * Always returns true, so the back press counts as consumed here. Whether the screen closes or
     * the exit alert appears is left to the view model's onBackClicked.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackClicked()
        return true
    }
}
