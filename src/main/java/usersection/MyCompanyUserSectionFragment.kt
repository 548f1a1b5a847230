/*
 * Hosts a Compose screen for a company's user section inside a fragment, connecting a view model's
 * state to the screen and its one-off side effects to snackbars and an activation bottom sheet.
 * The view model factory is fetched in onAttach, before the view model is first read while the
 * content is being composed. Screen callbacks and the bottom sheet's buttons call back into the
 * view model. Loading is started from within the composed content.
 */
package usersection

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
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import mvi.collectEvents
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme3.CydazaTheme
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner

class MyCompanyUserSectionFragment : Fragment() {
    /**
     * Read only by the viewModels factory lambda, which runs on first access of viewModel, so it
     * must be assigned before that first access or the lateinit read throws.
     */
    lateinit var viewModelFactory: RiderViewModelFactory
    private val viewModel: MyCompanyUserSectionViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, so the factory is ready when the composition first reads
        // viewModel.
        viewModelFactory = getRiderViewModelFactoryOwner(this).viewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed even though the fragment may live on.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            // Each emitted side effect is mapped to one UI action: the activation sheet for a user
            // id, a success snackbar for Cancel, or an error snackbar for Dismiss.
            viewModel.eventFlow.collectEvents {
                when (it) {
                    is UserSectionSideEffect.ShowActivateBottomSheet -> showActivateAlert(it.userId)
                    UserSectionSideEffect.Cancel -> showSnackbar(
                        getString(R.string.my_company_whisper_user_activated_success),
                        SnackbarType.SUCCESS
                    )

                    UserSectionSideEffect.Dismiss -> showSnackbar(
                        getString(R.string.my_company_whisper_user_activated_fail),
                        SnackbarType.ERROR
                    )
                }
            }
            val darkThemeEnabled = resources.getBoolean(R.bool.dark_theme_enabled)
            CydazaTheme(darkThemeEnabled) {
                // Keyed on Unit, so it runs once per composition; a recreated view builds a new
                // composition and calls loadSection again.
                LaunchedEffect(Unit) { viewModel.loadSection() }
                MyCompanyUserSectionScreen(
                    state = state,
                    onBackClick = viewModel::onBackClicked,
                    onHelpClick = viewModel::onHelpClicked,
                    onRetryClick = viewModel::onRetry,
                    onPendingUserClick = viewModel::onUserClicked,
                    onUserMoreDetailsClick = viewModel::onUserDetailsClicked
                )
            }
        }
    }

    private fun showSnackbar(message: String, type: SnackbarType) {
        // After the view is destroyed, view is null and the message is dropped.
        view?.let {
            SnackbarHost.show(
                it,
                SnackbarMessage(message = TextWrapper(message), snackbarType = type)
            )
        }
    }

    /**
     * The primary action passes the captured userId to onActivateClicked; the extra go-back action
     * calls onBackPressed.
     */
    fun showActivateAlert(userId: String) {
        val configuration = BottomSheetDialogConfiguration(
            image = ImageSource.ResourceSource(R.drawable.il_account_enabled_info_icon),
            title = getString(R.string.my_company_activate_alert_title),
            description = getString(R.string.my_company_activate_alert_message),
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = getString(R.string.my_company_activate_alert_activate_now),
                    style = ActionStyle.PRIMARY,
                    onClicked = { viewModel.onActivateClicked(userId) }
                )
            ),
            extraAction = BottomSheetDynamicOptionItem(
                text = getString(R.string.general_go_back),
                onClicked = { viewModel.onBackPressed() }
            )
        )
        // If the host is not an AppCompatActivity, the sheet is never shown.
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.whenResumed {
            // Shown on the main thread, tagged with the dialog's class name in the activity's
            // fragment manager.
            appCompatActivity.runOnUiThread {
                VerticalBottomSheetDialog
                    .create(configuration)
                    .show(
                        appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name
                    )
            }
        }
    }
}
